package net.minecraft;

/** Stand-in for Minecraft's WallSkullBlock (class_2549): a head hung on a wall, of some skull type, facing away from it. */
public class class_2549 extends class_2248 implements class_2343 {
    /** FACING */
    public static final class_2753 field_11724 = class_2741.field_12481;
    private final class_2484.class_2485 type;

    public class_2549(class_2484.class_2485 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
        method_9590(method_9595().method_11664().method_11657(field_11724, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11724);
    }

    /** getPlacementState(context): on a block's side, facing away from it; on a top or bottom, none */
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only the clicked side is tried; the game's wall head walks the placement directions for
        // a horizontal one and checks that the head can stay there.
        class_2350 side = context.method_8038();
        return side.method_10166() == class_2350.class_2351.field_11052 ? null : method_9564().method_11657(field_11724, side);
    }

    /** getSkullType */
    public class_2484.class_2485 method_9327() {
        return type;
    }

    /** createBlockEntity: the head's block entity */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2631(pos, state);
    }
}
