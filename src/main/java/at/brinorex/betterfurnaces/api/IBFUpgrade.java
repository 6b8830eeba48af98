package at.brinorex.betterfurnaces.api;

import net.minecraft.item.ItemStack;

/**
 * An item that upgrades the furnace from one of the slots 6 to 8.
 */
public interface IBFUpgrade {
	/**
	 * slot is the upgrade's own slot, 6 to 8.
	 */
	void blockUpdate(IBetterFurnace furnace, int slot);

	/** False vetoes smelting. */
	boolean canSmelt(IBetterFurnace furnace);

	/**
	 * onSmelting runs before afterSmelting for the same smelt; the furnace test logs "on7 after7".
	 */
	void onSmelting(IBetterFurnace furnace, ItemStack[] results, int slot);

	void afterSmelting(IBetterFurnace furnace, ItemStack[] results, int slot);

	boolean changesColor();

	int getColor(ItemStack stack);

	/**
	 * Called once for every tick the furnace runs.
	 */
	void updateTick(IBetterFurnace furnace, int slot);

	/** The fuel ticks to add to the fuel value so far. */
	int getFuelValue(int slot, IBetterFurnace furnace, int fuel);

	/** One or two results that override the vanilla recipe, or null for none. */
	ItemStack[] getSmeltingResult(ItemStack input, IBetterFurnace furnace);
}
