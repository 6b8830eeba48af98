package cpw.mods.fml.common.network.simpleimpl;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: handles a received message and may answer. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}
