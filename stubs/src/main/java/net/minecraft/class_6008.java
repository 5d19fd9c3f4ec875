package net.minecraft;

/** Stand-in for Minecraft's Weighted (class_6008): something with a weight for a random pick. */
public interface class_6008 {
    /** getWeight */
    class_6007 method_34979();

    /** Stand-in for Weighted.Absent (class_6010): a weighted entry that keeps its weight. */
    abstract class class_6010 implements class_6008 {
        private final class_6007 weight;

        protected class_6010(int weight) {
            this.weight = class_6007.method_34977(weight);
        }

        protected class_6010(class_6007 weight) {
            this.weight = weight;
        }

        @Override
        public class_6007 method_34979() {
            return weight;
        }
    }
}
