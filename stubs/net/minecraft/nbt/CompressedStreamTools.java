package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: tags to gzipped bytes and back (Java serialization inside the gzip). */
public class CompressedStreamTools {
	public static byte[] func_74798_a(NBTTagCompound nbt) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(bytes));
		out.writeObject(nbt);
		out.close();
		return bytes.toByteArray();
	}

	/**
	 * Tracker ignored; vanilla's tracker throws past its size limit.
	 */
	public static NBTTagCompound func_152457_a(byte[] data, NBTSizeTracker tracker) throws IOException {
		ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
		try {
			return (NBTTagCompound) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}
}
