/*
 * Each item here gets its saved id from the order in which items are created, unlike Minecraft,
 * where each vanilla item has a fixed numeric id.
 */
package net.minecraft.init;

import net.minecraft.item.Item;

/** Stand-in for the host (Minecraft 1.7.10 with Forge), which no registry serves: the vanilla items in use. */
public class Items {
	public static final Item field_151044_h = new Item().func_77655_b("coal");
	public static final Item field_151045_i = new Item().func_77655_b("diamond");
	public static final Item field_151042_j = new Item().func_77655_b("ingotIron");
	public static final Item field_151122_aG = new Item().func_77655_b("book");
	public static final Item field_151133_ar = new Item().func_77655_b("bucket").func_77625_d(16);
	public static final Item field_151129_at = new Item().func_77655_b("bucketLava").func_77625_d(1)
			.func_77642_a(field_151133_ar);
	public static final Item field_151082_bd = new Item().func_77655_b("beefRaw");
	public static final Item field_151083_be = new Item().func_77655_b("beefCooked");
	public static final Item field_151147_al = new Item().func_77655_b("porkchopRaw");
	public static final Item field_151157_am = new Item().func_77655_b("porkchopCooked");
	public static final Item field_151120_aE = new Item().func_77655_b("reeds");
	public static final Item field_151102_aT = new Item().func_77655_b("sugar");
	public static final Item field_151015_O = new Item().func_77655_b("wheat");
	public static final Item field_151014_N = new Item().func_77655_b("seeds");
	public static final Item field_151172_bF = new Item().func_77655_b("carrots");
	public static final Item field_151074_bl = new Item().func_77655_b("goldNugget");
	public static final Item field_151150_bK = new Item().func_77655_b("carrotGolden");
}
