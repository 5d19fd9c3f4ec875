package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

/** Stand-in for Fabric API's BlockRenderLayerMap: remembers the render layer set for each block and fluid. */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blocks = new HashMap<>();
    private final Map<class_3611, class_1921> fluids = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    /**
     * This only records the layer in this map, while Fabric API's putBlock also hands it to the
     * game's render-layer table.
     */
    public void putBlock(class_2248 block, class_1921 layer) {
        blocks.put(block, layer);
    }

    public void putBlocks(class_1921 layer, class_2248... blocks) {
        for (class_2248 block : blocks) {
            putBlock(block, layer);
        }
    }

    public void putFluid(class_3611 fluid, class_1921 layer) {
        fluids.put(fluid, layer);
    }

    /** The layer set for {@code block}, or null (stand-in lookup). */
    public class_1921 getBlockLayer(class_2248 block) {
        return blocks.get(block);
    }

    /** The layer set for {@code fluid}, or null (stand-in lookup). */
    public class_1921 getFluidLayer(class_3611 fluid) {
        return fluids.get(fluid);
    }
}
