package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DesertTempleGenerator (class_3346): the desert pyramid piece. */
public class class_3346 extends class_3418 {
    private final List<class_2338> potentialSuspiciousSandPositions = new ArrayList<>();

    public class_3346(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }

    /** getPotentialSuspiciousSandPositions: the spots recorded while the piece generated. */
    public List<class_2338> method_49265() {
        return potentialSuspiciousSandPositions;
    }
}
