/*
 * Registers a four-piece armor set with its inventory models and defines the item class every
 * piece uses. initElements builds a shared material and queues four factories that differ in slot,
 * name and attribute UUID, and Forge injects the registered items into the static holder fields
 * that registerModels reads. Each worn piece adds a flat modifier to the attribute keyed by
 * field_111266_c. Only the helmet applies a potion effect, and the texture returned depends on the
 * slot being rendered.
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
public class ItemFallenKnight extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills these holders after registration and they are null before that, so
	 * registerModels must run afterwards.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knighthelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knightbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knightlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knightboots")
	public static final Item boots = null;

	public ItemFallenKnight(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 466);
	}

	@Override
	public void initElements() {
		// The reduction array runs feet, legs, chest, head, so the chestplate gives 7 and the
		// helmet 3. The durability factor 31 and toughness 1.5 apply to every piece.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("FALLEN_KNIGHT", "new_fantasy_additions:placeholder", 31, new int[] { 3, 5, 7, 3 }, 20, net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 1.5f);
		// Distinct UUIDs keep the four knockback modifiers from being treated as one modifier, so
		// they add up.
		elements.items.add(() -> new ItemFallenKnight.FallenKnightArmor(material, 0, EntityEquipmentSlot.HEAD, "fallen_knighthelmet", UUID.fromString("e06c47d8-3964-4036-9d88-f0a20b83b840"), 0.1));
		elements.items.add(() -> new ItemFallenKnight.FallenKnightArmor(material, 0, EntityEquipmentSlot.CHEST, "fallen_knightbody", UUID.fromString("956edc11-9901-4f7e-942c-bfb5ca82e819"), 0.1));
		elements.items.add(() -> new ItemFallenKnight.FallenKnightArmor(material, 0, EntityEquipmentSlot.LEGS, "fallen_knightlegs", UUID.fromString("35287110-a223-4c5c-aea1-0d7853ba0cbf"), 0.1));
		elements.items.add(() -> new ItemFallenKnight.FallenKnightArmor(material, 0, EntityEquipmentSlot.FEET, "fallen_knightboots", UUID.fromString("8027c463-ed07-49d4-8e41-74d31deffa08"), 0.1));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knighthelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knightbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knightlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knightboots", "inventory"));
	}

	public static class FallenKnightArmor extends BaseArmorItem
	{
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;
	
		public FallenKnightArmor(net.minecraft.item.ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String name, UUID uuid, double knockbackResist) {
			super(material, renderIndex, armorType);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems.tab);
			this.KNOCKBACK_UUID = uuid;
			this.armorKnockbackResist = knockbackResist;
		}
	
		@Override
		public com.google.common.collect.Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			com.google.common.collect.Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			// The modifier is reported only for the slot this piece was built for, so holding it
			// in a hand adds nothing.
			if (slot == this.field_77881_a) {
				// Operation 0 adds the amount straight onto the value before any multipliers, so
				// four worn pieces at 0.1 give +0.4 in total.
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(this.KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
			}
			return multimap;
		}
	
		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
			if (world.field_72995_K) return;
			// The effect is tied to the helmet alone, not the full set, and limiting the logic to
			// the helmet item handles it once per tick.
			if (this.field_77881_a != EntityEquipmentSlot.HEAD) return;
	
			ItemStack headStack = player.func_184582_a(EntityEquipmentSlot.HEAD);
			// The effect is reapplied every tick at 220 ticks with amplifier 0 and no particles,
			// so it never runs low while the helmet is in the head slot; otherwise it is removed.
			if (headStack != null && headStack.func_77973_b() == this) {
				player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false));
			} else {
				player.func_184589_d(MobEffects.field_76439_r);
			}
		}
	
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, net.minecraft.client.util.ITooltipFlag flag) {
			// Only the helmet adds a tooltip line, since it is the only piece with a tick effect.
			if (field_77881_a == EntityEquipmentSlot.HEAD) {
				list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.fallen_knight_helmet_info"));
			}
		}
	
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			// The head uses its own texture, chest and feet share layer 1, and legs use layer 2;
			// any other slot returns null, which Forge takes as no override.
			if (slot == EntityEquipmentSlot.HEAD) {
				return "new_fantasy_additions:textures/models/armor/fallen_knight_helmet.png";
			} else if (slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET) {
				return "new_fantasy_additions:textures/models/armor/fallen_knight_layer_1.png";
			} else if (slot == EntityEquipmentSlot.LEGS) {
				return "new_fantasy_additions:textures/models/armor/fallen_knight_layer_2.png";
			}
			return null;
		}
	
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// The repair item is looked up by registry name on every call. If nothing is
			// registered under that name the lookup yields null, and the check falls through to
			// the superclass rule.
			Item knightIngot = Item.func_111206_d("da:knight_ingot");
			if (knightIngot != null && repair.func_77973_b() == knightIngot) {
				return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
