package snownee.jade.api.theme;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/** Stand-in for Jade's IThemeHelper: styles text as the theme's info, success, warning or danger. */
public class IThemeHelper {
    private static final IThemeHelper INSTANCE = new IThemeHelper();

    public static IThemeHelper get() {
        return INSTANCE;
    }

    public class_5250 info(Object text) {
        return styled(text, class_124.field_1068);
    }

    public class_5250 success(Object text) {
        return styled(text, class_124.field_1060);
    }

    public class_5250 warning(Object text) {
        return styled(text, class_124.field_1065);
    }

    public class_5250 danger(Object text) {
        return styled(text, class_124.field_1061);
    }

    /** A copy of the text (or the string as literal text) in the colour. */
    private static class_5250 styled(Object text, class_124 color) {
        // The colours here are fixed formatting codes. Jade takes them from the active theme, and
        // its IThemeHelper is an interface.
        class_5250 out = text instanceof class_2561 t ? t.method_27661() : class_2561.method_43470(String.valueOf(text));
        return out.method_27692(color);
    }
}
