package net.minecraft;

/** Stand-in for Minecraft's SignBlockEntity (class_2625): a sign's front and back text. */
public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();
    private class_8242 backText = new class_8242();

    public class_2625(class_2338 pos, class_2680 state) {
        super(class_2591.field_11911, pos, state);
    }

    /** setText: replaces one face; true when it changed. */
    public boolean method_49840(class_8242 text, boolean front) {
        class_8242 old = front ? frontText : backText;
        if (front) frontText = text;
        else backText = text;
        // Unlike Minecraft, a change here neither marks the sign dirty nor notifies listeners.
        return old != text;
    }

    /** getText */
    public class_8242 method_49843(boolean front) {
        return front ? frontText : backText;
    }
}
