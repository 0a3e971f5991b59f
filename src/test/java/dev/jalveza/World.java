package dev.jalveza;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded as the client starts it, and a new server with an overworld and a nether. */
class World {
    final ModLoader loader = ModLoader.load(Jalveza.class);
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.m_129880_(Level.OVERWORLD);
    final ServerLevel nether = server.m_129880_(Level.NETHER);

    /** A survival player at x, z looking north, holding two chest hearts. */
    ServerPlayer player(double x, double z) {
        final var player = new ServerPlayer(server, level);
        player.m_7678_(x, 0, z, 180, 0);
        server.m_6846_().placeNewPlayer(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Jalveza.HEART.get(), 2));
        return player;
    }

    ChestBlockEntity chest(BlockPos pos, ChestType type, ItemStack... items) {
        level.m_7731_(pos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH)
            .m_61124_(ChestBlock.f_51479_, type), 3);
        final var chest = (ChestBlockEntity) level.m_7702_(pos);
        for (int slot = 0; slot < items.length; slot++)
            chest.m_6836_(slot, items[slot]);
        return chest;
    }

    /** The player awakens a single chest at pos and gets its chestling. */
    ChestlingEntity awaken(ServerPlayer player, BlockPos pos, ItemStack... items) {
        chest(pos, ChestType.SINGLE, items);
        player.useItemOn(pos);
        return pet(level);
    }

    /** The newest chestling in the level. */
    static ChestlingEntity pet(ServerLevel level) {
        ChestlingEntity found = null;
        for (final var entity : level.m_8583_())
            if (entity instanceof ChestlingEntity pet)
                found = pet;
        return found;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            nether.tick();
        }
    }
}
