package net.minecraft;

/** Stand-in for Minecraft's SingleStackRecipeInput (class_9696): one stack a recipe is matched against. */
public record class_9696(class_1799 comp_2676) implements class_9695 {
    @Override
    public class_1799 method_59984(int slot) {
        // Ignores slot; Minecraft's throws unless it is 0.
        return comp_2676;
    }

    @Override
    public int method_59983() {
        return 1;
    }
}
