package ixveren.java.breeding;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.CarrotCake;
import ixveren.java.TestHost;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
    void catsBreedOnTheShippedCatFoodTag() {
        // The server's data load binds the shipped tag file.
        TestHost.server();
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
