/*
 * Registers a four-piece armor set whose pieces each add an attribute modifier labelled Max
 * health, wear down while func_70090_H holds, and together grant status effects. initElements
 * builds the shared material and queues one supplier per slot; Forge registers the pieces and
 * injects them into the typed holder fields, which registerModels and the full-set check both
 * read. The effects are driven only from the chest piece's tick, after comparing all four equipped
 * items with those holders, and an optional effect from another mod is looked up by name each
 * tick.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPhoenix extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemPhoenix(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 574);
    }

    @Override
    public void initElements() {
        // Armor points run boots, legs, chest, helmet, so a full set gives 5 + 8 + 12 + 5 = 30; 39
        // is the durability factor, 28 the enchantability and 2.0 the toughness.
        ItemArmor.ArmorMaterial mat = EnumHelper.addArmorMaterial(
                "PHOENIX",
                "new_fantasy_additions:placeholder",
                39,
                new int[]{5, 8, 12, 5},
                28,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
                2.0f
        );

        // Suppliers defer construction until called; each piece has its own fixed UUID so the four
        // modifiers add up: 2 per piece, 8 for a full set.
        elements.items.add(() ->
                new PhoenixArmor(mat, 0, EntityEquipmentSlot.HEAD, "phoenixhelmet",
                        UUID.fromString("2b3e0494-27bf-4210-8347-e3fd61aa7f8e"), 2)
        );
        elements.items.add(() ->
                new PhoenixArmor(mat, 0, EntityEquipmentSlot.CHEST, "phoenixbody",
                        UUID.fromString("0193855c-aeaa-4c3d-b11e-f8f8149e1715"), 2)
        );
        elements.items.add(() ->
                new PhoenixArmor(mat, 0, EntityEquipmentSlot.LEGS, "phoenixlegs",
                        UUID.fromString("052e0da5-a839-40a8-9ee0-6bfe8ff1a5eb"), 2)
        );
        elements.items.add(() ->
                new PhoenixArmor(mat, 0, EntityEquipmentSlot.FEET, "phoenixboots",
                        UUID.fromString("87746018-0597-4a93-a997-cada87c1254c"), 2)
       );
    }

    /**
     * Typed as PhoenixArmor so the same fields serve model binding and the identity checks in
     * isFullSetEquipped; they stay null until Forge injects the registered items.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenixhelmet")
    public static final PhoenixArmor helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenixbody")
    public static final PhoenixArmor body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenixlegs")
    public static final PhoenixArmor legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenixboots")
    public static final PhoenixArmor boots = null;

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:phoenixhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("new_fantasy_additions:phoenixbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0,
                new ModelResourceLocation("new_fantasy_additions:phoenixlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0,
                new ModelResourceLocation("new_fantasy_additions:phoenixboots", "inventory"));
    }

    public static class PhoenixArmor extends BaseArmorItem{
        private final UUID MAX_HEALTH_UUID;
        private final double extraHealth;

        /**
         * The id is used for func_77655_b and the registry name and must match the holder and
         * model names; these pieces go on the TabNewFantasyAetherAdditions tab.
         */
        public PhoenixArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot, String id, UUID healthID, double extraHealth){
            super(material, renderIndex, equipmentSlot);
            func_77655_b(id);
            setRegistryName(id);
            func_77637_a(TabNewFantasyAetherAdditions.tab);

            this.MAX_HEALTH_UUID = healthID;
            this.extraHealth = extraHealth;
        }

        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack){
            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);
            // Only the slot in field_77881_a gets the modifier, so a piece in the wrong slot or a
            // hand adds no health; operation 0 adds extraHealth unchanged.
            if(equipmentSlot == this.field_77881_a){
                multimap.put(
                        SharedMonsterAttributes.field_111267_a.func_111108_a()
                        , new AttributeModifier(MAX_HEALTH_UUID, "Max health", extraHealth, 0)
                );
            }
            return multimap;
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type){
            return "new_fantasy_additions:textures/models/armor/phoenix_armor.png";
        }

        @Override
        public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack){
            // Called for each worn piece on every tick, so the wear below applies to every worn
            // piece independently.
            super.onArmorTick(world, player, itemstack);

            // The tick counter modulo 20 limits wear to one point per piece every 20 ticks, at
            // counts 0, 20, 40 and so on, and only while func_70090_H is true; a full set loses 4
            // points in total per such tick.
            if(player.func_70090_H() && player.field_70173_aa % 20 == 0){
                itemstack.func_77972_a(1, player);
            }

            // Only the chest piece runs this, so the effects are applied once per tick rather than
            // once per worn piece.
            if(itemstack.func_77973_b() == ItemPhoenix.body && isFullSetEquipped(player)){
                // A 100-tick duration renewed every tick keeps the effect running while the set is
                // worn and lets it end within 100 ticks after removal; amplifier 0 is the first
                // level, and the two false flags mark it not ambient with particles hidden.
                player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100, 0, false, false));

                //the potion is missing when mowzies mobs is not loaded
                Potion sunsBlessing = Potion.func_180142_b("mowziesmobs:suns_blessing");
                // A null result skips the optional effect, leaving the other effect in place.
                if(sunsBlessing != null) {
                    player.func_70690_d(new PotionEffect(sunsBlessing, 100, 0, false, false));
                }
            }

        }

        /**
         * Compares item identity in each armor slot with the injected holders; any empty or
         * different slot makes the result false.
         */
        private boolean isFullSetEquipped(EntityPlayer player){
            return player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemPhoenix.helmet
                    && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ItemPhoenix.body
                    && player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == ItemPhoenix.legs
                    && player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ItemPhoenix.boots;
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag){
            // One tooltip line is added: the full key when GuiScreen.func_146272_n() is true,
            // otherwise the short key.
            if(GuiScreen.func_146272_n()){
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.phoenix_armor_full"));
            }else{
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.phoenix_armor_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Stops at the first ore name equal to ingotPhoenix; otherwise the base class decides.
            boolean repairItem = false;
            int[] oreIds = OreDictionary.getOreIDs(repair);
            for(int id : oreIds) {
                final String oreName = OreDictionary.getOreName(id);
                if ("ingotPhoenix".equals(oreName)) {
                    repairItem = true;
                    break;
                }
            }

            return repairItem || super.func_82789_a(toRepair, repair);
        }
    }
}
