package net.minecraftforge.common.util;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the six sides and none. */
public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}
