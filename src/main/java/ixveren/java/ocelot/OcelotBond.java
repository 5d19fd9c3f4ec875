/*
 * Holds an ocelot's bond as an immutable record that CODEC reads and writes; each with-method
 * returns a new record differing in one field, so callers must store the returned value to keep a
 * change.
 */
package ixveren.java.ocelot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.class_4844;

/**
 * One tamed ocelot's bond: the friend, when the next feeding is due, the running day count,
 * whether it trusts, and the brushing counters.
 */
public record OcelotBond(UUID friend, long due, int days, boolean trusted, long nextBrush,
		int hits) {
	/**
	 * The first four keys are required, while next_brush and hits fall back to 0 when absent, so
	 * data written without them still decodes.
	 */
	public static final Codec<OcelotBond> CODEC = RecordCodecBuilder.create(i -> i.group(
			class_4844.field_25122.fieldOf("friend").forGetter(OcelotBond::friend),
			Codec.LONG.fieldOf("due").forGetter(OcelotBond::due),
			Codec.INT.fieldOf("days").forGetter(OcelotBond::days),
			Codec.BOOL.fieldOf("trusted").forGetter(OcelotBond::trusted),
			Codec.LONG.optionalFieldOf("next_brush", 0L).forGetter(OcelotBond::nextBrush),
			Codec.INT.optionalFieldOf("hits", 0).forGetter(OcelotBond::hits)
	).apply(i, OcelotBond::new));

	public OcelotBond withNextBrush(long time) {
		return new OcelotBond(friend, due, days, trusted, time, hits);
	}

	public OcelotBond withHits(int count) {
		return new OcelotBond(friend, due, days, trusted, nextBrush, count);
	}

	public OcelotBond withDue(long time) {
		return new OcelotBond(friend, time, days, trusted, nextBrush, hits);
	}
}
