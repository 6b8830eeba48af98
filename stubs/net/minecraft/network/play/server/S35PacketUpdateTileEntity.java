package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a tile entity's data sent to the client. */
public class S35PacketUpdateTileEntity extends Packet {
	private final NBTTagCompound nbt;

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound nbt) {
		// Coordinates and action dropped.
		this.nbt = nbt;
	}

	public NBTTagCompound func_148857_g() {
		return this.nbt;
	}
}
