import at.brinorex.betterfurnaces.BetterFurnaces;
import at.brinorex.betterfurnaces.core.TileEntityBetterFurnace;
import com.ixdadex.gui.tileentitys.TileEntityCaiban;
import com.ixdadex.item.ModItem;
import com.selvevel.extrautils.ExtraUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Plays the host: starts both mods, runs a furnace and a cutting board in a stand-in world and
 * crafts one un-enchanting.
 */
public class HostExample {
	public static void main(String[] args) {
		// Both mods start first: the lava fuel, the network channel, the sigil item and the
		// un-enchanting recipe used below all come from their init.
		new BetterFurnaces().init(new FMLInitializationEvent());
		new ExtraUtils().init(new FMLInitializationEvent());
		World world = new World(false);

		// A furnace of metadata 2 (50 ticks a smelt), fed by a hopper into its buffers.
		world.setBlock(0, 64, 0, Blocks.field_150348_b, 2);
		TileEntityBetterFurnace furnace = new TileEntityBetterFurnace();
		world.setTileEntity(0, 64, 0, furnace);
		furnace.func_70299_a(0, new ItemStack(Items.field_151082_bd, 8, 0));
		furnace.func_70299_a(2, new ItemStack(Items.field_151044_h, 1, 0));

		// A cutting board with the knife and sugar cane, put in by a player.
		TileEntityCaiban board = new TileEntityCaiban();
		world.setTileEntity(2, 64, 0, board);
		board.func_70299_a(0, new ItemStack(ModItem.ItemCaidao, 1, 0));
		board.func_70299_a(1, new ItemStack(Items.field_151120_aE, 3, 0));

		// 400 ticks is eight 50-tick smelts, one for each beef, and at this speed one coal gives
		// 400 burn ticks.
		for (int tick = 0; tick < 400; tick++)
			world.tick();
		System.out.println("furnace output: " + furnace.func_70301_a(4));
		System.out.println("cutting board output: " + board.func_70301_a(4) + ", knife damage "
				+ board.func_70301_a(0).func_77960_j());

		// A knife with Sharpness 3 and Unbreaking 2, a charged sigil and a book with Sharpness 1.
		InventoryCrafting grid = new InventoryCrafting(3, 3);
		// Knife, sigil and book must fill one row, here slots 3 to 5; 16 and 34 are the ids the
		// recipe test calls Sharpness and Unbreaking.
		grid.func_70299_a(3, enchanted(new ItemStack(ModItem.ItemCaidao, 1, 0), 16, 3, 34, 2));
		ItemStack sigil = new ItemStack(ExtraUtils.divisionSigil, 1, 0);
		sigil.func_77982_d(new NBTTagCompound());
		// Without a damage of 256 the sigil counts as not activated and the grid gives no result.
		sigil.func_77978_p().func_74768_a("damage", 256);
		grid.func_70299_a(4, sigil);
		grid.func_70299_a(5, enchanted(new ItemStack(Items.field_151122_aG, 1, 0), 16, 1));
		ItemStack result = CraftingManager.findMatchingRecipe(grid, world);
		System.out.println("un-enchanted: " + result + " with enchantments (id=level) "
				+ EnchantmentHelper.func_82781_a(result));
	}

	/**
	 * Takes id, level pairs; an odd count throws on the last id.
	 */
	private static ItemStack enchanted(ItemStack stack, int... idsAndLevels) {
		Map<Integer, Integer> enchants = new LinkedHashMap<Integer, Integer>();
		for (int i = 0; i < idsAndLevels.length; i += 2)
			enchants.put(idsAndLevels[i], idsAndLevels[i + 1]);
		EnchantmentHelper.func_82782_a(enchants, stack);
		return stack;
	}
}
