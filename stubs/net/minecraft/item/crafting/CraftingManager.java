package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the crafting list that the crafting table asks. */
public class CraftingManager {
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();

	/** The result of the first recipe that matches the grid, or null. */
	public static ItemStack findMatchingRecipe(InventoryCrafting grid, World world) {
		// Lacks vanilla's repair of damaged pairs.
		for (IRecipe recipe : recipes) {
			if (recipe.func_77569_a(grid, world))
				return recipe.func_77572_b(grid);
		}
		return null;
	}
}
