package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: named values; a missing key reads as 0, "" or an empty tag. */
public class NBTTagCompound extends NBTBase {
	private final HashMap<String, Object> map = new HashMap<String, Object>();

	@Override
	Object data() {
		return this.map;
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> e : this.map.entrySet()) {
			Object v = e.getValue();
			copy.map.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).func_74737_b() : v);
		}
		return copy;
	}

	public boolean func_74764_b(String key) {
		return this.map.containsKey(key);
	}

	public void func_82580_o(String key) {
		this.map.remove(key);
	}

	public void func_74774_a(String key, byte value) {
		this.map.put(key, value);
	}

	public void func_74777_a(String key, short value) {
		this.map.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		this.map.put(key, value);
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public void func_74778_a(String key, String value) {
		this.map.put(key, value);
	}

	public void func_74782_a(String key, NBTBase value) {
		this.map.put(key, value);
	}

	private Number number(String key) {
		Object v = this.map.get(key);
		return v instanceof Number ? (Number) v : 0;
	}

	public byte func_74771_c(String key) {
		return number(key).byteValue();
	}

	public short func_74765_d(String key) {
		return number(key).shortValue();
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	public String func_74779_i(String key) {
		Object v = this.map.get(key);
		return v instanceof String ? (String) v : "";
	}

	public NBTTagCompound func_74775_l(String key) {
		Object v = this.map.get(key);
		return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
	}

	/**
	 * The type argument is ignored in this stub, unlike Minecraft, which gives an empty list when
	 * a non-empty list holds tags of another type.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		Object v = this.map.get(key);
		return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
	}
}
