package net.minecraft;

/** Stand-in for Minecraft's HungerManager (class_1702): food level, saturation and exhaustion. */
public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustion;

    /** add(food, saturationModifier) */
    public void method_7585(int food, float saturationModifier) {
        addInternal(food, food * saturationModifier * 2.0F);
    }

    private void addInternal(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(nutrition + foodLevel, 20));
        saturationLevel = Math.max(0.0F, Math.min(saturation + saturationLevel, (float) foodLevel));
    }

    /** eat(food) */
    public void method_7579(class_4174 food) {
        addInternal(food.comp_2491(), food.comp_2492());
    }

    /** getFoodLevel */
    public int method_7586() {
        return foodLevel;
    }

    /** setFoodLevel */
    public void method_7580(int value) {
        foodLevel = value;
    }

    /** getSaturationLevel */
    public float method_7589() {
        return saturationLevel;
    }

    /** setSaturationLevel */
    public void method_7581(float value) {
        saturationLevel = value;
    }

    /** addExhaustion */
    public void method_7583(float value) {
        // Exhaustion only builds up here; nothing spends it on saturation and food as the game's
        // tick does.
        exhaustion = Math.min(exhaustion + value, 40.0F);
    }

    /** getExhaustion */
    public float method_35219() {
        return exhaustion;
    }

    /** isNotFull */
    public boolean method_7587() {
        return foodLevel < 20;
    }
}
