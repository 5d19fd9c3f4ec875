package snownee.jade.api;

/** Stand-in for Jade's IEntityComponentProvider: tooltip rows for entities. */
public interface IEntityComponentProvider extends IComponentProvider<EntityAccessor> {
}
