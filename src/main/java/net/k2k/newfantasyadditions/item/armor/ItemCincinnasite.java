/*
 * Registers a four-piece armor set built on one custom armor material, and supplies its inventory
 * models, textures, knockback modifier and repair item. initElements creates the material and
 * queues one supplier per piece. The pieces are built when those suppliers run, and Forge then
 * fills the four holder fields by registry name. registerModels reads those fields, so it must run
 * after registration has populated them, or it receives null items. All pieces share
 * CincinnasiteArmor and differ only by slot, registry name and modifier UUID.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasite extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the registered item into this field by name. Until then it stays null, even
	 * though it is declared final.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasitehelmet")
	public static final BaseArmorItem helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasitebody")
	public static final BaseArmorItem body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasitelegs")
	public static final BaseArmorItem legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasiteboots")
	public static final BaseArmorItem boots = null;

	public ItemCincinnasite(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 340);
	}

	@Override
	public void initElements() {
		// Durability factor 32 and reduction amounts in feet-to-head order (boots 3, leggings 6,
		// chestplate 7, helmet 3), with enchantability 10 and toughness 2. Durability per piece is
		// the factor times a per-slot base, so the helmet gets 11 * 32 = 352.
		ItemArmor.ArmorMaterial armormaterial = EnumHelper.addArmorMaterial("CINCINNASITE",
				"new_fantasy_additions:placeholder", 32, new int[] { 3, 6, 7, 3 }, 10,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")), 2F);
		// Each piece is added as a supplier, so its construction waits until the supplier is run.
		// Each piece gets a distinct UUID so the four knockback modifiers add together instead of
		// replacing one another.
		elements.items.add(() -> new CincinnasiteArmor(armormaterial, 0, EntityEquipmentSlot.HEAD, "cincinnasitehelmet",
				UUID.fromString("bc67d4c7-51a4-4fc6-9a5c-708062100bde"), 0.1));
		elements.items.add(() -> new CincinnasiteArmor(armormaterial, 0, EntityEquipmentSlot.CHEST, "cincinnasitebody",
				UUID.fromString("3eb1607e-e20e-4c9e-aed3-59d322cd960e"), 0.1));
		elements.items.add(() -> new CincinnasiteArmor(armormaterial, 0, EntityEquipmentSlot.LEGS, "cincinnasitelegs",
				UUID.fromString("fcd7cf5f-fa2a-4af6-861d-c00f712b2e18"), 0.1));
		elements.items.add(() -> new CincinnasiteArmor(armormaterial, 0, EntityEquipmentSlot.FEET, "cincinnasiteboots",
				UUID.fromString("701ee960-18b5-4caf-b3a0-bee95c035f0f"), 0.1));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of each holder's item to its inventory model variant. The names must
		// match the registry names passed in initElements.
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:cincinnasitehelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("new_fantasy_additions:cincinnasitebody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("new_fantasy_additions:cincinnasitelegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("new_fantasy_additions:cincinnasiteboots", "inventory"));
	}

	public static class CincinnasiteArmor extends BaseArmorItem {

		/**
		 * Identifies this piece's modifier. It must differ between pieces, because modifiers with
		 * the same UUID on one attribute count as the same modifier.
		 */
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		public CincinnasiteArmor(final ArmorMaterial materialIn, final int renderIndexIn,
				final EntityEquipmentSlot equipmentSlotIn, String name, UUID uuid, double knockbackResist) {
			super(materialIn, renderIndexIn, equipmentSlotIn);
			func_77655_b(name);
			setRegistryName(name);
			KNOCKBACK_UUID = uuid;
			armorKnockbackResist = knockbackResist;
			func_77637_a(TabNewFantasyItems.tab);
		}
		
		@Override
	    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
	        // Starts from the inherited modifiers and adds the knockback one only when the queried
	        // slot equals field_77881_a; any other slot gets the inherited map unchanged.
	        // Operation 0 adds the amount directly, so four pieces at 0.1 each add 0.4.
	        Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
	        if (slot == field_77881_a) {
	            multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
	        }
	        return multimap;
	    }

		@Override
		public String getArmorTexture(final ItemStack stack, final Entity entity, final EntityEquipmentSlot slot, final String type) {
			// The helmet has its own texture, the chestplate and boots share layer 1, and the
			// leggings use layer 2. Any other slot falls through to null.
			if (slot == EntityEquipmentSlot.HEAD)
				return "new_fantasy_additions:textures/models/armor/cincinnasite_helmet.png";
			else if (slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET)
				return "new_fantasy_additions:textures/models/armor/cincinnasite_layer_1.png";
			else if (slot == EntityEquipmentSlot.LEGS)
				return "new_fantasy_additions:textures/models/armor/cincinnasite_layer_2.png";
			return null;
		}

		@Override
		public boolean func_82789_a(final ItemStack toRepair, final ItemStack repair) {
			// The repair item comes from another namespace and is looked up by name on every call.
			// If the lookup yields null, the match is skipped and only the superclass rule
			// applies.
			final Item repairItem = Item.func_111206_d("betternether:cincinnasite_forged");
			if (repairItem != null && repair.func_77973_b() == repairItem) {
				return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
