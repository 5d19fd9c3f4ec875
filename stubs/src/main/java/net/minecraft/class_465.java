package net.minecraft;

/**
 * Stand-in for Minecraft's HandledScreen (class_465): a screen showing a menu, with its panel
 * size and place, and the two titles.
 */
public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    /** handler */
    protected final T field_2797;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    /** backgroundWidth, backgroundHeight */
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    /** x, y: the panel's top-left corner, set by init */
    protected int field_2776;
    protected int field_2800;
    /** titleX, titleY */
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    /** playerInventoryTitleX, playerInventoryTitleY */
    protected int field_25269 = 8;
    protected int field_25270 = 166 - 94;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
    }

    @Override
    public T method_17577() {
        return field_2797;
    }

    /** init: centres the panel. */
    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** render: the background, then the foreground labels. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        // Unlike Minecraft, no slots, held stack or hover highlight are drawn between the widgets
        // and the labels.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(this.field_2776, this.field_2800, 0.0F);
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    /** close: the client player closes its menu, and so the server's half of it. */
    @Override
    public void method_25419() {
        if (field_22787 != null && field_22787.field_1724 != null) {
            field_22787.field_1724.method_7346();
        }
        super.method_25419();
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the two titles. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: nothing is hovered in the stand-in. */
    protected void method_2380(class_332 context, int x, int y) {
    }
}
