package net.minecraft;

/** Stand-in for Minecraft's GameEvent (class_5712): a world event with a notification radius. */
public final class class_5712 {
    /**
     * A private registry of this class, not the game's game-event registry, so these events are
     * not reachable through it.
     */
    private static final class_2370<class_5712> REGISTRY =
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("game_event")));
    /** BLOCK_CHANGE */
    public static final class_6880.class_6883<class_5712> field_28733 = register("block_change");
    /** BLOCK_PLACE */
    public static final class_6880.class_6883<class_5712> field_28164 = register("block_place");

    /** the event an armadillo's brushing emits (vanilla name assumed: ENTITY_INTERACT) */
    public static final class_6880.class_6883<class_5712> field_28725 = register("entity_interact");

    /** STEP (intermediary name assumed) */
    public static final class_6880.class_6883<class_5712> field_28146 = register("step");

    /** EAT */
    public static final class_6880.class_6883<class_5712> field_28735 = register("eat");

    private final int notificationRadius;

    public class_5712(int notificationRadius) {
        this.notificationRadius = notificationRadius;
    }

    private static class_6880.class_6883<class_5712> register(String id) {
        return class_2378.method_47985(REGISTRY, class_2960.method_60656(id), new class_5712(16));
    }


    /** Stand-in for GameEvent.Emitter (class_7397): the entity and block state behind an event. */
    public record class_7397(class_1297 comp_713, class_2680 comp_714) {
        /** of(entity) */
        public static class_7397 method_43285(class_1297 entity) {
            return new class_7397(entity, null);
        }

        /** of(entity, state) */
        public static class_7397 method_43286(class_1297 entity, class_2680 state) {
            return new class_7397(entity, state);
        }

        /** of(state) */
        public static class_7397 method_43287(class_2680 state) {
            return new class_7397(null, state);
        }
    }

    /** FLUID_PLACE */
    public static final class_6880.class_6883<class_5712> field_28166 = register("fluid_place");
}
