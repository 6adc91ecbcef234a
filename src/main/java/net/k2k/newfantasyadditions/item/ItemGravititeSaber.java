/*
 * Registers a saber built on ItemBaseSaber with a Forge tool material: level 3, 1561 uses,
 * efficiency 8.0, damage 6.0, enchantability 10. Unlike a one-off anonymous item, the behaviour
 * lives in the named nested class ItemCustom, which also puts itself in the Spartan weaponry tab.
 * The element supplies a fresh ItemCustom when asked, and registerModels maps the injected
 * ObjectHolder item to its inventory model. Hits launch the target upward, and ingotGravitite
 * repairs it.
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
public class ItemGravititeSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_saber")
	public static final Item block = null;
	public ItemGravititeSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 500);
	}

	@Override
	public void initElements() {
		// A supplier rather than an instance, so no item is constructed until the element system
		// invokes it.
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:gravitite_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			super(EnumHelper.addToolMaterial("GRAVITITE_SABER", 3, 1561, 8.0F, 6.0F, 10), "gravitite_saber", 6.0F, -2.4F);
			// The tab is set inside the constructor, so every ItemCustom gets it no matter who
			// builds it.
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			int[] oreIDs;
			// When func_190926_b is true for the repair stack, the method returns false without
			// reaching the ore dictionary or the superclass check.
			if (repair.func_190926_b()) { return false;
			} else {
				oreIDs = OreDictionary.getOreIDs(repair);
				// Any one matching ore name is enough; if none match, or the stack has no ore IDs,
				// the superclass decides.
				for (int oreID : oreIDs) {
					String oreName = OreDictionary.getOreName(oreID);
					if ("ingotGravitite".equals(oreName)) {	return true; }
				}
			}
			return super.func_82789_a(toRepair, repair);
		}

		@Override
		protected float onSaberHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			// Launch the target upward; players need the velocity sent explicitly
			if (!target.field_70170_p.field_72995_K){
				target.field_70181_x = 1.0D;
				target.field_70133_I = true;
				if (target instanceof EntityPlayerMP) {
					EntityPlayerMP playerMP = (EntityPlayerMP) target;
					// Only EntityPlayerMP targets are sent the new velocity; the packet is built
					// after field_70181_x is set to 1.0, so it carries that value.
					playerMP.field_71135_a.func_147359_a(new SPacketEntityVelocity(playerMP));
				}
			}
			return 0F;
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)
		{
			// Both branches use the same key stem, rapture, as the other gravitite weapons; shift
			// only swaps the _short suffix for _full.
			if (isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
			}
		}
	}
}
