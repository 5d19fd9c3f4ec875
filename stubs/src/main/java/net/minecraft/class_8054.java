package net.minecraft;

/** Stand-in for Minecraft's ArmorTrimMaterial (class_8054): a trim material, named by its asset name. */
public final class class_8054 {
    /**
     * Equal only to itself here; the game's trim material is a record, equal by value.
     */
    private final String assetName;

    public class_8054(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public String toString() {
        return "ArmorTrimMaterial[" + assetName + "]";
    }
}
