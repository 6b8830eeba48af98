/*
 * Checks what BetterFurnaces.init sets up: the lava entry in LiquidFuels, and the channel that
 * carries furnace data from a server furnace to the client furnace at the same position. Both
 * worlds hold a furnace at 1, 2, 3, and the client world is put on the Minecraft instance before
 * sending.
 */
package at.brinorex.betterfurnaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import at.brinorex.betterfurnaces.api.LiquidFuels;
import at.brinorex.betterfurnaces.core.TileEntityBetterFurnace;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class BetterFurnacesTest {
	@BeforeClass
	public static void startMod() {
		// init adds to the static LiquidFuels lists, so it runs only when no earlier test class
		// has run it, which keeps a single lava entry.
		if (BetterFurnaces.channel == null)
			new BetterFurnaces().init(new FMLInitializationEvent());
	}

	@Test
	public void initRegistersLavaWithItsUpgrade() {
		// The lookup compares only the fluid, so a 1 mB stack finds the 1000 mB lava entry.
		LiquidFuels lava = LiquidFuels.getFuelForLiquid(new FluidStack(FluidRegistry.LAVA, 1));
		assertEquals(20000, lava.totalBurningTime);
		assertSame(BetterFurnaces.lavaUpgrade, lava.upgrade);
		assertTrue(LiquidFuels.upgrades.contains(BetterFurnaces.lavaUpgrade));
		assertNull(LiquidFuels.getFuelForLiquid(new FluidStack(FluidRegistry.WATER, 1000)));
		assertNull(LiquidFuels.getFuelForLiquid(null));
	}

	@Test
	public void furnaceDataReachesTheClientWorldThroughTheChannel() {
		World server = new World(false), client = new World(true);
		TileEntityBetterFurnace onServer = new TileEntityBetterFurnace(), onClient = new TileEntityBetterFurnace();
		server.setTileEntity(1, 2, 3, onServer);
		client.setTileEntity(1, 2, 3, onClient);
		Minecraft.func_71410_x().field_71441_e = client;
		onServer.func_70299_a(1, new ItemStack(Items.field_151082_bd, 5, 0));
		onServer.tank.setFluid(new FluidStack(FluidRegistry.LAVA, 700));

		BetterFurnaces.channel.sendToAll(onServer.getDeleteMessage());

		// Five items in slot 1 and 700 mB must already be on the client furnace once sendToAll
		// returns.
		assertEquals(5, onClient.func_70301_a(1).field_77994_a);
		assertEquals(700, onClient.tank.getFluid().amount);
	}
}
