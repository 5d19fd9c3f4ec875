package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric Loader's launcher: does the host's part and no more. It reads
 * {@code fabric.mod.json} from the class path, checks that every class named in its mixin configs
 * exists and is a {@code @Mixin}, creates the {@code main} entrypoint and calls it, starts the
 * stand-in server and ticks it, runs the {@code client} entrypoint, hands the plugin entrypoints
 * ({@code jade}, {@code rei_client}, {@code modmenu}) to those mods' stand-in hosts, and dispatches
 * the command lines given as arguments. Mixins are not woven: being listed is how they join.
 */
public final class Launcher {
    /** The stand-in host class that takes each plugin entrypoint, by entrypoint key. */
    private static final String[][] PLUGIN_HOSTS = {
            {"jade", "snownee.jade.impl.JadeHost"},
            {"rei_client", "me.shedaniel.rei.impl.ReiHost"},
            {"modmenu", "com.terraformersmc.modmenu.ModMenuHost"},
    };
    /** The stand-in server host, present once the Minecraft stand-in holds a server. */
    private static final String SERVER_HOST = "net.fabricmc.loader.impl.ServerHost";
    private static final int TICKS = 20;

    private final ClassLoader loader;
    private final PrintStream out;
    private int failures;

    public Launcher(ClassLoader loader, PrintStream out) {
        this.loader = loader;
        this.out = out;
    }

    public static void main(String[] args) {
        int failures = new Launcher(Launcher.class.getClassLoader(), System.out).run(args);
        if (failures > 0) {
            System.exit(1);
        }
    }

    /** Runs the whole start; returns how many steps failed. */
    public int run(String[] commands) {
        JsonObject mod = readModJson();
        String modId = mod.get("id").getAsString();
        FabricLoader.getInstance().addMod(modId);
        out.println("[launcher] mod " + modId + " " + mod.get("version").getAsString());

        MixinReport mixins = checkMixins(mod);
        out.println("[launcher] mixins: " + mixins.found.size() + " found, " + mixins.notInBuild.size()
                + " not in the build yet, " + mixins.notMixin.size() + " not a @Mixin");
        for (String name : mixins.notMixin) {
            out.println("[launcher]   not a @Mixin: " + name);
            failures++;
        }

        for (Object entrypoint : entrypoints(mod, "main")) {
            call("main", entrypoint, () -> ((ModInitializer) entrypoint).onInitialize());
        }
        Object server = startServer(commands);

        FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
        for (Object entrypoint : entrypoints(mod, "client")) {
            call("client", entrypoint, () -> ((ClientModInitializer) entrypoint).onInitializeClient());
        }
        for (String[] host : PLUGIN_HOSTS) {
            for (Object entrypoint : entrypoints(mod, host[0])) {
                call(host[0], entrypoint, () -> invokeHost(host[1], "load", entrypoint));
            }
        }
        if (server != null) {
            call("server stop", server, () -> invokeHost(SERVER_HOST, "stop", server));
        }
        out.println("[launcher] done, " + failures + " failed step(s)");
        return failures;
    }

    private Object startServer(String[] commands) {
        Object[] server = new Object[1];
        call("server", "started, " + TICKS + " ticks", () -> server[0] = invokeHost(SERVER_HOST, "start", TICKS));
        if (server[0] == null) {
            if (commands.length > 0) {
                out.println("[launcher] no server, so the commands were not run");
            }
            return null;
        }
        for (String command : commands) {
            call("command", command, () -> out.println("[launcher] /" + command + " -> "
                    + invokeHost(SERVER_HOST, "dispatch", server[0], command)));
        }
        return server[0];
    }

    /** Calls a static method of a stand-in host class; a host not on the class path yet is named. */
    private Object invokeHost(String hostClass, String method, Object... args) throws Exception {
        Class<?> host;
        try {
            host = Class.forName(hostClass, true, loader);
        } catch (ClassNotFoundException e) {
            out.println("[launcher] host " + hostClass + " is not in the stand-ins yet");
            return null;
        }
        for (Method m : host.getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(hostClass + "." + method);
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs one step; a throw is reported with its trace and counted, never swallowed silently. */
    private void call(String what, Object target, Step step) {
        try {
            step.run();
            out.println("[launcher] " + what + ": " + name(target) + " ok");
        } catch (Throwable t) {
            Throwable cause = t instanceof java.lang.reflect.InvocationTargetException && t.getCause() != null
                    ? t.getCause() : t;
            failures++;
            out.println("[launcher] " + what + ": " + name(target) + " FAILED: " + cause);
            cause.printStackTrace(out);
        }
    }

    private static String name(Object target) {
        return target instanceof String s ? s : target.getClass().getName();
    }

    /** Reads fabric.mod.json from the class path. */
    public JsonObject readModJson() {
        return readJson("fabric.mod.json");
    }

    private JsonObject readJson(String resource) {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    /** Creates the entrypoint objects for a key; a class not in the build yet is named and skipped. */
    public List<Object> entrypoints(JsonObject mod, String key) {
        List<Object> result = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(key)) {
            return result;
        }
        for (JsonElement element : all.getAsJsonArray(key)) {
            String className = element.isJsonObject()
                    ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
            try {
                result.add(Class.forName(className, true, loader).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                out.println("[launcher] " + key + ": " + className + " is not in the build yet");
            } catch (ReflectiveOperationException | LinkageError e) {
                failures++;
                out.println("[launcher] " + key + ": " + className + " could not be created: " + e);
            }
        }
        return result;
    }

    /** What the check of the mixin configs found. */
    public static final class MixinReport {
        public final List<String> listed = new ArrayList<>();
        public final List<String> found = new ArrayList<>();
        public final List<String> notInBuild = new ArrayList<>();
        public final List<String> notMixin = new ArrayList<>();
    }

    /** Checks every class named in the mod's mixin configs: present, and annotated {@code @Mixin}. */
    public MixinReport checkMixins(JsonObject mod) {
        MixinReport report = new MixinReport();
        for (JsonElement entry : mod.getAsJsonArray("mixins")) {
            String configName = entry.isJsonObject()
                    ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            JsonObject config = readJson(configName);
            String pkg = config.get("package").getAsString();
            for (String side : new String[]{"mixins", "client", "server"}) {
                JsonArray names = config.getAsJsonArray(side);
                if (names == null) continue;
                for (JsonElement name : names) {
                    String className = pkg + "." + name.getAsString();
                    report.listed.add(className);
                    Boolean mixin = isMixin(className);
                    if (mixin == null) {
                        report.notInBuild.add(className);
                    } else if (mixin) {
                        report.found.add(className);
                    } else {
                        report.notMixin.add(className);
                    }
                }
            }
        }
        return report;
    }

    /** True if the class carries @Mixin, false if it does not, null if it is not in the build. */
    private Boolean isMixin(String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) return null;
            boolean[] seen = new boolean[1];
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) seen[0] = true;
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            return seen[0];
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + className, e);
        }
    }
}
