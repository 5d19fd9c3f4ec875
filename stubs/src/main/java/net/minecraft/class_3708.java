package net.minecraft;

/** Stand-in for Minecraft's BarrelBlock (class_3708): a block whose barrel block entity opens as a menu on use. */
public class class_3708 extends class_2248 implements class_2343 {
    public class_3708(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_3719(pos, state);
    }

    /** onUse: the player opens the barrel */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof class_3719 barrel) {
            // This only opens the menu; Minecraft also counts the barrel stat and angers guarding
            // piglins.
            player.method_17355(barrel);
        }
        return class_1269.method_29236(world.field_9236);
    }
}
