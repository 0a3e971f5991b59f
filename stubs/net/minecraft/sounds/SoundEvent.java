// Stand-in for Minecraft's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public record SoundEvent(ResourceLocation getLocation) {
   public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location); }
}
