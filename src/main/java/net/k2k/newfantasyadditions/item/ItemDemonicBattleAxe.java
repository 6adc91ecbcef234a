/*
 * Registers a demonic battle axe built on the vanilla axe and binds its inventory model.
 * initElements queues a supplier that builds ItemAxeCustom and chains the unlocalized name,
 * registry name and creative tab onto it, each setter returning the item for the next call. The
 * axe adds on-hit effects, a fixed rarity, a tooltip that changes with a key state, and a repair
 * rule based on the ore dictionary. Forge injects the registered item into block, which
 * registerModels then reads.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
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
public class ItemDemonicBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement{
    /**
     * Null until Forge injects the registered item; this needs the registry name set in
     * initElements to match the path here.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonic_battle_axe")
    public static final Item block = null;

    public ItemDemonicBattleAxe(ElementsNewFantasyAdditionsMod instance){
        super(instance, 387);
    }

    @Override
    public void initElements(){
        // The registry name must equal the ObjectHolder path demonic_battle_axe, or block is never
        // filled.
        elements.items.add(() -> new ItemAxeCustom().func_77655_b("demonic_battle_axe").setRegistryName("demonic_battle_axe").
                func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event){
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe{

        protected ItemAxeCustom(){
            // The material has harvest level 4, 2976 uses, efficiency 14, damage 27 and
            // enchantability 28. The two later arguments, 27 and -3.0, are ItemAxe's own attack
            // damage and speed values. Each construction adds another DEMONIC_BATTLE_AXE constant.
            super(EnumHelper.addToolMaterial("DEMONIC_BATTLE_AXE", 4, 2976, 14.0F, 27.0f, 28), 27.0F, -3.0f);
            // Makes the item count as an axe of level 4 wherever harvest level is checked.
            setHarvestLevel("axe", 4);
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
        {
            // Runs before the random roll and before super, so every hit gets it; 8 * 1 is just 8.
            target.func_70015_d(8 * 1);

            // nextFloat returns a value in [0, 1), so about 40% of hits pass. A roll of 0.35
            // applies the effect; a roll of 0.55 does not.
            if (field_77697_d.nextFloat() <= 0.4F * 1f) {
                // The arguments are the effect, a duration of 120 ticks and amplifier 2; 120 * 1
                // is just 120.
                target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120 * 1, 2));
            }

            // The return value and the parent's hit handling still come from ItemAxe, after the
            // extra effects.
            return super.func_77644_a(stack, target, attacker);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack)
        {
            // The same rarity for every stack, whatever its data.
            return EnumRarity.RARE;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The parent's lines come first. The weapon_properties line is added in both cases,
            // then either the full or the short pair of lines, chosen by isShift.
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
            // An empty stack is rejected before any ore lookup.
            if (repair.func_190926_b()) {
                return false;
            }

            int[] oreIDs = OreDictionary.getOreIDs(repair);

            // The stack matches if any of its ore names is ingotDemonic. If none matches,
            // including when the array is empty, the vanilla axe rule decides.
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);

                // Putting the constant first keeps the comparison false, not throwing, if a name
                // comes back null.
                if ("ingotDemonic".equals(oreName)) {
                    return true;
                }
            }

            return super.func_82789_a(toRepair, repair);
        }
    }


}
