package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: blocks with metadata and tile entities by position, ticked by the caller. */
public class World {
	public final boolean field_72995_K;
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tiles = new LinkedHashMap<List<Integer>, TileEntity>();

	public World(boolean remote) {
		this.field_72995_K = remote;
	}

	public Block func_147439_a(int x, int y, int z) {
		Block block = this.blocks.get(Arrays.asList(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer meta = this.metadata.get(Arrays.asList(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return this.tiles.get(Arrays.asList(x, y, z));
	}

	/** Marks a block for re-rendering and resending; this stand-in has no renderer or clients. */
	public void func_147471_g(int x, int y, int z) {
	}

	/**
	 * Tile entities stay and neighbours go unnotified; vanilla removes and notifies.
	 */
	public void setBlock(int x, int y, int z, Block block, int meta) {
		this.blocks.put(Arrays.asList(x, y, z), block);
		this.metadata.put(Arrays.asList(x, y, z), meta);
	}

	public void setTileEntity(int x, int y, int z, TileEntity tile) {
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		this.tiles.put(Arrays.asList(x, y, z), tile);
		tile.func_145829_t();
	}

	public void tick() {
		for (TileEntity tile : new ArrayList<TileEntity>(this.tiles.values()))
			tile.func_145845_h();
	}
}
