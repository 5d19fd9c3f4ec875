package net.minecraft;

/** Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): a block entity's position, type and sync NBT. */
public final class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    /** create: built from the block entity's initial chunk data NBT. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(),
                blockEntity.method_16887(world == null ? null : world.method_30349()));
    }

    @Override
    public void method_11054(class_2602 listener) {
        listener.method_11094(this);
    }

    /** getPos */
    public class_2338 method_11293() {
        return pos;
    }

    /** getBlockEntityType */
    public class_2591<?> method_11291() {
        return type;
    }

    /** getNbt */
    public class_2487 method_11290() {
        return nbt;
    }
}
