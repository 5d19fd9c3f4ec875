package net.minecraft;

/** Stand-in for Minecraft's SlimeEntity (class_1621): its type and its spawn rule. */
public class class_1621 extends class_1308 {
    public class_1621(class_1299<? extends class_1621> type, class_1937 world) {
        super(type, world);
    }

    /** canSpawn(type, world, reason, pos, random): in a slime chunk of the world's seed below height 40, one try in ten */
    public static boolean method_20685(class_1299<class_1621> type, class_1936 world, class_3730 reason, class_2338 pos,
            class_5819 random) {
        // There is no peaceful check and no swamp spawning here, unlike Minecraft's slime rule.
        long chunk = new class_1923(pos).method_8324();
        boolean slimeChunk = world instanceof class_5281 region
                && class_5819.method_43049(region.method_8412() ^ chunk * 987234911L).method_43048(10) == 0;
        return slimeChunk && random.method_43048(10) == 0 && pos.method_10264() < 40
                && class_1308.method_20636(type, world, reason, pos, random);
    }
}
