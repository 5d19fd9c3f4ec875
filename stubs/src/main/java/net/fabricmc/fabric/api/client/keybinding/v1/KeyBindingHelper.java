package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

/** Stand-in for Fabric's KeyBindingHelper: keeps the key bindings registered. */
public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        // Repeats are kept here, while Fabric API throws when a binding is registered twice.
        REGISTERED.add(binding);
        return binding;
    }

    /** Stand-in only: every binding registered, in order. */
    public static List<class_304> registered() {
        return Collections.unmodifiableList(REGISTERED);
    }
}
