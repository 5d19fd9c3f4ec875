package net.minecraft;

/** Stand-in for Minecraft's VillagerType (class_3854): the biome look of a villager, known by its id. */
public final class class_3854 {
    private final String id;

    public class_3854(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
