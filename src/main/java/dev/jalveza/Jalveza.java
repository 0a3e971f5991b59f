/*
 * Declares the mod's content and wires it into the game. Static deferred registers hold the hurt
 * and action voice sounds, the chest heart item, the chestling entity type, its spawn egg and a
 * creative tab. The constructor attaches these registers and two listeners to their event buses.
 * One listener supplies the chestling's attributes. The other runs on each dimension change and
 * brings the player's eligible pets along.
 */
package dev.jalveza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(Jalveza.ID)
public final class Jalveza {
    /**
     * Used both as the mod id and as the namespace for every registry entry and every id()
     * location.
     */
    public static final String ID = "jalveza";

    /**
     * The RegistryObjects from these registers resolve only after the constructor attaches the
     * registers to the mod bus and registration has run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister
        .create(ForgeRegistries.ENTITY_TYPES, ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_,
        ID);
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ID);
    // Hurt voice variants and their lengths in ticks.
    public static final int[] VOICED = { 0, 1, 2, 4, 5, 6, 7, 8, 9 };
    /**
     * Pairs by index with VOICED, so index 3 is hurt_4 at 33 ticks; both arrays hold nine entries.
     */
    public static final int[] VOICE_TICKS = { 29, 24, 20, 33, 50, 43, 37, 38, 36 };
    /**
     * Registers "voice.hurt_N" for each N in VOICED, so list index i belongs to VOICED[i], not to
     * N; no hurt_3 is registered.
     */
    public static final List<RegistryObject<SoundEvent>> VOICES = Arrays.stream(VOICED)
        .mapToObj(voice -> SOUNDS.register("voice.hurt_" + voice,
            () -> SoundEvent.m_262824_(id("voice.hurt_" + voice))))
        .toList();
    // Three voice lines each for opening, waiting and following.
    public static final List<RegistryObject<SoundEvent>> ACTION_VOICES = IntStream.range(0, 9).mapToObj(index -> {
        // Indices 0–2 become open, 3–5 wait and 6–8 follow.
        final var group = index < 3 ? "open" : index < 6 ? "wait" : "follow";
        // The remainder restarts the suffix in each group, e.g. index 4 gives "voice.wait_1".
        final var name = "voice." + group + "_" + (index % 3);
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(id(name)));
    }).toList();
    /**
     * Each row lists ACTION_VOICES indices for one group; row 1 {3,4,5} is wait_0 to wait_2, row 0
     * holds only open_1 and open_2.
     */
    public static final int[][] ACTION_SLOTS = { { 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 } };
    /**
     * Indexed like ACTION_VOICES, e.g. index 5 (wait_2) lasts 100 ticks.
     */
    public static final int[] ACTION_VOICE_TICKS = { 0, 76, 64, 91, 85, 100, 58, 66, 71 };

    public static final RegistryObject<Item> HEART = ITEMS
        .register("chest_heart", () -> new ChestHeartItem(new Item.Properties().m_41487_(16)));
    /**
     * The id string given to the builder repeats the registry name "jalveza:chestling".
     */
    public static final RegistryObject<EntityType<ChestlingEntity>> CHESTLING = ENTITIES
        .register("chestling",
            () -> EntityType.Builder.m_20704_(ChestlingEntity::new, MobCategory.CREATURE).m_20699_(.9F, 1.125F)
                .m_20702_(10).m_20717_(3).m_20712_("jalveza:chestling"));
    /**
     * Passes the RegistryObject rather than the type so the egg can resolve it later; the two hex
     * values are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> EGG = ITEMS.register("chestling_spawn_egg",
        () -> new ForgeSpawnEggItem(CHESTLING, 0xA86624, 0xE6C36A, new Item.Properties()));
    /**
     * The heart is also the tab icon; entries appear in the order added, heart then egg.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main",
        () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.jalveza"))
            .m_257737_(() -> new ItemStack(HEART.get()))
            .m_257501_((p, o) -> {
                o.m_246326_(HEART.get());
                o.m_246326_(EGG.get());
            }).m_257652_());

    /**
     * Registers go on the mod bus. The dimension listener goes on the game-wide Forge bus because
     * that event is fired there.
     */
    public Jalveza() {
        final var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        ENTITIES.register(bus);
        SOUNDS.register(bus);
        TABS.register(bus);

        bus.addListener(this::attributes);
        MinecraftForge.EVENT_BUS.addListener(this::changedDimension);
    }

    private void attributes(EntityAttributeCreationEvent event) {
        // The chestling type is a mob, so it needs attribute values, which are built from
        // ChestlingEntity.attributes().
        event.put(CHESTLING.get(), ChestlingEntity.attributes().m_22265_());
    }

    private void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only server players are handled, so client-side copies of this event do nothing.
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        // Looks up the level being left; if it is not loaded, no pets can be found and nothing
        // happens.
        final var old = player.f_8924_.m_129880_(event.getFrom());
        if (old == null)
            return;
        // Matches are collected first so that iteration over the old level's entities finishes
        // before any pet is moved.
        final var move = new ArrayList<ChestlingEntity>();
        for (final var entity : old.m_8583_())
            if (entity instanceof ChestlingEntity pet)
                if (pet.ownedBy(player) && !pet.waiting() && pet.viewers() == 0)
                    move.add(pet);
        for (final var pet : move)
            pet.travelToOwner(player);
    }

    /**
     * Builds a location in this mod's namespace, e.g. id("voice.hurt_4") gives
     * jalveza:voice.hurt_4.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(ID, path);
    }
}
