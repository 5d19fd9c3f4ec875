/*
 * Entity types for the stubbed game: each static field registers a type under its vanilla id with
 * a factory and a spawn group, and the later static blocks then set the game's sizes, fire
 * immunity and max health on it. create makes an entity through the factory, and registry lookups
 * give the type's name, id and tags. The game builds immutable types through EntityType.Builder,
 * whereas sizes and fire immunity here are changed on the type after it is registered.
 */
package net.minecraft;

/** Stand-in for Minecraft's EntityType (class_1299): a kind of entity and the factory that makes one. */
public class class_1299<T extends class_1297> {
    /** LIGHTNING_BOLT */
    public static final class_1299<class_1538> field_6112 = method_5895("lightning_bolt", class_1538::new);
    /** ITEM */
    public static final class_1299<class_1542> field_6052 = method_5895("item", class_1542::new);
    /** EXPERIENCE_ORB */
    public static final class_1299<class_1303> field_6044 = method_5895("experience_orb", class_1303::new);

    /** ENDERMAN */
    public static final class_1299<class_1560> field_6091 = method_5895("enderman", class_1560::new, class_1311.field_6302);
    /** EYE_OF_ENDER */
    public static final class_1299<class_1672> field_6061 = method_5895("eye_of_ender", class_1672::new);
    /** FISHING_BOBBER */
    public static final class_1299<class_1536> field_6103 = method_5895("fishing_bobber", class_1536::new);

    /** FALLING_BLOCK */
    public static final class_1299<class_1540> field_6089 = method_5895("falling_block", class_1540::new);

    /** ZOMBIE */
    public static final class_1299<class_1642> field_6051 = method_5895("zombie", class_1642::new, class_1311.field_6302);
    /** PIG */
    public static final class_1299<class_1452> field_6093 = method_5895("pig", class_1452::new, class_1311.field_6294);
    /** COW */
    public static final class_1299<class_1430> field_6085 = method_5895("cow", class_1430::new, class_1311.field_6294);
    /** SHEEP */
    public static final class_1299<class_1472> field_6115 = method_5895("sheep", class_1472::new, class_1311.field_6294);
    /** CHICKEN */
    public static final class_1299<class_1428> field_6132 = method_5895("chicken", class_1428::new, class_1311.field_6294);
    /** GOAT */
    public static final class_1299<class_6053> field_30052 = method_5895("goat", class_6053::new, class_1311.field_6294);
    /** OCELOT */
    public static final class_1299<class_3701> field_6081 = method_5895("ocelot", class_3701::new, class_1311.field_6294);
    /** CAT */
    public static final class_1299<class_1451> field_16281 = method_5895("cat", class_1451::new, class_1311.field_6294);
    /** HORSE */
    public static final class_1299<class_1498> field_6139 = method_5895("horse", class_1498::new, class_1311.field_6294);
    /** LLAMA */
    public static final class_1299<class_1501> field_6074 = method_5895("llama", class_1501::new, class_1311.field_6294);
    /** ARMADILLO */
    public static final class_1299<class_9069> field_47754 = method_5895("armadillo", class_9069::new, class_1311.field_6294);

    static {
        // vanilla max health of the animals above
        field_6093.maxHealth = 10.0F;
        // Max health is kept on the type in this stub and read by class_1309 when it makes the max
        // health attribute, whereas the game takes it from its default attribute registry.
        field_6085.maxHealth = 10.0F;
        field_6115.maxHealth = 8.0F;
        field_6132.maxHealth = 4.0F;
        field_30052.maxHealth = 10.0F;
        field_6081.maxHealth = 10.0F;
        field_16281.maxHealth = 10.0F;
        field_47754.maxHealth = 12.0F;
    }
    /** SKELETON */
    public static final class_1299<class_1613> field_6137 = method_5895("skeleton", class_1613::new, class_1311.field_6302);
    /** CREEPER */
    public static final class_1299<class_1548> field_6046 = method_5895("creeper", class_1548::new, class_1311.field_6302);
    /** SLIME */
    public static final class_1299<class_1621> field_6069 = method_5895("slime", class_1621::new, class_1311.field_6302);
    /** SQUID */
    public static final class_1299<class_1477> field_6114 = method_5895("squid", class_1477::new, class_1311.field_6300);

    /** ZOMBIE_VILLAGER */
    public static final class_1299<class_1641> field_6054 = method_5895("zombie_villager", class_1641::new, class_1311.field_6302);
    /** GUARDIAN */
    public static final class_1299<class_1577> field_6118 = method_5895("guardian", class_1577::new, class_1311.field_6302);
    /** SPIDER */
    public static final class_1299<class_1628> field_6079 = method_5895("spider", class_1628::new, class_1311.field_6302);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final boolean summonable;
    private float width;
    private float height;

