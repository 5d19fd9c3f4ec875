package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's StructureProcessor (class_3491): rewrites the blocks of a template as it is placed. */
public abstract class class_3491 {
    /** process(world, pos, pivot, originalBlockInfo, currentBlockInfo, data): by default keeps the current block */
    public class_3499.class_3501 method_15110(class_4538 world, class_2338 pos, class_2338 pivot,
            class_3499.class_3501 originalBlockInfo, class_3499.class_3501 currentBlockInfo, class_3492 data) {
        return currentBlockInfo;
    }

    /** reprocess(world, pos, pivot, originalBlockInfos, currentBlockInfos, data): by default keeps the current list */
    public List<class_3499.class_3501> method_49887(class_5425 world, class_2338 pos, class_2338 pivot,
            List<class_3499.class_3501> originalBlockInfos, List<class_3499.class_3501> currentBlockInfos, class_3492 data) {
        return currentBlockInfos;
    }

    /** getType */
    protected abstract class_3828<?> method_16772();
}
