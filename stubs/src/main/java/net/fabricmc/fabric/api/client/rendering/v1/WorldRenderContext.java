package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_638;
import net.minecraft.class_9779;

/** Stand-in for Fabric API's WorldRenderContext: what a world-render listener is handed. */
public interface WorldRenderContext {
    class_638 world();

    class_4587 matrixStack();

    class_9779 tickCounter();

    class_4184 camera();

    /** May be null before the frustum is set up. */
    class_4604 frustum();

    /** May be null when no consumers are available. */
    class_4597 consumers();
}
