package net.minecraft.entity;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a living entity and its yaw in degrees. */
public class EntityLivingBase {
	public float field_70177_z;
}
