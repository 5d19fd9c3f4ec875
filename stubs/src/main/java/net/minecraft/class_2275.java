package net.minecraft;

/** Stand-in for Minecraft's CauldronBlock (class_2275): the empty cauldron, using the empty-cauldron behaviours. */
public class class_2275 extends class_5546 {
    /** CODEC */
    public static final com.mojang.serialization.MapCodec<class_2275> field_46297 = method_54094(class_2275::new);

    /**
     * No rain or snow filling, unlike Minecraft's cauldron.
     */
    public class_2275(class_4970.class_2251 settings) {
        super(settings, class_5620.field_27775);
    }

    @Override
    protected com.mojang.serialization.MapCodec<? extends class_5546> method_53969() {
        return field_46297;
    }

    @Override
    public boolean method_32766(class_2680 state) {
        return false;
    }

    @Override
    protected double method_31615(class_2680 state) {
        return 0.0;
    }
}
