/*
 * Registers a demonic greatsword as an anonymous ItemSword subclass and binds its inventory model.
 * initElements queues a supplier that builds the sword, then sets its unlocalized name, registry
 * name and creative tab in a chain that returns the item. The subclass replaces the main-hand
 * attributes, reports only the sword tool class, fixes rarity, runs extra effects on each hit,
 * shows a tooltip that depends on a key state, and takes ingotDemonic ore-dictionary stacks for
 * repair. block is filled by Forge after registration and is read by registerModels.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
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
public class ItemDemonicGreatsword extends ElementsNewFantasyAdditionsMod.ModElement{

    /**
     * Null until Forge injects the item registered as demonic_greatsword.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonic_greatsword")
    public static final Item block = null;

    public ItemDemonicGreatsword(ElementsNewFantasyAdditionsMod instance){
        super(instance, 389);
    }

    @Override
    public void initElements(){
        // The material has harvest level 4, 2976 uses, efficiency 14, damage 29 and enchantability
        // 28. Each call of the supplier adds another DEMONIC_GREATSWORD constant.
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("DEMONIC_GREATSWORD", 4, 2976, 14.0F, 29.0F, 28)){
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // Built fresh instead of taken from super, so the parent's modifiers are dropped.
                // A slot other than the main hand yields an empty map.
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 adds 29 flat. This is the value the attribute sees, and it is
                    // not tied to the material's 29.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 29f, 0));
                    // -2.6 is a double literal here, not a float as in the damage line; it is
                    // added flat with operation 0.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
                }
                return multimap;
            }

            // Only the key sword is returned; the value 4 stored with it is discarded.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(2 * 2));
                return ret.keySet();
            }

            // Constant rarity, independent of the stack.
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // Runs unconditionally on each hit, before the roll; 8 * 1 is just 8.
                target.func_70015_d(8 * 1);

                // nextFloat gives a value in [0, 1), so close to 40% of hits pass. A roll of 0.2
                // applies the effect; 0.9 does not.
                if (field_77697_d.nextFloat() <= 0.4F * 1f) {
                    // The arguments are the effect, 120 ticks and amplifier 2; 120 * 1 is just
                    // 120.
                    target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120 * 1, 2));
                }

                // Defers to ItemSword for the return value once the effects are applied.
                return super.func_77644_a(stack, target, attacker);
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // The parent's lines come first. The header is always added, then the full or
                // short pair depending on isShift.
                super.func_77624_a(stack, worldIn, list, flagIn);
                boolean isShift = GuiScreen.func_146272_n();
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));

                if(isShift){
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                }else{
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // An empty stack returns false before the ore dictionary is queried.
                if (repair.func_190926_b()) {
                    return false;
                }

                int[] oreIDs = OreDictionary.getOreIDs(repair);

                // The first ore name equal to ingotDemonic returns true. An empty array skips the
                // loop.
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);

                    if ("ingotDemonic".equals(oreName)) {
                        return true;
                    }
                }

                // Reached only when no ore name matched, so the sword's material rule decides.
                return super.func_82789_a(toRepair, repair);
            }
        }
         .func_77655_b("demonic_greatsword")
         .setRegistryName("demonic_greatsword")
         .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event){
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_greatsword", "inventory"));
    }
}
