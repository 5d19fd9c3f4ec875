package net.minecraft;

/** Stand-in for Minecraft's DamageSources (class_8109): makes the damage sources of the built-in damage types. */
public class class_8109 {
    /**
     * The damage types are made here, one exhaustion of 0.1 for all, rather than read from the
     * world's registries, which the game's DamageSources is built from.
     */
    private static final class_2370<class_8110> TYPES =
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("damage_type")));
    private static final class_6880<class_8110> SWEET_BERRY_BUSH = type("sweet_berry_bush", "sweetBerryBush");
    private static final class_6880<class_8110> GENERIC = type("generic", "generic");

    private static class_6880<class_8110> type(String id, String msgId) {
        return class_2378.method_47985(TYPES, class_2960.method_60656(id), new class_8110(msgId, 0.1F));
    }

    /** sweetBerryBush */
    public class_1282 method_48835() {
        // A new source on each call; the game hands out one cached source for each type that has
        // no attacker.
        return new class_1282(SWEET_BERRY_BUSH);
    }

    private static final class_6880<class_8110> STARVE = type("starve", "starve");

    private static final class_6880<class_8110> CACTUS = type("cactus", "cactus");

    /** cactus */
    public class_1282 method_48817() {
        return new class_1282(CACTUS);
    }

    /** starve */
    public class_1282 method_48825() {
        return new class_1282(STARVE);
    }

    /** generic */
    public class_1282 method_48830() {
        return new class_1282(GENERIC);
    }

    private static final class_6880<class_8110> IN_FIRE = type("in_fire", "inFire");
    private static final class_6880<class_8110> ON_FIRE = type("on_fire", "onFire");
    private static final class_6880<class_8110> LAVA = type("lava", "lava");

    /** inFire: standing in a fire block */
    public class_1282 method_48794() {
        return new class_1282(IN_FIRE);
    }

    /** onFire: burning */
    public class_1282 method_48792() {
        return new class_1282(ON_FIRE);
    }

    /** lava */
    public class_1282 method_48806() {
        return new class_1282(LAVA);
    }

    private static final class_6880<class_8110> PLAYER_ATTACK = type("player_attack", "player");

    /** playerAttack(attacker) */
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(PLAYER_ATTACK, attacker);
    }

    private static final class_6880<class_8110> MOB_ATTACK = type("mob_attack", "mob");

    /** mobAttack(attacker) */
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(MOB_ATTACK, attacker);
    }
}
