package net.minecraft;

/** Stand-in for Minecraft's ArmorTrimPattern (class_8056): a trim pattern, named by its asset id. */
public final class class_8056 {
    /**
     * Equal only to itself here; the game's trim pattern is a record, equal by value.
     */
    private final class_2960 assetId;

    public class_8056(class_2960 assetId) {
        this.assetId = assetId;
    }

    @Override
    public String toString() {
        return "ArmorTrimPattern[" + assetId + "]";
    }
}
