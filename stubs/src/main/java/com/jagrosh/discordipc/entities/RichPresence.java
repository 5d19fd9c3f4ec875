package com.jagrosh.discordipc.entities;

import java.time.OffsetDateTime;

/** Stand-in for the Discord IPC library's RichPresence: what a Discord status shows. */
public class RichPresence {
    /**
     * These fields are public here; the library keeps them private and exposes them only through
     * toJson.
     */
    public final String details;
    public final String state;
    public final OffsetDateTime startTimestamp;
    public final String largeImageKey;
    public final String largeImageText;
    public final String smallImageKey;
    public final String smallImageText;
    public final boolean instance;
    public final String button1Label;
    public final String button1Url;
    public final String button2Label;
    public final String button2Url;

    RichPresence(Builder b) {
        this.details = b.details;
        this.state = b.state;
        this.startTimestamp = b.startTimestamp;
        this.largeImageKey = b.largeImageKey;
        this.largeImageText = b.largeImageText;
        this.smallImageKey = b.smallImageKey;
        this.smallImageText = b.smallImageText;
        this.instance = b.instance;
        this.button1Label = b.button1Label;
        this.button1Url = b.button1Url;
        this.button2Label = b.button2Label;
        this.button2Url = b.button2Url;
    }

    /** Builds a RichPresence field by field. */
    public static class Builder {
        private String details;
        private String state;
        private OffsetDateTime startTimestamp;
        private String largeImageKey;
        private String largeImageText;
        private String smallImageKey;
        private String smallImageText;
        private boolean instance;
        private String button1Label;
        private String button1Url;
        private String button2Label;
        private String button2Url;

        public Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setStartTimestamp(OffsetDateTime startTimestamp) {
            this.startTimestamp = startTimestamp;
            return this;
        }

        public Builder setLargeImage(String key, String text) {
            this.largeImageKey = key;
            this.largeImageText = text;
            return this;
        }

        public Builder setSmallImage(String key, String text) {
            this.smallImageKey = key;
            this.smallImageText = text;
            return this;
        }

        public Builder setInstance(boolean instance) {
            this.instance = instance;
            return this;
        }

        public Builder setButton1(String label, String url) {
            this.button1Label = label;
            this.button1Url = url;
            return this;
        }

        public Builder setButton2(String label, String url) {
            this.button2Label = label;
            this.button2Url = url;
            return this;
        }

        public RichPresence build() {
            return new RichPresence(this);
        }
    }
}
