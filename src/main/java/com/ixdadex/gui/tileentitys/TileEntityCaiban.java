/*
 * Turns the items in the ingredient slots into a recipe result, using a knife item held in slot 0.
 * The array has 13 slots: slot 0 holds the knife, slots 1 to 3 hold ingredients and slot 4 holds
 * the result. On each call to func_145845_h where the world's field_72995_K flag is false,
 * getRecipeOutput sets cai from the ingredient items. canStoreOutput then checks that cai fits,
 * consumeIngredients uses up one of each ingredient and fills slot 4, and the knife gains one
 * damage or is removed. The slots and two int fields go through NBT, and the update packet is
 * built from that NBT.
 */
package com.ixdadex.gui.tileentitys;

import com.ixdadex.api.IItemKitchenKnife;
import com.ixdadex.gui.recipes.Caibanrecipe;
import com.ixdadex.item.ModItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityCaiban extends TileEntity implements IInventory{
    /**
     * Created with 13 entries in the constructor and rebuilt at the same length on NBT read.
     */
    private ItemStack[] stack;
    /**
     * Read and written as shorts together with furnaceCookTime; nothing else in this class changes
     * either one.
     */
    public int tableBurnTime = 0;
    public int currentItemBurnTime;
    public int furnaceCookTime;
    private String field_145958_o;
    /**
     * Set again from the ingredient slots at the start of each update and never saved, so its
     * count is the base result for one cut.
     */
    public ItemStack cai;
    /**
     * Extra items added to the result on top of cai's count. It is set before every
     * consumeIngredients call and is not written to NBT.
     */
    public int knifeBonus = 0;

    public TileEntityCaiban(){
        this.stack = new ItemStack[13];
    }

    @Override
    public void func_145845_h(){
        // All crafting is skipped while the world's field_72995_K flag is set.
        if(!this.field_145850_b.field_72995_K){
                cai = getRecipeOutput();
             if(this.stack[0] != null){
                 // A plain knife with max damage M cuts at damage 0 through M, so M+1 times. For
                 // example, max 2 gives cuts at damage 0, 1 and 2, and the knife is removed right
                 // after the third.
                 if(this.stack[0].func_77973_b() == ModItem.ItemCaidao && cai !=null && canStoreOutput()){
                     // The plain knife gives no bonus, so knifeBonus is reset to 0 before consuming;
                     // otherwise a bonus left by an IItemKitchenKnife would be added again.
                     knifeBonus = 0;
                     consumeIngredients();
                     //切菜刀完成后在这里增加减操作（直接消失）
                     if (this.stack[0].func_77960_j()>=stack[0].func_77958_k()){
                         this.stack[0]=null;
                         // Returning here is needed because slot 0 is now null, and the interface
                         // check below would call a method on it.
                         return;
                     }
                     else{
                         this.stack[0].func_77964_b(this.stack[0].func_77960_j() + 1);
                     }
                 }
                 // Kitchen knives report their own bonus through event, and it is stored in knifeBonus
                 // before consuming so consumeIngredients can add it to the output.
                 if (this.stack[0].func_77973_b() instanceof IItemKitchenKnife && cai !=null && canStoreOutput()){
                     IItemKitchenKnife knife=(IItemKitchenKnife)this.stack[0].func_77973_b();
                     knifeBonus=knife.event(this.field_145850_b,this.field_145851_c, this.field_145848_d, this.field_145849_e,cai,cai.field_77994_a);
                     consumeIngredients();
                     // Damage rises by one per cut while it is below getMaxUses, and a cut made at
                     // exactly getMaxUses removes the knife. For example, getMaxUses 3 allows four
                     // cuts.
                     if (this.stack[0].func_77960_j()<((IItemKitchenKnife)this.stack[0].func_77973_b()).getMaxUses()){
                         this.stack[0].func_77964_b(this.stack[0].func_77960_j() + 1);
                     }
                     else{this.stack[0]=null;}
                 }
             }
        }
    }

    /**
     * Output fits if slot 4 is empty, or if it holds the result's item and the new count stays
     * within both 64 and the item's own max stack size, e.g. 60 + 4 = 64 fits but 62 + 4 does not.
     */
    private boolean canStoreOutput(){//判断可否输出
        if(this.stack[4] == null){
          return true;
        }
        else{
            // Callers only get here with a non-null cai, so its count is read directly.
            int total = this.stack[4].field_77994_a + cai.field_77994_a;
            return this.stack[4].func_77973_b() == cai.func_77973_b() && total <= func_70297_j_() && total <= this.stack[4].func_77976_d();
        }
    }

    /**
     * Takes one item from each filled ingredient slot, whatever the result count, and puts cai
     * plus knifeBonus into slot 4. Callers check canStoreOutput first, so slot 4 is either empty
     * or already holds cai's item.
     */
    private void consumeIngredients(){//减少输入物品
        if(this.stack[4] == null){
           stack[4]=cai.func_77946_l();
           // The knife bonus is added only while the total stays within the item's max stack size;
           // otherwise just the base result is kept.
           if(this.stack[4].field_77994_a+knifeBonus<=stack[4].func_77976_d())
            stack[4].field_77994_a=stack[4].field_77994_a+knifeBonus;
        }
         else if (stack[4].func_77973_b() == cai.func_77973_b()){
            // The base count is added first, and the bonus is tested against the new total. For an
            // item stacking to 64, holding 60 with cai 2 and bonus 3 gives 62; 65 would exceed 64,
            // so the bonus is dropped and slot 4 stays at 62.
            stack[4].field_77994_a = stack[4].field_77994_a + cai.field_77994_a;
           if (stack[4].field_77994_a+knifeBonus<=stack[4].func_77976_d()  )
               stack[4].field_77994_a = stack[4].field_77994_a + knifeBonus;
        }
        // Counts are lowered first, and slots whose count has reached zero or less are cleared in
        // a second pass.
        if(stack[1] != null)

            --stack[1].field_77994_a;

        if(stack[2] != null)

            --stack[2].field_77994_a;

        if(stack[3] != null)

            --stack[3].field_77994_a;

        if(stack[1] != null && stack[1].field_77994_a <= 0){

            stack[1] = null;
        }
        if(stack[2] != null && stack[2].field_77994_a <= 0){

            stack[2] = null;
        }
        if (stack[3] != null && stack[3].field_77994_a <= 0){
            stack[3] = null;
        }
        this.func_70296_d();
    }

     /**
      * Each filled ingredient slot passes its item in its own argument position, with null for
      * empty slots. When all three slots are filled, or all are empty, it returns null without any
      * lookup.
      */
     private ItemStack getRecipeOutput(){
        if (stack[1] != null && stack[2] == null && stack[3] == null)
        return Caibanrecipe.smelting().getOutput(stack[1].func_77973_b(), null, null);
         else if (stack[1] != null && stack[2] != null && stack[3] == null)
             return Caibanrecipe.smelting().getOutput(stack[1].func_77973_b(), stack[2].func_77973_b(), null);
         else if (stack[1] != null && stack[2] == null && stack[3] != null)
             return Caibanrecipe.smelting().getOutput(stack[1].func_77973_b(), null,stack[3].func_77973_b() );
         else if (stack[1] == null && stack[2] != null && stack[3] == null)
             return Caibanrecipe.smelting().getOutput(null, stack[2].func_77973_b(), null);
         else if (stack[1] == null && stack[2] != null && stack[3] != null)
             return Caibanrecipe.smelting().getOutput(null, stack[2].func_77973_b(),stack[3].func_77973_b() );
         else if (stack[1] == null && stack[2] == null && stack[3] != null)
             return Caibanrecipe.smelting().getOutput(null, null,stack[3].func_77973_b() );
         else
             return null;

        }

    @Override
    public int func_70302_i_() {
        return this.stack.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.stack[slot];
    }

    /**
     * A stack holding amount or fewer items is handed over whole and the slot cleared. Otherwise
     * func_77979_a splits off amount, e.g. 10 held with 3 requested returns 3 and leaves 7. An
     * empty slot gives null.
     */
    @Override
    public ItemStack func_70298_a(int slot,int amount){
            if(this.stack[slot] != null){
                ItemStack result;
                if(this.stack[slot].field_77994_a <= amount){
                    result = this.stack[slot];
                    this.stack[slot] = null;
                    return result;
                }
                else{
                    result = this.stack[slot].func_77979_a(amount);
                    if(this.stack[slot].field_77994_a == 0){
                        this.stack[slot] = null;
                    }
                    return result;
                }
            }
          else{return null;}
         }

    @Override
    public ItemStack func_70304_b(int slot){
        if (this.stack[slot]!=null){
            ItemStack removed = this.stack[slot];
            this.stack[slot]=null;
            return removed;
        }
        return null;
    }

    /**
     * Stores the given stack object itself, then clamps its count to 64, so an oversized stack is
     * changed in place, e.g. 80 becomes 64.
     */
    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
       this.stack[slot]=itemStack;
        if(itemStack != null && itemStack.field_77994_a > this.func_70297_j_()){
            itemStack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public String func_145825_b() {
        return "Caiban";
    }

    @Override
    public boolean func_145818_k_(){

        return false;
    }

    @Override
    public int func_70297_j_(){

        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player){
        // True only while the world still returns this very object for this position, and
        // func_70092_e from the player to the block centre is at most 64.0.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this?false:player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    /**
     * Returns false for every slot and stack.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt){
        super.func_145839_a(nbt);
        // Reads the list of compound tags (type 10) under ItemsCaiban. Each entry's Slot byte
        // picks the index, and entries outside 0 to 12 are skipped.
        NBTTagList items=nbt.func_150295_c("ItemsCaiban", 10);
        // Replacing the array first means slots with no saved entry end up empty; the length comes
        // from the current array, 13.
        this.stack=new ItemStack[this.func_70302_i_()];
        for(int i = 0; i < items.func_74745_c(); ++i){
            NBTTagCompound itemTag = items.func_150305_b(i);
            byte slot = itemTag.func_74771_c("Slot");
            if(slot >= 0 && slot < this.stack.length){
                this.stack[slot] = ItemStack.func_77949_a(itemTag);
          }
        }
        // Only these two fields are restored here; cai and knifeBonus are set again by the next
        // update before they are used.
        this.tableBurnTime = nbt.func_74765_d("tableBurnTime");
        this.furnaceCookTime = nbt.func_74765_d("furnaceCookTime");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt){
        super.func_145841_b(nbt);
        // Cast to short, so values outside the short range do not come back unchanged.
        nbt.func_74777_a("tableBurnTime", (short)this.tableBurnTime);
        nbt.func_74777_a("furnaceCookTime", (short)this.furnaceCookTime);
        NBTTagList items = new NBTTagList();
        NBTTagCompound itemTag;
        // Only filled slots are written, each tagged with its index as a byte, which can hold all
        // 13 indices.
        for(int i = 0; i < this.stack.length; ++i){
            if(this.stack[i] != null){
                itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte)i);
                this.stack[i].func_77955_b(itemTag);
                items.func_74742_a(itemTag);
            }
       }
        nbt.func_74782_a("ItemsCaiban",  items);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt){
        // Applies the packet's compound through the normal NBT read, which replaces the slot array
        // and both int fields.
        this.func_145839_a(pkt.func_148857_g());
    }

    @Override
    public Packet func_145844_m(){
        NBTTagCompound nbt = new NBTTagCompound();
        this.func_145841_b(nbt);
        // Packs the full NBT write, including every filled slot, with 0 as the fourth argument.
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 0, nbt);
    }
}
