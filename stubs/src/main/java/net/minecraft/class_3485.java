package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's StructureTemplateManager (class_3485): the templates by id (no structure
 * files are shipped or read here; a template is filled by saving it from the world).
 */
public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    /** getTemplateOrBlank(id): the kept template, a new blank one kept when there is none */
    public class_3499 method_15091(class_2960 id) {
        return templates.computeIfAbsent(id, i -> new class_3499());
    }
}
