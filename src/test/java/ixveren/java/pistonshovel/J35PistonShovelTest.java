/*
 * Checks the piston shovel on a live test server. Each test lays a row of blocks east of a piston
 * at its own x coordinate and powers it through push, then reads block states and item drops
 * around the cells the push touched. The world is fetched once before any test and shared by every
 * helper, so the tests stay apart only by using distinct x values (35000, 35100, 35200, 35300,
 * 35400).
 */
package ixveren.java.pistonshovel;

import ixveren.java.TestHost;
import ixveren.java.sparse.SparseGrass;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2665;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J35: a powered piston pushing a shovel digs the first mineable block behind it; the drop pops up above. */
class J35PistonShovelTest {
    /**
     * Set once in start and used by every helper; nothing is cleared between tests.
     */
    private static class_3218 world;

    @BeforeAll
    static void start() {
        // the shipped piston_shovel_mineable tag, bound by the server's data load, makes dirt mineable
        world = TestHost.server().method_30002();
    }

    /** Lays out a piston facing east, then the given blocks eastwards, and powers it: the woven push scoops first. */
    private static class_2338 push(int x, class_2248... line) {
        // The piston sits at y 64, z 0, and line[i] goes i + 1 cells east of it. For example,
        // push(35000, stone, shovel, dirt, dirt) puts the shovel at x 35002 and the first dirt at
        // x 35003.
        class_2338 piston = new class_2338(x, 64, 0);
        world.method_8652(piston, class_2246.field_10560.method_9564().method_11657(class_2665.field_10927, class_2350.field_11034), 3);
        for (int i = 0; i < line.length; i++) {
            world.method_8652(piston.method_10089(i + 1), line[i].method_9564(), 3);
        }
        // The block west of the piston is placed last, so the whole row exists before the piston
        // reacts. The next assertion fails the test if the piston did not end up extended.
        world.method_8652(piston.method_10067(), class_2246.field_10002.method_9564(), 3);
        assertTrue(world.method_8320(piston).method_11654(class_2665.field_12191), "the powered piston pushed");
        return piston;
    }

    /**
     * Collects the item entities in a box built around pos; callers pass the cell above a dug
     * block to find the drop that pops up there.
     */
    private static List<class_1542> drops(class_2338 pos) {
        return world.method_18467(class_1542.class, new class_238(pos).method_1014(1));
    }

    @Test
    void shovelDigsTheFirstMineableBlockBehindIt() {
        class_2338 piston = push(35000, class_2246.field_10340, PistonShovel.BLOCK, class_2246.field_10566, class_2246.field_10566);
        // Three cells east is where the first dirt stood: the shovel must now occupy it, while the
        // second dirt one further east stays in place.
        class_2338 dug = piston.method_10089(3);
        assertTrue(world.method_8320(dug).method_27852(PistonShovel.BLOCK), "the shovel moved into the dug cell");
        assertTrue(world.method_8320(dug.method_10078()).method_27852(class_2246.field_10566));
        // Exactly one item entity must lie around the cell above the dug one, and it must be the
        // dirt's item.
        List<class_1542> drops = drops(dug.method_10084());
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(class_1802.field_8831));
    }

    @Test
    void nothingDugWithoutShovelBeforeItOrRoomAbove() {
        // dirt right at the piston's mouth, and stone behind a shovel, are pushed along, not dug
        class_2338 piston = push(35100, class_2246.field_10566, PistonShovel.BLOCK, class_2246.field_10340);
        // With dirt first, the push shifts the whole row one cell east (dirt to 2, shovel to 3,
        // stone to 4), and no drop appears around cell 3.
        assertTrue(world.method_8320(piston.method_10089(2)).method_27852(class_2246.field_10566));
        assertTrue(world.method_8320(piston.method_10089(4)).method_27852(class_2246.field_10340));
        assertTrue(drops(piston.method_10089(3)).isEmpty());
        // a block above the dirt leaves nowhere for the drop
        class_2338 blockedPiston = new class_2338(35200, 64, 0);
        world.method_8652(blockedPiston.method_10089(2).method_10084(), class_2246.field_10340.method_9564(), 3);
        push(35200, PistonShovel.BLOCK, class_2246.field_10566);
        assertTrue(world.method_8320(blockedPiston.method_10089(3)).method_27852(class_2246.field_10566));
        assertTrue(drops(blockedPiston.method_10089(2)).isEmpty());
    }

    @Test
    void theShippedTagLetsTheShovelDigSparseGrass() {
        // The shovel is at +1 and the sparse grass at +2. The grass is dug and the shovel moves
        // into +2, so +3 stays empty, and one drop lies around the cell above +2.
        class_2338 piston = push(35300, PistonShovel.BLOCK, SparseGrass.SPARSE_GRASS);
        assertTrue(world.method_8320(piston.method_10089(3)).method_26215());
        assertEquals(1, drops(piston.method_10089(2).method_10084()).size());
    }

    @Test
    void anIronPickaxeBreaksTheShovelToItsItem() {
        // The result is compared with a one-element list, so an extra drop or a different item
        // fails the test.
        assertEquals(List.of(PistonShovel.BLOCK.method_8389()), TestHost.pickaxeDrops(new class_2338(35400, 64, 0), PistonShovel.BLOCK));
    }
}
