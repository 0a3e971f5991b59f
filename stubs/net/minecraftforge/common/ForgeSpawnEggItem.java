// Stand-in for Forge's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.phys.*;

public class ForgeSpawnEggItem extends Item {
   private final Supplier<? extends EntityType<? extends Mob>> type;

   public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColour,
      int highlightColour, Properties properties) {
      super(properties);
      this.type = type;
   }

   public EntityType<? extends Mob> getType() { return type.get(); }

   public InteractionResult m_6225_(UseOnContext context) {
      if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;
      Mob mob = getType().m_20615_(context.m_43725_());
      // Always one block above the clicked block here; the game's egg also handles spawners and
      // the clicked face.
      Vec3 at = Vec3.m_82539_(context.m_8083_().m_6630_(1));
      mob.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
      if (context.m_43725_().m_7967_(mob) && !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
      return InteractionResult.CONSUME;
   }
}
