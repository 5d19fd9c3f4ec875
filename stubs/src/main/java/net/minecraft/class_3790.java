package net.minecraft;

/** Stand-in for Minecraft's PoolStructurePiece (class_3790): a jigsaw piece made of one pool element placed at a position. */
public class class_3790 extends class_3443 {
    /**
     * This is a piece type of its own, not Minecraft's shared registered JIGSAW type.
     */
    private static final class_3773 JIGSAW = new class_3773() {
    };

    private final class_3485 templates;
    private final class_9822 liquidSettings;
    /** poolElement */
    protected final class_3784 field_16693;
    /** pos */
    protected class_2338 field_16695;
    private final int groundLevelDelta;
    /** rotation */
    protected final class_2470 field_16692;

    /**
     * No jigsaw junction list is kept, unlike Minecraft's piece.
     */
    public class_3790(class_3485 structureTemplateManager, class_3784 poolElement, class_2338 pos, int groundLevelDelta,
            class_2470 rotation, class_3341 boundingBox, class_9822 liquidSettings) {
        super(JIGSAW, 0, boundingBox);
        this.templates = structureTemplateManager;
        this.liquidSettings = liquidSettings;
        this.field_16693 = poolElement;
        this.field_16695 = pos;
        this.groundLevelDelta = groundLevelDelta;
        this.field_16692 = rotation;
    }

    /** generate: the pool element placed at the piece's position */
    @Override
    public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot) {
        field_16693.method_16626(templates, world, structureAccessor, chunkGenerator, field_16695, pivot, field_16692,
                chunkBox, random, liquidSettings, false);
    }

    /** getPoolElement */
    public class_3784 method_16644() {
        return field_16693;
    }

    /** getPos */
    public class_2338 method_16648() {
        return field_16695;
    }

    /** getGroundLevelDelta */
    public int method_16646() {
        return groundLevelDelta;
    }

    /** getRotation */
    public class_2470 method_24927() {
        return field_16692;
    }
}
