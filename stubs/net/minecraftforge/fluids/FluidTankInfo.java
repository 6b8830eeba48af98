package net.minecraftforge.fluids;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: what a tank holds and can hold. */
public class FluidTankInfo {
	public final FluidStack fluid;
	public final int capacity;

	public FluidTankInfo(FluidStack fluid, int capacity) {
		this.fluid = fluid;
		this.capacity = capacity;
	}
}
