package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a tank of one fluid up to its capacity. */
public class FluidTank {
	private FluidStack fluid;
	private final int capacity;

	public FluidTank(int capacity) {
		this.capacity = capacity;
	}

	public FluidStack getFluid() {
		return this.fluid;
	}

	public void setFluid(FluidStack fluid) {
		this.fluid = fluid;
	}

	public FluidTankInfo getInfo() {
		return new FluidTankInfo(this.fluid == null ? null : new FluidStack(this.fluid.getFluid(), this.fluid.amount),
				this.capacity);
	}

	/** Takes as much of the resource as fits; nothing of another fluid. */
	public int fill(FluidStack resource, boolean doFill) {
		if (resource == null || (this.fluid != null && !this.fluid.isFluidEqual(resource)))
			return 0;
		int filled = Math.min(this.capacity - (this.fluid == null ? 0 : this.fluid.amount), resource.amount);
		if (doFill && filled > 0) {
			if (this.fluid == null)
				this.fluid = new FluidStack(resource.getFluid(), filled);
			else
				this.fluid.amount += filled;
		}
		return filled;
	}

	public FluidStack drain(int maxDrain, boolean doDrain) {
		if (this.fluid == null)
			return null;
		FluidStack drained = new FluidStack(this.fluid.getFluid(), Math.min(this.fluid.amount, maxDrain));
		if (doDrain) {
			this.fluid.amount -= drained.amount;
			if (this.fluid.amount <= 0)
				this.fluid = null;
		}
		return drained;
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
		if (this.fluid == null)
			nbt.func_74778_a("Empty", "");
		else
			this.fluid.writeToNBT(nbt);
		return nbt;
	}

	public FluidTank readFromNBT(NBTTagCompound nbt) {
		this.fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt);
		return this;
	}
}
