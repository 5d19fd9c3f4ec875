package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Stand-in for Minecraft's Entity (class_1297): type, world, position, velocity, rotation, fire, tags and attachments. */
public abstract class class_1297 implements AttachmentTarget {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private class_1937 world;
    private int id = CURRENT_ID.incrementAndGet();
    /** uuid */
    protected UUID field_6021 = UUID.randomUUID();
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43047();
    private final Set<String> commandTags = new HashSet<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x;
    private double y;
    private double z;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean sneaking;
    private int fireTicks;
    private class_5529 removalReason;
    private class_2561 customName;
    /** prevYaw */
    public float field_5982;
    /** prevPitch */
    public float field_6004;
    /** prevX */
    public double field_6014;
    /** prevY */
    public double field_6036;
    /** prevZ */
    public double field_5969;
    /** age */
    public int field_6012;
    /** width of the bounding box */
    protected float width;
    /** height of the bounding box */
    protected float height;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.width = type != null ? type.method_17685() : 0.6F;
        this.height = type != null ? type.method_17686() : 1.8F;
    }

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** setWorld */
    public void method_51502(class_1937 world) {
        this.world = world;
    }

    /** getServer */
    public net.minecraft.server.MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    /** getId */
    public int method_5628() {
        return id;
    }

    /** setId */
    public void method_5838(int id) {
        this.id = id;
    }

    /** getUuid */
    public UUID method_5667() {
        return field_6021;
    }

    /** getUuidAsString */
    public String method_5845() {
        return field_6021.toString();
    }

    /** setUuid */
    public void method_5826(UUID uuid) {
        this.field_6021 = uuid;
    }

    /** getRandom */
    public class_5819 method_59922() {
        return field_5974;
    }

    /** getX */
    public double method_23317() {
        return x;
    }

    /** getY */
    public double method_23318() {
        return y;
    }

    /** getZ */
    public double method_23321() {
        return z;
    }

    /** getPos */
    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    /** getBlockX */
    public int method_31477() {
        return (int) Math.floor(x);
    }

    /** getBlockY */
    public int method_31478() {
        return (int) Math.floor(y);
    }

    /** getBlockZ */
    public int method_31479() {
        return (int) Math.floor(z);
    }

    /** getEyeY */
    public double method_23320() {
        return y + height * 0.85;
    }

    /** getEyePos */
    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    /** getRotationVector: the unit vector the entity looks along, from its yaw and pitch */
    public class_243 method_5720() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /** setPosition(x, y, z) */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** setPosition(vec) */
    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** refreshPositionAndAngles(x, y, z, yaw, pitch) */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** refreshPositionAndAngles(pos, yaw, pitch) */
    public void method_5725(class_2338 pos, float yaw, float pitch) {
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, pitch);
    }

    /** refreshPositionAfterTeleport(x, y, z) */
    public void method_24203(double x, double y, double z) {
        method_5808(x, y, z, yaw, pitch);
    }

    /** writeNbt(nbt): the entity's position ("Pos") and then its own data, into nbt */
    public class_2487 method_5647(class_2487 nbt) {
        // Only the position is saved here; Minecraft's writeNbt also stores velocity, rotation,
        // UUID, fire ticks, command tags and more before the entity's own data.
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(x));
        pos.add(class_2489.method_23241(y));
        pos.add(class_2489.method_23241(z));
        nbt.method_10566("Pos", pos);
        method_5652(nbt);
        return nbt;
    }

    /** readNbt(nbt): the position from "Pos" when it holds three values, then the entity's own data */
    public void method_5651(class_2487 nbt) {
        // Only "Pos" is read back here, whereas Minecraft's readNbt also restores velocity,
        // rotation, UUID and the other fields it writes.
        class_2499 pos = nbt.method_10554("Pos", 6);
        if (pos.size() == 3) {
            method_5814(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2));
        }
        method_5749(nbt);
    }

    /** writeCustomDataToNbt(nbt): a plain entity has no data of its own */
    protected void method_5652(class_2487 nbt) {
    }

    /** readCustomDataFromNbt(nbt) */
    protected void method_5749(class_2487 nbt) {
    }

    /** getBoundingBox */
    public class_238 method_5829() {
        return new class_238(x - width / 2.0, y, z - width / 2.0, x + width / 2.0, y + height, z + width / 2.0);
    }

    /** shouldRender(distanceSqr): within 64 times the box's average side. */
    public boolean method_5640(double distanceSqr) {
        double range = (width + width + height) / 3.0 * 64.0;
        return distanceSqr < range * range;
    }

    /** getWidth */
    public float method_17681() {
        return width;
    }

    /** getHeight */
    public float method_17682() {
        return height;
    }

    /** squaredDistanceTo(entity) */
    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    /** emitGameEvent(event): game events reach no listeners here */
    public void method_32876(class_6880<class_5712> event) {
    }

    /** squaredDistanceTo(pos) */
    public double method_5707(class_243 pos) {
        return method_5649(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    /** squaredDistanceTo(x, y, z) */
    public double method_5649(double ox, double oy, double oz) {
        double dx = x - ox;
        double dy = y - oy;
        double dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceTo(entity) */
    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    /** getVelocity */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity(vec) */
    public void method_18799(class_243 v) {
        this.velocity = v;
    }

    /** setVelocity(x, y, z) */
    public void method_18800(double vx, double vy, double vz) {
        method_18799(new class_243(vx, vy, vz));
    }

    /** fallDistance */
    public float field_6017;

    /**
     * move(type, movement): moves by the movement (the only collision here: a fall stops on the first block with a
     * collision shape under the feet); it is on the ground when not rising over such a block; an entity on the ground
     * steps on the block under it and lands from its fall; the ground's velocity multiplier then slows its horizontal
     * velocity.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        for (int by = class_3532.method_15357(y); movement.field_1351 < 0.0 && by >= class_3532.method_15357(y + movement.field_1351); by--) {
            class_2338 at = class_2338.method_49637(x, by, z);
            class_265 shape = method_37908().method_8320(at).method_26220(method_37908(), at);
            double top = shape.method_1110() ? Double.NaN : by + shape.method_1107().field_1325;
            if (top <= y && top > y + movement.field_1351) {
                movement = new class_243(movement.field_1352, top - y, movement.field_1350);
                velocity = new class_243(velocity.field_1352, 0.0, velocity.field_1350);
            }
        }
        method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350);
        if (movement.field_1351 < 0.0) {
            field_6017 -= (float) movement.field_1351;
        }
        class_2338 below = class_2338.method_49637(x, y - 0.2, z);
        class_2680 state = method_37908().method_8320(below);
        method_24830(movement.field_1351 <= 0.0 && !state.method_26220(method_37908(), below).method_1110());
        if (onGround) {
            if (!state.method_26215() && (movement.field_1352 != 0.0 || movement.field_1350 != 0.0) && !sneaking) {
                method_51701(below, state, true, true, movement);
            }
            if (field_6017 > 0.0F) {
                method_5747(field_6017, 1.0F, method_48923().method_48830());
            }
            field_6017 = 0.0F;
        }
        float f = method_23326();
        method_18799(velocity.method_18805(f, 1.0, f));
    }

    /** getVelocityMultiplier: the block the entity stands in, or else the block under it, slows it by its factor */
    protected float method_23326() {
        float inside = method_37908().method_8320(method_24515()).method_26204().method_23350();
        return inside == 1.0F ? method_37908().method_8320(class_2338.method_49637(x, y - 0.5, z)).method_26204().method_23350() : inside;
    }

    /** stepOnBlock(pos, state, playSound, emitEvent, movement): plays the step sound and emits the step event */
    protected boolean method_51701(class_2338 pos, class_2680 state, boolean playSound, boolean emitEvent, class_243 movement) {
        if (playSound) {
            method_51297(pos, state);
        }
        if (emitEvent) {
            method_37908().method_32888(class_5712.field_28146, method_19538(), class_5712.class_7397.method_43286(this, state));
        }
        return true;
    }

    /** playStepSounds(pos, state): the block's step sound */
    protected void method_51297(class_2338 pos, class_2680 state) {
        method_5783(state.method_26231().method_10594(), 0.15F, 1.0F);
    }

    /** handleFallDamage(fallDistance, damageMultiplier, source): plain entities take no fall damage */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    /** addVelocity(x, y, z) */
    public void method_5762(double dx, double dy, double dz) {
        method_18799(velocity.method_1031(dx, dy, dz));
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return pitch;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** getHorizontalFacing */
    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    /** isOnGround */
    public boolean method_24828() {
        return onGround;
    }

    /** setOnGround */
    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    /** isSneaking */
    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isInSneakingPose: here, while sneaking */
    public boolean method_18276() {
        return sneaking;
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** getFireTicks */
    public int method_20802() {
        return fireTicks;
    }

    /** setFireTicks */
    public void method_20803(int ticks) {
        this.fireTicks = ticks;
    }

    /** isOnFire */
    public boolean method_5809() {
        return fireTicks > 0;
    }

    /** setOnFireFor(seconds) */
    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20.0F));
    }

    /** extinguish */
    public void method_5646() {
        fireTicks = 0;
    }

    /** getDamageSources: the world's */
    public class_8109 method_48923() {
        return method_37908().method_48963();
    }

    /** isTouchingWater: the fluid at its block is water */
    public boolean method_5799() {
        return method_37908().method_8316(method_24515()).method_15767(class_3486.field_15517);
    }

    /** damage(source, amount): plain entities take no damage */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    private boolean invulnerable;

    /** setInvulnerable */
    public void method_5684(boolean invulnerable) {
        // Nothing in this stub reads the flag, so damage is unaffected; in Minecraft an
        // invulnerable entity ignores most damage sources.
        this.invulnerable = invulnerable;
    }

    /** isAlive */
    public boolean method_5805() {
        return !method_31481();
    }

    /** isRemoved */
    public boolean method_31481() {
        return removalReason != null;
    }

    /** getRemovalReason */
    public class_5529 method_35049() {
        return removalReason;
    }

    /** remove(reason) */
    public void method_5650(class_5529 reason) {
        // Only the reason is recorded; Minecraft's remove also makes a destroyed entity stop
        // riding, drops its passengers and takes it out of the world's entity lists.
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    /** discard */
    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    /** kill */
    public void method_5768() {
        method_5650(class_5529.field_26998);
    }

    private class_1297 vehicle;

    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();

    /** startRiding(entity): rides it unless that would ride itself, as its passenger */
    public boolean method_5804(class_1297 entity) {
        // Any other entity can be mounted here; Minecraft also checks that the vehicle accepts
        // passengers, that this entity may ride and that no riding loop forms.
        if (entity == null || entity == this) return false;
        method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    /** stopRiding */
    public void method_5848() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** getFirstPassenger, or null */
    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    /** removeAllPassengers */
    public void method_5772() {
        for (class_1297 passenger : java.util.List.copyOf(passengers)) passenger.method_5848();
    }

    /** hasVehicle */
    public boolean method_5765() {
        return vehicle != null;
    }

    /** getCommandTags */
    public Set<String> method_5752() {
        return commandTags;
    }

    /** addCommandTag */
    public boolean method_5780(String tag) {
        return commandTags.size() < 1024 && commandTags.add(tag);
    }

    /** removeCommandTag */
    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    /** getName */
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43471(type == null ? "entity" : type.toString());
    }

    /** getDisplayName */
    public class_2561 method_5476() {
        // Minecraft's getDisplayName also applies the scoreboard team's decoration and a hover
        // event; here it is just the name.
        return method_5477();
    }

    /** getCustomName */
    public class_2561 method_5797() {
        return customName;
    }

    /** setCustomName */
    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    /** hasCustomName */
    public boolean method_16914() {
        return customName != null;
    }

    /** checkDespawn: an entity in general never despawns */
    public void method_5982() {
    }

    /**
     * tick: ages the entity; on a server water puts it out, and unless it is fire-immune a burning entity takes fire
     * damage each second (lava hurts it instead) and lava sets it on fire and hurts it; its fire burns down; then the
     * blocks it touches hear of it
     */
    public void method_5773() {
        field_6012++;
        boolean server = !method_37908().method_8608();
        if (server && method_5799()) {
            method_5646();
        }
        if (fireTicks > 0) {
            if (server && fireTicks % 20 == 0 && !method_5753() && !method_5771()) {
                method_5643(method_48923().method_48792(), 1.0F);
            }
            // One fire tick burns off per tick for every entity here; in Minecraft a fire-immune
            // entity loses four ticks at a time instead.
            fireTicks--;
        }
        if (server && method_5771() && !method_5753()) {
            method_5639(15.0F);
            method_5643(method_48923().method_48806(), 4.0F);
        }
        method_5852();
    }

    /** checkBlockCollision: each block the entity's box touches hears of the entity */
    protected void method_5852() {
        class_238 box = method_5829();
        for (int bx = (int) Math.floor(box.field_1323); bx <= (int) Math.floor(box.field_1320 - 1.0E-7); bx++) {
            for (int by = (int) Math.floor(box.field_1322); by <= (int) Math.floor(box.field_1325 - 1.0E-7); by++) {
                for (int bz = (int) Math.floor(box.field_1321); bz <= (int) Math.floor(box.field_1324 - 1.0E-7); bz++) {
                    class_2338 at = new class_2338(bx, by, bz);
                    class_2680 state = method_37908().method_8320(at);
                    state.method_26204().method_9548(state, method_37908(), at, this);
                }
            }
        }
    }

    /** sendMessage(text): only players receive messages */
    public void method_43496(class_2561 message) {
    }

    /** interact(player, hand): a plain entity does nothing with the click */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> attachmentType) {
        return (A) attachments.get(attachmentType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> attachmentType, A value) {
        return value == null ? (A) attachments.remove(attachmentType) : (A) attachments.put(attachmentType, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }

    /** Stand-in for Entity.RemovalReason (class_5529): why an entity left the world. */
    public enum class_5529 {
        /** KILLED */
        field_26998(true, false),
        /** DISCARDED */
        field_26999(true, false),
        /** UNLOADED_TO_CHUNK */
        field_27000(false, true),
        /** UNLOADED_WITH_PLAYER */
        field_27001(false, false),
        /** CHANGED_DIMENSION */
        field_27002(false, false);

        private final boolean destroy;
        private final boolean save;

        class_5529(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        /** shouldDestroy */
        public boolean method_31486() {
            return destroy;
        }

        /** shouldSave */
        public boolean method_31487() {
            return save;
        }
    }

    private boolean sprinting;

    /** isSprinting */
    public boolean method_5624() {
        return sprinting;
    }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** shouldRender(cameraX, cameraY, cameraZ): by its squared distance from the camera */
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        double dx = method_23317() - cameraX, dy = method_23318() - cameraY, dz = method_23321() - cameraZ;
        return method_5640(dx * dx + dy * dy + dz * dz);
    }

    /** dropStack: an item entity with the stack at this entity's position, or null for an empty stack */
    public class_1542 method_5775(class_1799 stack) {
        return method_5699(stack, 0.0F);
    }

    /** requestTeleport: moves the entity to the position */
    public void method_20620(double x, double y, double z) {
        method_5808(x, y, z, method_36454(), method_36455());
    }

    /** getChunkPos */
    public class_1923 method_31476() {
        return new class_1923(method_24515());
    }

    /** isCollidable: whether other entities collide with this one like a solid block (boats, shulkers) */
    public boolean method_30948() {
        return false;
    }

    /** isFireImmune: as its type says */
    public boolean method_5753() {
        return type.method_19946();
    }

    /** velocityModified: set when the velocity was changed from outside and must be sent to clients */
    public boolean field_6037;

    /** isTouchingWater: whether the block the entity stands in holds water */
    public boolean method_5816() {
        return method_37908().method_8316(method_24515()).method_15767(class_3486.field_15517);
    }

    /** getSoundCategory */
    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /** playSound(sound): at full volume and normal pitch */
    public void method_43077(class_3414 sound) {
        method_5783(sound, 1.0F, 1.0F);
    }

    /** getParticleX(widthScale): a random x within the scaled width around the entity */
    public double method_23322(double widthScale) {
        return method_23317() + (2.0 * method_59922().method_43058() - 1.0) * method_17681() * widthScale;
    }

    /** getRandomBodyY: a random height within the entity's body */
    public double method_23319() {
        return method_23318() + method_17682() * method_59922().method_43058();
    }

    /** getParticleZ(widthScale): a random z within the scaled width around the entity */
    public double method_23325(double widthScale) {
        return method_23321() + (2.0 * method_59922().method_43058() - 1.0) * method_17681() * widthScale;
    }

    /** playSound(sound, volume, pitch): played by the world at this entity's position */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        // No silence check here: Minecraft skips the sound for a silent entity.
        method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), volume, pitch);
    }

    /** dropStack(stack, yOffset): an item entity with the stack, yOffset above this entity's position, or null for an empty stack */
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || method_37908().method_8608()) {
            return null;
        }
        // Minecraft also gives the drop the default pickup delay before spawning it; this stub
        // sets none.
        class_1542 drop = new class_1542(method_37908(), method_23317(), method_23318() + yOffset, method_23321(), stack);
        method_37908().method_8649(drop);
        return drop;
    }

    /** isInLava: whether the block the entity stands in holds lava */
    public boolean method_5771() {
        return method_37908().method_8316(method_24515()).method_15767(class_3486.field_15518);
    }

    private boolean invisible;

    /** isInvisible */
    public boolean method_5767() {
        return invisible;
    }

    /** setInvisible */
    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }
}
