package net.fabricmc.fabric.api.item.v1;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_7923;
import net.minecraft.class_9323;

/** Stand-in for Fabric API's DefaultItemComponentEvents: changes the default components of items. */
public final class DefaultItemComponentEvents {
    private DefaultItemComponentEvents() {}

    public static final Event<ModifyCallback> MODIFY = EventFactory.createArrayBacked(ModifyCallback.class,
            listeners -> context -> {
                for (ModifyCallback l : listeners) l.modify(context);
            });

    @FunctionalInterface
    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    /** What a MODIFY listener is handed: each call changes the items it names. */
    public interface ModifyContext {
        void modify(Predicate<class_1792> itemPredicate, BiConsumer<class_9323.class_9325, class_1792> builderConsumer);

        default void modify(class_1792 item, Consumer<class_9323.class_9325> builderConsumer) {
            modify(i -> i == item, (builder, i) -> builderConsumer.accept(builder));
        }

        default void modify(Collection<class_1792> items, BiConsumer<class_9323.class_9325, class_1792> builderConsumer) {
            modify(items::contains, builderConsumer);
        }
    }

    /**
     * The host's part: runs MODIFY once over every registered item, each item starting from its
     * current defaults, and gives each item its changed defaults.
     */
    public static void applyAll() {
        for (class_1792 item : class_7923.field_41178) {
            class_9323.class_9325 builder = class_9323.method_57827().method_57839(item.method_57347());
            MODIFY.invoker().modify((predicate, consumer) -> {
                if (predicate.test(item)) consumer.accept(builder, item);
            });
            item.fabric$setDefaultComponents(builder.method_57838());
        }
    }
}
