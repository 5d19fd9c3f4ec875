package com.bwt.items;

import com.bwt.entities.BwtEntities;
import com.bwt.entities.SoulUrnProjectileEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/** Stand-in for Better With Time's soul urn item: used, one urn of the stack is thrown from the user's eyes the way it looks. */
public class SoulUrnItem extends class_1792 {
    public SoulUrnItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** use(world, user, hand) */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            SoulUrnProjectileEntity urn = new SoulUrnProjectileEntity(BwtEntities.soulUrnEntity, world);
            class_243 eye = user.method_33571();
            urn.method_5814(eye.field_1352, eye.field_1351 - 0.1, eye.field_1350);
            urn.method_18799(user.method_5720().method_1021(1.5));
            world.method_8649(urn);
        }
        stack.method_7934(1);
        return class_1271.method_29237(stack, world.method_8608());
    }
}
