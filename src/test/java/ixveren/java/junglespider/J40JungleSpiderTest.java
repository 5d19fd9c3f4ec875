package ixveren.java.junglespider;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModificationContext;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

import org.btwr.animageddon.entity.ModEntities;
import org.junit.jupiter.api.Test;

/**
 * J40: the Jungle Spider content the initializer registers; animageddon counts as loaded here, so
 * its spawn placement, jungle spawns and spawn egg register too.
 */
class J40JungleSpiderTest {

    /** The monster spawn entries the registered biome modifications give a biome with or without the jungle tag. */
    static List<class_5483.class_1964> monsterSpawns(boolean jungle) {
        List<class_5483.class_1964> spawns = new ArrayList<>();
        BiomeSelectionContext selection = new BiomeSelectionContext() {
            public class_5321<class_1959> getBiomeKey() { return null; }
            public class_1959 getBiome() { return new class_1959(); }
            public boolean hasTag(class_6862<class_1959> tag) { return jungle && tag == class_6908.field_36516; }
        };
        BiomeModificationContext context = new BiomeModificationContext() {
            public SpawnSettingsContext getSpawnSettings() {
                return new SpawnSettingsContext() {
                    public void addSpawn(class_1311 group, class_5483.class_1964 entry) {
                        if (group == class_1311.field_6302) spawns.add(entry);
                    }
                    public boolean removeSpawnsOfEntityType(class_1299<?> type) { return spawns.removeIf(e -> e.field_9389 == type); }
                };
            }
            public GenerationSettingsContext getGenerationSettings() { return (step, key) -> {}; }
        };
        BiomeModifications.apply(selection, context);
        return spawns;
    }

    @Test
    void itemsSpawnPlacementJungleSpawnsAndEggRegister() {
        TestHost.server();
        assertSame(JungleSpiderRegistry.VENOM_SACK, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("venom_sack")));
        assertTrue(AnimageddonIntegration.isAvailable());
        class_1826 egg = (class_1826) class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("jungle_spider_spawn_egg"));
        assertSame(JungleSpiderRegistry.JUNGLE_SPIDER_SPAWN_EGG, egg);
        assertSame(ModEntities.JUNGLE_SPIDER, egg.method_8015(new class_1799(egg)));
        assertEquals(class_9169.field_48742, class_1317.method_6159(ModEntities.JUNGLE_SPIDER), "spawns on the ground");

        assertTrue(monsterSpawns(true).stream().anyMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER
                && e.field_9387 == 1 && e.field_9388 == 4));
        assertTrue(monsterSpawns(false).stream().noneMatch(e -> e.field_9389 == ModEntities.JUNGLE_SPIDER),
                "only jungle biomes");
    }
}
