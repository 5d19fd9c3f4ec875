package net.minecraft;

/** Stand-in for Minecraft's FeatureContext (class_5821): what a feature is given when it places itself. */
public class class_5821<FC extends class_3037> {
    private final class_5281 world;
    /**
     * Kept but unreadable: there is no getGenerator, unlike the game's context.
     */
    private final class_2794 generator;
    private final class_5819 random;
    private final class_2338 origin;
    private final FC config;

    public class_5821(class_5281 world, class_2794 generator, class_5819 random, class_2338 origin, FC config) {
        this.world = world;
        this.generator = generator;
        this.random = random;
        this.origin = origin;
        this.config = config;
    }

    /** getWorld */
    public class_5281 method_33652() {
        return world;
    }

    /** getRandom */
    public class_5819 method_33654() {
        return random;
    }

    /** getOrigin */
    public class_2338 method_33655() {
        return origin;
    }

    /** getConfig */
    public FC method_33656() {
        return config;
    }
}
