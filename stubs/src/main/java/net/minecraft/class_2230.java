/*
 * Unlike the game's beacon, it does not override the ticker method.
 */
package net.minecraft;

/** Stand-in for Minecraft's BeaconBlock (class_2230): the beacon block, which holds a beacon block entity. */
public class class_2230 extends class_2248 implements class_2343 {
    public class_2230(class_4970.class_2251 settings) {
        super(settings);
    }

    /** createBlockEntity */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2580(pos, state);
    }
}
