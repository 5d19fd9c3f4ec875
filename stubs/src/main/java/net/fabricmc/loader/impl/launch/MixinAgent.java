package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Fabric Loader's mixin start (its class loader hands each class to Mixin): a Java agent that boots the
 * real Mixin library and MixinExtras through {@link MixinServiceAgent}, adds every mixin config that a
 * {@code fabric.mod.json} on the class path names, moves the environment to the DEFAULT phase on the CLIENT side
 * (server and client run in one JVM, as in a single-player game) and hands each class the system class loader
 * defines to Mixin's transformer. A class that Mixin refuses loads as it is; the refusal is kept for the launcher.
 */
public final class MixinAgent implements ClassFileTransformer {
    /** Mixin's refusals, by the class it was transforming. */
    public static final Map<String, String> REFUSALS = Collections.synchronizedMap(new LinkedHashMap<>());

    private final IMixinTransformer transformer;

    private MixinAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        // Every fabric.mod.json the system class loader can see is read, with no check of
        // dependencies or duplicate mod ids, which Fabric Loader makes before it adds a mod's
        // mixins.
        Enumeration<URL> mods = loader.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod = read(mods.nextElement());
            if (!mod.has("mixins")) continue;
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                // An object entry's "environment" key is ignored, so every config is added, where
                // Fabric Loader adds a config marked client or server only on that side.
                Mixins.addConfiguration(entry.isJsonObject()
                        ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinServiceAgent.transformerFactory().createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new MixinAgent(transformer));
    }

    private static JsonObject read(URL url) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined, ProtectionDomain domain,
            byte[] bytes) {
        if (loader != ClassLoader.getSystemClassLoader() || redefined != null || internalName == null) return null;
        String name = internalName.replace('/', '.');
        try {
            return transformer.transformClassBytes(name, name, bytes);
        } catch (Throwable t) {
            StringBuilder reason = new StringBuilder();
            for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                reason.append(reason.length() == 0 ? "" : " <- ").append(cause.getMessage());
            }
            REFUSALS.put(name, reason.toString());
            return null;
        }
    }
}
