package cpw.mods.fml.common.registry;

import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: registration with the game. */
public class GameRegistry {
	public static void addRecipe(IRecipe recipe) {
		CraftingManager.recipes.add(recipe);
	}
}
