package ixveren.java.trim;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1528;
import net.minecraft.class_1545;
import net.minecraft.class_1571;
import net.minecraft.class_1639;
import net.minecraft.class_3855;
import net.minecraft.class_7260;
import net.minecraft.class_8111;

/**
 * Damage-source checks used by the armour trims.
 */
public final class TrimDefence {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private TrimDefence() { }

    /**
     * True when the damage comes from a nether attacker or one of its projectiles.
     */
    public static boolean isNetherThreat(class_1282 source) {
        // A null source is never a threat. isWardenAttack also returns false for null.
        if (source == null) {
            return false;
        }

        class_1297 attacker = source.method_5529();
        class_1297 direct = source.method_5526();

        // Either check is enough on its own: the attacker's class or the direct entity's class.
        if (attacker instanceof class_1639 || direct instanceof class_3855) {
            return true;
        }

        // A null direct entity with a non-null attacker also passes, since null != attacker.
        if (attacker instanceof class_1545 && direct != attacker) {
            return true; // an indirect hit, not melee
        }

        // This class counts however the damage was delivered.
        return attacker instanceof class_1571;
    }

    /**
     * True when a warden caused or delivered the damage, or the damage is of the checked type.
     */
    public static boolean isWardenAttack(class_1282 source) {
        return source != null
            && (source.method_5529() instanceof class_7260
                || source.method_5526() instanceof class_7260
                || source.method_49708(class_8111.field_42333));
    }

    /**
     * Takes an entity, not a damage source, and a null entity gives false. class_1639 also matches
     * in isNetherThreat.
     */
    public static boolean isWitherSource(class_1297 entity) {
        return entity instanceof class_1528
            || entity instanceof class_1639;
    }
}
