/*
 * Defines a hostile ice mob for the mod, with its registration, its renderer and its model. The
 * outer element class adds an entity entry with a spawn egg during element setup. On the client it
 * also binds a renderer that draws Modelicedemon with one fixed texture. EntityCustom holds the
 * behaviour: melee and wandering tasks, targeting that spares a summoner and its allies when
 * SummonedCreatureData reports a caster, an effect applied on each successful hit, damage and
 * effect immunities, and placement of BlockIceSpikes on certain ground during updates.
 * Modelicedemon builds its part tree once in its constructor and afterwards only poses the head,
 * arms and legs each frame.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockDungeonIceBricks;
import net.k2k.newfantasyadditions.block.BlockDungeonSnowyCobblestone;
import net.k2k.newfantasyadditions.block.BlockIceSpikes;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the ice demon entity and its client renderer through the mod's element system;
 * ENTITYID is the numeric id paired with the registry name in initElements.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityIceDemon extends ElementsNewFantasyAdditionsMod.ModElement {

	public static final int ENTITYID = 39;

	public EntityIceDemon(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 44);
	}

	@Override
	public void initElements() {
		// The builder runs inside a supplier, so the entry is only built when the element system
		// invokes it. tracker(64, 3, true) sets the tracking range, the update interval and
		// velocity syncing, and egg takes the two spawn-egg colours as packed ints.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "ice_demon"), ENTITYID).name("ice_demon")
				.tracker(64, 3, true).egg(-7996164, -2885897).build());
	}

	/**
	 * Limited to the client because RenderLiving and model classes exist only there. The factory
	 * creates a new renderer and a new model each time it is invoked, with a shadow size of 0.5.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		{
			RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
					renderManager -> new RenderLiving(renderManager, new Modelicedemon(), 0.5f) {
						// Every entity this renderer draws gets the same texture path, built fresh
						// on each call.
						@Override
						protected ResourceLocation func_110775_a(Entity entity) {
							return new ResourceLocation("new_fantasy_additions:textures/entity/ice_demon.png");
						}
					});
		}
	}

	/**
	 * Wild and summoned instances run all of the same code; only the two targeting filters branch
	 * on whether SummonedCreatureData reports a caster.
	 */
	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
		}

		/**
		 * Calls super first so any inherited tasks stay in place, then adds its own tasks to
		 * field_70714_bg and field_70715_bh. The integer passed with each task is its priority
		 * within that list.
		 */
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
				@Override
				protected double func_179512_a(EntityLivingBase attackTarget) {
					// The reach value squares this mob's field_70130_N and adds the target's
					// unsquared value. With 0.6 for both, it comes to 0.6 * 0.6 + 0.6 = 0.96.
					return (double)(this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + attackTarget.field_70130_N);
				}
			});
			this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.2D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));

			// A retaliation target task whose override vetoes some candidates before the inherited
			// suitability check runs.
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true) {
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
					// Inside this anonymous task class, this names the task, so the mob itself has
					// to be reached through EntityCustom.this to read its summoning data.
					EntityCustom elemental = EntityCustom.this;
					SummonedCreatureData data = SummonedCreatureData.get(elemental);

					// With no data, or data without a caster, every candidate goes straight to the
					// inherited check unchanged.
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();

						// Regel 1: Besitzer nicht angreifen
						if (target.equals(owner)) {
							return false;
						}

						// Regel 2: Verbündete nicht angreifen
						if (target.func_184191_r(owner)) {
							return false;
						}

						// Andere beschworene Wesen des Besitzers nicht angreifen
						SummonedCreatureData targetData = SummonedCreatureData.get(target);
						// equals is called on the owner, which is known to be non-null here, so a
						// target whose data has no caster compares as unequal instead of failing.
						if (targetData != null && owner.equals(targetData.getCaster())) {
							return false;
						}
					}

					// Standard-Logik: Zielfilter + Reichweite etc.
					return super.func_75296_a(target, includeInvincibles);
				}
			});
			// Only EntityPlayer instances are candidates for this task, and each one must also
			// pass the lambda filter.
			this.field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true, false,
					target -> {
						// Unlike the anonymous class above, this is a lambda, so this already
						// refers to the mob. The data is read again on every test, so a caster
						// that is set or cleared after the task was created is still honoured.
						SummonedCreatureData data = SummonedCreatureData.get(this);
						if (data != null && data.getCaster() != null) {
							EntityLivingBase owner = data.getCaster();

							// Besitzer nicht angreifen
							if (target.equals(owner)) {
								return false;
							}

							// Verbündete nicht angreifen
							if (target.func_184191_r(owner)) {
								return false;
							}

							// Alles andere darf angegriffen werden
							return true;
						}

						// Wenn kein SummonedCreatureData vorhanden ist, klassisch verhalten
						return true;
					}
			));
		}



		/**
		 * Runs the inherited attack first and adds the effect only when it reports success and the
		 * target is living. Failed hits and non-living targets get nothing, and the flag is
		 * returned unchanged.
		 */
		@Override
		public boolean func_70652_k(Entity entityIn) {
			boolean flag = super.func_70652_k(entityIn);

			if (flag && entityIn instanceof EntityLivingBase) {
				EntityLivingBase target = (EntityLivingBase) entityIn;

				// Versuch, den eBWizardry-Frost-Effekt zu holen
				Potion ebwFrost = Potion.func_180142_b("ebwizardry:frost");

				// A null result means no potion is registered under that name, which is why the
				// fallback branch is needed. In both branches the effect lasts 100 ticks at
				// amplifier 0, the lowest level.
				if (ebwFrost != null) {
					// eBWizardry-Frost gefunden: 5 Sekunden
					target.func_70690_d(new PotionEffect(ebwFrost, 100, 0));
				} else {
					// Fallback: Vanilla Slowness für 5 Sekunden
					target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 0));
				}
			}
			return flag;
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEAD;
		}

		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sound hooks look up sound events by name on every call. The names carry no
			// namespace, so they resolve in the default minecraft namespace.
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("block.glass.hit"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("block.glass.break"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		// Loot table
		protected net.minecraft.util.ResourceLocation func_184647_J() {
			// Drops come from the loot table at this path within the mod's own namespace.
			return new net.minecraft.util.ResourceLocation("new_fantasy_additions", "entities/ice_demon");
		}

		// Kein Kaktus- oder Ertrinkungsschaden
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Returning false before super means the inherited damage handling never runs for
			// these two sources, so they have no effect on this mob.
			if (source == DamageSource.field_76367_g) {
				return false; // Kaktus
			}
			if (source == DamageSource.field_76369_e) {
				return false; // Ertrinken
			}

			return super.func_70097_a(source, amount);
		}

		// Kein Wither-, Gift- oder Blindheitseffekt erlaubt
		@Override
		public boolean func_70687_e(PotionEffect effect) {
			// Each comparison checks identity against one registered potion. Because super is
			// consulted last, the three excluded effects are refused even where the inherited
			// check would allow them.
			return effect.func_188419_a() != MobEffects.field_82731_v
					&& effect.func_188419_a() != MobEffects.field_76436_u
					&& effect.func_188419_a() != MobEffects.field_76440_q
					&& super.func_70687_e(effect);
		}

		@Override
		public void func_70030_z() {
			// super runs first on every call. Everything after the field_72995_K test is skipped
			// while that flag is true, so the burning and the block placement only happen in
			// instances where it is false.
			super.func_70030_z();

			if (field_70170_p.field_72995_K) return;

			// Im Nether (Dimension ID -1) in Brand stecken
			if (field_71093_bK == -1) {
				this.func_70015_d(10);
			}

			// Spike-Platzierung-Logik
			int x = MathHelper.func_76128_c(this.field_70165_t);
			int y = MathHelper.func_76128_c(this.field_70163_u);
			int z = MathHelper.func_76128_c(this.field_70161_v);

			BlockPos posBelow = new BlockPos(x, y - 1, z);
			BlockPos posAt = new BlockPos(x, y, z);

			IBlockState stateBelow = field_70170_p.func_180495_p(posBelow);
			Block blockBelow = stateBelow.func_177230_c();
			Material materialBelow = stateBelow.func_185904_a();
			// Both state checks must pass, except for ice and snow, which are accepted without
			// them.
			boolean solidBelow = (stateBelow.func_185913_b() && stateBelow.func_185914_p())
					|| materialBelow == Material.field_151588_w || materialBelow == Material.field_151597_y;

			// The first two alternatives also need solidBelow, so the dungeon blocks only qualify
			// when they pass both state checks. field_151598_x appears only here, so ground of
			// that material likewise needs both state checks. Ground of material field_151588_w
			// passes both tests even when the state checks fail.
			if (solidBelow && (
					blockBelow == BlockDungeonIceBricks.block ||
							blockBelow == BlockDungeonSnowyCobblestone.block ||
							materialBelow == Material.field_151588_w ||
							materialBelow == Material.field_151598_x ||
							materialBelow == Material.field_151597_y
			)) {
				// Placement is guarded by func_175623_d on the feet position, and 3 is the flag
				// value handed to func_180501_a. Because this runs on every update, a spike is
				// attempted wherever the mob stands on qualifying ground.
				if (field_70170_p.func_175623_d(posAt)) {
					field_70170_p.func_180501_a(posAt, BlockIceSpikes.block.func_176223_P(), 3);
				}
			}
		}

		/**
		 * super registers the inherited attributes first. Each of the four is then set only if
		 * func_110148_a returns it, so a missing attribute is skipped rather than dereferenced as
		 * null. The values set are 18, 0.3, 26 and 11, in that order.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_188791_g).func_111128_a(18D);
			if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111267_a).func_111128_a(26D);
			if (this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(net.minecraft.entity.SharedMonsterAttributes.field_111264_e).func_111128_a(11D);
		}
	}

	// ======== Model ========
	public static class Modelicedemon extends ModelBase {
		/**
		 * Six root parts (Head, Body, LeftArm, RightArm, LeftLeg and RightLeg) are drawn directly.
		 * Every other field is a child attached to one of them, or to an icicle part, and is drawn
		 * through that parent.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer HeadIcicleTop;
		private final ModelRenderer HTS_r1;
		private final ModelRenderer HeadIcicleBack;
		private final ModelRenderer HBS_r1;
		private final ModelRenderer HeadIcicleRight;
		private final ModelRenderer HRS_r1;
		private final ModelRenderer HeadIcicleLeft;
		private final ModelRenderer HLS_r1;
		private final ModelRenderer Body;
		private final ModelRenderer BodyDown_r1;
		private final ModelRenderer BodyUp_r1;
		private final ModelRenderer BodyIcicle;
		private final ModelRenderer BIS_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LArm6_r1;
		private final ModelRenderer LArm5_r1;
		private final ModelRenderer LArm3_r1;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LeftArmIcicle;
		private final ModelRenderer LAIS_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm6_r1;
		private final ModelRenderer RArm5_r1;
		private final ModelRenderer RArm3_r1;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RightArmIcicle;
		private final ModelRenderer RAIS_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LegL7_r1;
		private final ModelRenderer LegL5_r1;
		private final ModelRenderer LegL3_r1;
		private final ModelRenderer LegL2_r1;
		private final ModelRenderer LegL1_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LegR7_r1;
		private final ModelRenderer LegR5_r1;
		private final ModelRenderer LegR3_r1;
		private final ModelRenderer LegR2_r1;
		private final ModelRenderer LegR1_r1;

		/**
		 * Both texture dimensions are set to 64 before any part is created, so the parts built
		 * below see them.
		 */
		public Modelicedemon() {
			field_78090_t = 64;
			field_78089_u = 64;

			// Every part follows the same steps: create it, set its pivot with func_78793_a,
			// attach it to its parent with func_78792_a, set its rotation, then add boxes whose
			// offsets are relative to the pivot. Rotations are in radians, as the PI/180
			// conversion in func_78087_a shows; 0.7854 here is 45 degrees.
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 1, 1, -3.5F, -7.0F, -4.0F, 7, 7, 7, 0.0F, false));

			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(0.0F, 0.0F, -6.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.0F, 0.7854F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 30, 3, -4.0F, -7.0F, -1.0F, 5, 7, 5, 0.0F, false));

			// Each icicle is made of two zero-depth planes. The first box sits on the icicle part,
			// and the same texture region (18, 43) sits on a child turned -1.5708, which is 90
			// degrees about y, so the two planes cross.
			HeadIcicleTop = new ModelRenderer(this);
			HeadIcicleTop.func_78793_a(1.0F, -7.0F, -1.0F);
			Head.func_78792_a(HeadIcicleTop);
			setRotationAngle(HeadIcicleTop, -0.7418F, 0.0F, 0.0F);
			HeadIcicleTop.field_78804_l.add(new ModelBox(HeadIcicleTop, 18, 43, -3.5F, -5.5F, 1.0F, 5, 7, 0, 0.0F, false));

			HTS_r1 = new ModelRenderer(this);
			HTS_r1.func_78793_a(-1.0F, 1.0F, 0.0F);
			HeadIcicleTop.func_78792_a(HTS_r1);
			setRotationAngle(HTS_r1, 0.0F, -1.5708F, 0.0F);
			HTS_r1.field_78804_l.add(new ModelBox(HTS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			HeadIcicleBack = new ModelRenderer(this);
			HeadIcicleBack.func_78793_a(1.0F, -6.0F, 4.0F);
			Head.func_78792_a(HeadIcicleBack);
			setRotationAngle(HeadIcicleBack, -1.2217F, 0.0F, 0.0F);
			HeadIcicleBack.field_78804_l.add(new ModelBox(HeadIcicleBack, 18, 43, -3.5F, -4.5F, 1.0F, 5, 7, 0, 0.0F, false));

			HBS_r1 = new ModelRenderer(this);
			HBS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			HeadIcicleBack.func_78792_a(HBS_r1);
			setRotationAngle(HBS_r1, 0.0F, -1.5708F, 0.0F);
			HBS_r1.field_78804_l.add(new ModelBox(HBS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			HeadIcicleRight = new ModelRenderer(this);
			HeadIcicleRight.func_78793_a(-4.0F, -7.0F, -1.0F);
			Head.func_78792_a(HeadIcicleRight);
			// The right and left head icicles use opposite z angles of -1.0036 and 1.0036, about
			// 57.5 degrees each.
			setRotationAngle(HeadIcicleRight, 0.0F, 0.0F, -1.0036F);
			HeadIcicleRight.field_78804_l.add(new ModelBox(HeadIcicleRight, 18, 43, -3.5F, -4.5F, 1.0F, 5, 7, 0, 0.0F, false));

			HRS_r1 = new ModelRenderer(this);
			HRS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			HeadIcicleRight.func_78792_a(HRS_r1);
			setRotationAngle(HRS_r1, 0.0F, -1.5708F, 0.0F);
			HRS_r1.field_78804_l.add(new ModelBox(HRS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			HeadIcicleLeft = new ModelRenderer(this);
			HeadIcicleLeft.func_78793_a(5.0F, -5.0F, -1.0F);
			Head.func_78792_a(HeadIcicleLeft);
			setRotationAngle(HeadIcicleLeft, 0.0F, 0.0F, 1.0036F);
			HeadIcicleLeft.field_78804_l.add(new ModelBox(HeadIcicleLeft, 18, 43, -3.5F, -4.5F, 1.0F, 5, 7, 0, 0.0F, false));

			HLS_r1 = new ModelRenderer(this);
			HLS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			HeadIcicleLeft.func_78792_a(HLS_r1);
			setRotationAngle(HLS_r1, 0.0F, -1.5708F, 0.0F);
			HLS_r1.field_78804_l.add(new ModelBox(HLS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, -3.0F, 1.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 28, -3.0F, 8.0F, 0.0F, 6, 4, 2, 0.0F, false));

			BodyDown_r1 = new ModelRenderer(this);
			BodyDown_r1.func_78793_a(0.0F, 13.0F, 1.0F);
			Body.func_78792_a(BodyDown_r1);
			setRotationAngle(BodyDown_r1, -0.1309F, 0.0F, 0.0F);
			// The 0.1 grows this box outward on every side while its texture mapping stays the
			// same.
			BodyDown_r1.field_78804_l.add(new ModelBox(BodyDown_r1, 16, 34, -3.0F, -2.0F, -2.5F, 6, 4, 4, 0.1F, false));

			BodyUp_r1 = new ModelRenderer(this);
			BodyUp_r1.func_78793_a(0.0F, 24.0F, 5.0F);
			Body.func_78792_a(BodyUp_r1);
			// The pivot sits 24 units below Body's pivot and the box starts at -24 to bring the
			// geometry back up. The 0.2618 tilt (15 degrees) therefore turns the chest about a
			// point far below it.
			setRotationAngle(BodyUp_r1, 0.2618F, 0.0F, 0.0F);
			BodyUp_r1.field_78804_l.add(new ModelBox(BodyUp_r1, 16, 16, -4.0F, -24.0F, -2.0F, 8, 8, 4, 0.0F, false));

			BodyIcicle = new ModelRenderer(this);
			BodyIcicle.func_78793_a(1.0F, 3.0F, 4.0F);
			Body.func_78792_a(BodyIcicle);
			setRotationAngle(BodyIcicle, -1.309F, 0.0F, 0.0F);
			BodyIcicle.field_78804_l.add(new ModelBox(BodyIcicle, 18, 43, -3.5F, -4.5F, 1.0F, 5, 7, 0, 0.0F, false));

			BIS_r1 = new ModelRenderer(this);
			BIS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			BodyIcicle.func_78792_a(BIS_r1);
			setRotationAngle(BIS_r1, 0.0F, -1.5708F, 0.0F);
			BIS_r1.field_78804_l.add(new ModelBox(BIS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, 0.0F, 0.0F);
			// Left-side boxes pass true as the last argument, which mirrors their texture, while
			// the matching right-side boxes pass false, so both sides can share the same texture
			// regions.
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 40, 16, -1.0F, -3.0F, -2.0F, 4, 5, 4, 0.0F, true));
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 43, 36, 5.0F, 8.0F, -6.0F, 2, 2, 7, 0.0F, true));

			LArm6_r1 = new ModelRenderer(this);
			LArm6_r1.func_78793_a(6.0F, 10.0F, -10.0F);
			LeftArm.func_78792_a(LArm6_r1);
			// The left and right arm pieces use opposite angles: LArm6 turns +0.4363 (25 degrees)
			// about y and RArm6 turns -0.4363, with the same pattern for the pieces numbered 5, 3
			// and 2.
			setRotationAngle(LArm6_r1, 0.0F, 0.4363F, 0.0F);
			LArm6_r1.field_78804_l.add(new ModelBox(LArm6_r1, 47, 48, -1.5F, -3.5F, -3.6F, 1, 5, 5, 0.0F, true));

			LArm5_r1 = new ModelRenderer(this);
			LArm5_r1.func_78793_a(6.0F, 10.0F, -7.0F);
			LeftArm.func_78792_a(LArm5_r1);
			setRotationAngle(LArm5_r1, 0.0F, 0.3054F, 0.0F);
			LArm5_r1.field_78804_l.add(new ModelBox(LArm5_r1, 41, 46, -1.4F, -2.5F, -1.6F, 2, 3, 3, 0.0F, true));

			LArm3_r1 = new ModelRenderer(this);
			LArm3_r1.func_78793_a(4.0F, 4.0F, 0.0F);
			LeftArm.func_78792_a(LArm3_r1);
			setRotationAngle(LArm3_r1, 0.0F, 0.0F, -0.3927F);
			LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 41, 34, -1.0F, -1.0F, -1.0F, 2, 6, 2, 0.0F, true));

			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(2.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, 0.0F, 0.0F, -0.3927F);
			LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 41, 25, -1.0F, -2.0F, -1.5F, 3, 6, 3, 0.0F, true));

			LeftArmIcicle = new ModelRenderer(this);
			LeftArmIcicle.func_78793_a(5.0F, -2.0F, -1.0F);
			LeftArm.func_78792_a(LeftArmIcicle);
			setRotationAngle(LeftArmIcicle, 0.0F, 0.0F, 0.829F);
			LeftArmIcicle.field_78804_l.add(new ModelBox(LeftArmIcicle, 18, 43, -3.5F, -4.5F, 1.0F, 5, 7, 0, 0.0F, false));

			LAIS_r1 = new ModelRenderer(this);
			LAIS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			LeftArmIcicle.func_78792_a(LAIS_r1);
			setRotationAngle(LAIS_r1, 0.0F, -1.5708F, 0.0F);
			LAIS_r1.field_78804_l.add(new ModelBox(LAIS_r1, 18, 43, -1.5F, -6.5F, 0.0F, 5, 7, 0, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, 0.0F, 0.0F);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 40, 16, -3.0F, -3.0F, -2.0F, 4, 5, 4, 0.0F, false));
			RightArm.field_78804_l.add(new ModelBox(RightArm, 43, 36, -7.0F, 8.0F, -6.0F, 2, 2, 7, 0.0F, false));

			RArm6_r1 = new ModelRenderer(this);
			RArm6_r1.func_78793_a(-4.0F, 10.0F, -9.0F);
			RightArm.func_78792_a(RArm6_r1);
			setRotationAngle(RArm6_r1, 0.0F, -0.4363F, 0.0F);
			RArm6_r1.field_78804_l.add(new ModelBox(RArm6_r1, 47, 48, -1.8F, -3.5F, -3.8F, 1, 5, 5, 0.0F, false));

			RArm5_r1 = new ModelRenderer(this);
			RArm5_r1.func_78793_a(-5.0F, 10.0F, -6.0F);
			RightArm.func_78792_a(RArm5_r1);
			setRotationAngle(RArm5_r1, 0.0F, -0.3054F, 0.0F);
			RArm5_r1.field_78804_l.add(new ModelBox(RArm5_r1, 41, 46, -1.8F, -2.5F, -2.3F, 2, 3, 3, 0.0F, false));

			RArm3_r1 = new ModelRenderer(this);
			RArm3_r1.func_78793_a(-4.0F, 4.0F, 0.0F);
			RightArm.func_78792_a(RArm3_r1);
			setRotationAngle(RArm3_r1, 0.0F, 0.0F, 0.3927F);
			RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 41, 34, -1.0F, -1.0F, -1.0F, 2, 6, 2, 0.0F, false));

			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(-3.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, 0.0F, 0.0F, 0.3927F);
			RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 41, 25, -1.0F, -2.0F, -1.5F, 3, 6, 3, 0.0F, false));

			RightArmIcicle = new ModelRenderer(this);
			RightArmIcicle.func_78793_a(-4.0F, -4.0F, -1.0F);
			RightArm.func_78792_a(RightArmIcicle);
			setRotationAngle(RightArmIcicle, 0.0F, 0.0F, -0.829F);
			RightArmIcicle.field_78804_l.add(new ModelBox(RightArmIcicle, 18, 43, -3.5F, -4.0F, 1.0F, 5, 7, 0, 0.0F, false));

			RAIS_r1 = new ModelRenderer(this);
			RAIS_r1.func_78793_a(-1.0F, 2.0F, 0.0F);
			RightArmIcicle.func_78792_a(RAIS_r1);
			setRotationAngle(RAIS_r1, 0.0F, -1.5708F, 0.0F);
			RAIS_r1.field_78804_l.add(new ModelBox(RAIS_r1, 18, 43, -1.5F, -6.0F, 0.0F, 5, 7, 0, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(4.0F, 10.0F, 2.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 44, -1.9304F, 12.0F, -3.3473F, 4, 2, 4, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 50, -0.4304F, 13.0F, -7.3473F, 1, 1, 4, 0.0F, true));

			LegL7_r1 = new ModelRenderer(this);
			LegL7_r1.func_78793_a(-1.9304F, 14.0F, -3.3473F);
			LeftLeg.func_78792_a(LegL7_r1);
			setRotationAngle(LegL7_r1, 0.0F, 0.2618F, 0.0F);
			LegL7_r1.field_78804_l.add(new ModelBox(LegL7_r1, 0, 50, 0.0F, -1.0F, -3.7F, 1, 1, 4, 0.0F, true));

			LegL5_r1 = new ModelRenderer(this);
			LegL5_r1.func_78793_a(1.0696F, 14.0F, -3.3473F);
			LeftLeg.func_78792_a(LegL5_r1);
			setRotationAngle(LegL5_r1, 0.0F, -0.2618F, 0.0F);
			LegL5_r1.field_78804_l.add(new ModelBox(LegL5_r1, 0, 50, 0.0F, -1.0F, -4.0F, 1, 1, 4, 0.0F, true));

			LegL3_r1 = new ModelRenderer(this);
			LegL3_r1.func_78793_a(0.0696F, 8.0F, -5.3473F);
			LeftLeg.func_78792_a(LegL3_r1);
			// The upper segments LegL1 and LegL2 turn -0.829 about x and LegL3 turns +0.829 (47.5
			// degrees), so adjoining segments meet at opposite angles. The right leg repeats these
			// values.
			setRotationAngle(LegL3_r1, 0.829F, 0.0F, 0.0F);
			LegL3_r1.field_78804_l.add(new ModelBox(LegL3_r1, 0, 33, -1.0F, -2.0F, -1.0F, 2, 9, 2, 0.0F, true));

			LegL2_r1 = new ModelRenderer(this);
			LegL2_r1.func_78793_a(0.0696F, 5.0F, -4.3473F);
			LeftLeg.func_78792_a(LegL2_r1);
			setRotationAngle(LegL2_r1, -0.829F, 0.0F, 0.0F);
			LegL2_r1.field_78804_l.add(new ModelBox(LegL2_r1, 0, 25, -1.0F, -2.0F, -2.0F, 2, 5, 3, 0.0F, true));

			LegL1_r1 = new ModelRenderer(this);
			LegL1_r1.func_78793_a(2.0F, 2.0F, -1.3F);
			LeftLeg.func_78792_a(LegL1_r1);
			setRotationAngle(LegL1_r1, -0.829F, 0.0F, 0.0F);
			LegL1_r1.field_78804_l.add(new ModelBox(LegL1_r1, 0, 16, -4.0F, -2.5F, -2.4F, 4, 5, 4, 0.0F, true));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-3.0F, 10.0F, 2.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 44, -2.9F, 12.0F, -3.0F, 4, 2, 4, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 50, -1.4F, 13.0F, -7.0F, 1, 1, 4, 0.0F, false));

			LegR7_r1 = new ModelRenderer(this);
			LegR7_r1.func_78793_a(-2.9F, 14.0F, -3.0F);
			RightLeg.func_78792_a(LegR7_r1);
			setRotationAngle(LegR7_r1, 0.0F, 0.2618F, 0.0F);
			LegR7_r1.field_78804_l.add(new ModelBox(LegR7_r1, 0, 50, 0.0F, -1.0F, -3.7F, 1, 1, 4, 0.0F, false));

			LegR5_r1 = new ModelRenderer(this);
			LegR5_r1.func_78793_a(0.1F, 14.0F, -3.0F);
			RightLeg.func_78792_a(LegR5_r1);
			setRotationAngle(LegR5_r1, 0.0F, -0.2618F, 0.0F);
			LegR5_r1.field_78804_l.add(new ModelBox(LegR5_r1, 0, 50, 0.0F, -1.0F, -4.0F, 1, 1, 4, 0.0F, false));

			LegR3_r1 = new ModelRenderer(this);
			LegR3_r1.func_78793_a(-0.9F, 8.0F, -5.0F);
			RightLeg.func_78792_a(LegR3_r1);
			setRotationAngle(LegR3_r1, 0.829F, 0.0F, 0.0F);
			LegR3_r1.field_78804_l.add(new ModelBox(LegR3_r1, 0, 33, -1.0F, -2.0F, -1.0F, 2, 9, 2, 0.0F, false));

			LegR2_r1 = new ModelRenderer(this);
			LegR2_r1.func_78793_a(-0.9F, 5.0F, -4.0F);
			RightLeg.func_78792_a(LegR2_r1);
			setRotationAngle(LegR2_r1, -0.829F, 0.0F, 0.0F);
			LegR2_r1.field_78804_l.add(new ModelBox(LegR2_r1, 0, 25, -1.0F, -2.0F, -2.0F, 2, 5, 3, 0.0F, false));

			LegR1_r1 = new ModelRenderer(this);
			LegR1_r1.func_78793_a(1.0F, 2.0F, -1.0F);
			RightLeg.func_78792_a(LegR1_r1);
			setRotationAngle(LegR1_r1, -0.829F, 0.0F, 0.0F);
			LegR1_r1.field_78804_l.add(new ModelBox(LegR1_r1, 0, 16, -3.9F, -2.5718F, -2.3301F, 4, 5, 4, 0.0F, false));
		}

		/**
		 * Only the six root parts are rendered here and their children come along with them. A new
		 * part has to be attached to a root with func_78792_a, or it will not be drawn. Posing is
		 * done separately in func_78087_a.
		 */
		public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
			Head.func_78785_a(scale);
			Body.func_78785_a(scale);
			LeftArm.func_78785_a(scale);
			RightArm.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
		}

		/**
		 * Assigns absolute angles rather than adding to them, so calling it again on a part
		 * replaces its pose.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

			// Head yaw and pitch arrive in degrees and are converted to radians; for example, a
			// netHeadYaw of 90 becomes about 1.5708.
			Head.field_78796_g = netHeadYaw * (float) (Math.PI / 180F);
			Head.field_78795_f = headPitch * (float) (Math.PI / 180F);

			// Arme in Grundstellung zurücksetzen
			RightArm.field_78795_f = 0.0F;
			// The reset is needed because the swing and idle terms below are applied with += and
			// -=; without it the arm angles would build up from frame to frame.
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// Minimaler Arm-Schwung
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			// Both arms get the same term with opposite signs, so one swings forward while the
			// other swings back. When limbSwingAmount is 0 the term is 0 and the arms stay at
			// rest.
			RightArm.field_78795_f -= walk;
			LeftArm.field_78795_f += walk;

			// Beine wie gewohnt
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// The legs use the same input scaled by 1.2 instead of 0.6, so they swing twice as far
			// as the arms. The left leg's argument is shifted by π so it moves out of step with
			// the right leg. When limbSwingAmount is 0 both legs are 0.
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// Subtile Idle-Bewegung (sehr geringe Amplitude)
			if (limbSwingAmount < 0.05F) {  // nur wenn nicht am Laufen
				// ageInTicks * 0.08 sets the sway rate and the result is scaled by 0.08. The z
				// tilt uses a fifth of that value, and the left and right arms get opposite signs.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F; // sehr kleine Werte
				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;
				RightArm.field_78808_h += idle * 0.2F;
				LeftArm.field_78808_h -= idle * 0.2F;
			}
		}
	}
}
