// Stand-in for Forge's ITeleporter.
package net.minecraftforge.common.util;

import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public interface ITeleporter {
   /** repositionEntity makes the copy in the destination and returns it. */
   default Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw,
      Function<Boolean, Entity> repositionEntity) { return repositionEntity.apply(true); }
}
