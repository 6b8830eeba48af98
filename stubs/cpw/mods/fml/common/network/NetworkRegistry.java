package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: opens network channels. */
public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		// Name ignored here.
		return new SimpleNetworkWrapper();
	}
}
