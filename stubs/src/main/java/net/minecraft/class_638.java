package net.minecraft;

/** Stand-in for Minecraft's ClientWorld (class_638): the client's copy of a world; it has no server. */
public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    /** getServer: none on the client. */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** tick(shouldKeepTicking): the clocks advance. */
    public void method_8441(java.util.function.BooleanSupplier shouldKeepTicking) {
        tickTime();
    }

    private final class_1863 recipeManager = new class_1863();

    /** getRecipeManager: the recipes the server sent. */
    public class_1863 method_8433() {
        return recipeManager;
    }
}
