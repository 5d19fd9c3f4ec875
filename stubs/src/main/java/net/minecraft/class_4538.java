package net.minecraft;

/** Stand-in for Minecraft's WorldView (class_4538): a block view with light and client/server side. */
public interface class_4538 extends class_1922 {
    /** isClient */
    boolean method_8608();

    /** isAir(pos) */
    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    /** isSkyVisible(pos) */
    boolean method_8311(class_2338 pos);

    /** getLightLevel(pos, ambientDarkness) */
    int method_22335(class_2338 pos, int ambientDarkness);

    /** getBaseLightLevel(pos, ambientDarkness): with no lighting engine, the same value as method_22335 */
    default int method_22346(class_2338 pos, int ambientDarkness) {
        return method_22335(pos, ambientDarkness);
    }

    /** getLightLevel(pos): at the view's ambient darkness */
    default int method_22339(class_2338 pos) {
        return method_22335(pos, method_8594());
    }

    /** getAmbientDarkness: views that keep no time of day have none */
    default int method_8594() {
        return 0;
    }

    /** isChunkLoaded(pos): every position is loaded here */
    default boolean method_22340(class_2338 pos) {
        return true;
    }

    /** getBiome(pos): views without biome data report a plain biome */
    default class_6880<class_1959> method_23753(class_2338 pos) {
        return class_6880.method_40223(new class_1959());
    }
}
