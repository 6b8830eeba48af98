/*
 * Runs TileEntityBetterFurnace through ticks of a test world and checks its slots, counters, tank,
 * packets and the calls it makes to upgrade and battery stubs. The tests use slots 0 and 2 as
 * input and fuel buffers, 1 as input, 3 as fuel, 4 as output, 5 as storage output and 6 to 8 as
 * upgrades. Block metadata sets the smelt time: 50 ticks at 2 and 4 ticks at 4.
 */
package at.brinorex.betterfurnaces.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import at.brinorex.betterfurnaces.BetterFurnaces;
import at.brinorex.betterfurnaces.api.IBFUpgrade;
import at.brinorex.betterfurnaces.api.IBetterFurnace;
import at.brinorex.betterfurnaces.api.IElectricFuelItem;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;

import org.junit.BeforeClass;
import org.junit.Test;

public class TileEntityBetterFurnaceTest {
	private static final Item BEEF = Items.field_151082_bd, COOKED = Items.field_151083_be, COAL = Items.field_151044_h;

	/** An upgrade as an add-on hands it in; it logs its hooks. */
	static class Upgrade extends Item implements IBFUpgrade {
		/**
		 * These fields set what the stub hands back to the furnace, and log records each hook with
		 * its slot, in call order.
		 */
		ItemStack[] result;
		int bonus;
		boolean veto;
		String log = "";

		public void blockUpdate(IBetterFurnace furnace, int slot) { log += "block" + slot + " "; }
		public boolean canSmelt(IBetterFurnace furnace) { return !veto; }
		public void onSmelting(IBetterFurnace furnace, ItemStack[] results, int slot) { log += "on" + slot + " "; }
		public void afterSmelting(IBetterFurnace furnace, ItemStack[] results, int slot) { log += "after" + slot + " "; }
		public boolean changesColor() { return true; }
		public int getColor(ItemStack stack) { return 0xff0000; }
		public void updateTick(IBetterFurnace furnace, int slot) { log += "tick" + slot + " "; }
		public int getFuelValue(int slot, IBetterFurnace furnace, int fuel) { return bonus; }
		public ItemStack[] getSmeltingResult(ItemStack input, IBetterFurnace furnace) { return result; }
	}

	/** An electric fuel item as an add-on hands it in: one unit of energy a smelt cycle. */
	static class Battery extends Item implements IElectricFuelItem {
		int energy, updates, blockUpdates;

		public void update(IBetterFurnace furnace) { updates++; }
		public void blockUpdate(IBetterFurnace furnace) { blockUpdates++; }
		public boolean canSmeltAndTakeEnergy(IBetterFurnace furnace) { return energy > 0 && energy-- > 0; }
		public int getEnergyScaled(IBetterFurnace furnace, int scale) { return energy * scale / 10; }
	}

	private final World world = new World(false);

	@BeforeClass
	public static void startMod() {
		if (BetterFurnaces.channel == null)
			new BetterFurnaces().init(new FMLInitializationEvent());
	}

	/** A furnace placed in the world with the given block metadata and slots from 0 on. */
	private TileEntityBetterFurnace furnace(int meta, ItemStack... slots) {
		world.setBlock(0, 0, 0, Blocks.field_150348_b, meta);
		TileEntityBetterFurnace furnace = new TileEntityBetterFurnace();
		world.setTileEntity(0, 0, 0, furnace);
		for (int i = 0; i < slots.length; i++)
			furnace.func_70299_a(i, slots[i]);
		return furnace;
	}

	private void tick(int times) {
		for (int i = 0; i < times; i++)
			world.tick();
	}

	private static ItemStack stack(Item item, int count) {
		return new ItemStack(item, count, 0);
	}

	private static void assertStack(Item item, int count, ItemStack actual) {
		assertSame(item, actual.func_77973_b());
		assertEquals(count, actual.field_77994_a);
	}

	@Test
	public void smeltsFromBuffersWithItemFuelScaledToItsSpeed() {
		// Within 49 ticks both buffers empty into slots 1 and 3, and the coal is burned into 400
		// ticks, which is 8 smelts at 50 ticks each. The 50th tick finishes the first smelt,
		// leaving 2 in slot 1.
		TileEntityBetterFurnace f = furnace(2, stack(BEEF, 3), null, stack(COAL, 1));
		tick(49);
		assertNull(f.func_70301_a(0));
		assertNull(f.func_70301_a(3));
		assertEquals(400, f.tickswouldburn);
		assertNull(f.func_70301_a(4));
		tick(1);
		assertStack(COOKED, 1, f.func_70301_a(4));
		assertEquals(2, f.func_70301_a(1).field_77994_a);
	}

