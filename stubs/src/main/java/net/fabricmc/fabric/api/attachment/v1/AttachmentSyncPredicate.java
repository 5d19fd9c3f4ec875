package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_3222;

/** Stand-in for Fabric API's AttachmentSyncPredicate: which players receive an attachment's value. */
@FunctionalInterface
public interface AttachmentSyncPredicate {
    boolean test(AttachmentTarget target, class_3222 player);

    /** Every player that can see the target. */
    static AttachmentSyncPredicate all() {
        return (target, player) -> true;
    }

    /** Only the target itself, when it is a player. */
    static AttachmentSyncPredicate targetOnly() {
        return (target, player) -> target == player;
    }

    /** Every player but the target. */
    static AttachmentSyncPredicate allButTarget() {
        return (target, player) -> target != player;
    }
}
