package net.minecraft.block;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a block that is a solid full cube or not. */
public class Block {
	private final boolean solid;

	public Block(boolean solid) {
		this.solid = solid;
	}

	public boolean func_149730_j() {
		return this.solid;
	}
}
