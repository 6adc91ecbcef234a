/*
 * Registers a brass sword as an anonymous vanilla ItemSword subclass with its own name, registry
 * name and item tab, and binds its inventory model. On the main hand it adds two attribute
 * modifiers. It always reports the sword tool class and always adds the full rogue_slayer tooltip
 * line. On every hit it deals extra damage to illagers and takes 1 point of use from the stack.
 * Brass ingots are accepted for repair.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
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
public class ItemBrassSword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_sword")
	public static final Item block = null;

	public ItemBrassSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 330);
	}

	@Override
	public void initElements() {
		// The material is harvest level 2, 318 uses, efficiency 4, damage 1.5 and enchantability
		// 15 in Forge's addToolMaterial order. Unlike the other brass weapons, this one goes in
		// the TabNewFantasyItems tab.
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("BRASS_SWORD",
				2, 318, 4f, 1.5f, 15)) {
			{
				// An instance initializer sets the names and tab, because an anonymous class
				// cannot declare a constructor.
				this.func_77655_b("brass_sword");
				this.setRegistryName("brass_sword");
				this.func_77637_a(TabNewFantasyItems.tab);
			}


			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				// The superclass map is extended, not replaced. Only for MAINHAND are two more
				// entries added, both with operation 0 and the label "Weapon modifier". One uses
				// the field_111210_e id with this.func_150931_i() as its amount, and the other
				// uses the field_185050_h id with -2.4. Every other slot gets the superclass map
				// back unchanged.
				Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
				if (slot == EntityEquipmentSlot.MAINHAND) {
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.func_150931_i(), 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The stored level 2 never reaches callers, because only the key set {"sword"} is
				// returned.
				HashMap ret = new HashMap();
				ret.put("sword", 2);
				return ret.keySet();
			}

			// extra damage against illagers
			@Override
			public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
				// For an ILLAGER target, field_70172_ad is reset first and then a second 4f hit
				// from the attacker is applied.
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4f);
				}
				// The stack is charged 1 through func_77972_a on every hit, illager or not, and
				// true is returned in both cases.
				stack.func_77972_a(1, attacker);
				return true;
			}

			@Override
			@SideOnly(Side.CLIENT)
			public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag){
				// The superclass lines come first, then the full rogue_slayer line is appended
				// whatever the shift state.
				super.func_77624_a(itemstack, world, list, flag);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Any ingotBrass ore name on the repair stack returns true; otherwise the vanilla
				// check decides.
				if(repair.func_190926_b())return false;
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int i : oreIDs){
					String oreName = OreDictionary.getOreName(i);
					if("ingotBrass".equals(oreName)) return true;
				}
				return super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_sword", "inventory"));
	}
}
