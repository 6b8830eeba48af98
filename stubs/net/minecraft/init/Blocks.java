package net.minecraft.init;

import net.minecraft.block.Block;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the vanilla blocks in use. */
public class Blocks {
	public static final Block field_150350_a = new Block(false); // air
	public static final Block field_150348_b = new Block(true); // stone
}
