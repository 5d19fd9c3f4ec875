package snownee.jade.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2586;

/** Stand-in for Jade's IWailaCommonRegistration: keeps the server data providers registered, with the class each applies to. */
public class IWailaCommonRegistration {
    /** One registration: a provider and the target class it serves. */
    public record Registered<P>(P provider, Class<?> target) {
    }

    private final List<Registered<IServerDataProvider<BlockAccessor>>> blockData = new ArrayList<>();
    private final List<Registered<IServerDataProvider<EntityAccessor>>> entityData = new ArrayList<>();

    public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends class_2586> blockEntity) {
        blockData.add(new Registered<>(provider, blockEntity));
    }

    public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends class_1297> entity) {
        entityData.add(new Registered<>(provider, entity));
    }

    public List<Registered<IServerDataProvider<BlockAccessor>>> blockDataProviders() {
        return Collections.unmodifiableList(blockData);
    }

    public List<Registered<IServerDataProvider<EntityAccessor>>> entityDataProviders() {
        return Collections.unmodifiableList(entityData);
    }
}
