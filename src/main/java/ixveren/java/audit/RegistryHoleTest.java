package ixveren.java.audit;

import ixveren.java.mixin.registry.MappedRegistryHoleAccessor;
import ixveren.java.registry.RegistryHoles;

import com.mojang.brigadier.arguments.StringArgumentType;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.impl.registry.sync.RegistrySyncManager;
import net.fabricmc.fabric.impl.registry.sync.RemappableRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2370;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * /btoregistryhole [nofix]: remaps the live item registry to a remote id
 * map that leaves raw id GAP_AT empty (every id from GAP_AT on is shifted
 * up by one) and reports whether that id is empty. Then it runs
 * RegistrySyncManager.unmap() and counts how many items got their
 * original raw id back. "nofix" disables the RegistryHoles hole-fill for
 * the unmap. Only registered when -Dbto.dropaudit is set.
 */
public final class RegistryHoleTest {
  private static final int GAP_AT = 100;

  private RegistryHoleTest() {}

  public static void register() {
    if (System.getProperty("bto.dropaudit") == null) {
      return;
    }
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
        class_2170.method_9247("btoregistryhole")
            .requires(s -> s.method_9259(2))
            .executes(ctx -> report(ctx.getSource(), false))
            .then(class_2170.method_9244("mode", StringArgumentType.word())
                .executes(ctx -> report(ctx.getSource(), "nofix".equals(
                    StringArgumentType.getString(ctx, "mode")))))));
  }

  private static int report(class_2168 source, boolean nofix) {
    String result = run(nofix);
    source.method_9226(() -> class_2561.method_43470(result), false);
    return 1;
  }

  private static String run(boolean nofix) {
    class_2370<class_1792> items = (class_2370<class_1792>) class_7923.field_41178;

    // Remote map: same items, with an empty raw id at GAP_AT.
    Object2IntMap<class_2960> before = new Object2IntOpenHashMap<>();
    Object2IntMap<class_2960> remote = new Object2IntOpenHashMap<>();
    for (class_1792 it : items) {
      class_2960 id = items.method_10221(it);
      int raw = items.method_10206(it);
      before.put(id, raw);
      // Raw ids at or above GAP_AT move up by one, so 99 stays 99 and 100 becomes 101, which
      // leaves 100 unused.
      remote.put(id, raw >= GAP_AT ? raw + 1 : raw);
    }
    StringBuilder out = new StringBuilder();
    try {
      ((RemappableRegistry) items)
          .remap("minecraft:item", remote, RemappableRegistry.RemapMode.REMOTE);
    } catch (Exception e) {
      // On failure the method returns here, before the flag is changed or unmap runs.
      return "remote remap failed: " + e;
    }
    // The result reads true when nothing sits at raw id GAP_AT after the remote remap.
    boolean hole = ((MappedRegistryHoleAccessor) items).bto$byId().get(GAP_AT) == null;
    out.append("joined: ").append(before.size()).append(" items, empty id at ")
        .append(GAP_AT).append(": ").append(hole).append("; ");

    // Unmap back to the local ids; "nofix" turns the hole-fill off for it.
    RegistryHoles.disabled = nofix;
    try {
      RegistrySyncManager.unmap();
      out.append("left: unmap OK; ");
    } catch (Throwable t) {
      out.append("left: unmap THREW ").append(t).append("; ");
    } finally {
      // The flag is reset even when unmap throws, so later unmaps get the hole-fill again.
      RegistryHoles.disabled = false;
    }

    // Count items that still resolve to their original raw id.
    int ok = 0;
    int lost = 0;
    for (Object2IntMap.Entry<class_2960> e : before.object2IntEntrySet()) {
      class_2960 id = e.getKey();
      int rawId = e.getIntValue();
      class_1792 resolved = items.method_10223(id);
      // An item counts as lost if its id no longer resolves or resolves to a different raw id.
      if (resolved == null || items.method_10206(resolved) != rawId) {
        lost++;
      } else {
        ok++;
      }
    }
    out.append("ids restored: ").append(ok).append("/").append(ok + lost)
        .append(", registry size ").append(items.method_10204());
    return out.toString();
  }
}
