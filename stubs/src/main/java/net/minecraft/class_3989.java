package net.minecraft;

/** Stand-in for Minecraft's WanderingTraderEntity (class_3989): the wandering trader. */
public class class_3989 extends class_3988 {
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    /** fillRecipes: the wandering trader's offers (no vanilla trade lists are held here) */
    @Override
    protected void method_7237() {
    }
}
