/*
 * Keeps fire's age and flammability tables but has none of Minecraft's north, east, south, west
 * and up properties.
 */
package net.minecraft;

/** Stand-in for Minecraft's FireBlock (class_2358): fire with its age property. */
public class class_2358 extends class_4770 {
    /** AGE */
    public static final class_2758 field_11092 = class_2758.method_11867("age", 0, 15);

    public class_2358(class_4970.class_2251 settings) {
        super(settings, 1.0F);
        method_9590(method_9595().method_11664().method_11657(field_11092, 0));
    }

    private final java.util.Map<class_2248, Integer> burnChances = new java.util.HashMap<>();
    private final java.util.Map<class_2248, Integer> spreadChances = new java.util.HashMap<>();

    /** registerFlammableBlock(block, burnChance, spreadChance) */
    public void method_10189(class_2248 block, int burnChance, int spreadChance) {
        burnChances.put(block, burnChance);
        spreadChances.put(block, spreadChance);
    }

    /** registerDefaultFlammables: the vanilla flammable blocks, with how readily each burns away and catches fire */
    public static void method_10199() {
        // Fewer blocks are registered here than in Minecraft's table.
        class_2358 fire = (class_2358) class_2246.field_10036;
        for (class_2248 wood : new class_2248[] {class_2246.field_10161, class_2246.field_9975, class_2246.field_17563}) {
            fire.method_10189(wood, 5, 20);
        }
        fire.method_10189(class_2246.field_10431, 5, 5);
        fire.method_10189(class_2246.field_10306, 5, 5);
        fire.method_10189(class_2246.field_10504, 30, 20);
        fire.method_10189(class_2246.field_16330, 30, 20);
        fire.method_10189(class_2246.field_10359, 60, 20);
        fire.method_10189(class_2246.field_10211, 60, 60);
        for (class_2248 plant : new class_2248[] {class_2246.field_10479, class_2246.field_10112, class_2246.field_10214,
                class_2246.field_10313, class_2246.field_10428, class_2246.field_16999, class_2246.field_42734, class_2246.field_43229}) {
            fire.method_10189(plant, 60, 100);
        }
        for (class_2248 wool : new class_2248[] {class_2246.field_10446, class_2246.field_10095, class_2246.field_10215,
                class_2246.field_10294, class_2246.field_10490, class_2246.field_10028, class_2246.field_10459, class_2246.field_10423,
                class_2246.field_10222, class_2246.field_10619, class_2246.field_10259, class_2246.field_10514, class_2246.field_10113,
                class_2246.field_10170, class_2246.field_10314, class_2246.field_10146}) {
            fire.method_10189(wool, 30, 60);
        }
    }

    /** getBurnChance(state): how readily the block burns away; 0 when it is waterlogged or not flammable */
    private int method_10190(class_2680 state) {
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508) ? 0
                : burnChances.getOrDefault(state.method_26204(), 0);
    }

    /** getSpreadChance(state): how readily fire catches on the block */
    private int method_10191(class_2680 state) {
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508) ? 0
                : spreadChances.getOrDefault(state.method_26204(), 0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11092);
    }
}
