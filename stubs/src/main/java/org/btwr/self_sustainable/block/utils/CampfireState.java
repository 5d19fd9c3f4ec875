package org.btwr.self_sustainable.block.utils;

import net.minecraft.class_3542;

/** Stand-in for Self Sustainable's CampfireState: the fuel stage of a variable campfire. */
public enum CampfireState implements class_3542 {
    NORMAL("normal"),
    SMOULDERING("smouldering"),
    BURNED_OUT("burned_out");

    private final String name;

    CampfireState(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
