package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a crafting grid, slots counted row by row. */
public class InventoryCrafting {
	private final ItemStack[] stacks;
	private final int width;

	public InventoryCrafting(int width, int height) {
		this.stacks = new ItemStack[width * height];
		this.width = width;
	}

	public int func_70302_i_() {
		return this.stacks.length;
	}

	/**
	 * Row first here; vanilla takes column first.
	 */
	public ItemStack func_70463_b(int row, int column) {
		int slot = row * this.width + column;
		return column >= 0 && column < this.width && slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
	}

	public void func_70299_a(int slot, ItemStack stack) {
		this.stacks[slot] = stack;
	}
}
