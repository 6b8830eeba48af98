package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the side a message arrived on. */
public class MessageContext {
	public final Side side;

	public MessageContext(Side side) {
		this.side = side;
	}
}
