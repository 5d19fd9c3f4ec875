package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for Minecraft's StructureTemplate (class_3499): a saved block layout and its entities,
 * positions relative to its corner (no rotation or mirroring is modelled).
 */
public class class_3499 {
    private final List<class_3501> blocks = new ArrayList<>();
    private final List<class_2487> entities = new ArrayList<>();

    /** Stand-in for StructureTemplate.StructureBlockInfo (class_3501): a block of a template with its position and block entity data. */
    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }

    /**
     * saveFromWorld(world, start, dimensions, includeEntities, ignoredBlock): takes the non-air blocks
     * of the box (but the ignored one) with their block entities' data and, if asked, its entities
     * (their saved data, type id and block offset)
     */
    public void method_15174(class_1937 world, class_2338 start, class_2382 dimensions, boolean includeEntities,
            class_2248 ignoredBlock) {
        blocks.clear();
        entities.clear();
        class_2338 end = start.method_10081(dimensions).method_10069(-1, -1, -1);
        for (int x = start.method_10263(); x <= end.method_10263(); x++) {
            for (int y = start.method_10264(); y <= end.method_10264(); y++) {
                for (int z = start.method_10260(); z <= end.method_10260(); z++) {
                    class_2680 state = world.method_8320(new class_2338(x, y, z));
                    // Air is skipped here, unlike Minecraft, which saves air too and so clears
                    // those spaces on placing.
                    if (!state.method_26215() && (ignoredBlock == null || !state.method_27852(ignoredBlock))) {
                        class_2586 be = world.method_8321(new class_2338(x, y, z));
                        blocks.add(new class_3501(new class_2338(x, y, z).method_10059(start), state,
                                be == null ? null : be.method_38244(world.method_30349())));
                    }
                }
            }
        }
        if (!includeEntities) return;
        class_238 box = new class_238(start.method_10263(), start.method_10264(), start.method_10260(),
                end.method_10263() + 1, end.method_10264() + 1, end.method_10260() + 1);
        for (class_1297 entity : world.method_8335(null, box)) {
            if (entity instanceof class_1657) continue;
            class_2487 nbt = entity.method_5647(new class_2487());
            nbt.method_10582("id", class_7923.field_41177.method_10221(entity.method_5864()).toString());
            class_2338 at = entity.method_24515().method_10059(start);
            nbt.method_10569("X", at.method_10263());
            nbt.method_10569("Y", at.method_10264());
            nbt.method_10569("Z", at.method_10260());
            entities.add(nbt);
        }
    }

    /**
     * place(world, pos, pivot, placementData, random, flags): each block offset from pos (inside the
     * placement's box) and passed through the placement's processors (a null result is skipped), then
     * the processors' reprocess of the whole list; each block is set and its block entity reads the
     * block's data; then each entity is made from its data, with Pos set to where it lands, and spawned
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData,
            class_5819 random, int flags) {
        if (blocks.isEmpty() && entities.isEmpty()) return false;
        List<class_3501> originals = new ArrayList<>();
        List<class_3501> processed = new ArrayList<>();
        for (class_3501 block : blocks) {
            class_3501 info = new class_3501(pos.method_10081(block.comp_1341()), block.comp_1342(), block.comp_1343());
            if (placementData.method_15124() != null && !placementData.method_15124().method_14662(info.comp_1341())) continue;
            class_3501 original = info;
            for (class_3491 processor : placementData.method_16182()) {
                if (info != null) info = processor.method_15110(world, pos, pivot, original, info, placementData);
            }
            if (info != null) {
                originals.add(original);
                processed.add(info);
            }
        }
        for (class_3491 processor : placementData.method_16182()) {
            processed = processor.method_49887(world, pos, pivot, originals, processed, placementData);
        }
        for (class_3501 info : processed) {
            world.method_8652(info.comp_1341(), info.comp_1342(), flags);
            class_2586 be = info.comp_1343() == null ? null : world.method_8321(info.comp_1341());
            if (be != null) be.method_58690(info.comp_1343(), world.method_8410().method_30349());
        }
        for (class_2487 template : entities) {
            class_2338 at = pos.method_10069(template.method_10550("X"), template.method_10550("Y"), template.method_10550("Z"));
            if (placementData.method_15124() != null && !placementData.method_15124().method_14662(at)) continue;
            // Minecraft drops the saved UUID and keeps the entity's exact offset and turned yaw;
            // here the UUID is kept, the entity stands at its block's centre, and yaw and pitch
            // are reset to 0.
            template.method_10566("Pos", pos(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5));
            method_17916(world, template).ifPresent(entity -> {
                entity.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0.0F, 0.0F);
                world.method_8649(entity);
            });
        }
        return true;
    }

    /** An NBT list of three doubles, as an entity's Pos. */
    private static class_2499 pos(double x, double y, double z) {
        class_2499 list = new class_2499();
        list.add(class_2489.method_23241(x));
        list.add(class_2489.method_23241(y));
        list.add(class_2489.method_23241(z));
        return list;
    }

    /** getEntity(world, nbt): a new entity of the type the data names, if that type exists, reading the data */
    private static Optional<class_1297> method_17916(class_5425 world, class_2487 nbt) {
        return class_7923.field_41177.method_17966(class_2960.method_60654(nbt.method_10558("id")))
                .map(type -> (class_1297) type.method_5883(world.method_8410()))
                .map(entity -> {
                    entity.method_5651(nbt);
                    return entity;
                });
    }
}
