// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** Closes any open menu, then opens the provider's, titled with its display name. */
    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        menu.title = provider.m_5446_();
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /** A menu that is no longer valid for this player closes. */
    public void m_8119_() {
        super.m_8119_();
        if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
    }

    /** Moves to the given spot; into another level, then posts PlayerChangedDimensionEvent. */
    public void teleportTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (from != destination) {
            from.removeEntity(this);
            setLevel(destination);
            destination.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        if (from != destination)
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(),
                destination.dimension()));
    }
}
