package at.brinorex.betterfurnaces.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.fluids.FluidStack;

/**
 * A liquid fuel: the fluid, its burn ticks for 1000 mB at the vanilla 200-tick speed, and the
 * upgrade that must sit in the slots 6 to 8. Constructing one registers it.
 */
public class LiquidFuels {
	/**
	 * Every constructed fuel is appended; nothing checks for a second entry of the same fluid, and
	 * the first match wins.
	 */
	public static final List<LiquidFuels> fuels = new ArrayList<LiquidFuels>();
	public static final List<Item> upgrades = new ArrayList<Item>();
	public final FluidStack liquid;
	public final int totalBurningTime;
	public final Item upgrade;

	public LiquidFuels(FluidStack liquid, int totalBurningTime, Item upgrade) {
		this.liquid = liquid;
		this.totalBurningTime = totalBurningTime;
		this.upgrade = upgrade;
		fuels.add(this);
		// An upgrade shared by several fuels is listed once.
		if (!upgrades.contains(upgrade))
			upgrades.add(upgrade);
	}

	public static LiquidFuels getFuelForLiquid(FluidStack liquid) {
		if (liquid == null)
			return null;
		for (LiquidFuels fuel : fuels) {
			// Only the fluid is compared, so any amount, even 1 mB, finds the fuel.
			if (fuel.liquid.getFluid() == liquid.getFluid())
				return fuel;
		}
		return null;
	}
}
