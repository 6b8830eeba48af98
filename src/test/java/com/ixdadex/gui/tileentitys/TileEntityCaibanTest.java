/*
 * Checks the cutting board over world ticks. Slot 0 holds the knife, slots 1 to 3 the ingredients
 * matched against Caibanrecipe, and slot 4 the output. Each cut takes one of each ingredient, adds
 * the recipe's count plus any kitchen knife bonus, and damages the knife by one.
 */
package com.ixdadex.gui.tileentitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixdadex.api.IItemKitchenKnife;
import com.ixdadex.item.ModItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

import org.junit.Test;

public class TileEntityCaibanTest {
    private static final Item REEDS = Items.field_151120_aE, SUGAR = Items.field_151102_aT;

    /** A kitchen knife as an add-on hands it in: three extra a cut, one use. */
    static class KitchenKnife extends Item implements IItemKitchenKnife {
        /**
         * A fixed bonus of 3 and a single use make the bonus and the wearing out easy to trace.
         */
        public int event(World world, int x, int y, int z, ItemStack output, int count) { return 3; }
        public int getMaxUses() { return 1; }
    }

    private final World world = new World(false);

    /** A board placed in the world with slots from 0 on. */
    private TileEntityCaiban board(ItemStack... slots) {
        TileEntityCaiban board = new TileEntityCaiban();
        world.setTileEntity(0, 0, 0, board);
        for (int i = 0; i < slots.length; i++)
            board.func_70299_a(i, slots[i]);
        return board;
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count, 0);
    }

    private static void assertStack(Item item, int count, ItemStack actual) {
        assertSame(item, actual.func_77973_b());
        assertEquals(count, actual.field_77994_a);
    }

    @Test
    public void plainKnifeCutsOneOfEachIngredientAndWears() {
        // The two-ingredient recipe gives 1 and takes one from each slot. On the second tick slot
        // 2 is empty, so the key no longer matches and the output stays at 1.
        TileEntityCaiban b = board(stack(ModItem.ItemCaidao, 1), stack(Items.field_151172_bF, 2), stack(Items.field_151074_bl, 1));
        world.tick();
        assertStack(Items.field_151150_bK, 1, b.func_70301_a(4));
        assertEquals(1, b.func_70301_a(1).field_77994_a);
        assertNull(b.func_70301_a(2));
        assertEquals(1, b.func_70301_a(0).func_77960_j());
        world.tick();
        assertEquals(1, b.func_70301_a(4).field_77994_a);
    }

    @Test
    public void plainKnifeBreaksPastItsMaxDamage() {
        // Damage 250 equals the plain knife's max damage; one more cut still yields 2 and then
        // removes the knife.
        TileEntityCaiban b = board(new ItemStack(ModItem.ItemCaidao, 1, 250), stack(REEDS, 2));
        world.tick();
        assertNull(b.func_70301_a(0));
        assertStack(SUGAR, 2, b.func_70301_a(4));
    }

    @Test
    public void kitchenKnifeAddsItsBonusAndWearsOut() {
        // Each cut gives the recipe's 2 plus the bonus of 3, making 5 and then 10. After the
        // second cut the damage passes the single use and the knife is gone.
        TileEntityCaiban b = board(stack(new KitchenKnife(), 1), stack(REEDS, 5));
        world.tick();
        assertStack(SUGAR, 5, b.func_70301_a(4));
        assertEquals(1, b.func_70301_a(0).func_77960_j());
        world.tick();
        assertNull(b.func_70301_a(0));
        assertEquals(10, b.func_70301_a(4).field_77994_a);
    }

    @Test
    public void bonusIsLeftOutPastSixtyFour() {
        // 60 + 2 = 62 fits, but 62 + 3 = 65 is over 64, so the whole bonus is dropped rather than
        // cut down to 64.
        TileEntityCaiban b = board(stack(new KitchenKnife(), 1), stack(REEDS, 1), null, null, stack(SUGAR, 60));
        world.tick();
        assertEquals(62, b.func_70301_a(4).field_77994_a);
    }

    @Test
    public void anotherItemInTheOutputSlotStopsTheCut() {
        // A different item in slot 4 blocks the cut entirely, so no ingredient is taken and the
        // knife takes no damage.
        TileEntityCaiban b = board(stack(ModItem.ItemCaidao, 1), stack(REEDS, 1), null, null, stack(Items.field_151044_h, 1));
        world.tick();
        assertEquals(1, b.func_70301_a(1).field_77994_a);
        assertEquals(0, b.func_70301_a(0).func_77960_j());
        assertStack(Items.field_151044_h, 1, b.func_70301_a(4));
    }

    @Test
    public void syncsItsSaveAndServesOnlyPlayersWithinEightBlocks() {
        TileEntityCaiban b = board(stack(ModItem.ItemCaidao, 1), stack(REEDS, 3));
        // tableBurnTime travels in the packet with the slots, and reach is 8 blocks from the
        // centre, as on the furnace.
        b.tableBurnTime = 7;
        TileEntityCaiban copy = new TileEntityCaiban();
        copy.onDataPacket(null, (S35PacketUpdateTileEntity) b.func_145844_m());
        assertStack(ModItem.ItemCaidao, 1, copy.func_70301_a(0));
        assertStack(REEDS, 3, copy.func_70301_a(1));
        assertEquals(7, copy.tableBurnTime);

        EntityPlayer player = new EntityPlayer();
        player.posX = 8.5;
        player.posY = 0.5;
        player.posZ = 0.5;
        assertTrue(b.func_70300_a(player));
        player.posX = 9;
        assertFalse(b.func_70300_a(player));
    }
}
