/*
 * A mixin accessor that generates a getter for the workstations field of REI's category
 * configuration. Callers cast a configuration object to this interface to reach the list. The
 * btwo$ prefix keeps the generated method apart from other members of the target class.
 */
package ixveren.java.client.mixin.rei;

import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the workstation list of a REI category configuration, so
 * {@code BtoAnvilCrafting} can take the crafting table out of the crafting category's
 * workstations. The list returned is the configuration's own, so edits to it change the category.
 *
 * <p>Targets REI's implementation class; {@code remap = false} because it is not a Minecraft
 * class.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me.shedaniel.rei.impl.client.registry.category.CategoryRegistryImpl$Configuration", remap = false)
public interface CategoryConfigurationAccessor {

    /**
     * The value must match the target's field name exactly. remap = false is repeated here because
     * that field has no mapping.
     */
    @Accessor(value = "workstations", remap = false)
    List<EntryIngredient> btwo$workstations();
}
