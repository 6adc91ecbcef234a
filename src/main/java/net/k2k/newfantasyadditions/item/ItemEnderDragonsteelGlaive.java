/*
 * Builds the glaive as an anonymous ItemSword subclass whose supplier is queued in initElements; a
 * static holder is filled from the registry and read by registerModels to bind the inventory
 * model. The subclass sets main-hand attack values, reports its tool class and rarity, adds hit
 * effects, builds a tooltip that changes with shift, and accepts an extra repair item. On a hit
 * against any of three named dragon ids it deals an extra 8 damage. On 40% of hits where the
 * world's field_72995_K is false, it also spawns a cloud carrying PotionEnderDragonFire and deals
 * 8 damage to every living entity near the target except the attacker.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteelGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this final field by its id once the item registers, and it reads null until
	 * then, so registerModels depends on running after registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_glaive")
	public static final Item block = null;
		
	public ItemEnderDragonsteelGlaive(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 448);
	}
	
	@Override
	public void initElements() {
		// The item is only built when the supplier is called. The material arguments are harvest
		// level 5, 3000 uses, efficiency 11, damage 42 and enchantability 23. The unlocalized and
		// registry name set at the end match the path in the holder id and in the model location.
		elements.items.add((Supplier<Item>) () -> (new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_GLAIVE", 5, 3000, 11F, 42f, 23)) {

			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
				// The map is built fresh rather than taken from super, so these two entries are
				// the only modifiers, and every slot other than the main hand gets an empty map.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds the amount as a flat value: +42 on the first attribute,
					// matching the material damage, and -3 on the second.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) 42, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the map's key set is returned, so callers see the one-element set
				// {"sword"}.
				HashMap<String, Integer> i = new HashMap<String, Integer>();
				i.put("sword", 5);
				return i.keySet();
			}

			@Override
			public EnumRarity func_77613_e(ItemStack itemstack) {
				return EnumRarity.RARE;
			}

			@Override
			public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase sourceentity) {
				// dragon bonus vs Ice and Fire dragons
				ResourceLocation entityid = EntityList.func_191301_a(entity);
				// The id is compared as "namespace:path" text against the three ids. An entity
				// with no id (null) skips the bonus but can still trigger the breath below.
				if (entityid != null && (entityid.toString().equals("iceandfire:firedragon") || entityid.toString().equals("iceandfire:icedragon") || entityid.toString().equals("iceandfire:lightningdragon"))) {
					// field_70172_ad is set to 0 just before each extra damage call on the struck
					// entity, here and in the area loop.
					entity.field_70172_ad = 0;
					entity.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
				}

				// dragon breath chance
				if (!sourceentity.field_70170_p.field_72995_K && sourceentity.func_70681_au().nextFloat() < 0.4F) {
					double x = entity.field_70165_t;
					double y = entity.field_70163_u;
					double z = entity.field_70161_v;
					float range = 3f; // tweak as desired
					int duration = 80; // cloud lifetime in ticks
					float radius = 0.03f; // shrink rate per tick
					// The cloud is centred on the target's position, not the attacker's.
					EntityAreaEffectCloud dragonBreath = new EntityAreaEffectCloud(sourceentity.field_70170_p, x, y, z);
					dragonBreath.func_184483_a(range);
					dragonBreath.func_184486_b(duration);
					dragonBreath.func_184487_c(-radius);
					dragonBreath.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
					dragonBreath.func_184481_a(sourceentity);
					// The effect is given duration 1 and amplifier 0.
					dragonBreath.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
					sourceentity.field_70170_p.func_72838_d(dragonBreath);
					// damage everything around the target except the attacker
					AxisAlignedBB area = new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range);
					List<EntityLivingBase> entitiesInRange = sourceentity.field_70170_p.func_72872_a(EntityLivingBase.class, area);
					for (EntityLivingBase e : entitiesInRange) {
						// The attacker is skipped even when standing inside the box, but any other
						// entity in it is hit, bystanders included.
						if (e == sourceentity) continue;
						if (e == entity) e.field_70172_ad = 0;
						e.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
					}
				}

				// This runs on every hit, whether or not either effect fired, and the method
				// always returns true.
				itemstack.func_77972_a(1, sourceentity);
				return true;
			}

			@SideOnly(Side.CLIENT)
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				// shiftDown chooses between the _full and _short keys. Either way, three lines
				// follow the weapon_properties line, in the order dragon slayer, dragon breath,
				// fireproof.
				boolean shiftDown = GuiScreen.func_146272_n();
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				if (shiftDown) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				}
			}

			// Repair with Ender Dragonsteel Ingots
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Returns true when the repair stack's item is exactly the ingot holder's value;
				// otherwise it falls back to the sword's normal repair check.
				return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
			}

		}.func_77655_b("ender_dragonsteel_glaive").setRegistryName("ender_dragonsteel_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 gets a model. block must already be filled when this runs.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_glaive", "inventory"));
	}
}
