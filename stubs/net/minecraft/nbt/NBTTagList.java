package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a list of compound tags. */
public class NBTTagList extends NBTBase {
	private final ArrayList<NBTTagCompound> list = new ArrayList<NBTTagCompound>();

	@Override
	Object data() {
		return this.list;
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTTagCompound tag : this.list)
			copy.list.add((NBTTagCompound) tag.func_74737_b());
		return copy;
	}

	public void func_74742_a(NBTBase tag) {
		// Non-compounds throw; vanilla takes any single type.
		this.list.add((NBTTagCompound) tag);
	}

	public int func_74745_c() {
		return this.list.size();
	}

	public NBTTagCompound func_150305_b(int index) {
		return index >= 0 && index < this.list.size() ? this.list.get(index) : new NBTTagCompound();
	}
}
