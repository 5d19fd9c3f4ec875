package net.minecraft;

/** Stand-in for Minecraft's FoodComponent (class_4174): nutrition, saturation, can-always-eat, eat time. */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494,
        java.util.List<class_4174.class_9423> comp_2496) {

    /** A food component without effects. */
    public class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494) {
        this(comp_2491, comp_2492, comp_2493, comp_2494, java.util.List.of());
    }

    /** Stand-in for FoodComponent.StatusEffectEntry (class_9423): an effect given with a chance when eaten. */
    public record class_9423(class_1293 comp_2497, float comp_2498) {
    }

    /** Stand-in for FoodComponent.Builder (class_4175): builds a food component. */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;
        private float eatSeconds = 1.6F;
        private final java.util.List<class_9423> effects = new java.util.ArrayList<>();

        /** nutrition */
        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationModifier: saturation = nutrition x modifier x 2 */
        public class_4175 method_19237(float modifier) {
            this.saturationModifier = modifier;
            return this;
        }

        /** alwaysEdible */
        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        /** snack: eaten in 0.8 s */
        public class_4175 method_19241() {
            this.eatSeconds = 0.8F;
            return this;
        }

        /** statusEffect(effect, chance) */
        public class_4175 method_19239(class_1293 effect, float chance) {
            effects.add(new class_9423(effect, chance));
            return this;
        }

        /** build */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0F, alwaysEdible, eatSeconds,
                    java.util.List.copyOf(effects));
        }
    }
}
