package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's GameRules (class_1928): per-world rule values, each starting at its key's default. */
public class class_1928 {
    /** DO_FIRE_TICK */
    public static final class_4313<class_4310> field_19387 = new class_4313<>("doFireTick", () -> new class_4310(true));

    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    /** get: the rule for a key, made from the key's default on first use. */
    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.factory.get());
    }

    /** getBoolean */
    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    /** Key: a rule's name and how to make its default value. */
    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final Supplier<T> factory;

        public class_4313(String name, Supplier<T> factory) {
            this.name = name;
            this.factory = factory;
        }

        /** getName */
        public String method_20771() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Rule: one rule's current value. */
    public abstract static class class_4315<T extends class_4315<T>> {
    }

    /** BooleanRule */
    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        /** get */
        public boolean method_20753() {
            return value;
        }

        /** set */
        public void method_20758(boolean value, MinecraftServer server) {
            // The server argument is ignored and no change callback runs, unlike the game, which
            // calls the rule's changed hook with the server.
            this.value = value;
        }
    }

    /** DO_MOB_SPAWNING */
    public static final class_4313<class_4310> field_19390 = new class_4313<>("doMobSpawning", () -> new class_4310(true));

    /** IntRule */
    public static class class_4312 extends class_4315<class_4312> {
        private int value;

        public class_4312(int value) {
            this.value = value;
        }

        /** get */
        public int method_20763() {
            return value;
        }

        /** set */
        public void method_35236(int value, MinecraftServer server) {
            // As with the boolean rule, the server is ignored and no change hook runs.
            this.value = value;
        }
    }

    /** getInt */
    public int method_8356(class_4313<class_4312> key) {
        return method_20746(key).method_20763();
    }

    /** RANDOM_TICK_SPEED */
    public static final class_4313<class_4312> field_19399 = new class_4313<>("randomTickSpeed", () -> new class_4312(3));

    /** DO_DAYLIGHT_CYCLE */
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", () -> new class_4310(true));

    /** DO_MOB_GRIEFING */
    public static final class_4313<class_4310> field_19388 = new class_4313<>("mobGriefing", () -> new class_4310(true));
}
