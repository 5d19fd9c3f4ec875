package net.minecraft;

/** Stand-in for Minecraft's KeyBinding (class_304): a named key binding with its key and queued presses. */
public class class_304 {
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    /** Presses not yet taken with wasPressed. */
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getCategory */
    public String method_1423() {
        return category;
    }

    /** The key code it is bound to (stand-in view). */
    public int code() {
        return code;
    }

    /** wasPressed: takes one queued press, if any. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** matchesKey(keyCode, scanCode): whether a keyboard key press is this binding's key. */
    public boolean method_1417(int keyCode, int scanCode) {
        // The scan code is ignored; Minecraft compares it for scan-code bindings when keyCode is
        // the unknown key.
        return type == class_3675.class_307.field_1668 && keyCode == code;
    }

    /** Stand-in only: queues one press, as the keyboard handler does. */
    public void press() {
        timesPressed++;
    }
}
