package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: a count of one item with damage and tag data. */
public final class ItemStack {
	public int field_77994_a;
	private final Item item;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Item item, int count, int damage) {
		this.item = item;
		this.field_77994_a = count;
		this.damage = damage;
	}

	public Item func_77973_b() {
		return this.item;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(this.item, this.field_77994_a, this.damage);
		if (this.tag != null)
			copy.tag = (NBTTagCompound) this.tag.func_74737_b();
		return copy;
	}

	public ItemStack func_77979_a(int amount) {
		ItemStack split = func_77946_l();
		split.field_77994_a = amount;
		this.field_77994_a -= amount;
		return split;
	}

	/** Same item and damage. */
	public boolean func_77969_a(ItemStack other) {
		return other != null && this.item == other.item && this.damage == other.damage;
	}

	/** Same tag data, where a missing tag matches only a missing tag. */
	public static boolean func_77970_a(ItemStack a, ItemStack b) {
		if (a == null || b == null)
			return a == b;
		return a.tag == null ? b.tag == null : a.tag.equals(b.tag);
	}

	public int func_77976_d() {
		return this.item.func_77639_j();
	}

	public int func_77960_j() {
		return this.damage;
	}

	public void func_77964_b(int damage) {
		this.damage = damage;
	}

	public int func_77958_k() {
		return this.item.func_77612_l();
	}

	public boolean func_77942_o() {
		return this.tag != null;
	}

	public NBTTagCompound func_77978_p() {
		return this.tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	public boolean func_82837_s() {
		return this.tag != null && this.tag.func_74775_l("display").func_74764_b("Name");
	}

	/**
	 * Without a custom name this stub gives the item's "item."-prefixed key, unlike Minecraft,
	 * which gives the translated item name.
	 */
	public String func_82833_r() {
		return func_82837_s() ? this.tag.func_74775_l("display").func_74779_i("Name") : this.item.func_77658_a();
	}

	public ItemStack func_151001_c(String name) {
		if (this.tag == null)
			this.tag = new NBTTagCompound();
		NBTTagCompound display = this.tag.func_74775_l("display");
		display.func_74778_a("Name", name);
		this.tag.func_74782_a("display", display);
		return this;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
		nbt.func_74777_a("id", (short) Item.func_150891_b(this.item));
		nbt.func_74774_a("Count", (byte) this.field_77994_a);
		nbt.func_74777_a("Damage", (short) this.damage);
		if (this.tag != null)
			nbt.func_74782_a("tag", this.tag);
		return nbt;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt) {
		Item item = Item.func_150899_d(nbt.func_74765_d("id"));
		if (item == null)
			return null;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		if (nbt.func_74764_b("tag"))
			stack.tag = nbt.func_74775_l("tag");
		return stack;
	}

	@Override
	public String toString() {
		return this.field_77994_a + "x" + this.item.func_77658_a() + "@" + this.damage;
	}
}
