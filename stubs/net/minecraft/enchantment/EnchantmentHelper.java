package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: enchantments as the "ench" list of id and level in a stack's tag. */
public class EnchantmentHelper {
	/**
	 * This stub reads only the "ench" list and gives an empty map for a null stack, unlike
	 * Minecraft, which reads an enchanted book's stored list instead.
	 */
	public static Map<Integer, Integer> func_82781_a(ItemStack stack) {
		Map<Integer, Integer> enchants = new LinkedHashMap<Integer, Integer>();
		if (stack != null && stack.func_77942_o()) {
			NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
			for (int i = 0; i < list.func_74745_c(); i++)
				enchants.put((int) list.func_150305_b(i).func_74765_d("id"), (int) list.func_150305_b(i).func_74765_d("lvl"));
		}
		return enchants;
	}

	public static void func_82782_a(Map<Integer, Integer> enchants, ItemStack stack) {
		NBTTagList list = new NBTTagList();
		for (Map.Entry<Integer, Integer> e : enchants.entrySet()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74777_a("id", e.getKey().shortValue());
			tag.func_74777_a("lvl", e.getValue().shortValue());
			list.func_74742_a(tag);
		}
		if (list.func_74745_c() > 0) {
			if (!stack.func_77942_o())
				stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74782_a("ench", list);
		} else if (stack.func_77942_o()) {
			stack.func_77978_p().func_82580_o("ench");
		}
	}
}
