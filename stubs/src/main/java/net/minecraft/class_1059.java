package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's SpriteAtlasTexture (class_1059): a texture atlas keeping its sprites by id. */
public class class_1059 {
    /** The block/item atlas ("minecraft:textures/atlas/blocks.png"). */
    public static final class_2960 field_5275 = class_2960.method_60656("textures/atlas/blocks.png");

    private final class_2960 id;
    private final Map<class_2960, class_1058> sprites = new HashMap<>();

    public class_1059(class_2960 id) {
        this.id = id;
    }

    /** The sprite with this id; a sprite is made the first time an id is asked for. */
    public class_1058 method_4608(class_2960 spriteId) {
        // An id that was never stitched still gets a sprite of its own, where Minecraft gives back
        // the missing-texture sprite.
        return sprites.computeIfAbsent(spriteId, s -> new class_1058(id, s));
    }

    public class_2960 method_24106() {
        return id;
    }
}
