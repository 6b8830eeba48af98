/*
 * Carries one type byte followed by raw data bytes over the betterfurnaces channel. On the client,
 * type 1 hands the data to TileEntityBetterFurnace.recieveData, and any other type is dropped.
 */
package at.brinorex.betterfurnaces.network;

import at.brinorex.betterfurnaces.core.TileEntityBetterFurnace;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import io.netty.buffer.ByteBuf;

/**
 * A message of a type byte and data bytes.
 */
public class BFMessage implements IMessage {
	public byte type;
	public byte[] data;

	public BFMessage() {
	}

	public BFMessage(byte type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.type = buf.readByte();
		// The data takes every byte left after the type, so there is no length field and a message
		// holds exactly one data block.
		this.data = new byte[buf.readableBytes()];
		buf.readBytes(this.data);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(this.type);
		buf.writeBytes(this.data);
	}

	/**
	 * Client side: type 1 carries a furnace's data for the client world.
	 */
	public static class ClientHandler implements IMessageHandler<BFMessage, IMessage> {
		@Override
		public IMessage onMessage(BFMessage message, MessageContext ctx) {
			if (message.type == 1)
				TileEntityBetterFurnace.recieveData(message.data);
			return null;
		}
	}
}
