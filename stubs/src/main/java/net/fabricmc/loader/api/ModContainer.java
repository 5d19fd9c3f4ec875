package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

/** Stand-in for Fabric Loader's ModContainer: a loaded mod's id and where its files are. */
public interface ModContainer {
    /**
     * Fabric Loader's ModContainer has no getId; there the id comes from getMetadata().
     */
    String getId();

    /** The folder or jar root of the mod's resources, when it has one. */
    Optional<Path> getRootPath();
}
