package net.minecraft;

/** Stand-in for Minecraft's TorchflowerBlock (class_8171): the torchflower crop, a crop block of its own kind. */
public class class_8171 extends class_2302 {
    public class_8171(class_4970.class_2251 settings) {
        super(settings);
    }
}
