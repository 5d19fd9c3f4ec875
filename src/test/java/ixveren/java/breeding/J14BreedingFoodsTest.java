package ixveren.java.breeding;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.CarrotCake;
import ixveren.java.TestData;
import ixveren.java.TestHost;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/**
 * J14: breeding foods and carrot cake, as the initializer registers them, and the checks the
 * cat, llama, horse and tempt-goal mixins make on a fed stack.
 */
class J14BreedingFoodsTest {

    @Test
    void catsBreedOnTheShippedCatFoodTag() throws Exception {
        TestHost.server();
        JsonObject tag;
        try (var in = J14BreedingFoodsTest.class.getResourceAsStream(
                "/data/better-than-ocelots/tags/item/cat_breeding_food.json")) {
            tag = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // What the data pack load does with the shipped tag file.
        tag.getAsJsonArray("values").forEach(v -> TestData.tag(class_7923.field_41178, BreedingFoods.CAT_FOOD,
                class_7923.field_41178.method_10223(class_2960.method_60654(v.getAsString()))));
        assertTrue(new class_1799(BreedingFoods.CHEESE).method_31573(BreedingFoods.CAT_FOOD), "cheese breeds cats");
        assertFalse(new class_1799(class_1802.field_8429).method_31573(BreedingFoods.CAT_FOOD), "cod no longer does");
    }

    @Test
    void breedingFoodsRegisterAsFood() {
        TestHost.server();
        assertSame(BreedingFoods.FRUIT_LEATHER, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("fruit_leather")));
        assertSame(BreedingFoods.ICE_BLOCK, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("ice_block")));
        class_4174 leather = new class_1799(BreedingFoods.FRUIT_LEATHER).method_57824(class_9334.field_50075);
        class_4174 cheese = new class_1799(BreedingFoods.CHEESE).method_57824(class_9334.field_50075);
        assertEquals(1, leather.comp_2491());
        assertEquals(2, cheese.comp_2491());
    }

    @Test
    void carrotCakeIsTheOnlyCakeHorsesTakeAndEat() {
        TestHost.server();
        assertSame(CarrotCake.CARROT_CAKE, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("carrot_cake")));
        assertTrue(CarrotCake.isCarrotCake(new class_1799(CarrotCake.CARROT_CAKE)));
        assertFalse(CarrotCake.isCarrotCake(new class_1799(CarrotCake.OVEN_READY_CARROT_CAKE)), "the unbaked cake is no food");
        assertFalse(CarrotCake.isCarrotCake(new class_1799(class_1802.field_8179)), "nor is a plain carrot");
        class_4174 food = new class_1799(CarrotCake.CARROT_CAKE).method_57824(class_9334.field_50075);
        assertEquals(2, food.comp_2491());
        assertEquals(2 * 0.3F * 2.0F, food.comp_2492(), 1e-6, "saturation from the 0.3 modifier");
    }
}
