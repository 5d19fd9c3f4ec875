/*
 * Replaces the texture that a set of entity renderers return for an animal, with one nested mixin
 * per renderer class. Each mixin injects at the head of that renderer's texture method, which
 * takes the entity and returns a class_2960, and asks a HungerTextures helper for a replacement. A
 * non-null answer is set as the return value, which cancels the method so its own lookup does not
 * run. A null answer lets the method continue unchanged. The handlers keep no state of their own
 * and share none, so nothing here ties one texture call to another.
 */
package ixveren.java.client.mixin.render;

import ixveren.java.client.HungerTextures;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1428;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1463;
import net.minecraft.class_1472;
import net.minecraft.class_1492;
import net.minecraft.class_1498;
import net.minecraft.class_1501;
import net.minecraft.class_2960;
import net.minecraft.class_6053;
import net.minecraft.class_6256;
import net.minecraft.class_7689;
import net.minecraft.class_7763;
import net.minecraft.class_8153;
import net.minecraft.class_8190;
import net.minecraft.class_882;
import net.minecraft.class_883;
import net.minecraft.class_884;
import net.minecraft.class_9069;
import net.minecraft.class_9084;
import net.minecraft.class_910;
import net.minecraft.class_921;
import net.minecraft.class_926;
import net.minecraft.class_929;
import net.minecraft.class_931;
import net.minecraft.class_932;
import net.minecraft.class_939;
import net.minecraft.class_941;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swaps in hungry body textures for animals at each renderer's texture lookup.
 * {@link HungerTextures} decides which texture, if any, an animal gets; when it
 * returns null the renderer's own texture is used.
 */
@Environment(EnvType.CLIENT)
public final class HungerTextureMixins {
    /**
     * The outer class only groups the mixins, and the private constructor stops it from being
     * instantiated; Mixin applies the nested abstract classes.
     */
    private HungerTextureMixins() {
    }

