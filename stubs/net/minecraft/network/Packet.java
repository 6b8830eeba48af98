package net.minecraft.network;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a packet. */
public abstract class Packet {
}
