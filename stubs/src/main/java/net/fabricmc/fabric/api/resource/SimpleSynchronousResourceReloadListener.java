package net.fabricmc.fabric.api.resource;

import net.minecraft.class_4013;

/** Stand-in for Fabric API's SimpleSynchronousResourceReloadListener: an identified listener that reloads in one step. */
public interface SimpleSynchronousResourceReloadListener extends IdentifiableResourceReloadListener, class_4013 {
}
