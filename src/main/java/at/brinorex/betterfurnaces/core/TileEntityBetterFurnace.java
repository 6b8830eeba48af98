/*
 * Runs a furnace block entity with nine item slots and a 4000-unit fluid tank, whose cook speed
 * comes from the block's metadata. On each server update, upgrades in slots 6–8 and an electric
 * fuel item in slot 3 act first, buffered input and fuel move into the working slots, and
 * liquid-fuel containers are emptied into the tank. When a burn has run out and a smelt is
 * possible, a new burn is taken from item fuel, then tank fluid, then electric energy. Upgrades
 * can block a smelt, supply the results, and react before and after each smelt. State is saved as
 * NBT and reaches clients as that same NBT, through the tile update packet or through a message of
 * coordinates plus compressed NBT.
 */
package at.brinorex.betterfurnaces.core;

import at.brinorex.betterfurnaces.api.IBFUpgrade;
import at.brinorex.betterfurnaces.api.IBetterFurnace;
import at.brinorex.betterfurnaces.api.IElectricFuelItem;
import at.brinorex.betterfurnaces.api.LiquidFuels;
import at.brinorex.betterfurnaces.network.BFMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.MathHelper;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

public class TileEntityBetterFurnace extends TileEntity implements
		IBetterFurnace, IFluidHandler {
	/**
	 * Set once saved data has been read, so that validation keeps the saved facing instead of
	 * choosing a default one.
	 */
	private boolean loaded = false;
	/**
	 * Side index of the front (2–5 as set below); automation on that side reaches the upgrade
	 * slots.
	 */
	private byte facing = 0;
	private String name = null;
	/**
	 * When true, buffer slots 0 and 2 are open to automation and slot 5 takes overflow or a second
	 * smelting result.
	 */
	public boolean storage = false;
	/**
	 * Slots: 0 input buffer, 1 smelting input, 2 fuel buffer, 3 fuel, 4 output, 5 extra output,
	 * 6–8 upgrades.
	 */
	private ItemStack[] inventory = new ItemStack[9];
	/**
	 * Cook progress in ticks; it counts up to getBurnTime and drops to 0 after each smelt or
	 * whenever smelting stops.
	 */
	public int ticksrunning = 0;
	public int ticksburning = 0;
	public boolean burning = false;
	public int tickswouldburn = 0;
	/**
	 * Filled from containers in slot 3 or through fill; each liquid burn takes 10 units from it.
	 */
	public FluidTank tank = new FluidTank(4000);
	/**
	 * Read from the "change" key, which the writer always stores as true.
	 */
	public boolean hasChanged = false;

	public int getBurnTimeRemainingScaled(int t) {
		// Scales against the burn time of the last fuel; before any fuel has been taken it is 0.
		return tickswouldburn == 0 ? 0 : ticksburning * t / tickswouldburn;
	}

	/**
	 * getBurnTime never returns less than 4, so this never divides by zero. Example: 75 of 150
	 * ticks with t = 24 gives 12.
	 */
	public int getCookProgressScaled(int t) {
		return ticksrunning * t / getBurnTime();
	}

	public int getEnergyScaled(int t) {
		if (this.inventory[3] != null
				&& this.inventory[3].func_77973_b() instanceof IElectricFuelItem)
			return ((IElectricFuelItem) this.inventory[3].func_77973_b())
					.getEnergyScaled(this, t);
		return 0;
	}

	/**
	 * Passes the block update to each upgrade with its slot index, then to an electric fuel item
	 * in slot 3.
	 */
	public void blockUpdate() {
		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade)
				((IBFUpgrade) this.inventory[i].func_77973_b()).blockUpdate(this, i);
		}
		if (this.inventory[3] != null
				&& this.inventory[3].func_77973_b() instanceof IElectricFuelItem)
			((IElectricFuelItem) this.inventory[3].func_77973_b()).blockUpdate(this);
	}

	public boolean isBurning() {
		return (this.ticksburning > 0);
	}

	/**
	 * Starts from whether the result fits and ANDs in each upgrade's answer. Any upgrade can block
	 * a smelt, but none can allow one when the output is blocked. Every upgrade is asked, because
	 * its call is evaluated before the running result.
	 */
	public boolean canSmelt() {
		boolean can = canSmeltIntern();
		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade) {
				can = ((IBFUpgrade) this.inventory[i].func_77973_b()).canSmelt(this)
						&& can;
			}
		}
		return can;
	}

	public void smeltItem() {
		if (!canSmelt()) {
			return;
		}
		// Upgrades get this same array in onSmelting, so changes they make to its stacks are what
		// gets stored.
		ItemStack[] results = getSmeltingResult(this.inventory[1]);

		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade)
				((IBFUpgrade) this.inventory[i].func_77973_b()).onSmelting(this,
						results, i);
		}
		// canSmeltIntern accepts two results only with storage and only when each fits its own
		// slot.
		if (results.length == 2) {
			fit(4, results[0]);
			fit(5, results[1]);
		}
		// A single result goes to slot 4; the part that does not fit spills into slot 5 only with
		// storage.
		if (results.length == 1) {
			ItemStack left = fit(4, results[0]);
			if (this.storage)
				fit(5, left);
		}

		// One input is used per smelt. An emptied stack is replaced by its container item, which
		// can be null.
		this.inventory[1].field_77994_a -= 1;
		if (this.inventory[1].field_77994_a == 0) {
			this.inventory[1] = this.inventory[1].func_77973_b().getContainerItem(
					this.inventory[1]);
		}

		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade)
				((IBFUpgrade) this.inventory[i].func_77973_b()).afterSmelting(this,
						results, i);
		}
	}

	/**
	 * Checks only space for the results, without consulting upgrades. Results must number one or
	 * two, and two require storage.
	 */
	private boolean canSmeltIntern() {
		if (this.inventory[1] == null) {
			return false;
		}
		ItemStack[] results = getSmeltingResult(this.inventory[1]);
		if (results == null || results.length <= 0 || results.length > 2) {
			return false;
		}
		if ((results.length == 2) && (this.storage)) {
			return (canFit(4, results[0])) && (canFit(5, results[1]));
		}
		if (results.length != 1) {
			return false;
		}
		if (!this.storage) {
			return canFit(4, results[0]);
		}
		if (canFit(4, results[0])) {
			return true;
		}
		if (results[0] == null) {
			return false;
		}
		// Slot 4 is occupied here, because canFit accepts any non-null result in an empty slot.
		ItemStack res = results[0].func_77946_l();
		// Example: 60 in slot 4 plus a result of 8 gives 68 against a limit of 64, so 4 must fit
		// in slot 5. If slot 4 holds a different item, damage or tag data the whole result is
		// tested against slot 5.
		int result = this.inventory[4].field_77994_a + res.field_77994_a;
		int max = Math.min(func_70297_j_(), res.func_77976_d());
		if (result > max && this.inventory[4].func_77969_a(res)
				&& ItemStack.func_77970_a(res, this.inventory[4])) {
			res.field_77994_a = (result - max);
		}
		return canFit(5, res);
	}

	/**
	 * Rejects a null stack or an out-of-range slot and accepts any stack in an empty slot.
	 * Otherwise item, damage and tags must match, and the sum must stay within both 64 and the
	 * item's own stack limit.
	 */
	private boolean canFit(int slot, ItemStack fill) {
		if ((fill == null) || (slot < 0) || (slot >= this.inventory.length)) {
			return false;
		}
		if (this.inventory[slot] == null) {
			return true;
		}
		if (!this.inventory[slot].func_77969_a(fill)
				|| !ItemStack.func_77970_a(fill, this.inventory[slot])) {
			return false;
		}
		int result = this.inventory[slot].field_77994_a + fill.field_77994_a;
		return (result <= func_70297_j_())
				&& (result <= fill.func_77976_d());
	}

	/**
	 * The first upgrade slot holding a colour-changing upgrade decides the colour; -1 means none.
	 */
	public int getColor() {
		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade) {
				IBFUpgrade upgrade = (IBFUpgrade) this.inventory[i].func_77973_b();
				if (upgrade.changesColor()) {
					return upgrade.getColor(this.inventory[i]);
				}
			}
		}
		return -1;
	}

	/**
	 * Merges into the slot and returns what is left, or null when everything fitted. An empty slot
	 * receives a copy of the stack. A mismatched stack is returned unchanged. Example: 60 in the
	 * slot plus 10 with a limit of 64 leaves 64 in the slot and returns a new stack of 6.
	 */
	public ItemStack fit(int slot, ItemStack stack) {
		if ((stack == null) || (slot < 0) || (slot >= this.inventory.length)) {
			return stack;
		}
		if (this.inventory[slot] == null) {
			this.inventory[slot] = stack.func_77946_l();
			return null;
		}
		if (!this.inventory[slot].func_77969_a(stack)
				|| !ItemStack.func_77970_a(stack, this.inventory[slot])) {
			return stack;
		}
		int result = this.inventory[slot].field_77994_a + stack.field_77994_a;
		int max = Math.min(func_70297_j_(), stack.func_77976_d());
		this.inventory[slot].field_77994_a = Math.min(max, result);
		if (result - max <= 0) {
			return null;
		}
		return new ItemStack(stack.func_77973_b(), result - max,
				stack.func_77960_j());
	}

	/**
	 * Ticks needed per item, read from this block's metadata in the world: lower values cook
	 * faster, and 200 is the default. It also scales fuel duration, so a fuel smelts the same
	 * number of items at any speed.
	 */
	public int getBurnTime() {
		int meta = this.field_145850_b.func_72805_g(this.field_145851_c,
				this.field_145848_d, this.field_145849_e);
		if (meta == 0) {
			return 150;
		}
		if (meta == 1) {
			return 100;
		}
		if (meta == 2) {
			return 50;
		}
		if (meta == 3) {
			return 8;
		}
		if (meta == 4) {
			return 4;
		}
		return 200;
	}

	// ticks until a second block update after the burning state changed
	int updateCountdown = 0;

	public void func_145845_h() {
		// Read before the decrement, so a burn that ends on this tick counts as a change of state.
		boolean wasBurning = isBurning();
		boolean invChanged = false;
		// This runs on clients too, so their burn gauge keeps counting down between syncs.
		if (this.ticksburning > 0)
			this.ticksburning -= 1;
		// All remaining logic runs only in the server world.
		if (!this.field_145850_b.field_72995_K) {
			for (int i = 6; i < 9; i++) {
				if (this.inventory[i] != null
						&& this.inventory[i].func_77973_b() instanceof IBFUpgrade) {
					((IBFUpgrade) this.inventory[i].func_77973_b()).updateTick(this,
							i);
				}
			}
			if (this.inventory[3] != null
					&& this.inventory[3].func_77973_b() instanceof IElectricFuelItem) {
				((IElectricFuelItem) this.inventory[3].func_77973_b()).update(this);
			}
			// Buffers feed the working slots. The leftover from fit stays in the buffer, and a
			// full merge clears it.
			this.inventory[0] = fit(1, this.inventory[0]);
			this.inventory[2] = fit(3, this.inventory[2]);
			// For each installed liquid-fuel upgrade, a filled container in slot 3 whose fuel
			// belongs to that upgrade is emptied into the tank. This happens only if a simulated
			// fill takes the whole amount; one container is then used and its empty item is left
			// behind.
			for (Item upgrade : LiquidFuels.upgrades) {
				if (hasUpgrade(upgrade)) {
					FluidStack newFluid = FluidContainerRegistry
							.getFluidForFilledItem(this.inventory[3]);
					LiquidFuels newFuel = LiquidFuels.getFuelForLiquid(newFluid);
					if ((newFuel != null)
							&& (newFuel.upgrade == upgrade)
							&& (this.tank.fill(newFluid, false) == newFluid.amount)) {
						this.tank.fill(newFluid, true);
						if (this.inventory[3] != null) {
							this.inventory[3].field_77994_a -= 1;
							if (this.inventory[3].field_77994_a == 0) {
								this.inventory[3] = this.inventory[3]
										.func_77973_b().getContainerItem(
												this.inventory[3]);
							}
						}
					}
				}
			}
			// A new burn starts only after the last one ends and a smelt is possible, so fuel is
			// not used while idle or while the output is blocked.
			if ((this.ticksburning == 0) && (canSmelt())) {
				// Filled lava containers are not burnt as items here.
				if ((this.inventory[3] != null)
						&& (!isLava(this.inventory[3]))) {
					this.ticksburning = getItemBurnTime(this.inventory[3]);
					this.tickswouldburn = this.ticksburning;
				}
				// A stack with no fuel value gives 0 ticks and is left in place.
				if (this.ticksburning > 0) {
					invChanged = true;

					if (this.inventory[3] != null) {
						this.inventory[3].field_77994_a -= 1;

						if (this.inventory[3].field_77994_a == 0) {
							this.inventory[3] = this.inventory[3].func_77973_b()
									.getContainerItem(this.inventory[3]);
						}
					}
				}
				// Tank fuel is used only if item fuel gave nothing. Once a burn is set, the
				// ticksburning check keeps later upgrades from drawing as well. Example: a
				// totalBurningTime of 40000 at speed 100 gives 200 ticks for 10 units.
				for (Item i : LiquidFuels.upgrades) {
					if ((this.ticksburning == 0) && (hasUpgrade(i))) {
						LiquidFuels fuel = LiquidFuels
								.getFuelForLiquid(this.tank.getFluid());
						if ((fuel != null) && (fuel.upgrade == i)
								&& (this.tank.getFluid().amount >= 10)) {
							this.ticksburning = (fuel.totalBurningTime
									* getBurnTime() / 20000);
							this.tickswouldburn = this.ticksburning;

							this.tank.getFluid().amount -= 10;
							// An emptied tank has its fluid cleared, so a different fuel can be
							// taken in.
							if (this.tank.getFluid().amount <= 0) {
								this.tank.setFluid(null);
							}
						}
					}
				}
				// Electric energy comes last and buys exactly one item's cook time when the item
				// agrees to supply it.
				if ((this.ticksburning == 0)
						&& (this.inventory[3] != null)
						&& (this.inventory[3].func_77973_b() instanceof IElectricFuelItem)
						&& (((IElectricFuelItem) this.inventory[3].func_77973_b())
								.canSmeltAndTakeEnergy(this))) {
					this.tickswouldburn = (this.ticksburning = getBurnTime());
					invChanged = true;
				}
			}
			// Progress advances only while burning and smeltable; any pause resets it, so partial
			// progress is lost.
			if ((isBurning()) && (canSmelt())) {
				this.ticksrunning += 1;
				if (this.ticksrunning == getBurnTime()) {
					this.ticksrunning = 0;
					smeltItem();
					invChanged = true;
				}
			} else {
				this.ticksrunning = 0;
			}
			// On a change of burning state the client is updated now and again later. The
			// countdown of 3 drops to 2 this tick and reaches 0 two ticks later.
			if (wasBurning != this.ticksburning > 0) {
				invChanged = true;
				this.burning = (this.ticksburning > 0);
				this.updateCountdown = 3;
			}
			if (this.updateCountdown > 0) {
				this.updateCountdown -= 1;
				if (this.updateCountdown == 0) {
					invChanged = true;
				}
			}
		}
		// Flags the block so clients receive the tile data again, and marks the tile as changed
		// for saving.
		if (invChanged) {
			this.field_145850_b.func_147471_g(this.field_145851_c,
					this.field_145848_d, this.field_145849_e);
			func_70296_d();
		}
	}

	private boolean isLava(ItemStack container) {
		FluidStack fluid = FluidContainerRegistry
				.getFluidForFilledItem(container);
		if (fluid != null) {
			return fluid.getFluid() == FluidRegistry.LAVA;
		}
		return false;
	}

	/**
	 * Takes the furnace fuel value, adds each upgrade's bonus (each upgrade sees the running
	 * total), then scales by speed. Example: a value of 1600 at speed 50 gives 400 ticks.
	 */
	private int getItemBurnTime(ItemStack stack) {
		int fuel = TileEntityFurnace.func_145952_a(stack);
		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade) {
				fuel += ((IBFUpgrade) this.inventory[i].func_77973_b())
						.getFuelValue(i, this, fuel);
			}
		}
		return fuel * getBurnTime() / 200;
	}

	@Override
	public void func_145829_t() {
		super.func_145829_t();
		if (!this.loaded)
			setDefaultDirection();
	}

	/**
	 * The tank writes into the same compound, beside the furnace's own keys.
	 */
	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74774_a("face", this.facing);
		if (func_145818_k_())
			nbt.func_74778_a("CustomName", this.name);
		nbt.func_74757_a("storage", this.storage);
		NBTTagList items = new NBTTagList();
		for (byte i = 0; i < this.inventory.length; i++) {
			if (this.inventory[i] != null) {
				NBTTagCompound itemTag = new NBTTagCompound();
				itemTag.func_74774_a("Slot", i);
				this.inventory[i].func_77955_b(itemTag);
				items.func_74742_a(itemTag);
			}
		}
		nbt.func_74782_a("Items", items);
		nbt.func_74768_a("burntime", this.ticksburning);
		nbt.func_74768_a("smelttime", this.ticksrunning);
		nbt.func_74768_a("itemtime", this.tickswouldburn);
		nbt.func_74757_a("burning", this.burning);
		nbt.func_74757_a("change", true);

		this.tank.writeToNBT(nbt);
	}

	/**
	 * Used both for loading from disk and for client sync packets.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		this.facing = nbt.func_74771_c("face");
		if (nbt.func_74764_b("CustomName"))
			this.name = nbt.func_74779_i("CustomName");
		this.storage = nbt.func_74767_n("storage");
		// Type 10 selects compound entries, one per occupied slot.
		NBTTagList items = nbt.func_150295_c("Items", 10);
		// Slots missing from the saved list load as empty.
		this.inventory = new ItemStack[this.inventory.length];
		for (int i = 0; i < items.func_74745_c(); i++) {
			NBTTagCompound itemTag = items.func_150305_b(i);
			byte slot = itemTag.func_74771_c("Slot");

			if ((slot >= 0) && (slot < this.inventory.length)) {
				this.inventory[slot] = ItemStack.func_77949_a(itemTag);
			}
		}
		this.ticksburning = nbt.func_74762_e("burntime");
		this.ticksrunning = nbt.func_74762_e("smelttime");
		this.tickswouldburn = nbt.func_74762_e("itemtime");
		this.burning = nbt.func_74767_n("burning");
		this.hasChanged = nbt.func_74767_n("change");

		this.tank.readFromNBT(nbt);
		this.loaded = true;
	}

	public boolean canUpdate() {
		return true;
	}

	/**
	 * Clients receive the full saved state, including inventory and tank.
	 */
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c,
				this.field_145848_d, this.field_145849_e, 0, nbt);
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		func_145839_a(packet.func_148857_g());
	}

	/**
	 * Reads the synced burning flag, which the server changes only when the burn state flips.
	 */
	public int getLightValue() {
		return this.burning ? 15 : 0;
	}

	/**
	 * On the server, turns the front away from a neighbour that passes func_149730_j when the
	 * opposite one does not. Later checks override earlier ones, and with no match the facing
	 * stays as it is.
	 */
	protected void setDefaultDirection() {
		if (!this.field_145850_b.field_72995_K) {
			Block north = this.field_145850_b.func_147439_a(this.field_145851_c,
					this.field_145848_d, this.field_145849_e - 1);
			Block south = this.field_145850_b.func_147439_a(this.field_145851_c,
					this.field_145848_d, this.field_145849_e + 1);
			Block west = this.field_145850_b.func_147439_a(this.field_145851_c - 1,
					this.field_145848_d, this.field_145849_e);
			Block east = this.field_145850_b.func_147439_a(this.field_145851_c + 1,
					this.field_145848_d, this.field_145849_e);
			if ((north.func_149730_j()) && (!south.func_149730_j()))
				this.facing = 3;
			if ((south.func_149730_j()) && (!north.func_149730_j()))
				this.facing = 2;
			if ((west.func_149730_j()) && (!east.func_149730_j()))
				this.facing = 5;
			if ((east.func_149730_j()) && (!west.func_149730_j())) {
				this.facing = 4;
			}
		}
	}

	/**
	 * Maps the placer's yaw to a quadrant. Example: yaw 90 gives floor(1.5) & 3 = 1, so facing 5;
	 * quadrants 0, 2 and 3 give 2, 3 and 4. A custom stack name is copied.
	 */
	public void placedBy(EntityLivingBase entity, ItemStack stack) {
		int dir = MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F)
				+ 0.5D) & 0x3;
		this.facing = (byte) (dir == 3 ? 4 : dir == 2 ? 3 : dir == 1 ? 5
				: dir == 0 ? 2 : 0);
		if (stack.func_82837_s())
			this.name = stack.func_82833_r();
	}

	/**
	 * The top reaches the input slots, the bottom the outputs, the front the upgrades, and the
	 * other sides the fuel. Storage adds the buffer or extra-output slot.
	 */
	public int[] func_94128_d(int side) {
		if (side == 1) {
			return this.storage ? new int[] { 1, 0 } : new int[] { 1 };
		}
		if (side == 0) {
			return this.storage ? new int[] { 4, 5 } : new int[] { 4 };
		}
		if (side == this.facing) {
			return new int[] { 6, 7, 8 };
		}
		return this.storage ? new int[] { 3, 2 } : new int[] { 3 };
	}

	/**
	 * Automation may insert anywhere but the output slots, and may extract from any slot.
	 */
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		return (slot != 4) && (slot != 5);
	}

	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		return true;
	}

	public int func_70302_i_() {
		return this.inventory.length;
	}

	public ItemStack func_70301_a(int slot) {
		return this.inventory[slot];
	}

	/**
	 * Takes the whole stack when the amount covers it, and otherwise splits. Changes to upgrade
	 * slots 6–8 re-send the block, since getColor reads them.
	 */
	public ItemStack func_70298_a(int slot, int amount) {
		if (this.inventory[slot] != null) {
			if (this.inventory[slot].field_77994_a <= amount) {
				ItemStack stack = this.inventory[slot];
				this.inventory[slot] = null;
				if ((slot > 5) && (slot < 9)) {
					this.field_145850_b.func_147471_g(this.field_145851_c,
							this.field_145848_d, this.field_145849_e);
				}
				return stack;
			}
			ItemStack stack = this.inventory[slot].func_77979_a(amount);
			if (this.inventory[slot].field_77994_a == 0) {
				this.inventory[slot] = null;
			}
			if ((slot > 5) && (slot < 9)) {
				this.field_145850_b.func_147471_g(this.field_145851_c,
						this.field_145848_d, this.field_145849_e);
			}
			return stack;
		}

		return null;
	}

	/**
	 * Removes the stack without sending a block update.
	 */
	public ItemStack func_70304_b(int slot) {
		if (this.inventory[slot] != null) {
			ItemStack stack = this.inventory[slot];
			this.inventory[slot] = null;
			return stack;
		}
		return null;
	}

	/**
	 * Clamps an oversized stack to 64 by changing the passed stack itself.
	 */
	public void func_70299_a(int slot, ItemStack stack) {
		this.inventory[slot] = stack;
		if ((stack != null) && (stack.field_77994_a > func_70297_j_())) {
			stack.field_77994_a = func_70297_j_();
		}
		if ((slot > 5) && (slot < 9))
			this.field_145850_b.func_147471_g(this.field_145851_c,
					this.field_145848_d, this.field_145849_e);
	}

	/**
	 * Without a custom name, builds a translation key from the block metadata.
	 */
	public String func_145825_b() {
		return this.name == null ? "tile.brinorex.bf." + func_145832_p()
				+ ".name" : this.name;
	}

	public boolean func_145818_k_() {
		return this.name != null;
	}

	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while this is the tile at its position and the player is within 8 blocks.
		return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d,
				this.field_145849_e) == this
				&& player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D,
						this.field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) {
		return true;
	}

	public double func_96107_aA() {
		return this.field_145851_c;
	}

	public double func_96109_aB() {
		return this.field_145848_d;
	}

	public double func_96108_aC() {
		return this.field_145849_e;
	}

	public byte getFacing() {
		return this.facing;
	}

	/**
	 * The first upgrade to return non-null supplies the results. Otherwise the furnace recipe
	 * result is used, and a null entry makes canSmeltIntern fail.
	 */
	public ItemStack[] getSmeltingResult(ItemStack input) {
		for (int i = 6; i < 9; i++) {
			if (this.inventory[i] != null
					&& this.inventory[i].func_77973_b() instanceof IBFUpgrade) {
				ItemStack[] results = ((IBFUpgrade) this.inventory[i].func_77973_b())
						.getSmeltingResult(input, this);
				if (results != null) {
					return results;
				}
			}
		}
		return new ItemStack[] { FurnaceRecipes.func_77602_a().func_151395_a(
				input) };
	}

	public boolean hasExtraStorage() {
		return this.storage;
	}

	public boolean hasUpgrade(Item upgrade) {
		return getUpgradeIndex(upgrade) != -1;
	}

	public boolean hasElectricUpgrade() {
		if ((this.inventory[3] != null)
				&& ((this.inventory[3].func_77973_b() instanceof IElectricFuelItem))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the first upgrade slot holding exactly this item, or -1.
	 */
	public int getUpgradeIndex(Item upgrade) {
		for (int i = 6; i < 9; i++) {
			if ((this.inventory[i] != null)
					&& (this.inventory[i].func_77973_b() == upgrade)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		return this.tank.fill(resource, doFill);
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource,
			boolean doDrain) {
		return drain(from, resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return this.tank.drain(maxDrain, doDrain);
	}

	/**
	 * Accepts a fluid if it matches any registered liquid fuel, regardless of side or installed
	 * upgrades.
	 */
	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		for (LiquidFuels lf : LiquidFuels.fuels) {
			if (lf.liquid.getFluid() == fluid) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		return true;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return new FluidTankInfo[] { this.tank.getInfo() };
	}

	/**
	 * Client side: reads x, y, z, a length, and that many bytes of compressed NBT. The length is
	 * checked against the remaining bytes before allocating. The NBT is loaded into the tile at
	 * those coordinates, and the block is flagged for update. An IOException is printed and
	 * otherwise ignored.
	 */
	public static void recieveData(byte[] data) {
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(data));
		try {
			int x = dis.readInt();
			int y = dis.readInt();
			int z = dis.readInt();
			int length = dis.readInt();
			if (length < 0 || length > dis.available()) {
				throw new IOException("Invalid data length: " + length);
			}
			byte[] bytes = new byte[length];
			dis.readFully(bytes);
			NBTTagCompound nbt = CompressedStreamTools.func_152457_a(bytes, NBTSizeTracker.field_152451_a);
			Minecraft.func_71410_x().field_71441_e
					.func_147438_o(x, y, z).func_145839_a(nbt);
			Minecraft.func_71410_x().field_71441_e.func_147471_g(x, y, z);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the layout that recieveData reads and tags the message with id 1. On a write error
	 * the message carries only what was written before the error.
	 */
	public BFMessage getDeleteMessage() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			dos.writeInt(this.field_145851_c);
			dos.writeInt(this.field_145848_d);
			dos.writeInt(this.field_145849_e);
			NBTTagCompound nbt = new NBTTagCompound();
			func_145841_b(nbt);
			byte[] bytes = CompressedStreamTools.func_74798_a(nbt);
			dos.writeInt(bytes.length);
			dos.write(bytes);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new BFMessage((byte) 1, baos.toByteArray());
	}
}
