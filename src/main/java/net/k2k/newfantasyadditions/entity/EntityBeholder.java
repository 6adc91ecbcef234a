/*
 * Defines a hostile mob that flies and hovers, and registers it as a mod element. initElements
 * queues its entity entry, init adds natural spawns, and preInit (client only) binds a renderer
 * built on Modelbeholder. EntityCustom holds its height in a band above the first solid block
 * below it, flies at its target and strikes in reach through a custom goal, and fires an
 * ItemBeholderEye projectile whenever the tick counter shootCooldown reaches zero. Modelbeholder
 * draws the body and nine eyes, turns the eyes with the head angles and bobs the body and jaw on
 * the age ticks.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemBeholderEye;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityBeholder extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Numeric id given with the "beholder" registry name in initElements.
	 */
	public static final int ENTITYID = 7;
	/**
	 * Passed to addSpawn in init in the spawn-weight position, so it sets how often the mob is
	 * picked, not an id.
	 */
	public static final int ENTITYID_RANGED = 8;

	public EntityBeholder(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		// The entry is wrapped in a Supplier, so the builder runs only when the element list is
		// read. tracker(64, 3, true) gives a tracking range of 64, an update interval of 3 and
		// velocity syncing; the two egg colours are packed RGB ints.
		elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "beholder"), ENTITYID).name("beholder")
				.tracker(64, 3, true).egg(-10092544, -6750208).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		List<Biome> biomes = new ArrayList<>();

		// Registry lookups return null for unknown names, so each biome is added only if found.
		Biome hell = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
		if (hell != null)
			biomes.add(hell);
		// The two extra biomes are looked up only when the mod with id "nb" is loaded; otherwise
		// only "hell" can end up in the list.
		if (Loader.isModLoaded("nb")) {
			Biome crimson = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:crimson_forest"));
			if (crimson != null)
				biomes.add(crimson);
			Biome soulValley = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:soul_sand_valley"));
			if (soulValley != null)
				biomes.add(soulValley);
		}
		// Spawns are added only if at least one biome resolved. Each spawn is a group of exactly
		// one (min 1, max 1) in the MONSTER category.
		if (!biomes.isEmpty()) {
			EntityRegistry.addSpawn(EntityCustom.class, ENTITYID_RANGED, 1, 1, EnumCreatureType.MONSTER,
					biomes.toArray(new Biome[0]));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			// 0.5F is the shadow size; the anonymous subclass only supplies the texture path.
			return new RenderLiving<EntityCustom>(renderManager, new Modelbeholder(), 0.5F) {
				@Override
				protected ResourceLocation func_110775_a(EntityCustom entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/beholder.png");
				}
			};
		});
	}

	/**
	 * Reads the shared shootCooldown on every update tick. The custom goal, the melee goal and the
	 * projectile all act on the current target.
	 */
	public static class EntityCustom extends EntityMob {

		private int shootCooldown = 0; // контроль кулдауна выстрела

		/**
		 * Both the navigator and the move helper are replaced with flying versions, which the
		 * custom goal's move calls go through.
		 */
		public EntityCustom(World worldIn) {
			super(worldIn);
			func_70105_a(0.6F, 1.8F);
			field_70728_aV = 5;
			field_70178_ae = true;
			func_94061_f(false);
			this.field_70699_by = new PathNavigateFlying(this, this.field_70170_p);
			this.field_70765_h = new EntityFlyHelper(this);
		}

		@Override
		protected void func_184651_r() {
			// The parent goals are added first, then these at priorities 1–4 for tasks and 5–8 for
			// targeting.
			super.func_184651_r();
			// Полёт к цели и атака вблизи
			this.field_70714_bg.func_75776_a(1, new EntityAIBase() {
				{
					// Sets flag 1 for this goal in the task list's flag bits.
					this.func_75248_a(1);
				}

				@Override
				public boolean func_75250_a() {
					// Starts only with a target and while func_75640_a on the move helper returns
					// false.
					return EntityCustom.this.func_70638_az() != null && !EntityCustom.this.func_70605_aq().func_75640_a();
				}

				@Override
				public boolean func_75253_b() {
					// Runs on while func_75640_a is true and the target is present and passes
					// func_70089_S.
					return EntityCustom.this.func_70605_aq().func_75640_a() && EntityCustom.this.func_70638_az() != null && EntityCustom.this.func_70638_az().func_70089_S();
				}

				@Override
				public void func_75249_e() {
					// Sends the move helper toward the target's point from func_174824_e(1.0F) at
					// speed 1.2.
					EntityLivingBase target = EntityCustom.this.func_70638_az();
					if (target != null) {
						Vec3d targetPos = target.func_174824_e(1.0F);
						EntityCustom.this.func_70605_aq().func_75642_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c, 1.2D);
					}
				}

				@Override
				public void func_75246_d() {
					EntityLivingBase target = EntityCustom.this.func_70638_az();
					if (target != null) {
						double distanceSq = EntityCustom.this.func_70068_e(target);
						// Squared reach is (field_70130_N·1.5)·(field_70131_O·1.5) plus the
						// target's field_70131_O. With 0.6, 1.8 and a target at 1.8 that is 2.43 +
						// 1.8 = 4.23, about 2.06 blocks.
						if (distanceSq <= EntityCustom.this.field_70130_N * 1.5D * EntityCustom.this.field_70131_O * 1.5D + target.field_70131_O) {
							EntityCustom.this.func_70652_k(target);
						} else if (distanceSq < 16.0D) {
							Vec3d targetPos = target.func_174824_e(1.0F);
							EntityCustom.this.func_70605_aq().func_75642_a(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c, 1.2D);
						}
					}
				}
			});
			// Wander and melee rank below the custom goal, so they take over when it is not
			// running.
			this.field_70714_bg.func_75776_a(2, new EntityAIWander(this, 1.0D));
			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.0D, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Squared attack reach is the shooter's field_70130_N squared plus the
					// target's field_70130_N; 0.6 and 0.6 give 0.96.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			// Targets players, server players and the valkyrie warrior entity, then retaliates
			// against whatever hurt it.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityValkyrieWarrior.EntityCustom.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAIHurtByTarget(this, true, new Class[0]));
		}

		/**
		 * Scans down one block at a time from the block holding the entity's own position. It
		 * returns one above the first state for which func_185917_h is true.
		 */
		private double getGroundY() {
			BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(MathHelper.func_76128_c(this.field_70165_t),
					MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v));
			// Layer 0 is never tested. If nothing qualifies above it, the entity's own Y is
			// returned, which puts it inside the band's lower edge check.
			while (pos.func_177956_o() > 0) {
				IBlockState state = this.field_70170_p.func_180495_p(pos);
				if (state.func_185917_h()) {
					return pos.func_177956_o() + 1;
				}
				pos.func_185336_p(pos.func_177956_o() - 1);
			}
			return this.field_70163_u;
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			this.func_189654_d(true);

			// The band is 1 to 3 above the ground level found. Solid ground at 63 gives groundY
			// 64, minY 65 and maxY 67.
			double groundY = getGroundY();
			double minY = groundY + 1.0D;
			double maxY = groundY + 3.0D;

			// Below the band, field_70181_x rises by 0.08 per tick up to 0.25. Starting from 0.2,
			// one tick gives 0.28, which is capped to 0.25.
			if (this.field_70163_u < minY) {
				this.field_70181_x += 0.08D;
				if (this.field_70181_x > 0.25D) this.field_70181_x = 0.25D;
			}
			if (this.field_70163_u > maxY) {
				this.field_70181_x -= 0.08D;
				if (this.field_70181_x < -0.25D) this.field_70181_x = -0.25D;
			}
			// Inside the band the value is damped by 0.6 each tick, so 0.25 falls to 0.15, then
			// 0.09, and settles.
			if (this.field_70163_u >= minY && this.field_70163_u <= maxY) {
				this.field_70181_x *= 0.6D;
			}

			// Counting down before the check means a shot set to 40 fires again on exactly the
			// 40th tick after.
			if (this.shootCooldown > 0) {
				this.shootCooldown--;
			}

			// Стрельба снарядом
			EntityLivingBase target = this.func_70638_az();
			// Only target presence and the counter are tested, so a shot goes out on the first
			// tick a target exists, since the counter starts at 0.
			if (target != null && this.shootCooldown == 0) {
				this.shootCustomProjectile(target);
				this.shootCooldown = 40; // 2 секунды (20 тиков в секунду)
			}
		}

		/**
		 * Builds the projectile with this mob as shooter, aims it and the mob's rotation at the
		 * target, spawns it and plays the spell sound at the mob.
		 */
		private void shootCustomProjectile(EntityLivingBase target) {
			if (target == null) return;

			ItemBeholderEye.EntityArrowCustom projectile = new ItemBeholderEye.EntityArrowCustom(this.field_70170_p, this);

			double dx = target.field_70165_t - this.field_70165_t;
			// The vertical offset aims at field_72338_b of the target's box plus half its
			// field_70131_O, measured from the projectile's Y, not the mob's.
			double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0D - projectile.field_70163_u;
			double dz = target.field_70161_v - this.field_70161_v;
			double distance = Math.sqrt(dx * dx + dz * dz);

			// Yaw from the horizontal offset in degrees, minus 90. A target straight along +z (dx
			// 0, dz 5) gives 90 − 90 = 0.
			this.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			// Pitch is negative when the target is above, since atan2 of a positive dy is
			// positive.
			this.field_70125_A = (float) (-(Math.atan2(dy, distance) * 180.0D / Math.PI));

			// Aim is raised by a fifth of the horizontal distance, so a target 10 blocks away is
			// aimed 2 higher, at speed 1.5 with no spread.
			projectile.func_70186_c(dx, dy + (distance * 0.2D), dz, 1.5F, 0.0F);

			// The shooter is assigned again after construction, before the projectile is spawned.
			projectile.field_70250_c = this;
			this.field_70170_p.func_72838_d(projectile);
			this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:spell_fire")), SoundCategory.HOSTILE, 1.0F, 1.0F);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "beholder_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource source) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "beholder_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "beholder_death"));
		}

		/**
		 * Fixed at 1.0 regardless of state.
		 */
		protected float func_70599_aP() {
			return 1.0F;
		}

		/**
		 * Empty body, so this callback has no effect for this mob.
		 */
		@Override
		public void func_180430_e(float distance, float damageMultiplier) {
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from this one source is refused before the parent handling runs; every other
			// source goes through the parent.
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/beholder");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each value is set only if the attribute already exists, to 16, 0.3, 80 and 6.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(16D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6D);
			// This attribute is registered on the attribute map first, so the get that follows is
			// not null-checked.
			this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3D);
		}
	}

		/**
		 * Boxes are parented to BodyUP or BodyDown. Rendering draws the nine eyes and the two body
		 * roots, and the child boxes come through their parents.
		 */
		public static class Modelbeholder extends ModelBase {
			private final ModelRenderer Eye1;
			private final ModelRenderer Eye2;
			private final ModelRenderer Eye3;
			private final ModelRenderer Eye4;
			private final ModelRenderer Eye5;
			private final ModelRenderer Eye6;
			private final ModelRenderer Eye7;
			private final ModelRenderer Eye8;
			private final ModelRenderer Eye9;
			private final ModelRenderer BodyUP;
			private final ModelRenderer FangL_r1;
			private final ModelRenderer FangR_r1;
			private final ModelRenderer BodyDown;
			private final ModelRenderer Body7_r1;
			private final ModelRenderer Body6_r1;
			private final ModelRenderer Body5_r1;
			private final ModelRenderer TeethDown_r1;

			/**
			 * Box arguments are texture offset u,v, box origin, size and an inflation value.
			 * Negative inflation (−0.5, −0.1) shrinks a box, positive enlarges it.
			 */
			public Modelbeholder() {
				field_78090_t = 128;  // ширина текстуры
				field_78089_u = 128;  // высота текстуры

				Eye1 = new ModelRenderer(this);
				Eye1.func_78793_a(-6.0F, -5.0F, -2.0F);
				Eye1.field_78804_l.add(new ModelBox(Eye1, 31, 78, -3.0F, -2.0F, -3.0F, 6, 6, 6, -0.5F, false));

				Eye2 = new ModelRenderer(this);
				Eye2.func_78793_a(0.0F, -6.0F, -4.0F);
				Eye2.field_78804_l.add(new ModelBox(Eye2, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

				Eye3 = new ModelRenderer(this);
				Eye3.func_78793_a(6.0F, -5.0F, -2.0F);
				Eye3.field_78804_l.add(new ModelBox(Eye3, 31, 78, -3.0F, -2.0F, -3.0F, 6, 6, 6, -0.5F, false));

				Eye4 = new ModelRenderer(this);
				Eye4.func_78793_a(-12.0F, -2.0F, -4.0F);
				Eye4.field_78804_l.add(new ModelBox(Eye4, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

				Eye5 = new ModelRenderer(this);
				Eye5.func_78793_a(-14.0F, 5.0F, -2.0F);
				Eye5.field_78804_l.add(new ModelBox(Eye5, 31, 78, -2.5F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

				Eye6 = new ModelRenderer(this);
				Eye6.func_78793_a(-13.0F, 13.0F, -4.0F);
				Eye6.field_78804_l.add(new ModelBox(Eye6, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

				Eye7 = new ModelRenderer(this);
				Eye7.func_78793_a(12.0F, -2.0F, -4.0F);
				Eye7.field_78804_l.add(new ModelBox(Eye7, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, -0.1F, false));

				Eye8 = new ModelRenderer(this);
				Eye8.func_78793_a(14.0F, 5.0F, -2.0F);
				Eye8.field_78804_l.add(new ModelBox(Eye8, 31, 78, -3.5F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

				Eye9 = new ModelRenderer(this);
				Eye9.func_78793_a(13.0F, 13.0F, -4.0F);
				Eye9.field_78804_l.add(new ModelBox(Eye9, 3, 78, -3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F, false));

				BodyUP = new ModelRenderer(this);
				BodyUP.func_78793_a(0.0F, 11.0F, 0.0F);
				BodyUP.field_78804_l.add(new ModelBox(BodyUP, 1, 1, -8.0F, -11.0F, -9.0F, 16, 2, 15, 0.0F, false));
				BodyUP.field_78804_l.add(new ModelBox(BodyUP, 56, 6, -9.0F, -10.0F, -10.0F, 18, 10, 16, 0.0F, false));
				BodyUP.field_78804_l.add(new ModelBox(BodyUP, 88, 33, -8.0F, -10.0F, 6.0F, 16, 10, 2, 0.0F, false));
				BodyUP.field_78804_l.add(new ModelBox(BodyUP, 4, 40, -6.0F, 0.0F, -10.0F, 12, 3, 7, 0.0F, false));

				// The fangs mirror each other at ±0.4363 rad (about 25°) about y, and the left one
				// uses a mirrored texture.
				FangL_r1 = new ModelRenderer(this);
				FangL_r1.func_78793_a(4.0F, 2.0F, -10.0F);
				BodyUP.func_78792_a(FangL_r1);
				setRotationAngle(FangL_r1, 0.0F, -0.4363F, 0.0F);
				FangL_r1.field_78804_l.add(new ModelBox(FangL_r1, 109, 6, -1.0F, -4.0F, -1.0F, 4, 4, 4, 0.0F, true));

				FangR_r1 = new ModelRenderer(this);
				FangR_r1.func_78793_a(-4.0F, 2.0F, -10.0F);
				BodyUP.func_78792_a(FangR_r1);
				setRotationAngle(FangR_r1, 0.0F, 0.4363F, 0.0F);
				FangR_r1.field_78804_l.add(new ModelBox(FangR_r1, 109, 6, -3.0F, -4.0F, -1.0F, 4, 4, 4, 0.0F, false));

				// BodyDown has no boxes of its own. It is a pivot at y 11, so the jaw pitch set in
				// func_78087_a tilts all four children together.
				BodyDown = new ModelRenderer(this);
				BodyDown.func_78793_a(0.0F, 11.0F, 0.0F);

				// Child tilts are radians: −0.2182 is about −12.5° and 0.2618 about 15°.
				Body7_r1 = new ModelRenderer(this);
				Body7_r1.func_78793_a(0.0F, 2.0F, 4.0F);
				BodyDown.func_78792_a(Body7_r1);
				setRotationAngle(Body7_r1, -0.2182F, 0.0F, 0.0F);
				Body7_r1.field_78804_l.add(new ModelBox(Body7_r1, 78, 67, -7.0F, -2.0F, -2.0F, 14, 4, 4, 0.5F, false));

				Body6_r1 = new ModelRenderer(this);
				Body6_r1.func_78793_a(0.0F, 8.0F, -2.0F);
				BodyDown.func_78792_a(Body6_r1);
				setRotationAngle(Body6_r1, 0.2618F, 0.0F, 0.0F);
				Body6_r1.field_78804_l.add(new ModelBox(Body6_r1, 68, 47, -7.0F, -2.5F, -6.5F, 14, 2, 14, -0.5F, false));

				Body5_r1 = new ModelRenderer(this);
				Body5_r1.func_78793_a(0.0F, 6.0F, -2.0F);
				BodyDown.func_78792_a(Body5_r1);
				setRotationAngle(Body5_r1, 0.2618F, 0.0F, 0.0F);
				Body5_r1.field_78804_l.add(new ModelBox(Body5_r1, 68, 47, -7.0F, -2.0F, -7.0F, 14, 2, 14, 0.1F, false));
				Body5_r1.field_78804_l.add(new ModelBox(Body5_r1, 3, 22, -6.0F, -3.0F, -5.0F, 12, 3, 12, 0.0F, false));

				TeethDown_r1 = new ModelRenderer(this);
				TeethDown_r1.func_78793_a(0.0F, 5.0F, -5.0F);
				BodyDown.func_78792_a(TeethDown_r1);
				setRotationAngle(TeethDown_r1, 0.2618F, 0.0F, 0.0F);
				TeethDown_r1.field_78804_l.add(new ModelBox(TeethDown_r1, 4, 62, -6.0F, -3.0F, -3.0F, 12, 3, 7, 0.1F, false));
			}

			@Override
			public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount,
									 float ageInTicks, float netHeadYaw, float headPitch, float scale) {
				// Only root parts are drawn here; a child added with func_78792_a and also drawn
				// here would be drawn twice.
				Eye1.func_78785_a(scale);
				Eye2.func_78785_a(scale);
				Eye3.func_78785_a(scale);
				Eye4.func_78785_a(scale);
				Eye5.func_78785_a(scale);
				Eye6.func_78785_a(scale);
				Eye7.func_78785_a(scale);
				Eye8.func_78785_a(scale);
				Eye9.func_78785_a(scale);
				BodyUP.func_78785_a(scale);
				BodyDown.func_78785_a(scale);
			}

			/**
			 * Overwrites all three rotation fields; x, y and z are in radians.
			 */
			public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
				modelRenderer.field_78795_f = x;
				modelRenderer.field_78796_g = y;
				modelRenderer.field_78808_h = z;
			}

			@Override
			public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
				super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

				// Head angles arrive in degrees and are converted to radians. All nine eyes get
				// the same yaw and pitch, so they turn together.
				float yaw = netHeadYaw * (float) (Math.PI / 180);
				float pitch = headPitch * (float) (Math.PI / 180);

				Eye1.field_78796_g = yaw;
				Eye1.field_78795_f = pitch;

				Eye2.field_78796_g = yaw;
				Eye2.field_78795_f = pitch;

				Eye3.field_78796_g = yaw;
				Eye3.field_78795_f = pitch;

				Eye4.field_78796_g = yaw;
				Eye4.field_78795_f = pitch;

				Eye5.field_78796_g = yaw;
				Eye5.field_78795_f = pitch;

				Eye6.field_78796_g = yaw;
				Eye6.field_78795_f = pitch;

				Eye7.field_78796_g = yaw;
				Eye7.field_78795_f = pitch;

				Eye8.field_78796_g = yaw;
				Eye8.field_78795_f = pitch;

				Eye9.field_78796_g = yaw;
				Eye9.field_78795_f = pitch;

				float hoverSpeed = 0.05F;
				float hoverAmount = 0.15F;
				// The sine yields an offset of ±0.15 with a period of 2π/0.05, about 126 ticks.
				float hover = (float) Math.sin(ageInTicks * hoverSpeed) * hoverAmount;

				// Below 0.05 of limbSwingAmount, the body and every eye get the same hover offset
				// on top of the pivot heights set in the constructor.
				if (limbSwingAmount < 0.05F) { // обычное состояние
					// Поднятие корпуса
					BodyUP.field_78797_d = 11F + hover;
					BodyDown.field_78797_d = 11F + hover;

					// Поднятие глаз
					Eye1.field_78797_d = -5F + hover;
					Eye2.field_78797_d = -6F + hover;
					Eye3.field_78797_d = -5F + hover;
					Eye4.field_78797_d = -2F + hover;
					Eye5.field_78797_d = 5F + hover;
					Eye6.field_78797_d = 13F + hover;
					Eye7.field_78797_d = -2F + hover;
					Eye8.field_78797_d = 5F + hover;
					Eye9.field_78797_d = 13F + hover;
				} else {
					// Сброс положения корпуса при движении
					BodyUP.field_78797_d = 11F;
					BodyDown.field_78797_d = 11F;
				}

				// Анимация Jaw (рот)
				float jawSpeed = 0.06F;
				float jawAmplitude = 0.15F;
				// The jaw swing runs in every state, ±0.15 rad (about 8.6°), with a period of
				// about 105 ticks.
				BodyDown.field_78795_f = (float) Math.sin(ageInTicks * jawSpeed) * jawAmplitude;
			}
		}

}
