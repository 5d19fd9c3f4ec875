package net.minecraft;

/** Stand-in for Minecraft's PistonBlock (class_2665): faces a direction and is extended or not. */
public class class_2665 extends class_2318 {
    /** EXTENDED */
    public static final class_2746 field_12191 = class_2741.field_12552;

    public class_2665(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11043).method_11657(field_12191, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927, field_12191);
    }

    /** neighborUpdate: a powered piston pushes out, an unpowered extended one pulls its head back */
    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        boolean powered = world.method_49803(pos);
        if (powered != state.method_11654(field_12191)) {
            world.method_8652(pos, state.method_11657(field_12191, powered), 2);
            if (!method_11481(world, pos, state.method_11654(field_10927), powered)) {
                world.method_8652(pos, state, 2);
            }
        }
    }

    /**
     * move(world, pos, dir, extend): pushing moves the line of up to 12 blocks out of the mouth one step and puts
     * the head in the mouth (false when the line is longer or holds an unbreakable block); retracting takes the head away
     */
    protected boolean method_11481(class_1937 world, class_2338 pos, class_2350 dir, boolean extend) {
        class_2338 mouth = pos.method_10093(dir);
        if (!extend) {
            // Only the head is removed; Minecraft's sticky pistons also pull a block back, with an
            // animated move.
            if (world.method_8320(mouth).method_27852(class_2246.field_10379)) {
                world.method_8652(mouth, class_2246.field_10124.method_9564(), 3);
            }
            return true;
        }
        java.util.List<class_2338> line = new java.util.ArrayList<>();
        for (class_2338 at = mouth; !world.method_8320(at).method_26215(); at = at.method_10093(dir)) {
            if (line.size() == 12 || world.method_8320(at).method_26214(world, at) < 0) {
                return false;
            }
            line.add(at);
        }
        for (int i = line.size() - 1; i >= 0; i--) {
            // Blocks jump at once here; Minecraft moves them through moving-piston blocks over
            // several ticks.
            world.method_8652(line.get(i).method_10093(dir), world.method_8320(line.get(i)), 2);
        }
        world.method_8652(mouth, class_2246.field_10379.method_9564().method_11657(field_10927, dir), 3);
        return true;
    }
}
