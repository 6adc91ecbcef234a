/*
 * Defines an axe that throws what it hits upward. initElements queues a supplier that builds
 * ItemAxeCustom and chains its translation key, registry name and creative tab. registerModels
 * maps the injected item to its inventory model. The subclass calls ItemAxe's constructor with a
 * custom material, damage and speed. Its hit override adds upward velocity on the server, its
 * tooltip adds a properties line and a short or full rapture line, and its repair check accepts
 * any stack carrying the ingotGravitite ore name.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Gravitite Battle Axe - an axe with rapture knockback effect.
 *
 * Special Effects:
 * - On hit: Rapture knockback - launches target upward
 * - Repairable with any "ingotGravitite" ore dictionary item
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemGravititeBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_battle_axe")
	public static final Item block = null;

	public ItemGravititeBattleAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 489);
	}

	@Override
	public void initElements() {
		// The registry name, combined with the active mod id, must equal the holder's id above for
		// block to be filled.
		elements.items.add(() -> new ItemAxeCustom()
			.func_77655_b("gravitite_battle_axe")
			.setRegistryName("gravitite_battle_axe")
			.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:gravitite_battle_axe", "inventory"));
	}

	private static class ItemAxeCustom extends ItemAxe {

		protected ItemAxeCustom() {
			super(
				EnumHelper.addToolMaterial(
					"GRAVITITE_BATTLE_AXE", // name
					3,                      // harvestLevel (diamond)
					1561,                   // maxUses
					8.0F,                   // efficiency
					11F,                    // damageAgainst
					10                      // enchantability
				),
				11F,                        // attackDamage
				-3F                         // attackSpeed
			);
			// Sets the axe harvest level to 3 explicitly, the same level the material declares.
			this.setHarvestLevel("axe", 3);
		}

		@Override
		public boolean func_77644_a(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker) {
			// Runs only on the server. Each hit adds 1.0 to vertical velocity on top of the
			// current motion. Player targets are also sent a velocity packet because their client
			// drives their own movement and would otherwise not show the launch.
			if (!target.field_70170_p.field_72995_K) {
				// Rapture: launch the target upward
				target.func_70024_g(0, 1.0, 0);

				// Send velocity packet to clients if player
				if (target instanceof net.minecraft.entity.player.EntityPlayerMP) {
					((net.minecraft.entity.player.EntityPlayerMP) target).field_71135_a.func_147359_a(
						new net.minecraft.network.play.server.SPacketEntityVelocity(target));
				}
			}
			// The superclass result is returned after the launch, so the axe's usual handling of a
			// hit still applies.
			return super.func_77644_a(itemstack, target, attacker);
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
			super.func_77624_a(stack, worldIn, list, flagIn);
			// The properties line always follows the superclass lines, and the GuiScreen static
			// check then picks the full or short rapture text.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
			if (GuiScreen.func_146272_n()) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Empty stacks are rejected before the ore lookup. Otherwise, the first ore name equal
			// to ingotGravitite accepts the stack, and with no match the material's own repair
			// rule decides.
			if (repair.func_190926_b())
				return false;
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				if ("ingotGravitite".equals(OreDictionary.getOreName(id))) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
