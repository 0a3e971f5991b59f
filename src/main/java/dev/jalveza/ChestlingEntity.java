/*
 * Defines a mob that doubles as a 27-slot or 54-slot chest, which one player claims with a heart
 * item. Server-side state such as skin, size, wait flag, phrase and bite timers is kept in synced
 * entity data so the client can draw the lid and speech. The tick method counts timers down and
 * then decides, in a fixed order, whether to hold still, walk to the owner, teleport, or pick up
 * items. Player interaction claims, dyes, toggles waiting, or opens the container. The container
 * methods forward to an internal SimpleContainer whose size is set by configure, which must run
 * before loading items.
 */
package dev.jalveza;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public final class ChestlingEntity extends PathfinderMob implements Container, MenuProvider {
    /**
     * Every value below that the client reads is kept in synced data; the server writes it through
     * m_135381_ and tick counts the timers down once per tick.
     */
    private static final EntityDataAccessor<Integer> SKIN = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> LARGE = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> WAIT = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> OPEN = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> SCARED = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BITE = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SAY = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SAY_TIME = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Phrase ids below this value are hurt cries and ids from this value upward are action
     * phrases; SAY holds -1 when nothing is being said.
     */
    public static final int HURT_PHRASES = 10;
    public static final int SMALL_HEALTH = 60;
    public static final int LARGE_HEALTH = 100;
    private static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.m_135353_(ChestlingEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Replaced by configure when the size changes, so outside code must not keep a reference to it
     * across a configure call.
     */
    private SimpleContainer inventory = new SimpleContainer(27);
    /**
     * Count of players with the menu open, raised in m_5856_ and lowered in m_5785_; while above
     * zero, tick holds the chestling still and it neither picks up items nor teleports.
     */
    private int openers;
    /**
     * Server-only ticks before another voice line may start; it is not saved, so a reload frees
     * the voice at once.
     */
    private int voiceCooldown;
    /**
     * Both flags are saved; heartPaid decides whether a heart drops on death, and lootDropped
     * stops the contents from being dropped twice.
     */
    boolean heartPaid;
    boolean lootDropped;

    /**
     * Lid openness from 0 to 1, eased every tick on both sides; oldLid keeps the previous tick's
     * value.
     */
    public float oldLid;
    public float lid;

    public ChestlingEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Starts with the small health value; configure later sets health and speed again for large
     * ones.
     */
    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, SMALL_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.27)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.35);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh entity uses skin 1, but loading a tag without AnimeSkin gives skin 0.
        this.f_19804_.m_135372_(SKIN, 1);
        this.f_19804_.m_135372_(LARGE, false);
        this.f_19804_.m_135372_(WAIT, false);
        this.f_19804_.m_135372_(OPEN, false);
        this.f_19804_.m_135372_(SCARED, 0);
        this.f_19804_.m_135372_(BITE, 0);
        this.f_19804_.m_135372_(SAY, -1);
        this.f_19804_.m_135372_(SAY_TIME, 0);
        this.f_19804_.m_135372_(OWNER, Optional.empty());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    public int skin() {
        return this.f_19804_.m_135370_(SKIN);
    }

    public void setSkin(int skin) {
        // Clamped to 0..3, so 7 becomes 3 and -2 becomes 0.
        this.f_19804_.m_135381_(SKIN, Math.max(0, Math.min(3, skin)));
    }

    /** What this chestling is currently saying: {@code hurt.N} or {@code group.N}. */
    public String phraseKey() {
        // Values 10 to 12 give the open group and 13 to 15 the wait group; for example, 14 gives
        // (14 - 10) % 3 = 1, which is "say.jalveza.wait.1".
        int p = phrase();
        if (p < HURT_PHRASES) {
            return "say.jalveza.hurt." + p;
        }
        // For example, phrase 17 gives (17 - 10) % 3 = 1 in the follow group,
        // "say.jalveza.follow.1". Ids past 18 stay in the follow group and wrap their suffix.
        String group = p < HURT_PHRASES + 3 ? "open" : p < HURT_PHRASES + 6 ? "wait" : "follow";
        return "say.jalveza." + group + "." + ((p - HURT_PHRASES) % 3);
    }

    /**
     * Voices an action phrase — opening, waiting, following — if the chestling's voice is free.
     * Client no-op; a chestling that was just hurt keeps its cry.
     */
    public void sayAction(int group) {
        if (this.m_9236_().f_46443_ || this.voiceCooldown > 0 || group < 0 || group > 2) {
            return;
        }
        // The slots of the chosen group come from Jalveza and are stored as HURT_PHRASES plus the
        // slot, which is what phraseKey decodes.
        int[] slots = Jalveza.ACTION_SLOTS[group];
        int pick = this.f_19796_.m_188503_(slots.length);
        // If the random pick is already on screen, it moves one step on and wraps at the end, so a
        // repeated action gets a different line when the group has more than one.
        if (phrase() == HURT_PHRASES + slots[pick] && slots.length > 1) {
            pick = (pick + 1) % slots.length;
        }
        int slot = slots[pick];
        say(HURT_PHRASES + slot);
        this.voiceCooldown = Jalveza.ACTION_VOICE_TICKS[slot];
        // The text stays up at least 60 ticks, or ten ticks longer than the voice; for a 70-tick
        // voice that is 80.
        this.f_19804_.m_135381_(SAY_TIME, Math.max(60, this.voiceCooldown + 10));
        this.m_5496_(Jalveza.ACTION_VOICES.get(slot).get(), 1.0F, 1.0F);
    }

    public boolean large() {
        return this.f_19804_.m_135370_(LARGE);
    }

    public boolean waiting() {
        return this.f_19804_.m_135370_(WAIT);
    }

    public int scared() {
        return this.f_19804_.m_135370_(SCARED);
    }

    public int biting() {
        return this.f_19804_.m_135370_(BITE);
    }

    public int phrase() {
        return this.f_19804_.m_135370_(SAY);
    }

    public int sayTime() {
        return this.f_19804_.m_135370_(SAY_TIME);
    }

    /** Sets the current phrase for 50 ticks. */
    public void say(int phrase) {
        this.f_19804_.m_135381_(SAY, phrase);
        this.f_19804_.m_135381_(SAY_TIME, 50);
    }

    public int viewers() {
        return this.openers;
    }

    public Optional<UUID> ownerId() {
        return this.f_19804_.m_135370_(OWNER);
    }

    public boolean ownedBy(Player p) {
        // False when there is no owner id, so an unclaimed chestling is owned by nobody.
        return this.ownerId().filter(p.m_20148_()::equals).isPresent();
    }

    public void setWaiting(boolean wait) {
        this.f_19804_.m_135381_(WAIT, wait);
        if (wait) {
            this.m_21573_().m_26573_();
        }
    }

    public void configure(boolean large, @Nullable UUID owner) {
        this.f_19804_.m_135381_(LARGE, large);
        this.f_19804_.m_135381_(OWNER, Optional.ofNullable(owner));
        // The inventory is only recreated when the size changes; a new container starts empty,
        // while the same size keeps its items.
        if (this.inventory.m_6643_() != (large ? 54 : 27)) {
            this.inventory = new SimpleContainer(large ? 54 : 27);
        }
        this.m_21051_(Attributes.f_22276_).m_22100_(large ? LARGE_HEALTH : SMALL_HEALTH);
        this.m_21051_(Attributes.f_22279_).m_22100_(large ? 0.23 : 0.27);
        // Health is reset to the new maximum on every configure, so callers that want a saved
        // health must set it afterwards, as m_7378_ does.
        this.m_21153_(this.m_21233_());
        this.m_6210_();
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Size changes arriving from the server make the client rebuild the dimensions too, not
        // only the server that called configure.
        if (LARGE.equals(key)) {
            this.m_6210_();
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Large ones are about twice as wide, but both sizes have the same height; eye height is
        // fixed at 0.78 below.
        return EntityDimensions.m_20395_(large() ? 1.85F : 0.9F, 1.125F);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dims) {
        return 0.78F;
    }

    /** Never despawns. */
    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_6573_(Player player) {
        // Adds the ownership test to the superclass check, so only the owner can pass it.
        return this.ownedBy(player) && super.m_6573_(player);
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12638_, 0.12F, this.large() ? 0.65F : 1.1F);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12634_;
    }

    @Override
    protected float m_6121_() {
        return 0.8F;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12630_;
    }

    @Override
    protected ResourceLocation m_7582_() {
        return Jalveza.id("entities/chestling");
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // Runs only when damage was actually taken, the chestling survived, and the code is on the
        // server; SCARED = 30 then holds it still and stops item pickup for 30 ticks.
        if (hurt && this.m_6084_() && !this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(SCARED, 30);
            this.m_21573_().m_26573_();
            // Large jalveza cry at a lower pitch, so their cries last longer.
            if (this.voiceCooldown <= 0) {
                // Picks a hurt cry at random and steps past the one on screen, in the same way
                // sayAction avoids repeats.
                int i = this.f_19796_.m_188503_(Jalveza.VOICED.length);
                if (Jalveza.VOICED[i] == this.phrase()) {
                    i = (i + 1) % Jalveza.VOICED.length;
                }
                this.say(Jalveza.VOICED[i]);
                // For a 40-tick cry on a large chestling, ceil(40 / 0.92) = 44, plus 8 gives a
                // cooldown of 52 and a text time of max(50, 68) = 68.
                this.voiceCooldown = (int) Math.ceil(Jalveza.VOICE_TICKS[i] / (this.large() ? 0.92 : 1.0)) + 8;
                this.f_19804_.m_135381_(SAY_TIME, Math.max(50, this.voiceCooldown + 16));
                this.m_5496_(Jalveza.VOICES.get(i).get(), 1.0F, this.large() ? 0.92F : 1.0F);
            }
            if (source.m_7639_() != null) {
                this.m_21563_().m_24960_(source.m_7639_(), 30.0F, 30.0F);
            }
        }
        return hurt;
    }

    @Nullable
    public ServerPlayer ownerPlayer() {
        // Returns null on the client or without an owner id; otherwise it returns the server
        // player-list lookup, and tick treats a null result as an absent owner.
        if (this.m_9236_() instanceof ServerLevel level && this.ownerId().isPresent()) {
            return level.m_7654_().m_6846_().m_11259_(this.ownerId().get());
        }
        return null;
    }

    /**
     * How many followers this player has out in the world now. Counts every dimension.
     */
    public static int followingCount(Player owner) {
        if (!(owner.m_9236_() instanceof ServerLevel level)) {
            return 0;
        }
        int count = 0;
        // Walks every server level and every entity in it, so the cost grows with the total entity
        // count; the chestling asking is counted as well if it is following.
        for (ServerLevel world : level.m_7654_().m_129785_()) {
            for (Entity entity : world.m_8583_()) {
                if (entity instanceof ChestlingEntity other
                        && other.m_6084_() && other.ownedBy(owner) && !other.waiting()) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Whether the body fits at pos, on a sturdy floor, with no fluid in the floor or the feet block. */
    public boolean safeAt(ServerLevel level, Vec3 pos) {
        // The box uses the standing dimensions, so a large chestling needs a wider clear space
        // than a small one.
        AABB box = this.m_6972_(Pose.STANDING).m_20393_(pos);
        BlockPos below = BlockPos.m_274446_(pos).m_7495_();
        return level.m_6857_().m_61935_(box)
                && level.m_46805_(below)
                && level.m_8055_(below).m_60783_(level, below, Direction.UP)
                && level.m_6425_(below).m_76178_()
                && level.m_6425_(BlockPos.m_274446_(pos)).m_76178_()
                && level.m_45756_(this, box);
    }

    /** Safe spot near the owner to reappear at, or {@code null} if none is found. */
    @Nullable
    public Vec3 safeNear(ServerPlayer owner) {
        ServerLevel level = owner.m_284548_();
        // Start angle depends on the entity id.
        int turn = this.m_19879_() & 3;
        for (int r : new int[]{3, 4, 5}) {
            for (int i = 0; i < 8; i++) {
                // Tries radii 3, 4 and 5, eight directions 45 degrees apart, and heights in the
                // order 0, 1, -1, 2, -2, which is at most 120 candidates; for example, r = 3, i =
                // 0 and turn = 1 gives an angle of pi/4 and an offset of (2, dy, 2).
                for (int dy : new int[]{0, 1, -1, 2, -2}) {
                    double angle = Math.PI * (i + turn) / 4.0;
                    BlockPos pos = owner.m_20183_().m_7918_(
                            (int) Math.round(Math.cos(angle) * r),
                            dy,
                            (int) Math.round(Math.sin(angle) * r));
                    Vec3 at = Vec3.m_82539_(pos);
                    if (safeAt(level, at)) {
                        return at;
                    }
                }
            }
        }
        return null;
    }

    /** Teleports the chestling to its owner — across dimensions too. */
    public boolean travelToOwner(ServerPlayer owner) {
        if (this.waiting() || this.openers > 0 || !this.ownedBy(owner)) {
            return false;
        }
        Vec3 safe = this.safeNear(owner);
        if (safe == null) {
            return false;
        }
        if (this.m_9236_() == owner.m_9236_()) {
            this.m_6021_(safe.f_82479_, safe.f_82480_, safe.f_82481_);
            this.m_21573_().m_26573_();
            this.f_19789_ = 0.0F;
            return true;
        }
        // The safe spot was found in the owner's level, so the teleporter places the copy made by
        // reposition there, clears its motion and fall distance, and keeps the old yaw.
        Entity moved = this.changeDimension(owner.m_284548_(), new ITeleporter() {
            @Override
            public Entity placeEntity(Entity entity, ServerLevel current, ServerLevel dest, float yaw, Function<Boolean, Entity> reposition) {
                Entity next = reposition.apply(false);
                if (next != null) {
                    next.m_7678_(safe.f_82479_, safe.f_82480_, safe.f_82481_, entity.m_146908_(), 0.0F);
                    next.m_20256_(Vec3.f_82478_);
                    next.f_19789_ = 0.0F;
                }
                return next;
            }
        });
        // Reports success only if the dimension change produced a ChestlingEntity.
        return moved instanceof ChestlingEntity;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.oldLid = this.lid;
        // While open, the target is 1; while biting, BITE counts down from 14 and the target
        // follows 0.55 * sin(pi * bite / 14), which is 0 at 14, 0.55 at 7 and 0 again at 0.
        float target = this.f_19804_.m_135370_(OPEN) ? 1.0F
                : this.biting() > 0 ? 0.55F * (float) Math.sin(Math.PI * this.biting() / 14.0) : 0.0F;
        // The lid moves 32% of the way to the target each tick, so opening from 0 gives 0.32, then
        // about 0.54.
        this.lid += (target - this.lid) * 0.32F;
        // The lid animation above runs on the client as well; everything after this line is
        // server-only timer and movement logic.
        if (this.m_9236_().f_46443_ || !this.m_6084_()) {
            return;
        }
        if (this.biting() > 0) {
            this.f_19804_.m_135381_(BITE, this.biting() - 1);
        }
        if (this.scared() > 0) {
            this.f_19804_.m_135381_(SCARED, this.scared() - 1);
        }
        if (this.voiceCooldown > 0) {
            this.voiceCooldown--;
        }
        // Clear the phrase once its time runs out.
        if (this.sayTime() > 0) {
            this.f_19804_.m_135381_(SAY_TIME, this.sayTime() - 1);
            if (this.sayTime() == 0) {
                this.f_19804_.m_135381_(SAY, -1);
            }
        }
        // The order decides which state wins: an open menu, then a missing owner, then a different
        // dimension, then fear, then waiting; each of these stops the tick before following or
        // item pickup.
        if (this.openers > 0) {
            this.m_21573_().m_26573_();
            return;
        }
        ServerPlayer owner = this.ownerPlayer();
        if (owner == null || !owner.m_6084_()) {
            this.m_21573_().m_26573_();
            return;
        }
        if (owner.m_9236_() != this.m_9236_()) {
            return;
        }
        if (this.scared() > 0) {
            this.m_21573_().m_26573_();
            return;
        }
        if (this.waiting()) {
            this.m_21573_().m_26573_();
            return;
        }
        // The thresholds 484, 196 and 81, read as squared distances, are 22, 14 and 9 blocks. When
        // the owner is far away but the tick is not a multiple of 20, for example tick 30, the
        // 10-tick branch runs instead and walks toward the owner.
        if (this.m_20280_(owner) > 484.0 && this.f_19797_ % 20 == 0) {
            this.travelToOwner(owner);
        } else if (this.f_19797_ % 10 == 0) {
            if (this.m_20280_(owner) > (this.large() ? 196.0 : 81.0)) {
                this.m_21573_().m_5624_(owner, 1.05);
            } else {
                this.m_21573_().m_26573_();
            }
        }
        // Pickup still runs after a failed teleport or a path update, but it is skipped on ticks
        // where an earlier check returned.
        if (this.f_19797_ % 5 == 0) {
            this.collectNearbyItems();
        }
    }

    /** Eats up to the free inventory space from items lying around. Returns the amount eaten. */
    public int collectNearbyItems() {
        if (this.m_9236_().f_46443_ || this.waiting() || this.scared() > 0 || this.openers > 0 || !this.m_6084_()) {
            return 0;
        }
        int eaten = 0;
        // Looks in the bounding box grown by 0.65 sideways and 0.35 vertically, and skips items
        // for which m_32063_() is true.
        for (ItemEntity item : this.m_9236_().m_6443_(ItemEntity.class,
                this.m_20191_().m_82377_(0.65, 0.35, 0.65), e -> e.m_6084_() && !e.m_32063_())) {
            ItemStack original = item.m_32055_();
            // The inventory receives m_41777_() of the lying stack and returns what did not fit;
            // for example, 64 items with room for 20 leaves 44 behind, so taken is 20.
            ItemStack remainder = this.inventory.m_19173_(original.m_41777_());
            int taken = original.m_41613_() - remainder.m_41613_();
            if (taken <= 0) {
                continue;
            }
            this.m_7938_(item, taken);
            eaten += taken;
            // A fully eaten item entity is removed; a partly eaten one keeps only the remainder.
            if (remainder.m_41619_()) {
                item.m_146870_();
            } else {
                item.m_32045_(remainder);
            }
        }
        if (eaten > 0) {
            // Fourteen ticks of BITE drive one full lid snap in tick.
            this.f_19804_.m_135381_(BITE, 14);
            this.m_5496_(SoundEvents.f_11752_, 0.18F, this.large() ? 0.6F : 0.95F);
        }
        return eaten;
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This one vanilla item is handed to its own interaction first, before the client check
        // and any ownership test.
        if (stack.m_150930_(Items.f_42656_)) {
            return stack.m_41647_(player, this, hand);
        }
        // The client only reports success; all of the state changes below happen on the server.
        if (this.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Claiming needs an unowned chestling and the heart item; the size stays the same, and the
        // heart is taken only when m_150110_().f_35937_ is false.
        if (this.ownerId().isEmpty() && stack.m_150930_(Jalveza.HEART.get())) {
            this.configure(this.large(), player.m_20148_());
            // heartPaid records whether a heart was really spent, and m_7472_ returns one heart on
            // death only in that case.
            this.heartPaid = !player.m_150110_().f_35937_;
            if (this.heartPaid) {
                stack.m_41774_(1);
            }
            // Start waiting if the player already has more than three followers.
            this.setWaiting(followingCount(player) > 3);
            player.m_5661_(Component.m_237115_("message.jalveza.awake"), true);
            return InteractionResult.CONSUME;
        }
        if (!this.ownedBy(player)) {
            player.m_5661_(Component.m_237115_("message.jalveza.not_owner"), true);
            return InteractionResult.CONSUME;
        }
        if (player.m_6144_() && stack.m_41720_() instanceof DyeItem) {
            // Four specific dyes choose skins 1, 2, 3 and 0; any other dye steps the skin on by
            // one and wraps, so skin 3 becomes 0.
            int next = stack.m_150930_(Items.f_42489_) ? 1
                    : stack.m_150930_(Items.f_42493_) ? 2
                    : stack.m_150930_(Items.f_42492_) ? 3
                    : stack.m_150930_(Items.f_42535_) ? 0 : (this.skin() + 1) % 4;
            this.setSkin(next);
            player.m_5661_(Component.m_237110_("message.jalveza.skin", Component.m_237115_("skin.jalveza." + next)), true);
            return InteractionResult.CONSUME;
        }
        if (player.m_6144_()) {
            if (stack.m_150930_(Jalveza.HEART.get())) {
                ChestConversion.restore(this, player);
                return InteractionResult.CONSUME;
            }
            // Sneaking with any other held item is passed on, so only an empty hand toggles
            // between waiting and following.
            if (!stack.m_41619_()) {
                return InteractionResult.PASS;
            }
            if (!this.waiting()) {
                this.setWaiting(true);
            } else {
                // The count here leaves out this chestling, because it is still waiting when
                // counted.
                if (followingCount(player) >= 3) {
                    player.m_5661_(Component.m_237115_("message.jalveza.follow_limit"), true);
                    return InteractionResult.CONSUME;
                }
                this.setWaiting(false);
            }
            this.sayAction(this.waiting() ? 1 : 2);
            this.m_5496_(SoundEvents.f_12632_, 0.35F, this.waiting() ? 0.7F : 1.2F);
            player.m_5661_(Component.m_237115_(this.waiting() ? "message.jalveza.wait" : "message.jalveza.follow"), true);
            return InteractionResult.CONSUME;
        }
        // With no sneaking and an owner's click, the chest menu from m_7208_ opens, with
        // double-chest rows for large ones.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_5893_(this);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public Component m_5446_() {
        return this.m_8077_() ? this.m_7770_() : Component.m_237115_(this.large() ? "entity.jalveza.double_chestling" : "entity.jalveza.chestling");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return this.large() ? ChestMenu.m_39246_(id, playerInventory, this) : ChestMenu.m_39237_(id, playerInventory, this);
    }

    @Override
    public void m_5856_(Player player) {
        if (!player.m_5833_()) {
            // Only the first opener plays the open sound and says an open phrase; later viewers
            // just keep OPEN set.
            if (this.openers++ == 0) {
                this.m_5496_(SoundEvents.f_11749_, 0.5F, this.large() ? 0.65F : 1.0F);
                this.sayAction(0);
            }
            this.f_19804_.m_135381_(OPEN, true);
            this.m_21573_().m_26573_();
        }
    }

    @Override
    public void m_5785_(Player player) {
        if (!player.m_5833_()) {
            // Clamped at zero so an extra close cannot make the count negative; players for whom
            // m_5833_() is true are left out both when opening and when closing.
            this.openers = Math.max(0, this.openers - 1);
            this.f_19804_.m_135381_(OPEN, this.openers > 0);
            if (this.openers == 0) {
                this.m_5496_(SoundEvents.f_11747_, 0.4F, this.large() ? 0.65F : 1.0F);
            }
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        // The menu stays valid only for the owner, in the same level, within 64 squared distance,
        // and while the chestling is alive and not removed.
        return this.m_6084_() && !this.m_213877_() && this.ownedBy(player) && player.m_9236_() == this.m_9236_() && this.m_20280_(player) < 64.0;
    }

    /**
     * All of the container methods below forward to the current inventory, so the slot count
     * follows configure.
     */
    @Override
    public int m_6643_() {
        return this.inventory.m_6643_();
    }

    @Override
    public boolean m_7983_() {
        return this.inventory.m_7983_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.inventory.m_8020_(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int size) {
        return this.inventory.m_7407_(slot, size);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return this.inventory.m_8016_(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.inventory.m_6836_(slot, stack);
    }

    @Override
    public void m_6596_() {
        this.inventory.m_6596_();
    }

    @Override
    public void m_6211_() {
        this.inventory.m_6211_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Items are saved with as many slots as the current size, so a large chestling writes 54.
        tag.m_128405_("AnimeSkin", this.skin());
        tag.m_128379_("Large", this.large());
        tag.m_128379_("Waiting", this.waiting());
        this.ownerId().ifPresent(owner -> tag.m_128362_("Owner", owner));
        tag.m_128379_("HeartPaid", this.heartPaid);
        tag.m_128379_("LootDropped", this.lootDropped);
        NonNullList<ItemStack> items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < items.size(); i++) {
            items.set(i, this.m_8020_(i));
        }
        ContainerHelper.m_18973_(tag, items);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // configure runs first so that the inventory has the right size before items are read, and
        // it resets health to the maximum.
        this.configure(tag.m_128471_("Large"), tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null);
        // The saved health is applied again after configure and capped at the new maximum.
        if (tag.m_128425_("Health", 99)) {
            this.m_21153_(Math.min(tag.m_128457_("Health"), this.m_21233_()));
        }
        // With no saved skin the chestling falls back to 0; setSkin still clamps any saved value.
        this.setSkin(tag.m_128425_("AnimeSkin", 99) ? tag.m_128451_("AnimeSkin") : 0);
        this.setWaiting(tag.m_128471_("Waiting"));
        this.heartPaid = tag.m_128471_("HeartPaid");
        this.lootDropped = tag.m_128471_("LootDropped");
        NonNullList<ItemStack> items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        for (int i = 0; i < items.size(); i++) {
            this.inventory.m_6836_(i, items.get(i));
        }
        // A reloaded chestling starts with no viewers and a closed lid, because the menus that
        // were open before are gone.
        this.openers = 0;
        this.f_19804_.m_135381_(OPEN, false);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Because the flag is saved, the contents and the bonus items drop at most once, even
        // across a reload.
        if (this.lootDropped) {
            return; // Loot was already dropped.
        }
        this.lootDropped = true;
        for (int i = 0; i < this.m_6643_(); i++) {
            ItemStack stack = this.m_8016_(i);
            if (!stack.m_41619_()) {
                this.m_19983_(stack);
            }
        }
        // Drops the f_50087_ block as well: two for a large chestling and one for a small one.
        this.m_19983_(new ItemStack(Blocks.f_50087_, this.large() ? 2 : 1));
        if (this.heartPaid) {
            this.m_19983_(new ItemStack(Jalveza.HEART.get()));
        }
    }
}
