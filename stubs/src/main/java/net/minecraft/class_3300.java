package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ResourceManager (class_3300): finds the resources (data files) of the loaded packs. */
public interface class_3300 {
    /** findResources(startingPath, allowedPathPredicate): each matching file under the folder, by id */
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);

    /** getResource(id): the resource with this id, if a pack holds it; looked up through findResources here. */
    default java.util.Optional<class_3298> method_14486(class_2960 id) {
        String path = id.method_12832();
        int slash = path.lastIndexOf('/');
        String folder = slash < 0 ? "" : path.substring(0, slash);
        return java.util.Optional.ofNullable(method_14488(folder, id::equals).get(id));
    }
}
