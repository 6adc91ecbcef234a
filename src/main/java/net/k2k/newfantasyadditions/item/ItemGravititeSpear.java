/*
 * Registers a spear built on ItemBaseSpear as an anonymous subclass. Its Forge tool material has
 * level 3, 1561 uses, efficiency 8, damage 6.5 and enchantability 10, and the item is placed in
 * the Spartan weaponry tab. It reports a single tool class, sword. On a hit it adds upward
 * velocity through func_70024_g rather than setting field_70181_x, and it sends player targets a
 * velocity packet. Tooltips use the rapture key, and ingotGravitite repairs it.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketEntityVelocity;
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
public class ItemGravititeSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_spear")
	public static final Item block = null;
	public ItemGravititeSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 502);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("GRAVITITE_SPEAR", 3, 1561, 8F, 6.5F, 10), "gravitite_spear", 6.5F, -2.6F) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The map exists only to yield its key set, so the 3 stored for "sword" is not
				// visible to callers.
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Only push upward when the hit actually landed (target is hurt or dying)
				if((target.field_70737_aN > 0) || (target.field_70725_aQ > 0)) {
					// Adds (0, 1, 0) through func_70024_g instead of assigning a value, and no
					// field_72995_K check guards it here, unlike the other gravitite weapons.
					target.func_70024_g(0, 1, 0);
					if(target instanceof EntityPlayerMP) {
						((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
					}
				}
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)
			{
				// Shift chooses rapture_full, otherwise rapture_short, matching the rapier, saber
				// and scythe.
				if (isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				int[] oreIDs;
				// If func_190926_b is true for the repair stack, repair is refused before the ore
				// dictionary is read.
				if (repair.func_190926_b()) { return false;
				} else {
					oreIDs = OreDictionary.getOreIDs(repair);
					for (int oreID : oreIDs) {
						String oreName = OreDictionary.getOreName(oreID);
						// One ingotGravitite entry among the stack's ore names is enough;
						// otherwise the superclass decides.
						if ("ingotGravitite".equals(oreName)) {	return true; }
					}
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Depends on the ObjectHolder field having been injected; only metadata 0 is mapped.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:gravitite_spear", "inventory"));
	}
}
