// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ChestBlockEntity extends BlockEntity implements Container, MenuProvider {
    private final SimpleContainer items = new SimpleContainer(27);
    private int openCount;
    private String lock = "";
    private Component name;
    public ChestBlockEntity(BlockPos pos, BlockState state) { super(pos); }

    public static int m_59086_(BlockGetter level, BlockPos pos) {
        return level.m_7702_(pos) instanceof ChestBlockEntity chest ? chest.openCount : 0;
    }

    /** The stand-in has no loot tables, so no chest has one to unpack. */
    public void m_59640_(Player player) { }
    public boolean m_8077_() { return name != null; }

    public Component m_7770_() { return name; }
    public void m_58638_(Component name) { this.name = name; }

    protected void saveAdditional(CompoundTag tag) {
        if (!lock.isEmpty()) tag.putString("Lock", lock);
        if (name != null) tag.putString("CustomName", name.getString());
    }

    public void load(CompoundTag tag) {
        lock = tag.m_128461_("Lock");
        name = tag.contains("CustomName") ? Component.literal(tag.m_128461_("CustomName")) : null;
    }

    public Component m_5446_() { return name != null ? name : Component.m_237115_("container.chest"); }

    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return ChestMenu.m_39237_(id, inventory, this);
    }

    public void m_5856_(Player player) {
        if (!player.m_5833_()) openCount++;
    }

    public void m_5785_(Player player) {
        if (!player.m_5833_()) openCount--;
    }

    public boolean m_6542_(Player player) {
        return level != null && level.m_7702_(getBlockPos()) == this
            && player.position().distanceToSqr(Vec3.m_82539_(getBlockPos())) <= 64.0;
    }

    public int m_6643_() { return items.m_6643_(); }
    public boolean m_7983_() { return items.m_7983_(); }
    public ItemStack m_8020_(int slot) { return items.m_8020_(slot); }
    public ItemStack m_7407_(int slot, int count) { return items.m_7407_(slot, count); }
    public ItemStack m_8016_(int slot) { return items.m_8016_(slot); }
    public void m_6836_(int slot, ItemStack stack) { items.m_6836_(slot, stack); }
    public void m_6596_() { items.m_6596_(); }
    public void m_6211_() { items.m_6211_(); }
}
