/*
 * Registers the chicken egg and cow milk attachment types under the animageddon namespace.
 */
package org.btwr.animageddon.data;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.data.attachments.CowMilkAttachedData;

/** Stand-in for Animageddon's ModDataAttachments: its attachment types. */
public final class ModDataAttachments {
    private ModDataAttachments() {}

    public static final AttachmentType<ChickenEggAttachedData> CHICKEN_EGG_DATA = AttachmentRegistry.create(
            class_2960.method_60655("animageddon", "chicken_egg_data"));

    public static final AttachmentType<CowMilkAttachedData> MILK_DATA = AttachmentRegistry.create(
            class_2960.method_60655("animageddon", "milk_data"));
}
