// The example: starts the mod through the stand-in loader, has a player awaken a chest with a
// chest heart, then turn the chestling back into a chest.
import java.util.List;

import dev.jalveza.ChestlingEntity;
import dev.jalveza.Jalveza;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

public final class Example {
    public static void main(String[] args) {
        ModLoader.load(Jalveza.class);
        final MinecraftServer server = new MinecraftServer();
        final ServerLevel level = server.m_129880_(Level.OVERWORLD);
        final ServerPlayer player = new ServerPlayer(server, level);
        // Three blocks south of the chest, looking north at it.
        player.m_7678_(0.5, 0, 3.5, 180, 0);
        server.m_6846_().placeNewPlayer(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Jalveza.HEART.get(), 2));

        final BlockPos pos = new BlockPos(0, 0, 0);
        level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
        final Container chest = (Container) level.m_7702_(pos);
        chest.m_6836_(0, new ItemStack(Items.DIAMOND, 5));
        chest.m_6836_(13, new ItemStack(Items.APPLE, 12));
        chest.m_6836_(26, new ItemStack(Items.STONE, 64));

        System.out.println("The player uses a chest heart on the chest: " + player.useItemOn(pos));
        final ChestlingEntity pet = level.m_6443_(ChestlingEntity.class, new AABB(-1, -1, -1, 2, 2, 2), e -> true).get(0);
        messages(player.messages);
        slots("The chestling", pet);

        player.messages.clear();
        player.setShiftKeyDown(true);
        System.out.println("The player sneak-uses a chest heart on the chestling: "
            + player.interactOn(pet, InteractionHand.MAIN_HAND));
        messages(player.messages);
        slots("The restored chest", (Container) level.m_7702_(pet.m_20183_()));
        System.out.println("Chest hearts in hand: " + player.m_21205_());
    }

    private static void messages(List<Component> messages) {
        messages.forEach(message -> System.out.println("  message: " + message.getString()));
    }

    private static void slots(String what, Container container) {
        System.out.println(what + " has " + container.m_6643_() + " slots:");
        for (int slot = 0; slot < container.m_6643_(); slot++)
            if (!container.m_8020_(slot).m_41619_())
                System.out.println("  slot " + slot + ": " + container.m_8020_(slot));
    }
}
