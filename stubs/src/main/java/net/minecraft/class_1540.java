package net.minecraft;

/** Stand-in for Minecraft's FallingBlockEntity (class_1540): a block state in flight, which lands as its block. */
public class class_1540 extends class_1297 {
    /** block */
    private class_2680 field_7188 = class_2246.field_10124.method_9564();
    /** timeFalling */
    private int field_7192;

    public class_1540(class_1299<? extends class_1540> type, class_1937 world) {
        super(type, world);
        this.width = 0.98F;
        this.height = 0.98F;
    }

    private class_1540(class_1937 world, double x, double y, double z, class_2680 state) {
        this(class_1299.field_6089, world);
        this.field_7188 = state;
        method_5814(x, y, z);
    }

    /** spawnFromBlock(world, pos, state): lifts the block out of the world into a falling entity */
    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, state);
        // This always leaves air; Minecraft leaves the block's fluid, so a waterlogged block
        // leaves water behind.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8649(entity);
        return entity;
    }

    /**
     * tick: falls under gravity (0.04 a tick, the air slowing it by 0.98); on the server, once on the ground it sets its
     * block where it landed when that cell is replaceable, the block can stand there and the cell below holds it, and
     * drops the block's item otherwise; one that falls out of the world or too long is dropped too
     */
    @Override
    public void method_5773() {
        if (field_7188.method_26215()) {
            method_31472();
            return;
        }
        field_7192++;
        method_18799(method_18798().method_1031(0.0, -0.04, 0.0));
        method_5784(class_1313.field_6308, method_18798());
        class_1937 world = method_37908();
        if (!world.method_8608()) {
            class_2338 pos = method_24515();
            if (method_24828()) {
                method_31472();
                if (world.method_8320(pos).method_45474() && field_7188.method_26184(world, pos)
                        && !class_2346.method_10128(world.method_8320(pos.method_10074()))) {
                    // No landing callback runs here, unlike Minecraft, where blocks such as anvils
                    // react to landing.
                    world.method_8652(pos, field_7188, 3);
                } else {
                    // The item drops regardless of the entity-drops game rule here, unlike
                    // Minecraft.
                    method_5775(new class_1799(field_7188.method_26204()));
                }
            } else if (field_7192 > 100 && method_23318() < world.method_31607() || field_7192 > 600) {
                method_31472();
                method_5775(new class_1799(field_7188.method_26204()));
            }
        }
        method_18799(method_18798().method_1021(0.98));
    }

    /** getBlockState */
    public class_2680 method_6962() {
        return field_7188;
    }
}
