/*
 * Every data or assets folder the class loader sees is walked, from disk or from a jar opened as a
 * file system on first use. When several folders hold the same id, this stub keeps the first one
 * found, while the game lets a pack later in its list override earlier ones.
 */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's LifecycledResourceManagerImpl (class_6861): the resources of the loaded
 * packs, here every {@code data/} (server data) or {@code assets/} (client resources) folder on the
 * class path; the first one holding an id wins, except where all of them are asked for (tags).
 */
public class class_6861 implements class_6860, class_3300 {
    private final ClassLoader loader;
    private final String root;

    public class_6861(ClassLoader loader, class_3264 type) {
        this.loader = loader;
        this.root = type == class_3264.field_14190 ? "data" : "assets";
    }

    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        method_41265(startingPath, allowedPathPredicate).forEach((id, all) -> found.put(id, all.get(0)));
        return found;
    }

    /** findAllResources(startingPath, allowedPathPredicate): every folder's resource for each id, in class path order */
    public Map<class_2960, java.util.List<class_3298>> method_41265(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, java.util.List<class_3298>> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader.getResources(root))) {
                for (Path namespace : list(folder(url))) {
                    Path start = namespace.resolve(startingPath);
                    if (!Files.isDirectory(start)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(start)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            String path = namespace.relativize(file).toString().replace('\\', '/');
                            class_2960 id = class_2960.method_60655(namespace.getFileName().toString().replace("/", ""), path);
                            if (allowedPathPredicate.test(id)) {
                                found.computeIfAbsent(id, k -> new java.util.ArrayList<>()).add(new class_3298(() -> Files.newInputStream(file)));
                            }
                        });
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new UncheckedIOException(new IOException(e));
        }
        return found;
    }

    private static Path folder(URL url) throws IOException, URISyntaxException {
        try {
            return Path.of(url.toURI());
        } catch (FileSystemNotFoundException e) {
            // A folder inside a jar: open the jar's file system once.
            FileSystems.newFileSystem(url.toURI(), Map.of());
            return Path.of(url.toURI());
        }
    }

    private static Iterable<Path> list(Path folder) throws IOException {
        try (Stream<Path> entries = Files.list(folder)) {
            return entries.filter(Files::isDirectory).toList();
        }
    }
}
