package net.minecraft;

/** Stand-in for Minecraft's BrushableBlock (class_8170): suspicious sand or gravel, holding a brushable block entity. */
public class class_8170 extends class_2248 implements class_2343 {
    /**
     * Only settings here; the game's block also takes the block it turns into and its brushing
     * sounds.
     */
    public class_8170(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_8174(pos, state);
    }
}
