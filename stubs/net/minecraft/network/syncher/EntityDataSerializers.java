// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.item.*;

/**
 * Markers only: these serializers cannot write or read values as Minecraft's do.
 */
public final class EntityDataSerializers {
   public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
   public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {};
   public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
   public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>() {};
   public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
}
