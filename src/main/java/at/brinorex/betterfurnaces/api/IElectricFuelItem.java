package at.brinorex.betterfurnaces.api;

/**
 * An item in the fuel slot 3 that powers the furnace with energy.
 */
public interface IElectricFuelItem {
	void update(IBetterFurnace furnace);

	void blockUpdate(IBetterFurnace furnace);

	/** Takes the energy for one smelt cycle, if there is enough. */
	boolean canSmeltAndTakeEnergy(IBetterFurnace furnace);

	/**
	 * The stored energy on a range of 0 to scale, for the gauge.
	 */
	int getEnergyScaled(IBetterFurnace furnace, int scale);
}
