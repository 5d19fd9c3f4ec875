package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's Resource (class_3298): one resource file, opened on demand. */
public class class_3298 {
    private final Opener opener;

    public class_3298(Opener opener) {
        this.opener = opener;
    }

    /** getInputStream */
    public InputStream method_14482() throws IOException {
        return opener.open();
    }

    /** getReader: the file as UTF-8 text */
    public BufferedReader method_43039() throws IOException {
        return new BufferedReader(new InputStreamReader(method_14482(), StandardCharsets.UTF_8));
    }

    /** Opens the file's bytes (stand-in for Minecraft's InputSupplier). */
    @FunctionalInterface
    public interface Opener {
        InputStream open() throws IOException;
    }
}
