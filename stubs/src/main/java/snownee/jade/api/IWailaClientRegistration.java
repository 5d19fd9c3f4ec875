/*
 * Keeps registrations in lists, in call order, behind read-only getters; Jade's own
 * IWailaClientRegistration is an interface, not a class.
 */
package snownee.jade.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2248;

/** Stand-in for Jade's IWailaClientRegistration: keeps the tooltip providers registered, with the class each applies to. */
public class IWailaClientRegistration {
    private final List<IWailaCommonRegistration.Registered<IBlockComponentProvider>> blocks = new ArrayList<>();
    private final List<IWailaCommonRegistration.Registered<IEntityComponentProvider>> entities = new ArrayList<>();

    public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends class_2248> block) {
        blocks.add(new IWailaCommonRegistration.Registered<>(provider, block));
    }

    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends class_1297> entity) {
        entities.add(new IWailaCommonRegistration.Registered<>(provider, entity));
    }

    public List<IWailaCommonRegistration.Registered<IBlockComponentProvider>> blockComponents() {
        return Collections.unmodifiableList(blocks);
    }

    public List<IWailaCommonRegistration.Registered<IEntityComponentProvider>> entityComponents() {
        return Collections.unmodifiableList(entities);
    }
}
