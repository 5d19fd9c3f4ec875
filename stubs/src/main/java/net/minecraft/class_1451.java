package net.minecraft;

/** Stand-in for Minecraft's CatEntity (class_1451): a tameable cat. */
public class class_1451 extends class_1321 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: the #cat_food items */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31573(class_3489.field_49937);
    }

    /** interactMob: a food item tames a wild cat (one time in three) or heals a hurt tame one; else as an animal */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        if (method_6481(held)) {
            if (!method_6181()) {
                if (!method_37908().method_8608()) {
                    method_6475(player, hand, held);
                    if (method_59922().method_43048(3) == 0) {
                        // Unlike the game, the player is not recorded as the owner here.
                        method_6173(true, true);
                    }
                }
                return class_1269.method_29236(method_37908().method_8608());
            }
            if (method_6032() < method_6063()) {
                method_6475(player, hand, held);
                // Heals a fixed 2, where the game heals by the food's nutrition.
                method_6025(2.0F);
                return class_1269.method_29236(method_37908().method_8608());
            }
        }
        return super.method_5992(player, hand);
    }

    private class_2960 texture = class_2960.method_60656("textures/entity/cat/tabby.png");

    /** getTexture */
    public class_2960 method_16092() {
        return texture;
    }

    /** Sets the texture (stand-in setter). */
    public void setTexture(class_2960 texture) {
        this.texture = texture;
    }
}
