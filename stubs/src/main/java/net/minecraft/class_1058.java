package net.minecraft;

/** Stand-in for Minecraft's Sprite (class_1058): one named image inside a texture atlas. */
public class class_1058 {
    private final class_2960 atlasId;
    private final class_2960 contentsId;

    /**
     * Takes only two ids, where Minecraft's Sprite also takes its contents and its position in the
     * atlas.
     */
    public class_1058(class_2960 atlasId, class_2960 contentsId) {
        this.atlasId = atlasId;
        this.contentsId = contentsId;
    }

    /** The atlas this sprite lives in. */
    public class_2960 method_45852() {
        return atlasId;
    }

    @Override
    public String toString() {
        return "Sprite{" + contentsId + " in " + atlasId + "}";
    }
}
