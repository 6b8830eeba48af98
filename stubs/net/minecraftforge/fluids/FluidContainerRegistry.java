package net.minecraftforge.fluids;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the fluid in a filled container: a lava bucket holds 1000 mB of lava. */
public class FluidContainerRegistry {
	public static FluidStack getFluidForFilledItem(ItemStack container) {
		// Only lava buckets here.
		if (container != null && container.func_77973_b() == Items.field_151129_at)
			return new FluidStack(FluidRegistry.LAVA, 1000);
		return null;
	}
}
