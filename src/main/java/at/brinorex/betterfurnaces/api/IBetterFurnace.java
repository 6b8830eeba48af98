package at.brinorex.betterfurnaces.api;

import net.minecraft.inventory.ISidedInventory;

/**
 * A furnace as upgrades and electric fuel items see it: a sided inventory.
 */
public interface IBetterFurnace extends ISidedInventory {
}