	@Test
	public void storageTakesTheOverflowOfSlotFour() {
		// Slot 4 is full at 64, so nothing smelts until storage is turned on; after that the
		// result goes to slot 5.
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 2), null, stack(COAL, 1), stack(COOKED, 64));
		tick(4);
		assertEquals(2, f.func_70301_a(1).field_77994_a);
		f.storage = true;
		tick(4);
		assertEquals(64, f.func_70301_a(4).field_77994_a);
		assertStack(COOKED, 1, f.func_70301_a(5));
		assertEquals(1, f.func_70301_a(1).field_77994_a);
	}

	@Test
	public void anotherItemInSlotFourSendsTheWholeResultToSlotFive() {
		// Slot 4 holds another item, so the upgrade's whole result of 4 must fit in slot 5. With
		// 62 + 4 = 66 the smelt is blocked, and with 60 + 4 = 64 it goes through, so the result is
		// never split.
		Upgrade four = new Upgrade();
		four.result = new ItemStack[] { stack(COOKED, 4) };
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 2), null, stack(COAL, 1), stack(COAL, 62),
				stack(COOKED, 62), stack(four, 1));
		f.storage = true;
		tick(4);
		assertEquals(2, f.func_70301_a(1).field_77994_a);
		assertEquals(62, f.func_70301_a(5).field_77994_a);
		f.func_70301_a(5).field_77994_a = 60;
		tick(4);
		assertEquals(64, f.func_70301_a(5).field_77994_a);
		assertEquals(1, f.func_70301_a(1).field_77994_a);
	}

	@Test
	public void twoResultsNeedStorage() {
		// Two results need both output slots, so nothing smelts before storage is on; then the
		// first result goes to slot 4 and the second to slot 5.
		Upgrade two = new Upgrade();
		two.result = new ItemStack[] { stack(COOKED, 1), stack(Items.field_151045_i, 1) };
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 1), null, stack(COAL, 1), null, null, stack(two, 1));
		tick(4);
		assertEquals(1, f.func_70301_a(1).field_77994_a);
		f.storage = true;
		tick(4);
		assertStack(COOKED, 1, f.func_70301_a(4));
		assertStack(Items.field_151045_i, 1, f.func_70301_a(5));
		assertNull(f.func_70301_a(1));
	}

	@Test
	public void upgradeOverridesResultAddsFuelGetsItsHooksAndVetoes() {
		// At meta 4, one coal gives 32 ticks (400 x 4 / 50), and the 400 bonus scaled the same way
		// adds 8, which gives 40. The log shows the tick hook on each of the 4 ticks, then the
		// smelt hooks, then blockUpdate, each for slot 7. With the veto on, no more smelting
		// happens.
		Upgrade up = new Upgrade();
		up.result = new ItemStack[] { stack(Items.field_151045_i, 2) };
		up.bonus = 400;
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 2), null, stack(COAL, 1), null, null, null, stack(up, 1));
		tick(4);
		assertStack(Items.field_151045_i, 2, f.func_70301_a(4));
		assertEquals(40, f.tickswouldburn);
		f.blockUpdate();
		assertEquals("tick7 tick7 tick7 tick7 on7 after7 block7 ", up.log);
		assertEquals(0xff0000, f.getColor());
		up.veto = true;
		tick(8);
		assertEquals(1, f.func_70301_a(1).field_77994_a);
	}

	@Test
	public void lavaUpgradeLoadsTheBucketAndBurnsTenMillibuckets() {
		// The first tick empties the bucket into the tank and takes 10 mB, leaving 990. Lava's
		// 20000 ticks per 1000 mB at the 200-tick speed make 10 mB worth 200 ticks, which scales
		// to 50 at meta 2: exactly one smelt.
		TileEntityBetterFurnace f = furnace(2, null, stack(BEEF, 1), null, stack(Items.field_151129_at, 1), null, null,
				stack(BetterFurnaces.lavaUpgrade, 1));
		tick(1);
		assertEquals(990, f.tank.getFluid().amount);
		assertStack(Items.field_151133_ar, 1, f.func_70301_a(3));
		assertEquals(50, f.tickswouldburn);
		tick(49);
		assertStack(COOKED, 1, f.func_70301_a(4));
	}

	@Test
	public void lavaStaysInTheBucketWithoutUpgradeOrRoomInTheTank() {
		// Without an upgrade the lava is not used at all. With one, 3500 + 1000 would pass the
		// 4000 capacity, so the bucket stays in slot 3 while the tank still supplies 10 mB.
		TileEntityBetterFurnace f = furnace(2, null, stack(BEEF, 1), null, stack(Items.field_151129_at, 1));
		tick(2);
		assertFalse(f.isBurning());
		assertNull(f.tank.getFluid());
		f.func_70299_a(6, stack(BetterFurnaces.lavaUpgrade, 1));
		f.tank.setFluid(new FluidStack(FluidRegistry.LAVA, 3500));
		tick(1);
		assertStack(Items.field_151129_at, 1, f.func_70301_a(3));
		assertEquals(3490, f.tank.getFluid().amount);
	}

	@Test
	public void electricFuelLightsOneCycleAsLastResort() {
		// One unit of energy lights a single 4-tick cycle, so one item cooks and the output then
		// stays at 1. update is called on all 8 ticks, and getEnergyScaled comes from the battery:
		// 5 x 10 / 10 = 5.
		Battery battery = new Battery();
		battery.energy = 1;
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 3), null, stack(battery, 1));
		tick(4);
		assertEquals(4, f.tickswouldburn);
		assertStack(COOKED, 1, f.func_70301_a(4));
		tick(4);
		assertEquals(1, f.func_70301_a(4).field_77994_a);
		assertEquals(8, battery.updates);
		battery.energy = 5;
		assertEquals(5, f.getEnergyScaled(10));
		f.blockUpdate();
		assertEquals(1, battery.blockUpdates);
	}

	@Test
	public void liquidFuelComesBeforeElectric() {
		// The tank pays the 10 mB and the battery keeps its energy.
		Battery battery = new Battery();
		battery.energy = 1;
		TileEntityBetterFurnace f = furnace(4, null, stack(BEEF, 1), null, stack(battery, 1), null, null,
				stack(BetterFurnaces.lavaUpgrade, 1));
		f.tank.setFluid(new FluidStack(FluidRegistry.LAVA, 100));
		tick(1);
		assertEquals(90, f.tank.getFluid().amount);
		assertEquals(1, battery.energy);
	}

	@Test
	public void automationReachesSlotsBySide() {
		// Sides 1, 0, 2 and 5 reach the input, output, upgrade and fuel slots. Storage adds buffer
		// 0 to side 1, slot 5 to side 0 and buffer 2 to side 5.
		TileEntityBetterFurnace f = furnace(2);
		f.placedBy(new EntityLivingBase(), stack(COAL, 1));
		assertArrayEquals(new int[] { 1 }, f.func_94128_d(1));
		assertArrayEquals(new int[] { 4 }, f.func_94128_d(0));
		assertArrayEquals(new int[] { 6, 7, 8 }, f.func_94128_d(2));
		assertArrayEquals(new int[] { 3 }, f.func_94128_d(5));
		f.storage = true;
		assertArrayEquals(new int[] { 1, 0 }, f.func_94128_d(1));
		assertArrayEquals(new int[] { 4, 5 }, f.func_94128_d(0));
		assertArrayEquals(new int[] { 3, 2 }, f.func_94128_d(5));
		assertTrue(f.func_102007_a(1, null, 1));
		assertFalse(f.func_102007_a(4, null, 0));
		assertFalse(f.func_102007_a(5, null, 0));
	}

	@Test
	public void fluidHandlerFillsOnlyLiquidFuels() {
		// Only fluids with a LiquidFuels entry are accepted, up to 4000 mB, so filling 5000 takes
		// 4000 and draining 1000 leaves 3000.
		TileEntityBetterFurnace f = furnace(2);
		assertTrue(f.canFill(ForgeDirection.UP, FluidRegistry.LAVA));
		assertFalse(f.canFill(ForgeDirection.UP, FluidRegistry.WATER));
		assertEquals(4000, f.fill(ForgeDirection.UP, new FluidStack(FluidRegistry.LAVA, 5000), true));
		assertEquals(1000, f.drain(ForgeDirection.DOWN, new FluidStack(FluidRegistry.LAVA, 1000), true).amount);
		FluidTankInfo info = f.getTankInfo(ForgeDirection.UP)[0];
		assertEquals(3000, info.fluid.amount);
		assertEquals(4000, info.capacity);
	}

	@Test
	public void descriptionPacketCarriesTheSaveAndOnlyNearbyPlayersUseTheFurnace() {
		// A yaw of 90 gives facing 5. The packet carries the name, storage, slots, the counters
		// after one tick, the tank and the burning flag. It replaces every slot: slot 4 of the
		// copy, filled beforehand, comes back empty.
		EntityLivingBase placer = new EntityLivingBase();
		placer.field_70177_z = 90;
		TileEntityBetterFurnace f = furnace(2, null, stack(BEEF, 5), null, stack(COAL, 1));
		f.placedBy(placer, stack(COAL, 1).func_151001_c("Oven"));
		f.storage = true;
		f.tank.setFluid(new FluidStack(FluidRegistry.LAVA, 500));
		tick(1);

		TileEntityBetterFurnace copy = new TileEntityBetterFurnace();
		copy.func_70299_a(4, stack(COOKED, 3));
		copy.onDataPacket(null, (S35PacketUpdateTileEntity) f.func_145844_m());
		world.setBlock(5, 0, -1, Blocks.field_150348_b, 0);
		world.setTileEntity(5, 0, 0, copy);

		assertEquals(5, copy.getFacing());
		assertEquals("Oven", copy.func_145825_b());
		assertTrue(copy.storage);
		assertEquals(5, copy.func_70301_a(1).field_77994_a);
		assertNull(copy.func_70301_a(4));
		assertEquals(400, copy.ticksburning);
		assertEquals(1, copy.ticksrunning);
		assertEquals(500, copy.tank.getFluid().amount);
		assertTrue(copy.burning);

		// Reach is 8 blocks from the centre at 0.5, 0.5, 0.5: x 8.5 is 8 away and x 9 is 8.5 away.
		// Once another tile entity stands at its position, the furnace serves no one, even at the
		// centre.
		EntityPlayer player = new EntityPlayer();
		player.posX = 8.5;
		player.posY = 0.5;
		player.posZ = 0.5;
		assertTrue(f.func_70300_a(player));
		player.posX = 9;
		assertFalse(f.func_70300_a(player));
		world.setTileEntity(0, 0, 0, copy);
		player.posX = 0.5;
		assertFalse(f.func_70300_a(player));
	}

	@Test
	public void facesAwayFromASolidNeighbourThenThePlacer() {
		// A solid block at z = -1 turns a new furnace to face 3, away from it. Placing then
		// follows the yaw, with 180 giving 3 and 270 giving 4. An unnamed furnace's name includes
		// its metadata.
		world.setBlock(0, 0, -1, Blocks.field_150348_b, 0);
		TileEntityBetterFurnace f = furnace(2);
		assertEquals(3, f.getFacing());
		EntityLivingBase placer = new EntityLivingBase();
		placer.field_70177_z = 180;
		f.placedBy(placer, stack(COAL, 1));
		assertEquals(3, f.getFacing());
		placer.field_70177_z = 270;
		f.placedBy(placer, stack(COAL, 1));
		assertEquals(4, f.getFacing());
		assertEquals("tile.brinorex.bf.2.name", f.func_145825_b());
	}

	@Test
	public void gaugesFollowBurnAndCook() {
		// The gauges start at 0, and the colour is -1 with no colour-changing upgrade. After 25
		// ticks of a 50-tick smelt, the cook gauge reads 12 of 24.
		TileEntityBetterFurnace f = furnace(2, null, stack(BEEF, 1), null, stack(COAL, 1));
		assertEquals(0, f.getBurnTimeRemainingScaled(13));
		assertEquals(0, f.getLightValue());
		assertEquals(-1, f.getColor());
		tick(25);
		assertEquals(12, f.getCookProgressScaled(24));
		assertEquals(94, f.getBurnTimeRemainingScaled(100));
		assertEquals(15, f.getLightValue());
	}
}
