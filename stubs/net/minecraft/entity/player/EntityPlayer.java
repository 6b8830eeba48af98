package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a player at a position. */
public class EntityPlayer extends EntityLivingBase {
	public double posX;
	public double posY;
	public double posZ;

	public double func_70092_e(double x, double y, double z) {
		double dx = this.posX - x, dy = this.posY - y, dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
