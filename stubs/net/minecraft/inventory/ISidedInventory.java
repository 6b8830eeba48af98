package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: an inventory whose slots automation reaches by side. */
public interface ISidedInventory extends IInventory {
	int[] func_94128_d(int side);

	boolean func_102007_a(int slot, ItemStack stack, int side);

	boolean func_102008_b(int slot, ItemStack stack, int side);
}
