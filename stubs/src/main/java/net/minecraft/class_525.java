package net.minecraft;

/** Stand-in for Minecraft's CreateWorldScreen (class_525): the world-creation screen and its state. */
public class class_525 extends class_437 {
    private final class_8100 creator = new class_8100();
    /** The game tab, made when the screen is set up (stand-in record). */
    public class_8093 gameTab;

    public class_525() {
        super(class_2561.method_43471("selectWorld.create"));
    }

    /** getWorldCreator */
    public class_8100 method_48657() {
        return creator;
    }

    /** init: builds the game tab. */
    @Override
    protected void method_25426() {
        gameTab = new class_8093();
    }

    /** Stand-in for CreateWorldScreen.GameTab (class_8093): the tab with the difficulty button. */
    public class class_8093 {
        /** Whether the difficulty button can be clicked (stand-in record). */
        public boolean difficultyActive;

        class_8093() {
            // Set once, when the tab is made; Minecraft refreshes it whenever the world creator
            // changes.
            method_48664(creator);
        }

        /** The difficulty button's update: it cannot be clicked while the world is hardcore. */
        private void method_48664(class_8100 worldCreator) {
            difficultyActive = !worldCreator.method_48723();
        }
    }
}
