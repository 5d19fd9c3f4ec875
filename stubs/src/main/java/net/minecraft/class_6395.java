package net.minecraft;

/** Stand-in for Minecraft's ClampedModelPredicateProvider (class_6395): a model override property's value, 0..1. */
@FunctionalInterface
public interface class_6395 {
    /** unclampedCall(stack, world, entity, seed) */
    float method_36614(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
