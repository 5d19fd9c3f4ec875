package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's Goal (class_1352): one AI goal with its start/continue/tick/stop hooks and controls. */
public abstract class class_1352 {
    /**
     * No canStop hook here; the game's goals have one, true by default, which goal selection
     * checks before it replaces a running goal.
     */
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue: by default, while it could start */
    public boolean method_6266() {
        return method_6264();
    }

    /** start */
    public void method_6269() {
    }

    /** stop */
    public void method_6270() {
    }

    /** tick */
    public void method_6268() {
    }

    /** shouldRunEveryTick */
    public boolean method_38846() {
        return false;
    }

    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    /** getControls */
    public EnumSet<class_4134> method_6271() {
        return controls;
    }

    /** Stand-in for Goal.Control (class_4134): what a goal takes over. */
    public enum class_4134 {
        /** MOVE */
        field_18405,
        /** LOOK */
        field_18406,
        /** JUMP */
        field_18407,
        /** TARGET */
        field_18408
    }
}
