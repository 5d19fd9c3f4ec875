/*
 * Registers scute-based gear in a fixed order: two armour materials with chainmail-style defence,
 * seven armour pieces built on them, a shield, and three resistance potions. It then places the
 * items in a creative tab and calls ArmadilloRollUp. The materials must exist before armour()
 * runs, because each piece takes the material holder. Every static field stays null until
 * register() has run, and the three has/is helpers read those fields, so they only give meaningful
 * answers after registration.
 */
package ixveren.java.scute;

import ixveren.java.BetterThanWolvesTilling;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1842;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Scute gear:
 *
 * <ul>
 *     <li>Armadillo scale armour (helmet, chestplate, leggings, boots).</li>
 *     <li>Turtle shell armour (chestplate, leggings, boots), completed by the vanilla turtle helmet.</li>
 *     <li>Turtle shell shield.</li>
 *     <li>Potion of resistance (normal, long and strong).</li>
 * </ul>
 */
public final class ScuteContent {

    private ScuteContent() {
    }

    // Chainmail defence values: helmet, chestplate, leggings, boots.
    private static final int[] CHAIN_DEFENCE = {2, 5, 4, 1};
    /**
     * Enchantability given to both materials alike.
     */
    private static final int CHAIN_ENCHANTABILITY = 12;

    /**
     * The same durability applies to every armour piece whatever its slot, so a helmet and a
     * chestplate take the same 200 points of damage before breaking.
     */
    public static final int ARMOUR_DURABILITY = 200;

    /**
     * Passed to method_7895 when the shield is registered.
     */
    public static final int TURTLE_SHIELD_DURABILITY = 168;

    /**
     * Holders returned by material(); armour() needs these, not the raw material objects.
     */
    public static class_6880<class_1741> ARMADILLO_SCALE;
    public static class_6880<class_1741> TURTLE_SHELL;

    public static class_1792 ARMADILLO_HELMET;
    public static class_1792 ARMADILLO_CHESTPLATE;
    public static class_1792 ARMADILLO_LEGGINGS;
    public static class_1792 ARMADILLO_BOOTS;

    /**
     * Only three turtle pieces exist here; hasFullTurtleSet fills the head slot with the vanilla
     * turtle helmet instead.
     */
    public static class_1792 TURTLE_CHESTPLATE;
    public static class_1792 TURTLE_LEGGINGS;
    public static class_1792 TURTLE_BOOTS;
    public static class_1792 TURTLE_SHIELD;

    /**
     * All three potions carry the same base name "resistance" and differ only in duration and
     * amplifier.
     */
    public static class_6880<class_1842> RESISTANCE;
    public static class_6880<class_1842> LONG_RESISTANCE;
    public static class_6880<class_1842> STRONG_RESISTANCE;

