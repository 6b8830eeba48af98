package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a channel within this one process. A message sent crosses as bytes: it is written, read into a
 * new message and handed to the handler registered for the receiving side.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SimpleNetworkWrapper {
	private final Map<List<Object>, IMessageHandler> handlers = new HashMap<List<Object>, IMessageHandler>();

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
			Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		try {
			// Ignores the discriminator; Forge writes it ahead of each message to tell types
			// apart.
			this.handlers.put(Arrays.<Object>asList(type, side), handler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** From the server to every client. */
	public void sendToAll(IMessage message) {
		IMessageHandler handler = this.handlers.get(Arrays.<Object>asList(message.getClass(), Side.CLIENT));
		if (handler == null)
			return;
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		try {
			IMessage received = message.getClass().getDeclaredConstructor().newInstance();
			received.fromBytes(buf);
			handler.onMessage(received, new MessageContext(Side.CLIENT));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
