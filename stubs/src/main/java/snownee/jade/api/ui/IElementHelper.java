package snownee.jade.api.ui;

import net.minecraft.class_1799;
import net.minecraft.class_241;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** Stand-in for Jade's IElementHelper: builds the text, item and spacer elements. */
public class IElementHelper {
    private static final IElementHelper INSTANCE = new IElementHelper();

    public static IElementHelper get() {
        return INSTANCE;
    }

    /** Empty space of the given size. */
    public IElement spacer(int width, int height) {
        return new Element() {
            @Override
            public class_241 getSize() {
                return new class_241(width, height);
            }

            @Override
            public void render(class_332 graphics, float x, float y, float maxX, float maxY) {
            }
        };
    }

    /** A text element; its message is the text's string. */
    public IElement text(class_2561 text) {
        return new TextElement(text);
    }

    /** An item icon at a scale (16 pixels at 1.0). */
    public IElement item(class_1799 stack, float scale) {
        return new ItemElement(stack, scale);
    }

    public IElement item(class_1799 stack) {
        return item(stack, 1.0F);
    }

    /** A text element. */
    public static final class TextElement extends Element {
        private final class_2561 text;

        TextElement(class_2561 text) {
            this.text = text;
        }

        public class_2561 getText() {
            return text;
        }

        @Override
        public class_241 getSize() {
            // About 6 pixels a character and 9 high, as the game's font.
            return new class_241(text.getString().length() * 6, 9);
        }

        /**
         * This stub draws nothing here, while Jade's text element draws its text.
         */
        @Override
        public void render(class_332 graphics, float x, float y, float maxX, float maxY) {
        }

        @Override
        public String getMessage() {
            String own = super.getMessage();
            return own != null ? own : text.getString();
        }
    }

    /** An item icon. */
    public static final class ItemElement extends Element {
        private final class_1799 stack;
        private final float itemScale;

        ItemElement(class_1799 stack, float scale) {
            this.stack = stack;
            this.itemScale = scale;
        }

        public class_1799 getItem() {
            return stack;
        }

        @Override
        public class_241 getSize() {
            return new class_241(16 * itemScale, 16 * itemScale);
        }

        /**
         * The icon is drawn at 16 pixels whatever itemScale is, while Jade scales the icon.
         */
        @Override
        public void render(class_332 graphics, float x, float y, float maxX, float maxY) {
            graphics.method_51427(stack, (int) x, (int) y);
        }
    }
}
