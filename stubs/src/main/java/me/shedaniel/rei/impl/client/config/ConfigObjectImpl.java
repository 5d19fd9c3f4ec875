package me.shedaniel.rei.impl.client.config;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;

/** Stand-in for REI's ConfigObjectImpl: the client config; here only the category (tab) ordering. */
public class ConfigObjectImpl {
    private static final ConfigObjectImpl INSTANCE = new ConfigObjectImpl();
    /** The player's own ordering; none set here. */
    private final List<CategoryIdentifier<?>> categoryOrdering = new ArrayList<>();

    public static ConfigObjectImpl getInstance() {
        return INSTANCE;
    }

    /** The tabs in order: the player's ordering, then every other registered category in registration order. */
    public List<CategoryIdentifier<?>> getCategoryOrdering() {
        List<CategoryIdentifier<?>> order = new ArrayList<>(categoryOrdering);
        for (CategoryRegistry.CategoryConfiguration<?> c : CategoryRegistry.getInstance().getAll()) {
            if (!order.contains(c.getCategoryIdentifier())) order.add(c.getCategoryIdentifier());
        }
        return order;
    }
}
