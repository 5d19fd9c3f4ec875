/*
 * Gives block-entity blocks an abstract codec hook, a default render type and the game's same-type
 * ticker check.
 */
package net.minecraft;

/** Stand-in for Minecraft's BlockWithEntity (class_2237): a block that owns a block entity. */
public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends class_2237> method_53969();

    /** getRenderType: block-entity blocks are drawn by their renderer unless they say otherwise */
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    /** validateTicker(given, expected, ticker): the ticker when the types match, else null */
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> given, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == given ? (class_5558<A>) ticker : null;
    }
}
