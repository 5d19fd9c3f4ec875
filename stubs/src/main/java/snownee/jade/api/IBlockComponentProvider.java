package snownee.jade.api;

/** Stand-in for Jade's IBlockComponentProvider: tooltip rows for blocks. */
public interface IBlockComponentProvider extends IComponentProvider<BlockAccessor> {
}
