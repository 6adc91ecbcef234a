/*
 * Registers a four-piece armor set with no attribute modifiers and client model bindings for each
 * piece. initElements builds the shared material and queues suppliers; Forge registers and injects
 * the pieces into typed holder fields by name. While the chest piece ticks with all four pieces
 * worn it applies one status effect, plus a second when the biome at the player's position is
 * tagged OCEAN. Tooltips always add a short line plus a long line or a hint line, and repair
 * accepts the item in Items.field_151116_aA.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPirate extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemPirate(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 591);
    }

    @Override
    public void initElements() {
        // Armor points run boots, legs, chest, helmet, so a full set gives 2 + 3 + 4 + 1 = 10; 14
        // is the durability factor, 20 the enchantability and toughness is 0.
        ItemArmor.ArmorMaterial mat = EnumHelper.addArmorMaterial(
                "PIRATE",
                "new_fantasy_additions:pirate",
                14,
                new int[]{2, 3, 4, 1},
                20,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_leather")),
            0
        );

        // Suppliers defer construction until called; no UUID is needed because these pieces add no
        // attribute modifiers.
        elements.items.add(() ->
                new PirateArmor(mat, 0, EntityEquipmentSlot.HEAD, "piratehelmet")
        );
        elements.items.add(() ->
                new PirateArmor(mat, 0, EntityEquipmentSlot.CHEST, "piratebody")
        );
        elements.items.add(() ->
                new PirateArmor(mat, 0, EntityEquipmentSlot.LEGS, "piratelegs")
        );
        elements.items.add(() ->
                new PirateArmor(mat, 0, EntityEquipmentSlot.FEET, "pirateboots")
        );
    }

    /**
     * Stays null until Forge injects the registered piece; registerModels and isFullSetEquipped
     * both read these fields.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:piratehelmet")
    public static final PirateArmor helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:piratebody")
    public static final PirateArmor body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:piratelegs")
    public static final PirateArmor legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:pirateboots")
    public static final PirateArmor boots = null;

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:piratehelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("new_fantasy_additions:piratebody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0,
                new ModelResourceLocation("new_fantasy_additions:piratelegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0,
                new ModelResourceLocation("new_fantasy_additions:pirateboots", "inventory"));
    }

    /**
     * Extends ItemArmor directly, so it has no getArmorTexture override and relies on the
     * material's texture name.
     */
    public static class PirateArmor extends ItemArmor{
        public PirateArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot, String id){
            super(material, renderIndex, equipmentSlot);
            func_77655_b(id);
            setRegistryName(id);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack){
            super.onArmorTick(world, player, itemstack);


            // Only the chest piece triggers this, so each tick applies the effects once; they last
            // 100 ticks, are renewed every tick while the full set is worn, and hide particles.
            if(itemstack.func_77973_b() == ItemPirate.body && isFullSetEquipped(player)){
                player.func_70690_d(new PotionEffect(MobEffects.field_188425_z, 100, 0, false, false));

                // Built from the player's exact coordinates, so the biome is the one at the block
                // the player stands in.
                BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
                final Biome biome = world.func_180494_b(pos);
                // Biomes without the OCEAN tag get no second effect, and the first effect stays
                // either way.
                if(BiomeDictionary.hasType(biome, BiomeDictionary.Type.OCEAN)){
                    player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 100, 0, false, false));
                }

            }
        }

        /**
         * Compares item identity in all four armor slots with the injected holders; any mismatch
         * or empty slot returns false.
         */
        private boolean isFullSetEquipped(EntityPlayer player){
            return player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemPirate.helmet
                    && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ItemPirate.body
                    && player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == ItemPirate.legs
                    && player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ItemPirate.boots;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // Runs the base tooltip first, then always adds the short line; a true
            // GuiScreen.func_146272_n() adds the full line, otherwise the hint line.
            super.func_77624_a(stack, worldIn, list, flagIn);

            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.pirate_short"));
            if(GuiScreen.func_146272_n()){
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.pirate_full"));
            }else{
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
            // Only the exact item in Items.field_151116_aA counts here, with no ore dictionary
            // lookup; anything else falls to the base check.
            boolean repairItem = repair.func_77973_b() == Items.field_151116_aA;
            return repairItem || super.func_82789_a(toRepair, repair);
        }
    }
}
