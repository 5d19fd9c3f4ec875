package ixveren.java;

import com.mojang.datafixers.util.Either;
import ixveren.java.villager.VillageJobs;
import net.minecraft.class_1641;
import net.minecraft.class_1923;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J20: village placement as the structure-start and template mixins bracket it: the abandonment
 * processor strips a piece placed near spawn and keeps one placed far out; a piece's occupants
 * spawn only from the chunk that owns its centre, the same each time.
 */
class J20VillageAbandonmentTest {
    private static final String SHOP = "village/plains/houses/plains_butcher_shop_1";

    /** Places one block of a template during village placement, as the mixins join it. */
    private static class_2680 place(class_3218 level, class_2338 villageCentre, class_2680 block) {
        class_2338 at = new class_2338(20_005, 64, 20_005);
        VillageAbandonment.enterVillagePlacement(level, villageCentre);
        try {
            VillageAbandonment.enterPiece(SHOP, at);
            class_3492 settings = new class_3492();
            // StructureTemplateVillageMixin adds the processor to the placement settings.
            if (VillageAbandonment.inVillage()) settings.method_16184(VillageAbandonment.Processor.INSTANCE);
            class_3499.class_3501 info = new class_3499.class_3501(at, block, null);
            for (class_3491 p : settings.method_16182()) info = p.method_15110(level, at, at, info, info, settings);
            VillageAbandonment.exitPiece();
            return info.comp_1342();
        } finally {
            VillageAbandonment.exitVillagePlacement();
        }
    }

    @Test
    void pieceNearSpawnIsAbandonedAndOneFarOutIsNot() {
        class_3218 level = TestHost.server().method_30002();
        class_2680 hay = class_2246.field_10359.method_9564();
        assertTrue(place(level, new class_2338(100, 64, 100), hay).method_26215(), "full zone strips the hay");
        assertEquals(hay, place(level, new class_2338(20_500, 64, 20_500), hay), "outside every zone it stays");
        assertTrue(place(level, new class_2338(2_500, 64, 0), class_2246.field_10359.method_9564()).method_26215(),
                "semi zone strips it too");
        // Outside village placement the processor passes blocks through.
        class_3499.class_3501 info = new class_3499.class_3501(class_2338.field_10980, hay, null);
        assertEquals(info, VillageAbandonment.Processor.INSTANCE.method_15110(level, class_2338.field_10980,
                class_2338.field_10980, info, info, new class_3492()));
    }

    @Test
    void onlyTheChunkOwningThePieceCentreSpawnsItsOccupantsTheSameEachTime() {
        class_3218 level = TestHost.server().method_30002();
        // The shop spans chunks 1250 and 1251 on x; its centre (20008) lies in chunk 1250.
        class_3341 box = new class_3341(20_000, 64, 20_100, 20_017, 70, 20_107);
        for (int x = 20_000; x <= 20_017; x++)
            for (int z = 20_100; z <= 20_107; z++) level.method_8652(new class_2338(x, 64, z), class_2246.field_10340.method_9564(), 2);
        class_3790 piece = new class_3790(null, new class_3781(Either.left(class_2960.method_60656(SHOP))),
                new class_2338(20_000, 64, 20_100), 0, class_2470.field_11467, box, null);
        class_3449 start = new class_3449(null, box, List.of(piece));
        class_238 area = new class_238(20_000, 60, 20_100, 20_018, 72, 20_108);

        VillageJobs.spawnForChunk(level, start, new class_1923(1251, 1256), VillageAbandonment.Zone.NONE);
        assertEquals(0, level.method_18467(class_1641.class, area).size(), "the other chunk spawns nothing");

        VillageJobs.spawnForChunk(level, start, new class_1923(1250, 1256), VillageAbandonment.Zone.NONE);
        VillageJobs.spawnForChunk(level, start, new class_1923(1250, 1256), VillageAbandonment.Zone.NONE);
        List<class_1641> zombies = level.method_18467(class_1641.class, area);
        assertEquals(2, zombies.size());
        class_1641 a = zombies.get(0), b = zombies.get(1);
        assertEquals("butcher", a.method_7231().method_16924().toString());
        assertEquals(a.method_19538(), b.method_19538());
        assertEquals(a.method_36454(), b.method_36454());
        assertEquals(65, a.method_24515().method_10264(), "stands on the floor");

        // A fully abandoned village keeps no butcher.
        VillageJobs.spawnForChunk(level, start, new class_1923(1250, 1256), VillageAbandonment.Zone.FULL);
        assertEquals(2, level.method_18467(class_1641.class, area).size());
    }
}
