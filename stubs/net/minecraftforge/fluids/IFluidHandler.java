package net.minecraftforge.fluids;

import net.minecraftforge.common.util.ForgeDirection;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a block that pipes fill and drain. */
public interface IFluidHandler {
	int fill(ForgeDirection from, FluidStack resource, boolean doFill);

	FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain);

	FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain);

	boolean canFill(ForgeDirection from, Fluid fluid);

	boolean canDrain(ForgeDirection from, Fluid fluid);

	FluidTankInfo[] getTankInfo(ForgeDirection from);
}
