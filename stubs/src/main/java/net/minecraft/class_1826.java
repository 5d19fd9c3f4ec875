package net.minecraft;

/** Stand-in for Minecraft's SpawnEggItem (class_1826): an item that names an entity type and two egg colours. */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /** getColor(tintIndex): the base colour for layer 0, the spots colour otherwise */
    public int method_8016(int tintIndex) {
        return tintIndex == 0 ? primaryColor : secondaryColor;
    }

    /** useOnBlock(context): on a server, the egg's entity spawns against the clicked face and one egg is used */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // A clicked spawner is not given this egg's entity type in this stub, as Minecraft does;
        // an entity is spawned.
        class_1297 entity = world.field_9236 ? null : method_8015(context.method_8041()).method_5883(world);
        if (entity != null) {
            class_2338 at = context.method_8037().method_10093(context.method_8038());
            entity.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
            world.method_8649(entity);
            context.method_8041().method_57008(1, context.method_8036());
        }
        return class_1269.field_21466;
    }

    /** getEntityType(stack) */
    public class_1299<?> method_8015(class_1799 stack) {
        // The stack is ignored here; Minecraft lets an entity id in the stack's entity data
        // override this type.
        return type;
    }
}
