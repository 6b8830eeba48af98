package net.minecraft.nbt;

import java.io.Serializable;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a tag; tags are equal when their data are. */
public abstract class NBTBase implements Serializable {
	abstract Object data();

	public abstract NBTBase func_74737_b();

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && data().equals(((NBTBase) other).data());
	}

	@Override
	public int hashCode() {
		return data().hashCode();
	}
}
