package cpw.mods.fml.relauncher;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the side code runs on. */
public enum Side {
	CLIENT, SERVER
}
