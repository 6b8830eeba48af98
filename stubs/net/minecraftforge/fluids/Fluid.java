package net.minecraftforge.fluids;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a fluid kind. */
public class Fluid {
	private final String name;

	public Fluid(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
