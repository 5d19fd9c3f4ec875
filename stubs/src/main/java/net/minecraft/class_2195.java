package net.minecraft;

/** Stand-in for Minecraft's AttachedStemBlock (class_2195): a grown stem bent toward its melon or pumpkin. */
public class class_2195 extends class_2261 {
    public class_2195(class_4970.class_2251 settings) {
        super(settings);
    }

    /** canPlantOnTop: farmland only */
    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10362);
    }
}
