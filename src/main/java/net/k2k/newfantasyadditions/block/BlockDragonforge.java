/*
 * Adds a dragonforge machine block with an eight-slot inventory, along with its item and model
 * registration. Slot 0 holds a steel ingot, slots 1 to 6 hold the blood and meat inputs, and slot
 * 7 holds the output. startSmelting looks up a configured recipe, takes one item from each input
 * slot and keeps the result in pendingResult. Each server tick then advances cookTime until the
 * result can be moved into slot 7. The inventory, cookTime, isSmelting and any pending result are
 * saved to NBT, and breaking the block drops all of them.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.gui.GuiDragonForgeGui;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityLockableLoot;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockDragonforge extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge injects the registered block into this field, so it stays null until block
     * registration has run.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dragonforge")
    public static final Block block = null;

    public BlockDragonforge(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 128);
    }

    @Override
    public void initElements() {
        // The item supplier reads the injected block field, so it has to run after the block has
        // been registered and injected.
        elements.blocks.add(() -> new BlockCustom().setRegistryName("dragonforge"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // The tile entity is registered under this id, which is also the key used when saving it
        // and loading it back from the world.
        GameRegistry.registerTileEntity(TileEntityCustom.class, "new_fantasy_additions:tileentitydragonforge");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:dragonforge", "inventory"));
    }

    public static class TileEntityCustom extends TileEntityLockableLoot implements ITickable {
        /**
         * Slot 0 holds steel, slots 1, 3 and 5 hold blood, slots 2, 4 and 6 hold meat, and slot 7
         * is the output; the methods below rely on this fixed layout.
         */
        private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(8, ItemStack.field_190927_a);
        public int cookTime;
        /**
         * The number of server ticks a run needs before its result is moved to slot 7.
         */
        public int totalSmeltTime = 200; // 10 sec
        public boolean isSmelting;
        /**
         * Holds the result from the moment the inputs are consumed until slot 7 takes it, so the
         * item exists only in this field while the run is in progress.
         */
        private ItemStack pendingResult = ItemStack.field_190927_a;

        @Override
        public int func_70302_i_() {
            return 8;
        }

        @Override
        public boolean func_191420_l() {
            // Returns false as soon as any slot holds an item; an inventory with every slot empty
            // counts as empty.
            for (ItemStack itemstack : this.stacks) {
                if (!itemstack.func_190926_b()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public ItemStack func_70301_a(int index) {
            return this.stacks.get(index);
        }

        @Override
        public String func_70005_c_() {
            return "container.dragonforge";
        }

        @Override
        public void func_145839_a(NBTTagCompound compound) {
            super.func_145839_a(compound);
            // The list is rebuilt at full size before reading, so no slot left over from earlier
            // contents survives a load.
            this.stacks = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
            // The slots are read only when no loot table is set; otherwise the loot table stands
            // in for the contents.
            if (!this.func_184283_b(compound)) {
                ItemStackHelper.func_191283_b(compound, this.stacks);
            }
            this.cookTime = compound.func_74762_e("CookTime");
            this.isSmelting = compound.func_74767_n("IsSmelting");
            // When the key is absent the field is left unchanged, which for a new tile entity
            // means empty.
            if (compound.func_74764_b("PendingResult")) {
                this.pendingResult = new ItemStack(compound.func_74775_l("PendingResult"));
            }
        }

        @Override
        public NBTTagCompound func_189515_b(NBTTagCompound compound) {
            super.func_189515_b(compound);

            // As on load, item slots are written only when no loot table replaces them.
            if (!this.func_184282_c(compound)) {
                ItemStackHelper.func_191282_a(compound, this.stacks);
            }

            compound.func_74768_a("CookTime", this.cookTime);
            compound.func_74757_a("IsSmelting", this.isSmelting);

            // An empty result is not written, and loading treats the missing key as nothing
            // pending.
            if (!this.pendingResult.func_190926_b()) {
                compound.func_74782_a("PendingResult", this.pendingResult.func_77955_b(new NBTTagCompound()));
            }

            return compound;
        }

        @Override
        public void func_73660_a() {
            // Processing runs only on the server, and clients see the results through synchronised
            // state.
            if (this.field_145850_b.field_72995_K) return;
            if (this.isSmelting) {
                this.cookTime++;
                // Example: with the default of 200, the output appears on the 200th tick after
                // startSmelting. Once slot 7 has taken it, cookTime and isSmelting are reset so a
                // new run can begin.
                if (this.cookTime >= this.totalSmeltTime) {
                    this.finishSmelting();
                    // If slot 7 was full or held a different item, the result stays pending.
                    // cookTime keeps rising and finishSmelting is tried again every tick until the
                    // slot takes it.
                    if (this.pendingResult.func_190926_b()) {
                        this.cookTime = 0;
                        this.isSmelting = false;
                    }
                }
            }
        }

        /**
         * Does nothing while a run is active or when the inputs match no recipe, so it never
         * consumes items without producing a result.
         */
        public void startSmelting() {
            if (this.isSmelting) return;
            ItemStack result = this.getRecipeResult();
            if (result.func_190926_b()) return;
            // The result is copied before the inputs are consumed, so the pending item does not
            // depend on the slot contents after this point.
            this.pendingResult = result.func_77946_l();
            // Takes one item from each of slots 0 to 6. With blood ×3 in slot 1, slot 1 then holds
            // ×2.
            this.consumeInputs();
            this.isSmelting = true;
            this.cookTime = 0;
            this.func_70296_d();
        }

        /**
         * An empty slot 7 receives a copy of the result, and a matching stack in slot 7 grows by
         * the result's count. Once placed, pendingResult is cleared and the change is marked for
         * saving. If slot 7 cannot take the result, it stays pending.
         */
        private void finishSmelting() {
            ItemStack outputSlot = this.stacks.get(7);
            if (outputSlot.func_190926_b()) {
                this.stacks.set(7, this.pendingResult.func_77946_l());
            } else if (outputSlot.func_77969_a(this.pendingResult)
                    && outputSlot.func_190916_E() + this.pendingResult.func_190916_E() <= outputSlot.func_77976_d()) {
                outputSlot.func_190917_f(this.pendingResult.func_190916_E());
            } else {
                return;
            }
            this.pendingResult = ItemStack.field_190927_a;
            this.func_70296_d();
            this.field_145850_b.func_184133_a(null, this.field_174879_c, SoundEvents.field_187606_E, SoundCategory.BLOCKS, 1.0F, 1.0F);
        }

        private void consumeInputs() {
            // Slot 7 lies outside this range, so output already there is never consumed as an
            // input.
            for (int i = 0; i <= 6; i++) {
                ItemStack st = this.stacks.get(i);
                if (!st.func_190926_b()) {
                    st.func_190918_g(1);
                    // Once a stack shrinks to zero it is replaced with the shared empty stack, so
                    // later checks see a clean empty slot.
                    if (st.func_190926_b()) this.stacks.set(i, ItemStack.field_190927_a);
                }
            }
        }

        /**
         * Returns an empty stack unless slot 0 holds steel, the three blood slots share one
         * registry name and the three meat slots share another. Only then is the configured recipe
         * with that blood and meat looked up.
         */
        private ItemStack getRecipeResult() {
            ItemStack steel = this.stacks.get(0);
            if (steel.func_190926_b()) return ItemStack.field_190927_a;
            // Steel is any item that matches an ore dictionary entry named ingotSteel, with the
            // non-strict check.
            boolean isSteel = OreDictionary.getOres("ingotSteel").stream()
                    .anyMatch(ore -> OreDictionary.itemMatches(ore, steel, false));
            if (!isSteel) return ItemStack.field_190927_a;

            String bloodId = this.getRegistryName(this.stacks.get(1));
            String meatId = this.getRegistryName(this.stacks.get(2));

            // Items are compared by registry name only, so damage values and NBT are ignored when
            // the slots are matched.
            if (!bloodId.equals(this.getRegistryName(this.stacks.get(3)))) return ItemStack.field_190927_a;
            if (!bloodId.equals(this.getRegistryName(this.stacks.get(5)))) return ItemStack.field_190927_a;
            if (!meatId.equals(this.getRegistryName(this.stacks.get(4)))) return ItemStack.field_190927_a;
            if (!meatId.equals(this.getRegistryName(this.stacks.get(6)))) return ItemStack.field_190927_a;

            // Recipes are checked in configured order, and the first one whose blood and meat both
            // match decides the result, even when a later recipe would also match.
            for (ModConfig.DragonForgeRecipe recipe : ModConfig.getParsedRecipes()) {
                if (bloodId.equals(recipe.blood) && meatId.equals(recipe.meat)) {
                    Item resItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(recipe.result));
                    // The result is a single item, and a recipe naming an item that is not
                    // registered produces nothing.
                    return resItem != null ? new ItemStack(resItem) : ItemStack.field_190927_a;
                }
            }
            return ItemStack.field_190927_a;
        }

        private String getRegistryName(ItemStack stack) {
            // An empty slot gives an empty name rather than a registry lookup.
            return stack.func_190926_b() ? "" : stack.func_77973_b().getRegistryName().toString();
        }

        @Override
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
            // The container is built from this tile entity's world and coordinates, matching what
            // the block passes when it opens the GUI.
            return new GuiDragonForgeGui.GuiContainerMod(this.field_145850_b, this.field_174879_c.func_177958_n(),
                    this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), playerIn);
        }

        @Override
        public String func_174875_k() {
            return "new_fantasy_additions:dragonforge";
        }

        @Override
        public int func_70297_j_() {
            // Each slot holds at most 64 items.
            return 64;
        }

        @Override
        public NonNullList<ItemStack> func_190576_q() { return this.stacks; }
    }

    public static class BlockCustom extends Block implements ITileEntityProvider {
        public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

        public BlockCustom() {
            // A rock block that needs pickaxe level 3, with hardness 50 and blast resistance 1400.
            // It faces north until placed.
            super(Material.field_151576_e);
            this.func_149663_c("dragonforge");
            this.func_149672_a(SoundType.field_185851_d);
            this.setHarvestLevel("pickaxe", 3);
            this.func_149711_c(50F);
            this.func_149752_b(1400F);
            this.func_149647_a(CreativeTabs.field_78031_c);
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        }

        @Override
        public TileEntity func_149915_a(World worldIn, int meta) {
            return new TileEntityCustom();
        }

        @Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer entity, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
            // The GUI is opened only on the server, but true is returned on both sides so the
            // click counts as handled.
            if (!world.field_72995_K) {
                entity.openGui(NewFantasyAdditionsMod.instance, GuiDragonForgeGui.GUIID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            }
            return true;
        }

        @Override
        public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
            // The block faces opposite to the placer's facing, so its front points back at the
            // player. Flag 2 sends the change to clients.
            world.func_180501_a(pos, state.func_177226_a(FACING, placer.func_174811_aO().func_176734_d()), 2);
        }

        @Override
        public void func_180663_b(World world, BlockPos pos, IBlockState state) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof TileEntityCustom) {
                // The slot contents and the pending result are both dropped before the base break
                // logic removes the tile entity, so a run in progress does not lose its output.
                InventoryHelper.func_180175_a(world, pos, (TileEntityCustom) te);
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                        ((TileEntityCustom) te).pendingResult);
            }
            super.func_180663_b(world, pos, state);
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, FACING);
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            // Metadata holds only the horizontal facing, so the four directions map to meta values
            // 0 to 3 and back again through this pair of methods.
            return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
        }

        @Override
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(FACING).func_176736_b();
        }
    }
}
