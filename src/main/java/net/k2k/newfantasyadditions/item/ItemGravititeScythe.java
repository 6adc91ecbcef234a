/*
 * Registers a scythe built on ItemBaseScythe. Its Forge tool material has level 3, 1561 uses,
 * efficiency 8, damage 12 and enchantability 10, and 12F and -3.0F are passed to the base
 * constructor with the registry name. The nested ItemCustom carries all behaviour and places
 * itself in the Spartan weaponry tab. Hits launch the target upward and sync player velocity,
 * tooltips use the rapture key, and ingotGravitite repairs it.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemGravititeScythe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_scythe")
	public static final Item block = null;
	public ItemGravititeScythe(ElementsNewFantasyAdditionsMod instance) {
		// 501 sits directly after the saber's 500 and before the spear's 502 and is handed, with
		// the mod instance, to the ModElement base.
		super(instance, 501);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:gravitite_scythe", "inventory"));
	}

	public static class ItemCustom extends ItemBaseScythe {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("GRAVITITE_SCYTHE", 3, 1561, 8F, 12F, 10), "gravitite_scythe", 12F, -3.0F);
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		protected float onScytheHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Launch the target upward; players need the velocity sent explicitly
			if (!target.field_70170_p.field_72995_K){
				target.field_70181_x = 1.0D;
				target.field_70133_I = true;
				if (target instanceof EntityPlayerMP) {
					((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
				}
			}
			return 0F;
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)
		{
			// Builds the key from a suffix, so shift gives
			// tooltip.new_fantasy_additions.rapture_full and otherwise rapture_short, the same
			// keys the other gravitite weapons spell out in full.
			String suffix = isShift ? "_full" : "_short";
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture" + suffix));
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			int[] oreIDs;
			// If func_190926_b is true for the repair stack, the answer is false before any ore
			// lookup.
			if (repair.func_190926_b()) { return false;
			} else {
				oreIDs = OreDictionary.getOreIDs(repair);
				for (int oreID : oreIDs) {
					String oreName = OreDictionary.getOreName(oreID);
					// Returns on the first ingotGravitite match; with no match the superclass rule
					// applies.
					if ("ingotGravitite".equals(oreName)) {	return true; }
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
