/*
 * Checks how sparse grass wears away and grows back, on the shared test server. pigAt spawns a pig
 * on a ground cell, and grazedFrom ticks the server while keeping the pig famished, stopping at
 * the first change of the ground's state. Chained calls therefore walk through the stages one
 * change at a time. The slab tests fetch tough_environment's slabs from the block registry by
 * name. For regrowth, they call the state's random tick directly instead of waiting for the world
 * to do it.
 */
package ixveren.java.sparse;

import ixveren.java.TestHost;
import ixveren.java.hunger.AnimalHunger;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1299;
import net.minecraft.class_1452;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J07: sparse grass and turf slabs. A hungry pig's grazing through server ticks wears turf a stage at a time (grass to sparse grass to
 * bare ground, and the same for tough_environment's grass slabs, keeping the slab type), and grass
 * spreading onto a bare dirt slab in BlockStateBaseMixin's random tick brings back the sparse stage.
 */
class J07SparseGrassTest {

    /** tough_environment's slab of this name. */
    private static class_2248 teSlab(String path) {
        // Looked up in the block registry under the tough_environment namespace.
        return class_7923.field_41175.method_10223(class_2960.method_60655("tough_environment", path));
    }

    /** A pig standing {@code height} above the bottom of the ground block. */
    private static class_1452 pigAt(class_3218 level, class_2338 ground, double height) {
        class_1452 pig = class_1299.field_6093.method_5883(level);
        // Centred on the ground block; a height of 1 stands on a full block and 0.5 stands on a
        // bottom slab.
        pig.method_5814(ground.method_10263() + 0.5, ground.method_10264() + height, ground.method_10260() + 0.5);
        level.method_8649(pig);
        return pig;
    }

    /** Server ticks, the pig kept famished, until the ground is no longer the given state (at most 400). */
    private static class_2680 grazedFrom(class_3218 level, class_1452 pig, class_2338 ground, class_2680 before) {
        // States are compared by identity, so any change ends the loop. After 400 ticks with no
        // change the unchanged state is returned, which the callers' assertions then reject.
        for (int i = 0; i < 400 && level.method_8320(ground) == before; i++) {
            // Set before every tick so the pig stays famished throughout, whatever earlier ticks
            // did to its hunger.
            AnimalHunger.setHungerLevel(pig, AnimalHunger.LEVEL_FAMISHED);
            ServerHost.tick(TestHost.server());
        }
        return level.method_8320(ground);
    }

    @Test
    void grazingWearsGrassToSparseThenBare() {
        class_3218 level = TestHost.server().method_30002();
        class_2338 ground = new class_2338(7000, 64, 7000);
        level.method_8652(ground, class_2246.field_10219.method_9564(), 3);
        class_1452 pig = pigAt(level, ground, 1);
        class_2680 sparse = grazedFrom(level, pig, ground, class_2246.field_10219.method_9564());
        // From full grass the first change must be the loose sparse stage, and the change after
        // that must be loose dirt.
        assertTrue(sparse.method_27852(SparseGrass.SPARSE_LOOSE_GRASS), "pigs leave the loose sparse stage");
        assertTrue(grazedFrom(level, pig, ground, sparse).method_27852(SparseGrass.looseDirt()), "then bare loose dirt");
        // Removed so the pig takes no part in later ticks of the shared world.
        pig.method_31472();
    }

    @Test
    void turfSlabsWearTheSameWayAndKeepTheirType() {
        class_3218 level = TestHost.server().method_30002();
        class_2248 grassSlab = teSlab("slab_grass");
        class_2248 dirtSlab = teSlab("slab_dirt_loose");
        class_2338 ground = new class_2338(7010, 64, 7000);
        level.method_8652(ground, grassSlab.method_9564(), 3);
        class_1452 pig = pigAt(level, ground, 0.5);   // standing on the bottom slab

        // The starting state is read back from the world, so grazedFrom compares against the exact
        // slab state that was placed.
        class_2680 sparse = grazedFrom(level, pig, ground, level.method_8320(ground));
        // y 64.5 is the top of the bottom slab, so the pig was neither lifted nor dropped by the
        // change of state.
        assertEquals(64.5, pig.method_23318(), "the pig stays on the slab");
        assertTrue(SparseSlabs.isSparseSlab(sparse));
        // The sparse slab must keep the slab-type value of the default grass slab it replaced.
        assertEquals(class_2771.field_12681, sparse.method_11654(class_2482.field_11501));
        // The next change must give exactly the default state of the loose dirt slab.
        assertEquals(dirtSlab.method_9564(), grazedFrom(level, pig, ground, sparse));
        pig.method_31472();
    }

    @Test
    void grassSpreadingOntoADirtSlabBringsBackTheSparseStage() {
        class_3218 level = TestHost.server().method_30002();
        class_2248 dirtSlab = teSlab("slab_dirt");
        class_2338 slab = new class_2338(7020, 64, 7000);
        // Fills a 3 by 5 by 3 block of grass around the slab, from three below to one above,
        // leaving out only the slab's own column. Grass touches the slab on every side while the
        // cell above it stays open.
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -3; dy <= 1; dy++)
                for (int dz = -1; dz <= 1; dz++)
                    if (dx != 0 || dz != 0) level.method_8652(slab.method_10069(dx, dy, dz), class_2246.field_10219.method_9564(), 3);
        level.method_8652(slab, dirtSlab.method_9564(), 3);

        // bts$dirtSlabsTick: a bare dirt slab takes random ticks; bts$dirtSlabSpread runs them.
        assertTrue(level.method_8320(slab).method_26229(), "the woven state ticks randomly");
        for (int i = 0; i < 100 && !SparseSlabs.isSparseSlab(level.method_8320(slab)); i++) {
            // Random ticks are driven by hand, at most 100 of them, until a sparse slab appears.
            level.method_8320(slab).method_26199(level, slab, level.method_8409());
        }
        assertTrue(SparseSlabs.isSparseSlab(level.method_8320(slab)));

        // Under a roof it stays bare.
        class_2338 dark = new class_2338(7030, 64, 7000);
        level.method_8652(dark.method_10069(1, 0, 0), class_2246.field_10219.method_9564(), 3);
        level.method_8652(dark.method_10086(2), class_2246.field_10340.method_9564(), 3);
        level.method_8652(dark, dirtSlab.method_9564(), 3);
        for (int i = 0; i < 200; i++) level.method_8320(dark).method_26199(level, dark, level.method_8409());
        assertEquals(dirtSlab.method_9564(), level.method_8320(dark));
    }
}