    /**
     * Each nested class is compiled to its own class file, so it carries its own client-only
     * marker rather than relying on the outer class's.
     */
    @Environment(EnvType.CLIENT)
    @Mixin(class_884.class)
    public static abstract class CowTexture {
        /**
         * The target is named with its full descriptor, so only the overload taking a class_1430
         * and returning a class_2960 is matched; cancellable = true is what lets the handler
         * replace the result.
         */
        @Inject(method = "method_3895(Lnet/minecraft/class_1430;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1430 cow, CallbackInfoReturnable<class_2960> cir) {
            // bodyFor receives the harness texture ahead of the two hunger-stage textures;
            // HungerTextures decides which of them to use, or none.
            class_2960 swap = HungerTextures.bodyFor(cow, HungerTextures.COW_HARNESS, HungerTextures.COW_FAMISHED, HungerTextures.COW_STARVING);
            // Setting a return value on this cancellable callback ends the target method at once
            // with that value; when swap is null the callback is left untouched and the renderer
            // resolves its usual texture.
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_926.class)
    public static abstract class MooshroomTexture {
        @Inject(method = "method_4066(Lnet/minecraft/class_1438;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1438 cow, CallbackInfoReturnable<class_2960> cir) {
            // Red and brown mooshrooms each have their own hungry textures.
            boolean brown = cow.method_47847() == class_1438.class_4053.field_18110;
            // The variant check settles which pair is passed before forStage runs, so forStage
            // only picks a stage: when method_47847 returns field_18110, brown is true and both
            // arguments are brown textures; any other value sends the MOOSHROOM pair.
            class_2960 swap = HungerTextures.forStage(cow,
                    brown ? HungerTextures.BROWN_MOOSHROOM_FAMISHED : HungerTextures.MOOSHROOM_FAMISHED,
                    brown ? HungerTextures.BROWN_MOOSHROOM_STARVING : HungerTextures.MOOSHROOM_STARVING);
            // As in the other handlers, only a found texture overrides the result.
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_932.class)
    public static abstract class PigTexture {
        @Inject(method = "method_4087(Lnet/minecraft/class_1452;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1452 pig, CallbackInfoReturnable<class_2960> cir) {
            // Like the cow handler, this goes through bodyFor with a harness texture as well as
            // the two stage textures.
            class_2960 swap = HungerTextures.bodyFor(pig, HungerTextures.PIG_HARNESS, HungerTextures.PIG_FAMISHED, HungerTextures.PIG_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_882.class)
    public static abstract class ChickenTexture {
        @Inject(method = "method_3892(Lnet/minecraft/class_1428;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1428 chicken, CallbackInfoReturnable<class_2960> cir) {
            // forStage gets only the two stage textures, with no harness candidate.
            class_2960 swap = HungerTextures.forStage(chicken, HungerTextures.CHICKEN_FAMISHED, HungerTextures.CHICKEN_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_910.class)
    public static abstract class HorseTexture {
        @Inject(method = "method_3983(Lnet/minecraft/class_1498;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1498 horse, CallbackInfoReturnable<class_2960> cir) {
            // horseBody takes just the entity, so every texture choice for this renderer happens
            // inside HungerTextures.
            class_2960 swap = HungerTextures.horseBody(horse);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_883.class)
    public static abstract class ChestedHorseTexture {
        @Inject(method = "method_3894(Lnet/minecraft/class_1492;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1492 horse, CallbackInfoReturnable<class_2960> cir) {
            // A separate handler is needed for this renderer because its target method takes
            // class_1492 rather than class_1498; chestedHorseBody does the choosing.
            class_2960 swap = HungerTextures.chestedHorseBody(horse);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_941.class)
    public static abstract class SheepTexture {
        @Inject(method = "method_4106(Lnet/minecraft/class_1472;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$hungerTexture(class_1472 sheep, CallbackInfoReturnable<class_2960> cir) {
            // Uses bodyFor with harness, famished and starving textures, in the same order as the
            // cow and pig handlers.
            class_2960 swap = HungerTextures.bodyFor(sheep, HungerTextures.SHEEP_HARNESS, HungerTextures.SHEEP_FAMISHED, HungerTextures.SHEEP_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_8190.class)
    public static abstract class SnifferTexture {
        @Inject(method = "method_49350(Lnet/minecraft/class_8153;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void btwo$snifferHungerTexture(class_8153 sniffer, CallbackInfoReturnable<class_2960> cir) {
            // snifferBody is given only the entity; a null result keeps the renderer's own
            // texture.
            class_2960 body = HungerTextures.snifferBody(sniffer);
            if (body != null) cir.setReturnValue(body);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_6256.class)
    public static abstract class GoatTexture {
        @Inject(method = "method_35800(Lnet/minecraft/class_6053;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_6053 goat, CallbackInfoReturnable<class_2960> cir) {
            // forStage with the goat pair; the order is famished then starving, matching every
            // other forStage call here.
            class_2960 swap = HungerTextures.forStage(goat, HungerTextures.GOAT_FAMISHED, HungerTextures.GOAT_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_7763.class)
    public static abstract class CamelTexture {
        @Inject(method = "method_45801(Lnet/minecraft/class_7689;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_7689 camel, CallbackInfoReturnable<class_2960> cir) {
            // The camel handler follows the same forStage pattern with its own famished and
            // starving pair.
            class_2960 swap = HungerTextures.forStage(camel, HungerTextures.CAMEL_FAMISHED, HungerTextures.CAMEL_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_921.class)
    public static abstract class LlamaTexture {
        @Inject(method = "method_4037(Lnet/minecraft/class_1501;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_1501 llama, CallbackInfoReturnable<class_2960> cir) {
            // llamaBody receives the whole entity, so nothing about the llama is checked in this
            // handler itself.
            class_2960 swap = HungerTextures.llamaBody(llama);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_9084.class)
    public static abstract class ArmadilloTexture {
        @Inject(method = "method_55827(Lnet/minecraft/class_9069;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_9069 armadillo, CallbackInfoReturnable<class_2960> cir) {
            // The armadillo handler follows the forStage pattern with its own pair.
            class_2960 swap = HungerTextures.forStage(armadillo, HungerTextures.ARMADILLO_FAMISHED, HungerTextures.ARMADILLO_STARVING);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_939.class)
    public static abstract class RabbitTexture {
        @Inject(method = "method_4102(Lnet/minecraft/class_1463;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_1463 animal, CallbackInfoReturnable<class_2960> cir) {
            // rabbitBody gets the entity and returns the texture to use, or null to leave the
            // renderer's result in place.
            class_2960 swap = HungerTextures.rabbitBody(animal);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_931.class)
    public static abstract class PandaTexture {
        @Inject(method = "method_4083(Lnet/minecraft/class_1440;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_1440 animal, CallbackInfoReturnable<class_2960> cir) {
            // pandaBody works the same way for this renderer's class_1440 argument.
            class_2960 swap = HungerTextures.pandaBody(animal);
            if (swap != null) cir.setReturnValue(swap);
        }
    }

    @Environment(EnvType.CLIENT)
    @Mixin(class_929.class)
    public static abstract class CatTexture {
        @Inject(method = "method_4078(Lnet/minecraft/class_1451;)Lnet/minecraft/class_2960;", at = @At("HEAD"), cancellable = true)
        private void bto$hungerTexture(class_1451 animal, CallbackInfoReturnable<class_2960> cir) {
            // catBody decides for the class_1451 argument; as in every handler here, the
            // replacement is applied on the next line only when it is non-null.
            class_2960 swap = HungerTextures.catBody(animal);
            if (swap != null) cir.setReturnValue(swap);
        }
    }
}
