package com.sunekaer.sdrp.config;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for SDRP's SDRPConfig: the Discord rich-presence settings. */
public class SDRPConfig {
    /** SDRP's own default Discord application id. */
    public long clientId = 608012526537408579L;
    /** Buttons shown on the presence. */
    public List<Button> buttons = new ArrayList<>();
    /** Whether the rich presence is shown at all. */
    public boolean enabled = true;
    /** Whether the presence follows the current dimension. */
    public boolean enableUpdateDimensionPresence = true;

    /** Checks values after loading; nothing to fix in this stand-in. */
    public void validatePostLoad() {
    }

    /** A presence button: a label and a link. */
    public static class Button {
        public String label = "";
        public String url = "";
    }
}
