package net.minecraft.client;

import net.minecraft.world.World;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the client, holding the world it shows. */
public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public World field_71441_e;

	public static Minecraft func_71410_x() {
		return instance;
	}
}
