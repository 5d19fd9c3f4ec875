/*
 * Gives hungry animals replacement texture ids under better-than-ocelots:textures/entity/. Most
 * getters build a file name from the animal's own variant (coat id, gene, cat texture, llama index
 * or rabbit type). They then pass the two candidates to forStage, which picks starving at hunger
 * level 2 or more, famished at level 1, and null below that. bodyFor ranks the breeding harness
 * between starving and famished, and sheepFurFor always falls back to the plain sheared fur. Fixed
 * ids are built once as static constants, while the rabbit, panda, cat and llama ids are rebuilt
 * on every call.
 */
package ixveren.java.client;

import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.BreedingHarness;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1429;
import net.minecraft.class_2960;

/**
 * Texture ids for hungry animals: a {@code _famished} and a {@code _starving} variant per mob,
 * picked from the animal's hunger level.
 */
@Environment(EnvType.CLIENT)
public final class HungerTextures {
    private HungerTextures() {}

    /**
     * Example: tex("cow_famished") gives better-than-ocelots:textures/entity/cow_famished.png.
     */
    private static class_2960 tex(String name) {
        return class_2960.method_60655("better-than-ocelots", "textures/entity/" + name + ".png");
    }

    public static final class_2960 COW_FAMISHED = tex("cow_famished");
    public static final class_2960 COW_STARVING = tex("cow_starving");
    public static final class_2960 MOOSHROOM_FAMISHED = tex("mooshroom_famished");
    public static final class_2960 MOOSHROOM_STARVING = tex("mooshroom_starving");
    public static final class_2960 BROWN_MOOSHROOM_FAMISHED = tex("brown_mooshroom_famished");
    public static final class_2960 BROWN_MOOSHROOM_STARVING = tex("brown_mooshroom_starving");
    public static final class_2960 PIG_FAMISHED = tex("pig_famished");
    public static final class_2960 PIG_STARVING = tex("pig_starving");
    public static final class_2960 CHICKEN_FAMISHED = tex("chicken_famished");
    public static final class_2960 CHICKEN_STARVING = tex("chicken_starving");

    public static final class_2960 SHEEP_FAMISHED = tex("sheep_famished");
    public static final class_2960 SHEEP_STARVING = tex("sheep_starving");
    public static final class_2960 SHEEP_SHEARED_FUR = tex("sheep_sheared_fur");
    public static final class_2960 SHEEP_FAMISHED_FUR = tex("sheep_famished_fur");
    public static final class_2960 SHEEP_STARVING_FUR = tex("sheep_starving_fur");
    public static final class_2960 WOLF_WILD_STARVING = tex("wolf_wild_starving");
    public static final class_2960 WOLF_TAME_STARVING = tex("wolf_tame_starving");
    public static final class_2960 COW_UDDER = tex("cow_udder");
    public static final class_2960 SNIFFER_FAMISHED = tex("sniffer_famished");
    public static final class_2960 SNIFFER_STARVING = tex("sniffer_starving");
    /**
     * Checks starving before famished, so an animal that reports both gets the starving texture.
     * It returns null when neither applies.
     */
    public static class_2960 snifferBody(net.minecraft.class_1297 sniffer) {
        return AnimalHunger.isStarving(sniffer) ? SNIFFER_STARVING
                : AnimalHunger.isFamished(sniffer) ? SNIFFER_FAMISHED : null;
    }

    /** Horse coat names, indexed by the horse's coat variant id. */
    private static final String[] HORSE_COATS = {"white", "creamy", "chestnut", "brown", "black", "gray", "darkbrown"};
    /**
     * Sized from HORSE_COATS, which must be declared above these arrays because static
     * initializers run in text order.
     */
    private static final class_2960[] HORSE_FAMISHED = new class_2960[HORSE_COATS.length];
    private static final class_2960[] HORSE_STARVING = new class_2960[HORSE_COATS.length];
    static {
        // Index i matches coat id i. For example, i = 2 builds horse_chestnut_famished and
        // horse_chestnut_starving.
        for (int i = 0; i < HORSE_COATS.length; i++) {
            HORSE_FAMISHED[i] = tex("horse_" + HORSE_COATS[i] + "_famished");
            HORSE_STARVING[i] = tex("horse_" + HORSE_COATS[i] + "_starving");
        }
    }
    public static final class_2960 DONKEY_FAMISHED = tex("donkey_famished");
    public static final class_2960 DONKEY_STARVING = tex("donkey_starving");
    public static final class_2960 MULE_FAMISHED = tex("mule_famished");
    public static final class_2960 MULE_STARVING = tex("mule_starving");

    public static final class_2960 GOAT_FAMISHED = tex("goat_famished");
    public static final class_2960 GOAT_STARVING = tex("goat_starving");
    public static final class_2960 CAMEL_FAMISHED = tex("camel_famished");
    public static final class_2960 CAMEL_STARVING = tex("camel_starving");
    public static final class_2960 ARMADILLO_FAMISHED = tex("armadillo_famished");
    public static final class_2960 ARMADILLO_STARVING = tex("armadillo_starving");

