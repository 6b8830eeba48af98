package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a little of the vanilla smelting data. */
public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<Item, ItemStack> results = new HashMap<Item, ItemStack>();

	private FurnaceRecipes() {
		this.results.put(Items.field_151082_bd, new ItemStack(Items.field_151083_be, 1, 0));
		this.results.put(Items.field_151147_al, new ItemStack(Items.field_151157_am, 1, 0));
	}

	public static FurnaceRecipes func_77602_a() {
		return instance;
	}

	/** The smelting result for the input, or null. */
	public ItemStack func_151395_a(ItemStack input) {
		ItemStack result = input == null ? null : this.results.get(input.func_77973_b());
		// Returns a copy; vanilla hands back its stored stack.
		return result == null ? null : result.func_77946_l();
	}
}
