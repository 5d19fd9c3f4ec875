package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's SoundManager (class_1144): keeps the sounds playing; nothing is heard. */
public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    /** play(sound) */
    public void method_4873(class_1113 sound) {
        // The sound is only listed and stays listed until stop removes it, where Minecraft plays
        // it and drops it once it is done.
        playing.add(sound);
    }

    /** stop(sound) */
    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    /** The sounds playing, oldest first (stand-in view). */
    public List<class_1113> playing() {
        return java.util.Collections.unmodifiableList(playing);
    }

    /** isPlaying(sound) */
    public boolean method_4877(class_1113 sound) {
        return playing.contains(sound);
    }
}
