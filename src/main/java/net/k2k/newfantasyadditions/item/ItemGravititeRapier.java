/*
 * Registers a rapier based on ItemBaseRapier. Its tool material comes from Forge's
 * EnumHelper.addToolMaterial: harvest level 3, 1561 uses, efficiency 8.0, damage 4.5,
 * enchantability 10. initElements only queues a supplier, so the item object is built when the
 * element system calls it. The ObjectHolder field is filled from the registry afterwards, and
 * registerModels binds the inventory model to that field. On a hit the target is launched upward,
 * tooltips pick a rapture key by shift state, and items listed as ingotGravitite in the ore
 * dictionary repair it.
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
public class ItemGravititeRapier extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_rapier")
	public static final Item block = null;
	public ItemGravititeRapier(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 499);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("GRAVITITE_RAPIER", 3, 1561, 8.0F, 4.5F, 10), "gravitite_rapier", 4.5F, -1.6F) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set is returned, so callers see just the class "sword"; the level 3
				// stored beside it never leaves this method.
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			protected float onRapierHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Launch the target upward; players need the velocity sent explicitly
				if (!target.field_70170_p.field_72995_K){
					target.field_70181_x = 1.0D;
					target.field_70133_I = true;
					if (target instanceof EntityPlayerMP) {
						EntityPlayerMP playerMP = (EntityPlayerMP) target;
						// The packet is built from the player after field_70181_x is set, so it
						// carries the 1.0 value to that player's connection; non-player targets
						// get no packet here.
						playerMP.field_71135_a.func_147359_a(new SPacketEntityVelocity(playerMP));
					}
				}
				return 0F;
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)
			{
				if (isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				int[] oreIDs;
				// When func_190926_b reports true for the repair stack, the answer is false at
				// once, without checking the ore dictionary or the superclass.
				if (repair.func_190926_b()) { return false;
				} else {
					oreIDs = OreDictionary.getOreIDs(repair);
					// The first ore name equal to ingotGravitite returns true. A stack with no ore
					// IDs skips the loop and falls through to the superclass rule.
					for (int oreID : oreIDs) {
						String oreName = OreDictionary.getOreName(oreID);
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
		// Reads the ObjectHolder field, so this needs registry injection to have set it first;
		// only metadata 0 gets a model.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:gravitite_rapier", "inventory"));
	}
}
