/*
 * Wraps a shared inventory so that a menu opened on an ender chest block reads and writes it
 * directly while every change is reported to the owning EnderNetworks. Reads pass straight
 * through; each mutation ends in method_5431, which marks the backing inventory dirty before
 * notifying the owner. Validity depends on the chest block still standing within reach, and viewer
 * open or close calls are forwarded to the chest block entity when it exists.
 */
package ixveren.java.enderchest;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2611;
import net.minecraft.class_3218;

/** The container the Network chest actually opens a menu over. */
public final class NetworkChestContainer implements class_1263 {

	/** Squared distance from the chest centre within which the player may keep using it. */
	private static final double MAX_DISTANCE_SQR = 64.0;

	private final class_1277 backing;
	private final EnderNetworks owner;
	private final class_2611 chest;
	private final class_3218 level;
	private final class_2338 pos;

	public NetworkChestContainer(class_1277 backing, EnderNetworks owner, class_2611 chest, class_3218 level, class_2338 pos) {
		this.backing = backing;
		this.owner = owner;
		this.chest = chest;
		this.level = level;
		// Keeps an immutable copy so that a mutable position passed in cannot move the reach check
		// later.
		this.pos = pos.method_10062();
	}

	@Override
	public int method_5439() { return backing.method_5439(); }

	@Override
	public boolean method_5442() { return backing.method_5442(); }

	@Override
	public class_1799 method_5438(int slot) { return backing.method_5438(slot); }

	@Override
	public class_1799 method_5434(int slot, int amount) {
		// The owner is told only when something was actually removed, so an empty removal triggers
		// no update.
		class_1799 stack = backing.method_5434(slot, amount);
		if (!stack.method_7960()) method_5431();
		return stack;
	}

	@Override
	public class_1799 method_5441(int slot) {
		class_1799 stack = backing.method_5441(slot);
		if (!stack.method_7960()) method_5431();
		return stack;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		// Unlike removal, this notifies even when an empty stack is set, because clearing a slot
		// is a change too.
		backing.method_5447(slot, stack);
		method_5431();
	}

	@Override
	public void method_5431() {
		// The backing inventory is marked first, so the owner sees updated contents when it is
		// notified.
		backing.method_5431();
		owner.method_80();
	}

	@Override
	public boolean method_5443(class_1657 player) {
		// The ender chest block must still be there and within reach.
		if (!level.method_8320(pos).method_27852(class_2246.field_10443)) return false;
		// A limit of 64 squared means 8 blocks from the block centre; a player exactly 8 blocks
		// away still passes.
		return player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= MAX_DISTANCE_SQR;
	}

	@Override
	public void method_5448() {
		backing.method_5448();
		method_5431();
	}

	@Override
	public void method_5435(class_1657 player) {
		// Only track viewers on a chest block entity that still exists.
		if (chest != null && !chest.method_11015()) chest.method_11219(player);
	}

	@Override
	public void method_5432(class_1657 player) {
		// Mirrors the open call, so the chest's viewer tracking stays balanced; with no chest
		// entity, nothing is tracked.
		if (chest != null && !chest.method_11015()) chest.method_11220(player);
	}
}
