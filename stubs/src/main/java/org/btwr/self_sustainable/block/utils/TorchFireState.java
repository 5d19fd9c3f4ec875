package org.btwr.self_sustainable.block.utils;

import net.minecraft.class_3542;

/** Stand-in for Self Sustainable's TorchFireState: the stages of a crude torch's fire. */
public enum TorchFireState implements class_3542 {
    UNLIT("unlit"),
    LIT("lit"),
    SMOULDER("smoulder"),
    BURNED_OUT("burned_out");

    private final String name;

    TorchFireState(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
