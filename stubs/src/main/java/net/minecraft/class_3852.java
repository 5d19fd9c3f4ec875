package net.minecraft;

/** Stand-in for Minecraft's VillagerProfession (class_3852): a villager job, known by its id. */
public final class class_3852 {
    private static final String[] VANILLA = {"none", "armorer", "butcher", "cartographer", "cleric", "farmer",
            "fisherman", "fletcher", "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith",
            "weaponsmith"};

    /**
     * A profession holds only an id here; Minecraft's also holds workstations, gatherable items
     * and a work sound.
     */
    private final String id;

    public class_3852(String id) {
        this.id = id;
    }

    /** Registers the vanilla professions under minecraft ids (stand-in for the registry bootstrap). */
    static class_7922<class_3852> registerVanilla(class_7922<class_3852> registry) {
        for (String id : VANILLA) {
            class_2378.method_10230(registry, class_2960.method_60656(id), new class_3852(id));
        }
        return registry;
    }

    @Override
    public String toString() {
        return id;
    }
}
