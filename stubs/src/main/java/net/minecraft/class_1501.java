package net.minecraft;

/** Stand-in for Minecraft's LlamaEntity (class_1501): a llama, one of the horse-like animals. */
public class class_1501 extends class_1496 {
    public class_1501(class_1299<? extends class_1501> type, class_1937 world) {
        super(type, world);
    }
}
