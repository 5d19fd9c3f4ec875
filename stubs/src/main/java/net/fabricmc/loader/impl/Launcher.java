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
import org.objectweb.asm.Type;
import net.fabricmc.loader.impl.launch.MixinAgent;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Fabric Loader's launcher: does the host's part and no more. It reads
 * {@code fabric.mod.json} from the class path, loads the targets of every mixin its configs list (the agent,
 * {@link MixinAgent}, weaves them with Mixin) and reports what applied, creates the {@code main} entrypoint and calls it, starts the
 * stand-in server and ticks it, runs the {@code client} entrypoint, hands the plugin entrypoints
 * ({@code jade}, {@code rei_client}, {@code modmenu}) to those mods' stand-in hosts, starts the client (which joins
 * the server), and dispatches the command lines given as arguments.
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

        for (MixinReport report : weaveMixins(mod)) {
            out.println("[launcher] mixins " + report.config + ": " + report.applied.size() + " of "
                    + report.listed.size() + " applied, " + report.skipped.size() + " skipped (@Pseudo, mod absent), "
                    + report.refused.size() + " refused");
            report.skipped.forEach(name -> out.println("[launcher]   skipped: " + name));
            report.refused.forEach((name, reason) -> out.println("[launcher]   refused: " + name + ": " + reason));
            // A required config's refusals only add to the failure count and the start goes on; in
            // Mixin a required config that fails to apply stops the game.
            if (report.required) failures += report.refused.size();
        }
        for (Object entrypoint : entrypoints(mod, "main")) {
            call("main", entrypoint, () -> ((ModInitializer) entrypoint).onInitialize());
        }
        // Here the server starts before any client entrypoint runs and the side turns CLIENT only
        // afterwards; a Fabric client runs its main and client entrypoints at startup, before any
        // world's server starts.
        Object server = startServer(commands);

        FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
        for (Object entrypoint : entrypoints(mod, "client")) {
            call("client", entrypoint, () -> ((ClientModInitializer) entrypoint).onInitializeClient());
        }
        for (String[] host : PLUGIN_HOSTS) {
            for (Object entrypoint : entrypoints(mod, host[0])) {
                // Fabric Loader never calls these entrypoints itself; the mods that own these keys
                // fetch them through getEntrypoints, whereas here the launcher passes each to a
                // host class.
                call(host[0], entrypoint, () -> invokeHost(host[1], "load", entrypoint));
            }
        }
        call("client", server != null ? "joined the single-player world, started" : "started",
                () -> net.minecraft.class_310.method_1551().method_1514());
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
        // A throwing step is counted and the start goes on; Fabric Loader ends the launch with an
        // error once an entrypoint throws.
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
        // Only the single fabric.mod.json on the class path is read; Fabric Loader collects every
        // mod from the mods folder and the class path.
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
                // Only the no-argument constructor is used and a missing class is skipped; Fabric
                // Loader's default adapter also takes Class::member values and fails the launch
                // when a class is missing.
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

    /** What the weaving of one mixin config gave. */
    public static final class MixinReport {
        public final String config;
        public final boolean required;
        public final List<String> listed = new ArrayList<>();
        public final List<String> applied = new ArrayList<>();
        /** {@code @Pseudo} mixins whose target is absent: skipped, as in the game. */
        public final List<String> skipped = new ArrayList<>();
        /** Mixins that did not apply, with Mixin's reason. */
        public final Map<String, String> refused = new LinkedHashMap<>();

        MixinReport(String config, boolean required) {
            this.config = config;
            this.required = required;
        }
    }

    /**
     * Loads (without initialising) every target of every mixin the configs list, so that the agent weaves them, and
     * reports per config which mixins applied and which Mixin refused and why.
     */
    public List<MixinReport> weaveMixins(JsonObject mod) {
        List<MixinReport> reports = new ArrayList<>();
        for (JsonElement entry : mod.getAsJsonArray("mixins")) {
            // A config object's environment field is ignored here; Fabric Loader loads such a
            // config only on the matching side.
            String configName = entry.isJsonObject()
                    ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
            JsonObject config = readJson(configName);
            MixinReport report = new MixinReport(configName, config.has("required") && config.get("required").getAsBoolean());
            String pkg = config.get("package").getAsString();
            // Only the common and client lists are read, both whatever the side; Mixin also has a
            // server list, and applies client mixins only on the client.
            for (String side : new String[]{"mixins", "client"}) {
                JsonArray names = config.getAsJsonArray(side);
                if (names == null) continue;
                for (JsonElement name : names) {
                    String mixin = pkg + "." + name.getAsString();
                    report.listed.add(mixin);
                    weave(mixin, report);
                }
            }
            reports.add(report);
        }
        return reports;
    }

    private void weave(String mixin, MixinReport report) {
        MixinTargets targets = targetsOf(mixin);
        if (targets == null) {
            report.refused.put(mixin, "not a @Mixin class in the build");
            return;
        }
        for (String target : targets.names) {
            try {
                // All targets are loaded here at once, without initialising; in the game Mixin
                // weaves each target when that class is first loaded.
                Class.forName(target, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                if (targets.pseudo) {
                    report.skipped.add(mixin);
                } else {
                    report.refused.put(mixin, "target class " + target + " is absent");
                }
                return;
            }
            String refusal = MixinAgent.REFUSALS.get(target);
            if (refusal != null) {
                report.refused.put(mixin, refusal);
                return;
            }
        }
        // Mixin records an applied mixin on the mixin's own class info.
        ClassInfo info = ClassInfo.fromCache(mixin);
        if (info != null && info.getAppliedMixins().stream().anyMatch(m -> m.getClassName().equals(mixin))) {
            report.applied.add(mixin);
        } else {
            report.refused.put(mixin, "not applied to " + targets.names);
        }
    }

    /** The targets a mixin's {@code @Mixin} names, and whether it is {@code @Pseudo}; null if not a mixin. */
    private record MixinTargets(List<String> names, boolean pseudo) {}

    private MixinTargets targetsOf(String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null) return null;
            List<String> names = new ArrayList<>();
            boolean[] seen = new boolean[2];
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals("Lorg/spongepowered/asm/mixin/Pseudo;")) seen[1] = true;
                    if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                    seen[0] = true;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String unused, Object value) {
                                    if (value instanceof Type type) names.add(type.getClassName());
                                    else if (value instanceof String target) names.add(target.replace('/', '.'));
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
            return seen[0] ? new MixinTargets(names, seen[1]) : null;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + className, e);
        }
    }
}
