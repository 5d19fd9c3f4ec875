package com.sunekaer.sdrp;

import com.sunekaer.sdrp.config.SDRPConfig;
import com.sunekaer.sdrp.discord.RPClient;

import java.time.OffsetDateTime;

/** Stand-in for SDRP's main class: its config, its rich-presence client and the start time. */
public final class SDRP {
    /** The loaded config, or null before it loads. */
    public static SDRPConfig config;
    /** The rich-presence client, or null before it starts. */
    public static RPClient RP_CLIENT;
    /** When the game started, shown as the presence's start. */
    public static final OffsetDateTime START_TIME = OffsetDateTime.now();

    private SDRP() {
    }

    /** What SDRP does when it loads: reads its config and makes its rich-presence client. */
    public static void init() {
        config = new SDRPConfig();
        config.validatePostLoad();
        RP_CLIENT = new RPClient();
    }
}
