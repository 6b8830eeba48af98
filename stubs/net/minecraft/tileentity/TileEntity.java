package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the data and logic of one block in a world. */
public class TileEntity {
	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;

	public void func_145845_h() {
	}

	public void func_145829_t() {
	}

	/**
	 * This stub writes only x, y and z, unlike Minecraft, which also writes the tile entity's
	 * registered "id" string.
	 */
	public void func_145841_b(NBTTagCompound nbt) {
		nbt.func_74768_a("x", this.field_145851_c);
		nbt.func_74768_a("y", this.field_145848_d);
		nbt.func_74768_a("z", this.field_145849_e);
	}

	public void func_145839_a(NBTTagCompound nbt) {
		this.field_145851_c = nbt.func_74762_e("x");
		this.field_145848_d = nbt.func_74762_e("y");
		this.field_145849_e = nbt.func_74762_e("z");
	}

	public void func_70296_d() {
	}

	public Packet func_145844_m() {
		return null;
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
	}

	public int func_145832_p() {
		return this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}
}
