/*
 * Checks the mod's metadata and mixin set without starting a game. A Launcher reads
 * fabric.mod.json and weaves the listed mixin configs. The tests assert the mod id and five
 * entrypoint keys. They then compare the mixin names the configs list, in both directions, with
 * the @Mixin classes found by scanning the Java sources under sourceRoot().
 */
package ixveren.java;

import com.google.gson.JsonObject;
import net.fabricmc.loader.impl.Launcher;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J01: the host launcher reads fabric.mod.json and the mixin configs the way the loader would. */
class J01ModLoadsTest {
    /**
     * The launcher's printed output goes into a buffer that is never read, which keeps the test
     * log quiet.
     */
    private final Launcher launcher = new Launcher(getClass().getClassLoader(),
            new PrintStream(new ByteArrayOutputStream()));

    @Test
    void modJsonNamesTheModAndItsEntrypoints() {
        JsonObject mod = launcher.readModJson();
        assertEquals("better-than-ocelots", mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String key : new String[]{"main", "client", "jade", "rei_client", "modmenu"}) {
            assertTrue(entrypoints.has(key), key);
        }
    }

    @Test
    void everyListedMixinIsAMixinAndEveryMixinIsListed() throws IOException {
        List<Launcher.MixinReport> reports = launcher.weaveMixins(launcher.readModJson());
        // Flattens every config's listed names into one list. Comparing its size with the
        // TreeSet's size catches a name listed twice, even across two configs.
        List<String> all = reports.stream().flatMap(r -> r.listed.stream()).toList();
        Set<String> listed = new TreeSet<>(all);
        assertEquals(all.size(), listed.size(), "a mixin is listed twice");
        Set<String> unlisted = mixinsInTree();
        unlisted.removeAll(listed);
        assertTrue(unlisted.isEmpty(), "@Mixin classes not listed: " + unlisted);
        // The sources are scanned again because the first result set was emptied down by removeAll
        // above.
        listed.removeAll(mixinsInTree());
        assertTrue(listed.isEmpty(), "listed without a @Mixin source: " + listed);
        for (Launcher.MixinReport report : reports) {
            // Each config must refuse nothing. Every listed mixin must be either applied or
            // skipped, so the two counts add up to the listed count.
            assertEquals(Map.of(), report.refused, report.config);
            assertEquals(report.listed.size(), report.applied.size() + report.skipped.size(), report.config);
        }
    }

    private static Path sourceRoot() {
        // Defaults to the main sources relative to the working directory; the bto.src system
        // property overrides the path.
        return Path.of(System.getProperty("bto.src", "../src/main/java"));
    }

    /** Each @Mixin annotation names the class declared after it; a nested one is Outer$Inner. */
    private static final Pattern MIXIN = Pattern.compile(
            "@Mixin\\((?:[^()]|\\([^()]*\\))*\\)[\\s\\S]*?\\b(?:class|interface)\\s+(\\w+)");

    private static Set<String> mixinsInTree() throws IOException {
        Set<String> result = new TreeSet<>();
        try (Stream<Path> files = Files.walk(sourceRoot())) {
            // The cast turns the stream into an Iterable for an enhanced for loop, so the
            // IOException from readString propagates out of the method; inside a forEach lambda it
            // could not be thrown.
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                String rel = sourceRoot().relativize(file).toString();
                // Drops the five-character .java suffix and turns '/' into dots, so
                // a/b/FooMixin.java becomes a.b.FooMixin. Only '/' separators are replaced.
                String outer = rel.substring(0, rel.length() - 5).replace('/', '.');
                Matcher m = MIXIN.matcher(Files.readString(file));
                while (m.find()) {
                    // A match naming the file's own top-level class keeps the dotted name. Any
                    // other match is taken as nested: file a.b.Outer with class Inner gives
                    // a.b.Outer$Inner.
                    result.add(outer.endsWith("." + m.group(1)) ? outer : outer + "$" + m.group(1));
                }
            }
        }
        return result;
    }
}
