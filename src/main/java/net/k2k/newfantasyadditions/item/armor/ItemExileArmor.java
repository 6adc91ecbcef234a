/*
 * Registers a four-piece armor set and its inventory models, and defines the item class every
 * piece uses. initElements builds one shared material and queues four item factories, each with
 * its own slot, name and attribute UUID. Forge later injects the registered items into the static
 * holder fields, and both registerModels and the full-set check read them. Each worn piece adds a
 * multiplying modifier to the attribute keyed by field_111263_d, and only the helmet drives the
 * set bonus: it refreshes a hidden potion effect while all four pieces are worn and func_70093_af
 * is true.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemExileArmor extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects these holders after registration and they are null until then, so
	 * registerModels and hasFullSet only work once the items exist.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:exile_armorhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:exile_armorbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:exile_armorlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:exile_armorboots")
	public static final Item boots = null;

	public ItemExileArmor(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 465);
	}

	@Override
	public void initElements() {
		// Forge's EnumHelper takes name, texture, durability factor, per-slot reduction,
		// enchantability, equip sound and toughness. The reduction array runs feet, legs, chest,
		// head, so the helmet gives 3 and the chestplate 6. With factor 27 and the vanilla base
		// value of 11 for heads, the helmet lasts 11 × 27 = 297 uses.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("EXILE", "new_fantasy_additions:placeholder", 27, new int[] { 3, 5, 6, 3 }, 13, net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_chain")), 0.5f);
		// Each piece gets its own UUID, because modifiers that share a UUID count as one modifier
		// on an attribute; distinct ids let all four bonuses stack.
		elements.items.add(() -> new ItemExileArmor.ExileArmor(material, 0, EntityEquipmentSlot.HEAD, "exile_armorhelmet", UUID.fromString("b9725d91-7ad0-4b88-bc1f-8275492c51b5"), 0.05));
		elements.items.add(() -> new ItemExileArmor.ExileArmor(material, 0, EntityEquipmentSlot.CHEST, "exile_armorbody", UUID.fromString("caf4e326-deaf-4bcc-a7bb-416de39eb3da"), 0.05));
		elements.items.add(() -> new ItemExileArmor.ExileArmor(material, 0, EntityEquipmentSlot.LEGS, "exile_armorlegs", UUID.fromString("f859af29-cd38-473d-974c-2142a702420a"), 0.05));
		elements.items.add(() -> new ItemExileArmor.ExileArmor(material, 0, EntityEquipmentSlot.FEET, "exile_armorboots", UUID.fromString("8772888b-fe88-45a1-bad4-d3fcad1fc749"), 0.05));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:exile_armorhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:exile_armorbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:exile_armorlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:exile_armorboots", "inventory"));
	}

	public static class ExileArmor extends BaseArmorItem
		{
		private final UUID SPEED_UUID;
		private final double armorspeedBonus;
	
		public ExileArmor(net.minecraft.item.ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String name, UUID uuid, double speedBonus) {
			super(material, renderIndex, armorType);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems.tab);
			this.SPEED_UUID = uuid;
			this.armorspeedBonus = speedBonus;
		}
	
		@Override
		public com.google.common.collect.Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			com.google.common.collect.Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			// field_77881_a is the slot this piece was built for, so the modifier is only reported
			// for that slot and not when the item is held in a hand.
			if (slot == this.field_77881_a) {
				// Operation 2 multiplies the final value by 1 + amount, once for each worn piece:
				// four pieces at 0.05 give 1.05^4 ≈ 1.216 times the value.
				multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(this.SPEED_UUID, "Speed bonus", armorspeedBonus, 2));
			}
			return multimap;
		}
	
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			return "new_fantasy_additions:textures/models/armor/exile_armor.png";
		}
	
		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}
	
		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
			if (world.field_72995_K) return;
			// Only the helmet's tick runs the set bonus, so the check happens once per tick
			// instead of once for each worn piece.
			if (field_77881_a != EntityEquipmentSlot.HEAD) return;
			if (!hasFullSet(player)) return;
	
			if (player.func_70093_af()) {
				PotionEffect effect = player.func_70660_b(MobEffects.field_76441_p);
				// The effect is refreshed only when it is missing or has under 10 ticks left, not
				// every tick. It is reset to 100 ticks at amplifier 0 with no particles, so it can
				// linger up to 100 ticks after the conditions stop.
				boolean needNewEffect = effect == null || effect.func_76459_b() < 10;
				if (needNewEffect) {
					player.func_70690_d(new PotionEffect(MobEffects.field_76441_p, 100, 0, false, false));
				}
			}
		}
	
		private boolean hasFullSet(EntityPlayer player) {
			ItemStack head = player.func_184582_a(EntityEquipmentSlot.HEAD);
			ItemStack chest = player.func_184582_a(EntityEquipmentSlot.CHEST);
			ItemStack legs = player.func_184582_a(EntityEquipmentSlot.LEGS);
			ItemStack feet = player.func_184582_a(EntityEquipmentSlot.FEET);
			// The local legs hides the static field of the same name, which is why this comparison
			// qualifies the field with ItemExileArmor.
			return head.func_77973_b() == helmet &&
			       chest.func_77973_b() == body &&
			       legs.func_77973_b() == ItemExileArmor.legs &&
			       feet.func_77973_b() == boots;
		}
	
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, net.minecraft.client.util.ITooltipFlag flag) {
			list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.exile_armor_info"));
		}
	
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) return false;
			int[] ids = net.minecraftforge.oredict.OreDictionary.getOreIDs(repair);
			for (int id : ids) {
				String entry = net.minecraftforge.oredict.OreDictionary.getOreName(id);
				// Any ore dictionary name of ingotIron is enough to allow the repair; other stacks
				// fall through to the superclass rule.
				if ("ingotIron".equals(entry)) return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
