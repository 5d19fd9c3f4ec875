package org.btwr.self_sustainable.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_2248;

/** Stand-in for Self Sustainable's ModTorchHandler: a named family of torch blocks. */
public class ModTorchHandler {
    private final String name;
    private final List<class_2248> torches = new ArrayList<>();

    public ModTorchHandler(String name) {
        this.name = name;
    }

    public void addTorch(class_2248 torch) {
        torches.add(torch);
    }

    public String getName() {
        return name;
    }

    public List<class_2248> getTorches() {
        return Collections.unmodifiableList(torches);
    }
}
