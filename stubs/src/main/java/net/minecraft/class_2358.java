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
