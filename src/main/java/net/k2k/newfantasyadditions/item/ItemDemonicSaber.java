/*
 * Registers the demonic saber as ItemCustom, extending ItemBaseSaber. initElements supplies a
 * factory for it, Forge injects the registered item into block, and registerModels maps metadata 0
 * to the inventory model. ItemCustom sets the tool material and stats and RARE rarity. It also
 * overrides the hit hook, which always calls func_70015_d and sometimes adds an effect, the
 * two-line tooltip, and func_82789_a, which also accepts ingotDemonic stacks.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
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
public class ItemDemonicSaber extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this final field by reflection after registering the matching item; it is null
     * before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonic_saber")
    public static final Item block = null;
    public ItemDemonicSaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 395);
    }
    @Override
    public void initElements() {
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_saber", "inventory"));
    }
    public static class ItemCustom extends ItemBaseSaber {
        public ItemCustom() {
            // Harvest level 4, 2976 uses, efficiency 14, damage 22 and enchantability 28; the same
            // 22 is handed to ItemBaseSaber as a separate argument.
            super(EnumHelper.addToolMaterial("DEMONIC_SABER", 4, 2976, 14F, 22, 28), "demonic_saber", 22, -2.4F);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }
        public EnumRarity func_77613_e(ItemStack itemstack) {
            return EnumRarity.RARE;
        }
        @Override
        protected float onSaberHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // func_70015_d gets 8 on every hit, before the chance check.
            target.func_70015_d(8);
            // The draw here uses the attacker's field_70170_p.field_73012_v, not the target's;
            // below 0.4 adds MobEffects.field_82731_v for 120 ticks at amplifier 2.
            if (attacker.field_70170_p.field_73012_v.nextFloat() < 0.4f) {
                target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 2 * 60, 2));
            }
            // The saber hook always hands 0 back to its base class.
            return 0;
        }
        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShiftDown) {
            // Exactly two lines are appended either way; holding shift swaps the _short keys for
            // the _full ones.
            if (isShiftDown){
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
        }
        @Override
        public boolean func_82789_a(ItemStack itemstack0, ItemStack itemstack1) {
            // If func_190926_b returns true for itemstack1, the answer is false without asking the
            // ore dictionary or the parent.
            if (itemstack1.func_190926_b()) {
                return false;
            }
            // Any ore name equal to ingotDemonic accepts the stack; otherwise the parent's
            // func_82789_a result is returned.
            for (int i : OreDictionary.getOreIDs(itemstack1)) {
                if ("ingotDemonic".equals(OreDictionary.getOreName(i))) {
                    return true;
                }
            }
            return super.func_82789_a(itemstack0, itemstack1);
        }
    }
}
