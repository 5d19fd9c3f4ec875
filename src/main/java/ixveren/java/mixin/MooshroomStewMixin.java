package ixveren.java.mixin;

import ixveren.java.hunger.CowMilk;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1438;
import net.minecraft.class_1657;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mooshroom stew needs milk: a bowl click on an adult mooshroom without milk
 * only makes it flinch (the client judges by the distended udder, the server
 * by {@link CowMilk#hasMilk}); a successful server-side bowl click uses up
 * the milk.
 */
@Mixin(class_1438.class)
public abstract class MooshroomStewMixin {

    // Set for a server-side bowl click on an adult, read at RETURN.
    @Unique
    private boolean bto$bowlClick;

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void bto$stewNeedsMilk(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1438 cow = (class_1438) (Object) this;
        // Each side judges milk its own way, as the class comment says.
        boolean client = cow.method_37908().method_8608();
        boolean bowl = player.method_5998(hand).method_31574(class_1802.field_8428) && !cow.method_6109();
        // Set before the milk test so a click that passes is remembered for the RETURN hook.
        bto$bowlClick = bowl && !client;
        if (!bowl || (client ? CowMilk.udderIsDistended(cow) : CowMilk.hasMilk(cow))) return;
        // Cleared here because setting a return value at HEAD ends the method and the RETURN hook
        // does not run.
        bto$bowlClick = false;
        // Set on both sides so both show the flinch.
        cow.field_6235 = 10;
        if (!client) cow.method_5643(cow.method_48923().method_48830(), 0.0f);
        cir.setReturnValue(class_1269.method_29236(client));
    }

    /** A bowl click that went through takes the milk. */
    @Inject(method = "method_5992", at = @At("RETURN"))
    private void bto$stewTakesMilk(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Milk is taken only when the bowl click went through.
        if (bto$bowlClick && cir.getReturnValue().method_23665()) {
            CowMilk.loseMilk((class_1438) (Object) this);
        }
        // Always cleared so one click cannot affect the next.
        bto$bowlClick = false;
    }
}
