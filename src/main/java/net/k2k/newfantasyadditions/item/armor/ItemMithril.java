/*
 * Defines a four-piece MITHRIL armor set. When worn in its own slot, each piece adds a flat amount
 * to attribute field_111266_c, and any ore-dictionary ingotMithril item repairs it. initElements
 * creates the material once and queues four suppliers that differ only in slot, registry name and
 * modifier UUID. Forge then injects the registered items into the four holder fields, which
 * registerModels maps to inventory models of the same names.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithril extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Each holder path must equal the registry name given to that piece in initElements, or the
	 * field is not filled and registerModels receives null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithrilhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithrilbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithrillegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithrilboots")
	public static final Item boots = null;

	public ItemMithril(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 524);
	}

	@Override
	public void initElements() {
		// Reduction order is feet, legs, chest, head, so boots 5, leggings 9, chestplate 11,
		// helmet 5; durability factor 40 times the vanilla bases 13, 15, 16, 11 gives 520, 600,
		// 640 and 440 uses, with enchantability 20 and toughness 4.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MITHRIL", "new_fantasy_additions:placeholder", 40,
				new int[] { 5, 9, 11, 5 }, 20,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
				4F);
		// Each piece has its own fixed UUID, so the four modifiers coexist on the attribute
		// instead of replacing one another; at 0.2D each, a full set adds 4 × 0.2 = 0.8.
		elements.items.add(() -> new MithrilArmor(enuma, 0, EntityEquipmentSlot.HEAD, "mithrilhelmet", UUID.fromString("d66fb361-66b9-4e18-b260-40c8f1ff6ddd"), 0.2D) );
		elements.items.add(() -> new MithrilArmor(enuma, 0, EntityEquipmentSlot.CHEST, "mithrilbody", UUID.fromString("e7be6bc9-7f09-4b89-969a-af0267c50713"), 0.2D) );
		elements.items.add(() -> new MithrilArmor(enuma, 0, EntityEquipmentSlot.LEGS, "mithrillegs", UUID.fromString("b911375f-bed0-4bcb-a20a-38e1a858054a"), 0.2D) );
		elements.items.add(() -> new MithrilArmor(enuma, 0, EntityEquipmentSlot.FEET, "mithrilboots", UUID.fromString("943f4210-bc12-45d9-a4a5-7c4977061f2d"), 0.2D) );
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:mithrilhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:mithrilbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:mithrillegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:mithrilboots", "inventory"));
	}

	public static class MithrilArmor extends BaseArmorItem {
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		/**
		 * The uuid must be distinct per piece and stable between builds, and knockbckResist
		 * becomes the modifier amount unchanged.
		 */
		public MithrilArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn, String name, UUID uuid, double knockbckResist) {
			super(materialIn, renderIndexIn, equipmentSlotIn);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(TabNewFantasyAetherAdditions.tab);
			this.KNOCKBACK_UUID = uuid;
			this.armorKnockbackResist = knockbckResist;
		}

		/**
		 * Adds the knockback resistance while the piece is worn in its slot.
		 */
		@Override
		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);

			// Only a query whose slot equals field_77881_a receives the modifier, so the boots add
			// nothing when asked about the head slot.
			if (slot == this.field_77881_a) {
				// Operation 0 adds 0.2 flatly; the name string is only a label, and the UUID is
				// what identifies the modifier.
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(this.KNOCKBACK_UUID, "Armor knockback resist", this.armorKnockbackResist, 0));
			}

			return multimap;
		}

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			// The same path is returned for every slot and type, so all four pieces draw from one
			// texture file.
			return "new_fantasy_additions:textures/models/armor/mithril_armor.png";
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty repair stack is rejected before any ore lookup; otherwise one ore name
			// equal to ingotMithril permits repair, and failing that super decides.
			if (repair.func_190926_b()) return false;
			int oreIDs[] = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotMithril".equals(oreName))
					return true;
			}

			return super.func_82789_a(toRepair, repair);
		}
	}
}
