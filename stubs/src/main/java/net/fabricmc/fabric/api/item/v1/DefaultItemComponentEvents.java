package net.fabricmc.fabric.api.item.v1;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_7923;
import net.minecraft.class_9323;

/** Stand-in for Fabric API's DefaultItemComponentEvents: changes the default components of items. */
public final class DefaultItemComponentEvents {
    private DefaultItemComponentEvents() {}

    public static final Event<ModifyCallback> MODIFY = EventFactory.createArrayBacked(ModifyCallback.class,
            listeners -> context -> {
                for (ModifyCallback l : listeners) l.modify(context);
            });

    @FunctionalInterface
    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    /** What a MODIFY listener is handed: each call changes the items it names. */
    public interface ModifyContext {
        void modify(Predicate<class_1792> itemPredicate, BiConsumer<class_9323.class_9325, class_1792> builderConsumer);

        default void modify(class_1792 item, Consumer<class_9323.class_9325> builderConsumer) {
            modify(i -> i == item, (builder, i) -> builderConsumer.accept(builder));
        }

        default void modify(Collection<class_1792> items, BiConsumer<class_9323.class_9325, class_1792> builderConsumer) {
            modify(items::contains, builderConsumer);
        }
    }

    /**
     * The host's part: calls each MODIFY listener once with a context whose every modify call runs over the
     * registered items it names, each item building from its current defaults; then each changed item gets them.
     */
    public static void applyAll() {
        // Fabric API has no public applyAll and fires MODIFY itself once items are registered; in
        // this stub no default changes until the host calls this.
        java.util.Map<class_1792, class_9323.class_9325> builders = new java.util.LinkedHashMap<>();
        MODIFY.invoker().modify((predicate, consumer) -> {
            for (class_1792 item : class_7923.field_41178) {
                if (predicate.test(item)) {
                    consumer.accept(builders.computeIfAbsent(item,
                            i -> class_9323.method_57827().method_57839(i.method_57347())), item);
                }
            }
        });
        builders.forEach((item, builder) -> item.fabric$setDefaultComponents(builder.method_57838()));
    }
}
