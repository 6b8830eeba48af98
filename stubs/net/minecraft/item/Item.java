package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: an item kind; each new item gets the next id, by which stacks are saved. */
public class Item {
	private static final List<Item> registry = new ArrayList<Item>();
	private String name = "unnamed";
	private int maxDamage;
	private int maxStackSize = 64;
	private Item containerItem;

	public Item() {
		// Ids follow creation order; vanilla assigns them through its item registry.
		registry.add(this);
	}

	public static int func_150891_b(Item item) {
		return registry.indexOf(item);
	}

	public static Item func_150899_d(int id) {
		return id >= 0 && id < registry.size() ? registry.get(id) : null;
	}

	public Item func_77655_b(String name) {
		this.name = name;
		return this;
	}

	public String func_77658_a() {
		return "item." + this.name;
	}

	public Item func_77656_e(int maxDamage) {
		this.maxDamage = maxDamage;
		return this;
	}

	public int func_77612_l() {
		return this.maxDamage;
	}

	public Item func_77625_d(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}

	public int func_77639_j() {
		return this.maxStackSize;
	}

	public Item func_77642_a(Item containerItem) {
		this.containerItem = containerItem;
		return this;
	}

	/** The container left after use, or null. */
	public ItemStack getContainerItem(ItemStack stack) {
		return this.containerItem == null ? null : new ItemStack(this.containerItem, 1, 0);
	}
}
