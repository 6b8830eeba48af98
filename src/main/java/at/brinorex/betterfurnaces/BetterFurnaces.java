/*
 * Initialises the furnace mod. It creates the lava upgrade item and registers lava as a liquid
 * fuel that needs it. It then opens the channel whose client handler delivers furnace data. The
 * tests read lavaUpgrade and channel afterwards, and take a null channel to mean init has not run.
 */
package at.brinorex.betterfurnaces;

import at.brinorex.betterfurnaces.api.LiquidFuels;
import at.brinorex.betterfurnaces.network.BFMessage;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

@Mod(modid = "betterfurnaces")
public class BetterFurnaces {
	public static Item lavaUpgrade;
	public static SimpleNetworkWrapper channel;

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		lavaUpgrade = new Item().func_77655_b("brinorex.bf.upgrade.lava").func_77625_d(1);
		new LiquidFuels(new FluidStack(FluidRegistry.LAVA, 1000), 20000, lavaUpgrade);
		channel = NetworkRegistry.INSTANCE.newSimpleChannel("betterfurnaces");
		channel.registerMessage(BFMessage.ClientHandler.class, BFMessage.class, 0, Side.CLIENT);
	}
}