    /** Llama coat names, indexed by the llama's variant index. */
    private static final String[] LLAMA_COATS = {"creamy", "white", "brown", "gray"};
    /** Breeding harness textures. */
    public static final class_2960 COW_HARNESS = tex("cow_breeding_harness");
    public static final class_2960 PIG_HARNESS = tex("pig_breeding_harness");
    public static final class_2960 SHEEP_HARNESS = tex("sheep_breeding_harness");

    /** A rabbit named "Toast" keeps its own texture. */
    public static class_2960 rabbitBody(net.minecraft.class_1463 rabbit) {
        // The name is passed through class_124.method_539 before being compared with "Toast". A
        // match returns null, so that rabbit gets no hunger texture.
        if ("Toast".equals(net.minecraft.class_124.method_539(rabbit.method_5477().getString()))) return null;
        // The field_41567 type is renamed to caerbannog. Every other type uses its method_15434
        // string, giving for example rabbit_<type>_famished.
        String base = rabbit.method_47855() == net.minecraft.class_1463.class_7990.field_41567
                ? "caerbannog" : rabbit.method_47855().method_15434();
        return forStage(rabbit,
                tex("rabbit_" + base + "_famished"), tex("rabbit_" + base + "_starving"));
    }
    /** The "normal" gene uses plain {@code panda}; every other gene prefixes it. */
    public static class_2960 pandaBody(net.minecraft.class_1440 panda) {
        // Example: gene "normal" gives panda_famished, while any other gene g gives
        // g_panda_famished.
        String g = panda.method_6554().method_15434();
        String base = "normal".equals(g) ? "panda" : g + "_panda";
        return forStage(panda, tex(base + "_famished"), tex(base + "_starving"));
    }
    /** Cats: the stage textures are named after the cat's own texture file ({@code cat_tabby_famished}). */
    public static class_2960 catBody(net.minecraft.class_1451 cat) {
        // Takes the last path segment and drops ".png". For example, textures/entity/cat/tabby.png
        // becomes tabby, and then cat_tabby_famished.
        String path = cat.method_16092().method_12832();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        return forStage(cat, tex("cat_" + name + "_famished"), tex("cat_" + name + "_starving"));
    }
    /** Llamas: unknown coats get no hunger texture. */
    public static class_2960 llamaBody(net.minecraft.class_1501 llama) {
        // Indices outside 0 to 3 return null instead of indexing past LLAMA_COATS.
        int c = llama.method_6809().method_47875();
        return (c < 0 || c >= LLAMA_COATS.length) ? null
                : forStage(llama, tex("llama_" + LLAMA_COATS[c] + "_famished"),
                        tex("llama_" + LLAMA_COATS[c] + "_starving"));
    }

    /** Starving from hunger level 2, famished at level 1, otherwise none. */
    public static class_2960 forStage(net.minecraft.class_1297 entity,
                                      class_2960 famished, class_2960 starving) {
        // Examples: level 3 gives starving, level 1 gives famished, and 0 or any negative value
        // gives null.
        int level = AnimalHunger.hungerLevel(entity);
        return level >= 2 ? starving : level == 1 ? famished : null;
    }

    /** Starving comes first, then the breeding harness, then famished. */
    public static class_2960 bodyFor(class_1429 animal, class_2960 harness,
                                     class_2960 famished, class_2960 starving) {
        // A null harness skips the harness check, so animals without a harness texture go straight
        // from starving to famished.
        if (AnimalHunger.isStarving(animal)) return starving;
        if (harness != null && BreedingHarness.isWearing(animal)) return harness;
        return AnimalHunger.isFamished(animal) ? famished : null;
    }

    public static class_2960 horseBody(net.minecraft.class_1498 horse) {
        // Coat ids outside the HORSE_COATS range return null, which keeps the array lookups in
        // bounds.
        int v = horse.method_27077().method_27082();
        return (v < 0 || v >= HORSE_COATS.length)
                ? null : forStage(horse, HORSE_FAMISHED[v], HORSE_STARVING[v]);
    }
    public static class_2960 chestedHorseBody(net.minecraft.class_1492 h) {
        // Only class_1500 and class_1495 get textures (mule and donkey ids respectively). Any
        // other class_1492 returns null.
        return h instanceof net.minecraft.class_1500 ? forStage(h, MULE_FAMISHED, MULE_STARVING)
                : h instanceof net.minecraft.class_1495 ? forStage(h, DONKEY_FAMISHED, DONKEY_STARVING) : null;
    }
    /** Fur under the sheared wool: by hunger stage, else the plain sheared fur. */
    public static class_2960 sheepFurFor(net.minecraft.class_1297 sheep) {
        // Unlike forStage, this returns SHEEP_SHEARED_FUR at hunger level 0 or below, so the
        // result is never null.
        int level = AnimalHunger.hungerLevel(sheep);
        return level >= 2 ? SHEEP_STARVING_FUR
                : level == 1 ? SHEEP_FAMISHED_FUR : SHEEP_SHEARED_FUR;
    }
}
