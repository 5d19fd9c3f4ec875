package net.minecraft;

import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's ToolComponent (class_9424): mining rules, default speed and wear per block. */
public record class_9424(List<class_9425> comp_2498, float comp_2499, int comp_2500) {
    /** getSpeed(state): the first rule with a speed that matches, else the default */
    public float method_58425(class_2680 state) {
        for (class_9425 rule : comp_2498) {
            if (rule.comp_2502().isPresent() && rule.comp_2501().method_40241(state.method_41520())) {
                return rule.comp_2502().get();
            }
        }
        return comp_2499;
    }

    /** isCorrectForDrops(state): the first rule with a verdict that matches, else false */
    public boolean method_58424(class_2680 state) {
        for (class_9425 rule : comp_2498) {
            if (rule.comp_2503().isPresent() && rule.comp_2501().method_40241(state.method_41520())) {
                return rule.comp_2503().get();
            }
        }
        return false;
    }

    /** Stand-in for ToolComponent.Rule (class_9425): blocks, an optional speed and an optional drop verdict. */
    public record class_9425(class_6885<class_2248> comp_2501, Optional<Float> comp_2502, Optional<Boolean> comp_2503) {
        private static class_6885<class_2248> blocks(class_6862<class_2248> tag) {
            return new class_6885.class_6888<>(class_7923.field_41175, tag);
        }

        /** deniesDrops(tag) */
        public static class_9425 method_58427(class_6862<class_2248> tag) {
            return new class_9425(blocks(tag), Optional.empty(), Optional.of(false));
        }

        /** ofAlwaysDropping(tag, speed) */
        public static class_9425 method_58428(class_6862<class_2248> tag, float speed) {
            return new class_9425(blocks(tag), Optional.of(speed), Optional.of(true));
        }

        /** of(tag, speed) */
        public static class_9425 method_58433(class_6862<class_2248> tag, float speed) {
            return new class_9425(blocks(tag), Optional.of(speed), Optional.empty());
        }
    }
}
