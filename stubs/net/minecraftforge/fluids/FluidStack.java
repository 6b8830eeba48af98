package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: an amount in mB of one fluid. */
public class FluidStack {
	public int amount;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() {
		return this.fluid;
	}

	public boolean isFluidEqual(FluidStack other) {
		// No tags here; Forge also compares them.
		return other != null && this.fluid == other.fluid;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		nbt.func_74778_a("FluidName", this.fluid.getName());
		nbt.func_74768_a("Amount", this.amount);
		return nbt;
	}

	public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, nbt.func_74762_e("Amount"));
	}
}
