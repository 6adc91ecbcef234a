/*
 * Defines a glaive that throws what it hits upward. It is built as an anonymous ItemSword subclass
 * inside the supplier queued by initElements, then given its translation key, registry name and
 * creative tab by chained calls. The subclass replaces the sword's attribute map with fixed
 * main-hand modifiers and reports the sword tool class. It launches targets on the server like the
 * gravitite battle axe, adds a properties line and a rapture line to the tooltip, and accepts any
 * ingotGravitite ore stack for repair. registerModels maps the item injected into block to its
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
 * Gravitite Glaive - a polearm with rapture knockback effect.
 *
 * Main hand: 9.0 attack damage modifier, -3.0 attack speed modifier.
 *
 * Special Effects:
 * - On hit: Rapture knockback - launches target upward
 * - Repairable with any "ingotGravitite" ore dictionary item
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemGravititeGlaive extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_glaive")
	public static final Item block = null;

	public ItemGravititeGlaive(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 491);
	}

	@Override
	public void initElements() {
		// The material's attack value of 9 does not reach the attribute modifiers, because the
		// override below never consults ItemSword's own map.
		elements.items.add(() -> new ItemSword(
			EnumHelper.addToolMaterial(
				"GRAVITITE_GLAIVE",     // name
				3,                      // harvestLevel (diamond)
				1561,                   // maxUses
				8.0F,                   // efficiency
				9F,                     // damageAgainst
				10                      // enchantability
			)
		) {
			// Returns a fresh map on every call and never calls super, so the off hand and armor
			// slots get no modifiers. Operation 0 adds the amount. With a player's base attack
			// damage of 1 and speed of 4, holding the glaive gives 1 + 9 = 10 damage and 4 - 3 = 1
			// attack per second.
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Reuses the inherited UUID fields as modifier ids, so the game treats these
					// as the item's own damage and speed modifiers.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
						new AttributeModifier(field_111210_e, "Weapon modifier", (double) 9f, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
						new AttributeModifier(field_185050_h, "Weapon modifier", -3f, 0));
				}
				return multimap;
			}

			// Reports "sword" as the only tool class. Only the key set of a map built on each call
			// is returned.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_77644_a(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker) {
				// Server side only. Motion gains 1.0 upward per hit, and player targets are sent a
				// velocity packet so their client sees the change.
				if (!target.field_70170_p.field_72995_K) {
					// Rapture: launch the target upward
					target.func_70024_g(0, 1.0, 0);

					// Send velocity packet to clients if player
					if (target instanceof net.minecraft.entity.player.EntityPlayerMP) {
						((net.minecraft.entity.player.EntityPlayerMP) target).field_71135_a.func_147359_a(
							new net.minecraft.network.play.server.SPacketEntityVelocity(target));
					}
				}
				return super.func_77644_a(itemstack, target, attacker);
			}

			// Client-only. The properties line comes after the superclass lines, and the GuiScreen
			// static check picks the full or short rapture text.
			@net.minecraftforge.fml.relauncher.SideOnly(net.minecraftforge.fml.relauncher.Side.CLIENT)
			public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
				super.func_77624_a(stack, worldIn, list, flagIn);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				if (GuiScreen.func_146272_n()) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Empty stacks fail at once. Otherwise, the first ore name equal to ingotGravitite
				// accepts the stack, and with no match the sword material's repair rule decides.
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
		.func_77655_b("gravitite_glaive")
		.setRegistryName("gravitite_glaive")
		.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:gravitite_glaive", "inventory"));
	}
}
