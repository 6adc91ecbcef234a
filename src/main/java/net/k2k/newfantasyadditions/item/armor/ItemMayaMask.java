/*
 * Defines a helmet-only armor item with three behaviors. It raises attribute field_188792_h while
 * worn. On the non-field_72995_K side, it applies effect field_76422_e while the wearer stands in
 * a biome tagged JUNGLE. It accepts any ore-dictionary gemLapis item for repair. initElements
 * builds the MAYA material and queues a supplier for one Maya instance; Forge then injects the
 * registered item into helmet, and registerModels reads that field, so model registration must
 * come after the injection.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMayaMask extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this static final null field with the item registered as
	 * new_fantasy_additions:maya_mask, the id that setRegistryName("maya_mask") produces under the
	 * mod's domain.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:maya_mask")
	public static final Item helmet = null;

	public ItemMayaMask(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 522);
	}

	@Override
	public void initElements() {
		// Reduction values run feet, legs, chest, head, so only the head gets 2 points; with the
		// vanilla head base of 11, durability factor 17 gives the mask 187 uses, plus
		// enchantability 25 and toughness 1.5.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("MAYA", "new_fantasy_additions:placeholder", 17,
				new int[] { 0, 0, 0, 2 }, 25,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
				1.5F);
		// The supplier delays construction until registration; the fixed UUID keeps the modifier
		// identical each time it is built, so re-adding it replaces rather than stacks, and 1D
		// becomes the modifier amount.
		elements.items.add(() -> new Maya(enuma, 0, EntityEquipmentSlot.HEAD, "maya_mask", UUID.fromString("3eeceadd-7880-4d9e-9e04-f7e6fd51f163"), 1D));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:maya_mask", "inventory"));
	}

	public static class Maya extends BaseArmorItem {
		private final UUID LUCK_UUID;
		private final double armorluckBonus;

		public Maya(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn, String name, UUID uuid, double luckBonus) {
			super(materialIn, renderIndexIn, equipmentSlotIn);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(TabNewFantasyItems.tab);
			this.LUCK_UUID = uuid;
			this.armorluckBonus = luckBonus;
		}

		/**
		 * Adds the luck bonus while the mask is worn in its slot.
		 */
		@Override
		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);

			// Only a query whose slot equals field_77881_a gets the extra modifier; any other slot
			// receives super's map unchanged.
			if (slot == this.field_77881_a) {
				// Operation 0 adds the amount flatly, so the 1D passed in initElements raises
				// field_188792_h by exactly 1 while this piece counts.
				multimap.put(SharedMonsterAttributes.field_188792_h.func_111108_a(), new AttributeModifier(this.LUCK_UUID, "Luck", this.armorluckBonus, 0));
			}

			return multimap;
		}

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			return "new_fantasy_additions:textures/models/armor/maya_helmet.png";
		}

		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
			// The rest of the method runs only while field_72995_K is false.
			if (world.field_72995_K)
				return;
			Biome biome = world.func_180494_b(player.func_180425_c());
			// The lookup uses the player's current position every tick, and any biome carrying the
			// Forge JUNGLE type qualifies.
			if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.JUNGLE)) {
				PotionEffect pe = player.func_70660_b(MobEffects.field_76422_e);
				// Refreshing only when the effect is missing or its func_76459_b value is under
				// 210 avoids re-adding every tick; the new instance carries 220 and amplifier 1
				// with both flags false, leaving a gap of 10 before the next refresh.
				if (pe == null || pe.func_76459_b() < 210)
					player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 220, 1, false, false));
			}
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack ms, World world, List<String> list, ITooltipFlag flag) {
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.maya_mask_info"));
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) return false;
			int oreIDs[] = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				// One matching ore name among several is enough; a stack with no ore entries skips
				// the loop and falls through to super's rule, and an empty stack was already
				// rejected above.
				if ("gemLapis".equals(oreName))
					return true;
			}

			return super.func_82789_a(toRepair, repair);
		}
	}
}
