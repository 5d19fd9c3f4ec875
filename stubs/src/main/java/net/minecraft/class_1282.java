package net.minecraft;

/** Stand-in for Minecraft's DamageSource (class_1282): a damage type plus the entity that delivered it and the one that caused it. */
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    /** getAttacker: the entity responsible, or null */
    public class_1297 method_5529() {
        return attacker;
    }

    /** getSource: the entity that delivered the damage (e.g. a projectile), or null */
    public class_1297 method_5526() {
        return source;
    }

    /** isOf(typeKey) */
    public boolean method_49708(class_5321<class_8110> typeKey) {
        return type.method_40225(typeKey);
    }

    /** isIn(tag): the damage type carries the tag */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }
}
