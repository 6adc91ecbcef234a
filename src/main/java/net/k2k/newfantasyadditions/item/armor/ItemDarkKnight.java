/*
 * Defines a four-piece armor set of uncommon rarity whose helmet grants a potion effect at night
 * or where the sky check fails. initElements creates the material and queues one supplier per
 * piece; Forge fills the Item holder fields after registration, and registerModels uses them for
 * inventory models. Each piece adds a 0.2 knockback modifier for its own slot, shares one texture
 * and accepts a repair item from another namespace. The bonus needs no full set and is driven by
 * the helmet alone.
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDarkKnight extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Typed as Item rather than BaseArmorItem, which is all the model registration below needs.
	 * Like the other holders, it is null until Forge fills it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_knighthelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_knightbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_knightlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_knightboots")
	public static final Item boots = null;

	public ItemDarkKnight(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 382);
	}

	@Override
	public void initElements() {
		// Factor 43 gives a helmet 11 * 43 = 473 durability. Reduction amounts run feet to head
		// (boots 5, leggings 9, chestplate 11, helmet 6), with enchantability 17 and toughness 4.
		ItemArmor.ArmorMaterial armormaterial = EnumHelper.addArmorMaterial("DARK_KNIGHT",
				"new_fantasy_additions:placeholder", 43, new int[] { 5, 9, 11, 6 }, 17,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 4F);
		// Each piece contributes 0.2 under its own UUID, so the full set adds 0.8 knockback
		// resistance.
		elements.items.add(() -> new DarkKnightArmor(armormaterial, 0, EntityEquipmentSlot.HEAD, "dark_knighthelmet",
				UUID.fromString("2d2abebf-c52d-46ce-a0ca-073e1d4bbdab"), 0.2));
		elements.items.add(() -> new DarkKnightArmor(armormaterial, 0, EntityEquipmentSlot.CHEST, "dark_knightbody",
				UUID.fromString("0657cbab-a962-4e25-a826-005b82c4c0e9"), 0.2));
		elements.items.add(() -> new DarkKnightArmor(armormaterial, 0, EntityEquipmentSlot.LEGS, "dark_knightlegs",
				UUID.fromString("e38e7a58-2d57-4961-8d6d-edb1972d584d"), 0.2));
		elements.items.add(() -> new DarkKnightArmor(armormaterial, 0, EntityEquipmentSlot.FEET, "dark_knightboots",
				UUID.fromString("eb914d60-5780-48af-bb67-c7a4c682ab84"), 0.2));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:dark_knighthelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("new_fantasy_additions:dark_knightbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("new_fantasy_additions:dark_knightlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("new_fantasy_additions:dark_knightboots", "inventory"));
	}

	public static class DarkKnightArmor extends BaseArmorItem {

		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		public DarkKnightArmor(final ArmorMaterial materialIn, final int renderIndexIn,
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
			// The extra additive modifier is added only when the queried slot equals
			// field_77881_a. Other slots keep the inherited map.
			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			if (slot == field_77881_a) {
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
			}
			return multimap;
		}

		@Override
		public String getArmorTexture(final ItemStack stack, final Entity entity, final EntityEquipmentSlot slot, final String type) {
			return "new_fantasy_additions:textures/models/armor/dark_knight_armor.png";
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			// Every stack reports the same rarity, whatever its enchantments or damage.
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void onArmorTick(final World world, final EntityPlayer player, final ItemStack stack) {
			// Runs only when world.field_72995_K is false and only on the piece whose
			// field_77881_a is HEAD, so the other three pieces do none of this work.
			if (!world.field_72995_K && field_77881_a == EntityEquipmentSlot.HEAD) {
				
				// Reduces world time to a position within the 24000-tick day. For example, 37000
				// becomes 13000, which counts as night because both bounds are inclusive.
				long time = world.func_72820_D() % 24000L;
				boolean isNight = (time >= 13000L && time <= 23000L);
				
				// Tested at the block holding the player's position raised by func_70047_e(). The
				// player counts as underground whenever func_175678_i returns false for that
				// block.
				boolean isUnderground =
			            !world.func_175678_i(new BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v));
				
				if (isNight || isUnderground) {
					final PotionEffect potionEffect = player.func_70660_b(MobEffects.field_76439_r);
					// Refreshes only when the effect is missing or has dropped below 210 ticks, so
					// a fresh 220-tick effect is topped up about every 11 ticks rather than every
					// tick. Once neither condition holds, the last application runs out within 11
					// seconds.
					if (potionEffect == null || potionEffect.func_76459_b() < 210) {
						player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false));
					}
				}
			}
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(final ItemStack stack, final World world, final List<String> list, final ITooltipFlag flag) {
			// Does not call the superclass, so only these lines appear. The helmet adds its own
			// line before the shared set line.
			if (field_77881_a == EntityEquipmentSlot.HEAD) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dark_knight_helmet_info"));
			}
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dark_knight_armor_info"));
		}

		@Override
		public boolean func_82789_a(final ItemStack toRepair, final ItemStack repair) {
			// Looked up by name on each call. A null result skips the match, and the superclass
			// decides.
			final Item repairItem = Item.func_111206_d("da:crypt_plate");
			if (repairItem != null && repair.func_77973_b() == repairItem) {
				return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
