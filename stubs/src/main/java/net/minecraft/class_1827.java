package net.minecraft;

/** Stand-in for Minecraft's VerticallyAttachableBlockItem (class_1827): one item for a standing block and its wall form. */
public class class_1827 extends class_1747 {
    /** wallBlock */
    protected final class_2248 field_8918;
    private final class_2350 verticalAttachmentDirection;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 settings, class_2350 verticalAttachmentDirection) {
        super(standingBlock, settings);
        this.field_8918 = wallBlock;
        this.verticalAttachmentDirection = verticalAttachmentDirection;
        class_1792.field_8003.put(wallBlock, this);
    }

    /** getPlacementState(context): the wall form on a side off the standing form's axis, where it has a state; else the standing form */
    @Override
    protected class_2680 method_7707(class_1750 context) {
        // This stub checks only the clicked face and never tests canPlaceAt; Minecraft tries each
        // placement direction and keeps the first placeable state.
        boolean side = context.method_8038().method_10166() != verticalAttachmentDirection.method_10166();
        class_2680 wall = side ? field_8918.method_9605(context) : null;
        return wall != null ? wall : super.method_7707(context);
    }

    /** Stand-in only: the face the standing form attaches to. */
    public class_2350 verticalAttachmentDirection() {
        return verticalAttachmentDirection;
    }
}
