package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ResourceManager (class_3300): finds the resources (data files) of the loaded packs. */
public interface class_3300 {
    /** findResources(startingPath, allowedPathPredicate): each matching file under the folder, by id */
    Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate);
}
