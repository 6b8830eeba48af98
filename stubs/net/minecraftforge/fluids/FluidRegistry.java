package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: fluids by name. */
public class FluidRegistry {
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	public static final Fluid WATER = registerFluid(new Fluid("water"));
	public static final Fluid LAVA = registerFluid(new Fluid("lava"));

	/**
	 * Forge returns boolean, not fluid.
	 */
	public static Fluid registerFluid(Fluid fluid) {
		fluids.put(fluid.getName(), fluid);
		return fluid;
	}

	public static Fluid getFluid(String name) {
		return fluids.get(name);
	}
}
