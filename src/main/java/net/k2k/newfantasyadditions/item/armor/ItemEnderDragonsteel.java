/*
 * Builds the four-piece ender dragonsteel armor set, which has the highest durability, reductions
 * and toughness of the materials in these files. One material is shared by four deferred
 * suppliers, and each piece is built with its own UUID and a knockback resistance of 0.25. Forge
 * fills the static holder fields by registry name, and the client-side registerModels reads them
 * to bind inventory models. When worn, a piece adds its modifier to the multimap returned for its
 * slot. The items also report RARE rarity, show the tooltip shared with the ender dragon set and
 * repair with the dragonsteel ingot.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelIngot;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteel extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge sets this after registering the item with this exact name. It must agree with the
	 * constructor name in initElements or it stays null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteelhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteelbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteellegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteelboots")
	public static final Item boots = null;

	public ItemEnderDragonsteel(ElementsNewFantasyAdditionsMod instance) {

		super(instance, 445);
	}

	@Override

	public void initElements() {

		// Reductions by slot are boots 9, leggings 12, chestplate 15 and helmet 10, for 46 in
		// total. Toughness is 6, and durability factor 51 makes the boots last 13 × 51 = 663.
		ItemArmor.ArmorMaterial enumArmorMaterial = EnumHelper.addArmorMaterial("ENDER_DRAGONSTEEL", "new_fantasy_additions:placeholder", 51, new int[] { 9, 12, 15, 10 }, 23,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 6F);

		// Distinct UUIDs keep four separate modifiers, and with operation 0 they add up, so a full
		// set gives 4 × 0.25 = 1.0 knockback resistance.
		elements.items.add(() -> new EnderDragonsteelArmor(enumArmorMaterial, 0, EntityEquipmentSlot.HEAD, "ender_dragonsteelhelmet", UUID.fromString("1ee93516-8199-4812-8fe2-ee032c5861a3"), 0.25D));
		elements.items.add(() -> new EnderDragonsteelArmor(enumArmorMaterial, 0, EntityEquipmentSlot.CHEST, "ender_dragonsteelbody", UUID.fromString("5dafb809-72a8-4820-bd28-f9380a359ccb"), 0.25D));
		elements.items.add(() -> new EnderDragonsteelArmor(enumArmorMaterial, 0, EntityEquipmentSlot.LEGS, "ender_dragonsteellegs", UUID.fromString("6982a430-8627-4d1d-9ea1-de637b00ae6e"), 0.25D));
		elements.items.add(() -> new EnderDragonsteelArmor(enumArmorMaterial, 0, EntityEquipmentSlot.FEET, "ender_dragonsteelboots", UUID.fromString("bd243f8a-d1c6-4272-b4c4-c561dff6ee82"), 0.25D));

	}

	@SideOnly(Side.CLIENT)
	@Override

	public void registerModels(ModelRegistryEvent event) {

		// Reads the injected holder fields, so it needs them set before model registration.
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteelhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteelbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteellegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteelboots", "inventory"));

	}

	public static class EnderDragonsteelArmor extends BaseArmorItem {

		/**
		 * Fixed per piece so repeated calls produce a modifier with the same identity; reusing
		 * another piece's UUID would stop the pieces stacking.
		 */
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		public EnderDragonsteelArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name, UUID uuid, double knockbackResist) {

			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);

			this.KNOCKBACK_UUID = uuid;
			this.armorKnockbackResist = knockbackResist;
		}

		@Override

		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {

			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			// Knockback resistance applies only while the piece is worn in its own slot
			if (slot == this.field_77881_a) {
				// The multimap key is the attribute's name string, and operation 0 adds the 0.25
				// directly to the value.
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
						new AttributeModifier(this.KNOCKBACK_UUID, "Armor knockback resist", this.armorKnockbackResist, 0));
			}
			return multimap;

		}

		@Override

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {

			return "new_fantasy_additions:textures/models/armor/ender_dragonsteel_armor.png";
		}

		@Override

		public EnumRarity func_77613_e(ItemStack stack) {

			// The same rarity is returned for every stack, whatever its state.
			return EnumRarity.RARE;
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag) {

			// This uses the ender dragon armor's key, so both sets show identical text.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.ender_dragon_armor_info"));
		}

		@Override

		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {

			// Exact item identity with the ingot returns true, and other stacks defer to the base
			// rule.
			return repair.func_77973_b() == ItemEnderDragonsteelIngot.block ? true : super.func_82789_a(toRepair, repair);

		}

	}

}