    public static void register() {
        // The materials are registered first because armour() takes the returned holders. The
        // third argument is the repair item; for the turtle material it is the same item the
        // turtle shield accepts.
        ARMADILLO_SCALE = material("armadillo_scale", class_3417.field_47721, class_1802.field_47830);
        TURTLE_SHELL = material("turtle_shell", class_3417.field_14684, class_1802.field_8161);

        ARMADILLO_HELMET = armour("armadillo_scale_helmet", ARMADILLO_SCALE, class_1738.class_8051.field_41934);
        ARMADILLO_CHESTPLATE = armour("armadillo_scale_chestplate", ARMADILLO_SCALE, class_1738.class_8051.field_41935);
        ARMADILLO_LEGGINGS = armour("armadillo_scale_leggings", ARMADILLO_SCALE, class_1738.class_8051.field_41936);
        ARMADILLO_BOOTS = armour("armadillo_scale_boots", ARMADILLO_SCALE, class_1738.class_8051.field_41937);

        TURTLE_CHESTPLATE = armour("turtle_shell_chestplate", TURTLE_SHELL, class_1738.class_8051.field_41935);
        TURTLE_LEGGINGS = armour("turtle_shell_leggings", TURTLE_SHELL, class_1738.class_8051.field_41936);
        TURTLE_BOOTS = armour("turtle_shell_boots", TURTLE_SHELL, class_1738.class_8051.field_41937);

        // The shield is registered directly rather than through armour(), since it has no material
        // or slot.
        TURTLE_SHIELD =
            class_2378.method_10230(
                class_7923.field_41178,
                id("turtle_shell_shield"),
                new TurtleShellShieldItem(new class_1792.class_1793().method_7895(TURTLE_SHIELD_DURABILITY))
            );

        // Potion effect durations in ticks: 3 minutes, 8 minutes and 90 seconds.
        RESISTANCE = potion("resistance", 3 * 20 * 60, 0);
        // 8 * 20 * 60 = 9600 ticks at 20 ticks a second; amplifier 0 is effect level I.
        LONG_RESISTANCE = potion("long_resistance", 8 * 20 * 60, 0);
        // 90 * 20 = 1800 ticks, half of the normal 3600, traded for amplifier 1, which is level
        // II.
        STRONG_RESISTANCE = potion("strong_resistance", 90 * 20, 1);

        // Armour and the shield are listed right after the matching vanilla items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // The lambda runs only when the tab's entries are built, so it reads the item fields
            // as they stand at that point.
            entries.addAfter(class_1802.field_8313, ARMADILLO_HELMET, ARMADILLO_CHESTPLATE, ARMADILLO_LEGGINGS, ARMADILLO_BOOTS);
            entries.addAfter(class_1802.field_8090, TURTLE_CHESTPLATE, TURTLE_LEGGINGS, TURTLE_BOOTS);

            entries.addAfter(class_1802.field_8255, TURTLE_SHIELD);
        });

        ArmadilloRollUp.register();

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Scute gear registered - armadillo scale + turtle shell armour, turtle shell shield, potion of resistance.",
            "better-than-ocelots"
        );
    }

    /** All four armadillo scale pieces equipped. Nothing less than that. */
    public static boolean hasFullArmadilloSet(final class_1309 entity) {
        // Each slot is checked against its own piece, and && stops at the first mismatch, so a
        // single missing or different piece makes the result false.
        return entity.method_6118(class_1304.field_6169).method_31574(ARMADILLO_HELMET)
            && entity.method_6118(class_1304.field_6174).method_31574(ARMADILLO_CHESTPLATE)
            && entity.method_6118(class_1304.field_6172).method_31574(ARMADILLO_LEGGINGS)
            && entity.method_6118(class_1304.field_6166).method_31574(ARMADILLO_BOOTS);
    }

    /**
     * The vanilla turtle helmet together with the three turtle shell pieces.
     */
    public static boolean hasFullTurtleSet(final class_1309 entity) {
        // Same check as hasFullArmadilloSet, except that the head slot must hold the vanilla
        // turtle helmet.
        return entity.method_6118(class_1304.field_6169).method_31574(class_1802.field_8090)
            && entity.method_6118(class_1304.field_6174).method_31574(TURTLE_CHESTPLATE)
            && entity.method_6118(class_1304.field_6172).method_31574(TURTLE_LEGGINGS)
            && entity.method_6118(class_1304.field_6166).method_31574(TURTLE_BOOTS);
    }

    /** Currently using (raising) the turtle shell shield. */
    public static boolean isRaisingTurtleShield(final class_1309 entity) {
        // True only while an item is actively in use and that active item is the turtle shield;
        // merely holding the shield does not count.
        return entity.method_6115() && entity.method_6030().method_31574(TURTLE_SHIELD);
    }

    /**
     * Both materials get the same defence map, filled from CHAIN_DEFENCE in helmet-to-boots order:
     * 2, 5, 4 and 1.
     */
    private static class_6880<class_1741> material(final String name, final class_6880<class_3414> equipSound, final class_1792 repairMaterial) {
        final Map<class_1738.class_8051, Integer> defence = new EnumMap<>(class_1738.class_8051.class);
        defence.put(class_1738.class_8051.field_41934, CHAIN_DEFENCE[0]);
        defence.put(class_1738.class_8051.field_41935, CHAIN_DEFENCE[1]);
        defence.put(class_1738.class_8051.field_41936, CHAIN_DEFENCE[2]);
        defence.put(class_1738.class_8051.field_41937, CHAIN_DEFENCE[3]);
        // A fifth armour type, which no piece here uses, gets the chestplate value of 5.
        defence.put(class_1738.class_8051.field_48838, CHAIN_DEFENCE[1]);

        // method_47985 returns the class_6880 holder rather than the bare material. The repair
        // ingredient is passed as a supplier, so it is built on demand rather than here.
        return class_2378.method_47985(
            class_7923.field_48976,
            id(name),
            // Toughness and knockback resistance are both zero.
            new class_1741(defence, CHAIN_ENCHANTABILITY, equipSound, () -> class_1856.method_8091(repairMaterial), List.of(new class_1741.class_9196(id(name))), 0.0f, 0.0f)
        );
    }

    private static class_1792 armour(final String name, final class_6880<class_1741> material, final class_1738.class_8051 slot) {
        // The slot picks which entry of the material's defence map applies; a leggings piece, for
        // example, gets 4.
        return class_2378.method_10230(class_7923.field_41178, id(name), new class_1738(material, slot, new class_1792.class_1793().method_7895(ARMOUR_DURABILITY)));
    }

    /**
     * Each potion wraps one effect instance with the given tick duration and amplifier. The name
     * argument is fixed, so all three potions share it.
     */
    private static class_6880<class_1842> potion(final String name, final int durationTicks, final int amplifier) {
        return class_2378.method_47985(
            class_7923.field_41179,
            id(name),
            new class_1842("resistance", new class_1293(class_1294.field_5907, durationTicks, amplifier))
        );
    }

    private static class_2960 id(final String path) {
        // Every id built here falls in the better-than-ocelots namespace.
        return class_2960.method_60655("better-than-ocelots", path);
    }

    /** Shield that is repaired with turtle scutes instead of planks. */
    static final class TurtleShellShieldItem extends class_1819 {
        TurtleShellShieldItem(final class_1792.class_1793 settings) {
            super(settings);
        }

        /**
         * The damaged stack is ignored; only the item that also serves as the turtle material's
         * repair ingredient is accepted.
         */
        public boolean method_7878(final class_1799 stack, final class_1799 ingredient) {
            return ingredient.method_31574(class_1802.field_8161);
        }
    }
}
