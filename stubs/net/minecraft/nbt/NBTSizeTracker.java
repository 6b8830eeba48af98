package net.minecraft.nbt;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the read limit; this one sets none. */
public class NBTSizeTracker {
	public static final NBTSizeTracker field_152451_a = new NBTSizeTracker();
}
