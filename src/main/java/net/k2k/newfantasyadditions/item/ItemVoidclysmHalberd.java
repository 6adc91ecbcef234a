/*
 * Registers a halberd built on ItemBaseHalberd whose right-click releases a shockwave around the
 * player. On the server it draws a ring of 36 particles at radius 3. Every living entity other
 * than the user inside a cube reaching 3 blocks out from the player gets weakness III and slowness
 * III for 5 seconds and 49 armour-bypassing damage credited to the player. Non-boss targets are
 * also pushed outward. The item then goes on a 6-second cooldown, and tooltips add a short or full
 * ability note by shift state.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemVoidclysmHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until Forge injects the registered halberd, which registerModels needs to have
	 * happened.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:voidclysm_halberd")
	public static final Item block = null;

	public ItemVoidclysmHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 669);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:voidclysm_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {

		public ItemCustom() {
			// harvest level 5, 3600 durability, 14f mining speed, 48f base attack, 28 enchantability
			super(EnumHelper.addToolMaterial("VOIDCLYSM_HALBERD", 5, 3600, 14F, 48F, 28),
					"voidclysm_halberd",
					48F,
					-2.8F
			);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.RARE;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack itemstack = player.func_184586_b(hand);
			// The radius sets both the particle ring's size and the half-width of the search box,
			// so changing it changes both.
			double radius = 3.0D;
			float damage = 49.0F;

			// Played before the side check, so the call is made on both client and server.
			world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
					SoundEvents.field_191247_bq, SoundCategory.PLAYERS, 1.0F, 1.0F);

			if (!world.field_72995_K) {
				// The particle call used here belongs to WorldServer, which sends particles to
				// nearby clients. A server-side World of another type skips the ring but still
				// runs the damage below.
				if (world instanceof WorldServer) {
					WorldServer ws = (WorldServer) world;
					// Steps of 10 degrees from 0 to 350 give 36 points. For example, i = 90 gives
					// dx ≈ 0 and dz = 3.
					for (int i = 0; i < 360; i += 10) {
						double angle = i * Math.PI / 180;
						double dx = Math.cos(angle) * radius;
						double dz = Math.sin(angle) * radius;
						ws.func_175739_a(EnumParticleTypes.END_ROD,
								player.field_70165_t + dx, player.field_70163_u + 0.5, player.field_70161_v + dz,
								1, 0, 0, 0, 0.02D);
					}
				}

				// The search area is an axis-aligned cube, not the circle drawn by the particles.
				// A target 3 blocks out on both x and z, about 4.24 away horizontally, is still
				// hit.
				AxisAlignedBB area = new AxisAlignedBB(
						player.field_70165_t - radius, player.field_70163_u - radius, player.field_70161_v - radius,
						player.field_70165_t + radius, player.field_70163_u + radius, player.field_70161_v + radius);

				List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class, area);
				for (EntityLivingBase target : entities) {
					// The user lies inside their own box and is skipped, so the blast never hits
					// them.
					if (target == player) continue;

					// 100 ticks is 5 seconds and amplifier 2 is level III, for both weakness and
					// slowness.
					target.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 2));
					target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 2));
					// The source is credited to the player and set to bypass armour, so armour
					// does not reduce the 49 damage.
					target.func_70097_a(DamageSource.func_76365_a(player).func_76348_h(), damage);

					// Bosses still take the effects and damage but are never knocked back.
					if (target.func_184222_aU()) {
						double d0 = target.field_70165_t - player.field_70165_t;
						double d1 = target.field_70161_v - player.field_70161_v;
						// d2 is the horizontal distance, and dividing by it yields a unit
						// direction, so the sideways push always has size 2 plus 0.4 upward. For
						// example, a target 3 east and 4 south gives d2 = 5 and velocity (1.2,
						// 0.4, 1.6).
						double d2 = MathHelper.func_76133_a(d0 * d0 + d1 * d1);
						// A target straight above or below the player has d2 = 0 and is not
						// pushed, which keeps the division above from dividing by zero.
						if (d2 > 0) {
							target.func_70024_g(d0 / d2 * 2.0D, 0.4D, d1 / d2 * 2.0D);
							// Flags the new motion as changed so the server sends it to clients.
							target.field_70133_I = true;
						}
					}
				}

				// 120 ticks is a 6-second cooldown. It is keyed on this item, so it covers every
				// stack of the halberd, and it is set only on the server.
				player.func_184811_cZ().func_185145_a(this, 120);
			}

			return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
		}

		// Ability description, the full text while shift is held
		@Override
		protected void addExtraNotes(ItemStack itemstack, World world, List<String> list, boolean isShift) {
			if (isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.voidclysm_ability_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.voidclysm_ability_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// The item is looked up by id on every repair check. If that id is not registered the
			// lookup gives null and only the base material rule decides.
			Item voidclysmCrystal = Item.func_111206_d("da:voidclysm_crystal");
			return (voidclysmCrystal != null && repair.func_77973_b() == voidclysmCrystal) || super.func_82789_a(toRepair, repair);
		}
	}
}
