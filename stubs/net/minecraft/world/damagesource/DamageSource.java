// Stand-in for Minecraft's DamageSource: here only the attacker, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity m_7639_) {
}