    public class_1299(class_4049<T> factory) {
        this(factory, class_1311.field_17715, true, 0.6F, 1.8F);
    }

    /** factory, spawn group, summonable, and the size of the spawn box */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean summonable, float width, float height) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        // Every type registered in this stub passes true, so isSummonable holds even for the
        // player and the fishing bobber, which the game's builder marks with disableSummon.
        this.summonable = summonable;
        this.width = width;
        this.height = height;
    }

    /** WITHER */
    public static final class_1299<class_1528> field_6119 = method_5895("wither", class_1528::new, class_1311.field_6302);
    /** TRIDENT */
    public static final class_1299<class_1685> field_6127 = method_5895("trident", class_1685::new);

    /** BAT */
    public static final class_1299<class_1420> field_6108 = method_5895("bat", class_1420::new, class_1311.field_6303);

    /** WITCH */
    public static final class_1299<class_1640> field_6145 = method_5895("witch", class_1640::new, class_1311.field_6302);

    /** PLAYER (players are not made from their type: the factory gives null) */
    public static final class_1299<class_1657> field_6097 = method_5895("player", (type, world) -> null, class_1311.field_17715);

    /** VILLAGER */
    public static final class_1299<class_1646> field_6077 = method_5895("villager", class_1646::new, class_1311.field_17715);

    /** PILLAGER */
    public static final class_1299<class_1604> field_6105 = method_5895("pillager", class_1604::new, class_1311.field_6302);

    /** WANDERING_TRADER */
    public static final class_1299<class_3989> field_17713 = method_5895("wandering_trader", class_3989::new, class_1311.field_17715);

    /** MOOSHROOM */
    public static final class_1299<class_1438> field_6143 = method_5895("mooshroom", class_1438::new, class_1311.field_6294);

    static {
        // vanilla max health of the mooshroom
        field_6143.maxHealth = 10.0F;
    }

    /** ARMOR_STAND */
    public static final class_1299<class_1531> field_6131 = method_5895("armor_stand", class_1531::new, class_1311.field_17715)
            .dimensions(0.5F, 1.975F);

    /** register(id, factory, spawnGroup): makes the type with that spawn group and registers it under minecraft:id */
    private static <T extends class_1297> class_1299<T> method_5895(String id, class_4049<T> factory, class_1311 spawnGroup) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id),
                new class_1299<>(factory, spawnGroup, true, 0.6F, 1.8F));
    }

    /** getUntranslatedName: the path of its registry id */
    public String method_35050() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "unregistered" : id.method_12832();
    }

    /** getSpawnGroup */
    public class_1311 method_5891() {
        return spawnGroup;
    }

    /** isSummonable */
    public boolean method_5896() {
        return summonable;
    }

    /** getWidth */
    public float method_17685() {
        return width;
    }

    /** getHeight */
    public float method_17686() {
        return height;
    }

    private boolean fireImmune;

    /** isFireImmune */
    public boolean method_19946() {
        return fireImmune;
    }

    /** Stand-in only: makes entities of this type fire immune (the builder's makeFireImmune). */
    public class_1299<T> fireImmune() {
        this.fireImmune = true;
        return this;
    }

    /** Stand-in only: the size of this type's entities (the builder's dimensions). */
    public class_1299<T> dimensions(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    static {
        // the game's sizes of the vanilla types above; the Wither is fire immune
        field_6112.dimensions(0.0F, 0.0F);
        field_6052.dimensions(0.25F, 0.25F);
        field_6044.dimensions(0.5F, 0.5F);
        field_6091.dimensions(0.6F, 2.9F);
        field_6061.dimensions(0.25F, 0.25F);
        field_6103.dimensions(0.25F, 0.25F);
        field_6089.dimensions(0.98F, 0.98F);
        field_6051.dimensions(0.6F, 1.95F);
        field_6093.dimensions(0.9F, 0.9F);
        field_6085.dimensions(0.9F, 1.4F);
        field_6115.dimensions(0.9F, 1.3F);
        field_6132.dimensions(0.4F, 0.7F);
        field_30052.dimensions(0.9F, 1.3F);
        field_6081.dimensions(0.6F, 0.7F);
        field_16281.dimensions(0.6F, 0.7F);
        field_6139.dimensions(1.3964844F, 1.6F);
        field_6074.dimensions(0.9F, 1.87F);
        field_47754.dimensions(0.7F, 0.65F);
        field_6137.dimensions(0.6F, 1.99F);
        field_6046.dimensions(0.6F, 1.7F);
        field_6069.dimensions(0.52F, 0.52F);
        field_6114.dimensions(0.8F, 0.8F);
        field_6054.dimensions(0.6F, 1.95F);
        field_6118.dimensions(0.85F, 0.85F);
        field_6079.dimensions(1.4F, 0.9F);
        field_6119.dimensions(0.9F, 3.5F).fireImmune();
        field_6127.dimensions(0.5F, 0.5F);
        field_6108.dimensions(0.5F, 0.9F);
        field_6145.dimensions(0.6F, 1.95F);
        field_6077.dimensions(0.6F, 1.95F);
        field_6105.dimensions(0.6F, 1.95F);
        field_17713.dimensions(0.6F, 1.95F);
        field_6143.dimensions(0.9F, 1.4F);
    }

    /** getSpawnBox(x, y, z): the box an entity of this type fills when standing at the point */
    public class_238 method_58629(double x, double y, double z) {
        float half = width / 2.0F;
        return new class_238(x - half, y, z - half, x + half, y + height, z + half);
    }

    /** register(id, factory): makes the type and registers it under minecraft:id */
    private static <T extends class_1297> class_1299<T> method_5895(String id, class_4049<T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory));
    }

    /** create(world): a new entity of this type in the world (not yet spawned), or null */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + (id == null ? "unregistered" : id.method_42093());
    }

    /** Stand-in for EntityType.EntityFactory (class_4049). */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** isIn(tag): whether this type's registry entry is in the tag */
    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_7923.field_41177.method_47983(this).method_40220(tag);
    }

    /** IRON_GOLEM */
    public static final class_1299<class_1439> field_6147 = method_5895("iron_golem", class_1439::new, class_1311.field_17715);
    /** CAVE_SPIDER */
    public static final class_1299<class_1549> field_6084 = method_5895("cave_spider", class_1549::new, class_1311.field_6302);
    /** SILVERFISH */
    public static final class_1299<class_1614> field_6125 = method_5895("silverfish", class_1614::new, class_1311.field_6302);

    /** SNIFFER */
    public static final class_1299<class_8153> field_42622 = method_5895("sniffer", class_8153::new, class_1311.field_6294);
    /** CAMEL */
    public static final class_1299<class_7689> field_40116 = method_5895("camel", class_7689::new, class_1311.field_6294);
    /** PANDA */
    public static final class_1299<class_1440> field_6146 = method_5895("panda", class_1440::new, class_1311.field_6294);
    /** WOLF */
    public static final class_1299<class_1493> field_6055 = method_5895("wolf", class_1493::new, class_1311.field_6294);
    /** RABBIT */
    public static final class_1299<class_1463> field_6140 = method_5895("rabbit", class_1463::new, class_1311.field_6294);
    /** DONKEY */
    public static final class_1299<class_1495> field_6067 = method_5895("donkey", class_1495::new, class_1311.field_6294);
    /** SKELETON_HORSE */
    public static final class_1299<class_1506> field_6075 = method_5895("skeleton_horse", class_1506::new, class_1311.field_6294);
    /** ENDER_DRAGON */
    public static final class_1299<class_1510> field_6116 = method_5895("ender_dragon", class_1510::new, class_1311.field_6302).fireImmune();

    /** Stand-in only: the max health a living entity of this type starts with (the game's default attributes). */
    float maxHealth = 20.0F;

    static {
        // vanilla max health of the monsters and other mobs above
        field_6079.maxHealth = 16.0F;
        field_6084.maxHealth = 12.0F;
        field_6125.maxHealth = 8.0F;
        field_6091.maxHealth = 40.0F;
        field_6145.maxHealth = 26.0F;
        field_6105.maxHealth = 24.0F;
        field_6147.maxHealth = 100.0F;
        field_6108.maxHealth = 6.0F;
        field_6114.maxHealth = 10.0F;
        field_6118.maxHealth = 30.0F;
        field_6119.maxHealth = 300.0F;
        // and of the animals and the dragon above (a donkey's is rolled per donkey in the game: kept at the default)
        field_42622.maxHealth = 14.0F;
        field_40116.maxHealth = 32.0F;
        field_6146.maxHealth = 20.0F;
        field_6055.maxHealth = 8.0F;
        field_6140.maxHealth = 3.0F;
        field_6075.maxHealth = 15.0F;
        field_6116.maxHealth = 200.0F;
        // and the game's sizes of the types above
        field_6147.dimensions(1.4F, 2.7F);
        field_6084.dimensions(0.7F, 0.5F);
        field_6125.dimensions(0.4F, 0.3F);
        field_42622.dimensions(1.9F, 1.75F);
        field_40116.dimensions(1.7F, 2.375F);
        field_6146.dimensions(1.3F, 1.25F);
        field_6055.dimensions(0.6F, 0.85F);
        field_6140.dimensions(0.4F, 0.5F);
        field_6067.dimensions(1.3964844F, 1.5F);
        field_6075.dimensions(1.3964844F, 1.6F);
        field_6116.dimensions(16.0F, 8.0F);
    }
}
