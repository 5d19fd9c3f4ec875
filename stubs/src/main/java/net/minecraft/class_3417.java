/*
 * Registers only the sounds listed here, each when the class first loads and in field order, where
 * the game's SoundEvents holds every built-in sound.
 */
package net.minecraft;

/** Stand-in for Minecraft's SoundEvents (class_3417): the built-in sounds, registered by id. */
public final class class_3417 {
    /** BLOCK_SWEET_BERRY_BUSH_PLACE */
    public static final class_3414 field_17616 = register("block.sweet_berry_bush.place");
    /** BLOCK_SWEET_BERRY_BUSH_PICK_BERRIES */
    public static final class_3414 field_17617 = register("block.sweet_berry_bush.pick_berries");
    /** ITEM_FIRECHARGE_USE */
    public static final class_3414 field_15013 = register("item.firecharge.use");
    /** the sound the mod plays when obsidian starts to weep (vanilla name assumed: block.respawn_anchor.charge) */
    public static final class_3414 field_14566 = register("block.respawn_anchor.charge");

    /** ITEM_HOE_TILL */
    public static final class_3414 field_14846 = register("item.hoe.till");

    /** ENTITY_ITEM_PICKUP */
    public static final class_3414 field_15197 = register("entity.item.pickup");

    /** the sound played while knitting (vanilla name assumed: block.wool.hit) */
    public static final class_3414 field_14628 = register("block.wool.hit");

    /** the sound played while scraping sinew (vanilla name assumed: entity.sheep.shear) */
    public static final class_3414 field_14658 = register("entity.sheep.shear");

    /** the mod's metal/crack sound after a break (vanilla name assumed: entity.zombie.attack_iron_door) */
    public static final class_3414 field_14833 = register("entity.zombie.attack_iron_door");
    /** the mod's wood sound after a break (vanilla name assumed: entity.zombie.attack_wooden_door) */
    public static final class_3414 field_14742 = register("entity.zombie.attack_wooden_door");
    /** the sound the mod plays when a loose block is mortared (vanilla name assumed: block.slime_block.place) */
    public static final class_3414 field_14863 = register("block.slime_block.place");

    /** ENTITY_MOOSHROOM_CONVERT */
    public static final class_3414 field_18266 = register("entity.mooshroom.convert");

    /** ITEM_ARMOR_EQUIP_TURTLE (a registry entry, as armour equip sounds are) */
    public static final class_6880<class_3414> field_14684 = registerReference("item.armor.equip_turtle");

    /** ITEM_ARMOR_EQUIP_WOLF (a registry entry, as armour equip sounds are) */
    public static final class_6880<class_3414> field_47721 = registerReference("item.armor.equip_wolf");

    private class_3417() {
    }

    /** the sound a zombie makes eating dropped meat (vanilla name assumed: entity.generic.eat) */
    public static final class_3414 field_20614 = register("entity.generic.eat");

    /** BLOCK_BEACON_AMBIENT: the mod looks it up by id only (a running generator's hum), so it keeps its mapped name */
    public static final class_3414 BLOCK_BEACON_AMBIENT = register("block.beacon.ambient");

    private static class_3414 register(String id) {
        class_2960 key = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }

    /** the sound of a refusing or alarmed cat (vanilla name assumed: entity.cat.hiss) */
    public static final class_3414 field_14938 = register("entity.cat.hiss");

    /** the sound of an ocelot that is not hungry yet (vanilla name assumed: entity.ocelot.ambient) */
    public static final class_3414 field_14741 = register("entity.ocelot.ambient");

    /** the sound of a cat eating (vanilla name assumed: entity.cat.eat) */
    public static final class_3414 field_16439 = register("entity.cat.eat");

    /** the sound of brushing an animal (vanilla name assumed: entity.armadillo.brush) */
    public static final class_3414 field_47720 = register("entity.armadillo.brush");

    /** the burp sound (vanilla name assumed: entity.player.burp) */
    public static final class_3414 field_19149 = register("entity.player.burp");

    /** ITEM_ARMOR_EQUIP_LEATHER (a registry entry, as armour equip sounds are) */
    public static final class_6880<class_3414> field_14581 = registerReference("item.armor.equip_leather");

    /** registers a sound and hands back its registry entry */
    private static class_6880<class_3414> registerReference(String id) {
        class_2960 key = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, key, class_3414.method_47908(key));
    }

    /** ITEM_BUCKET_FILL */
    public static final class_3414 field_15126 = register("item.bucket.fill");

    /** ITEM_BUCKET_FILL_LAVA */
    public static final class_3414 field_15202 = register("item.bucket.fill_lava");

    /** ITEM_BUCKET_EMPTY */
    public static final class_3414 field_14834 = register("item.bucket.empty");

    /** ITEM_BUCKET_EMPTY_LAVA */
    public static final class_3414 field_15010 = register("item.bucket.empty_lava");

    /** BLOCK_FIRE_EXTINGUISH */
    public static final class_3414 field_15102 = register("block.fire.extinguish");

    /** BLOCK_ENCHANTMENT_TABLE_USE */
    public static final class_3414 field_15119 = register("block.enchantment_table.use");

    /** ITEM_BOTTLE_EMPTY */
    public static final class_3414 field_14826 = register("item.bottle.empty");

    /** ENTITY_EXPERIENCE_ORB_PICKUP */
    public static final class_3414 field_14627 = register("entity.experience_orb.pickup");

    /** the sound the mod plays when a hopper overloads with souls (vanilla name assumed: entity.ghast.scream) */
    public static final class_3414 field_15054 = register("entity.ghast.scream");

    /** PARTICLE_SOUL_ESCAPE (a registry entry) */
    public static final class_6880<class_3414> field_23060 = registerReference("particle.soul_escape");

    /** a sound the soul campfire plays when made (vanilla id not known here, so registered under its field name) */
    public static final class_3414 field_21951 = register("field_21951");
    /** the sound of a trident planted by lightning (vanilla name assumed: item.trident.hit_ground) */
    public static final class_3414 field_14698 = register("item.trident.hit_ground");
    /** the sound of mud being packed (vanilla name assumed: block.packed_mud.place) */
    public static final class_3414 field_37343 = register("block.packed_mud.place");

    /** UI_BUTTON_CLICK: a registry entry, as the game holds it. */
    public static final class_6880<class_3414> field_15015 = class_6880.method_40223(register("ui.button.click"));
}
