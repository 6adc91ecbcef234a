/*
 * Defines a swamp-spawning toad mob and registers it through the mod's element system.
 * initElements queues its entity entry, init adds natural spawns in every biome tagged SWAMP, and
 * the client-only preInit binds the Modeltoad model and texture to EntityCustom. EntityCustom
 * wires vanilla AI tasks with the custom EntityAIJumpMove, which moves the mob in bursts of hops.
 * It also hunts only entities reporting the ARTHROPOD attribute, and reacts to a single item that
 * both tempts it and passes func_70877_b.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityToad extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric entity id given to the registry entry together with the "new_fantasy_additions:toad"
	 * name; it is separate from the 67 passed to the element constructor.
	 */
	public static final int ENTITYID = 65;

	public EntityToad(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 67);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so the builder runs only when the element system
		// evaluates it; tracker(64, 3, true) and the two egg colours are fixed for every toad.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "toad"), ENTITYID).name("toad")
				.tracker(64, 3, true).egg(-12293599, -4942040).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		List<Biome> validBiomes = new ArrayList<>();
		// Null slots in Biome.field_185377_q are skipped; only biomes that BiomeDictionary tags
		// SWAMP are collected.
		for (Biome biome : Biome.field_185377_q) {
			if (biome == null)
				continue;
			if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.SWAMP))
				validBiomes.add(biome);
		}
		// With no swamp biomes found, no spawn entry is added; otherwise weight 8 with groups of 1
		// to 3 in the CREATURE category.
		if (!validBiomes.isEmpty())
			EntityRegistry.addSpawn(EntityCustom.class, 8, 1, 3, EnumCreatureType.CREATURE,
					validBiomes.toArray(new Biome[0]));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Every toad instance is drawn with a new Modeltoad, a 0.5 shadow size and the same
		// texture path returned by the override below.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modeltoad(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/toad.png");
				}
			};
		});
	}

	public static class EntityCustom extends EntityAnimal {
		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.6F, 0.8F);
			this.field_70728_aV = 3;
			this.field_70178_ae = false;
			this.func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(0, new EntityAIMate(this, 1.0D));

			// The tempting item is the same one that func_70877_b accepts, so the mob follows
			// exactly the item it reacts to.
			this.field_70714_bg.func_75776_a(1,
					new EntityAITempt(this, 1.0D, new ItemStack(Items.field_151070_bp, 1).func_77973_b(), false));

			this.field_70714_bg.func_75776_a(2, new EntityAILeapAtTarget(this, 0.5F));

			this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.2D, true) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Reach is the attacker's field_70130_N squared plus the target's
					// field_70130_N; with both at 0.6 that gives 0.36 + 0.6 = 0.96.
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});

			this.field_70714_bg.func_75776_a(4, new EntityAIJumpMove(this, 1.0D));

			this.field_70715_bh.func_75776_a(5, new EntityAIHurtByTarget(this, true, new Class[0]));

			this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));

			this.field_70714_bg.func_75776_a(7, new EntityAISwimming(this));

			// Candidates within 10 are limited by the predicate to non-null entities whose
			// func_70668_bt is ARTHROPOD; toads report UNDEFINED, so they never select each other.
			this.field_70715_bh.func_75776_a(8,
					new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true, false, entity -> {
						if (entity == null)
							return false;
						EnumCreatureAttribute attr = entity.func_70668_bt();
						return attr == EnumCreatureAttribute.ARTHROPOD;
					}));
		}

		@Override
		public boolean func_70877_b(ItemStack itemstack) {
			return itemstack.func_77973_b() == Items.field_151070_bp;
		}

		public EntityCustom createChild(EntityAgeable ageable) {
			return new EntityCustom(this.field_70170_p);
		}

		@Override
		public void func_70103_a(byte id) {
			if (id == 18) {
				for (int i = 0; i < 7; ++i) {
					double dx = this.field_70146_Z.nextGaussian() * 0.02D;
					double dy = this.field_70146_Z.nextGaussian() * 0.02D;
					double dz = this.field_70146_Z.nextGaussian() * 0.02D;
					// X and Z fall within plus or minus field_70130_N of the mob's position, e.g.
					// width 0.6 and nextFloat 0.25 give 0.25*0.6*2 - 0.6 = -0.3; Y is 0.5 up plus
					// up to the full height, and each velocity is Gaussian times 0.02.
					this.field_70170_p.func_175688_a(EnumParticleTypes.HEART,
							this.field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
							this.field_70163_u + 0.5D + (double) (this.field_70146_Z.nextFloat() * this.field_70131_O),
							this.field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
							dx, dy, dz);
				}
			} else {
				super.func_70103_a(id);
			}
		}

		@Override
		public boolean func_70652_k(Entity entityIn) {
			if (entityIn == null)
				return false;
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				return false;
			float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
			return type == EnumCreatureType.CREATURE;
		}

		@Override
		public SoundEvent func_184639_G() {
			// The three sound methods look up entries by the mod's "toad_ambient", "toad_hurt" and
			// "toad_death" names in the same registry.
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:toad_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:toad_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:toad_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/toad");
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source == DamageSource.field_76369_e)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14.0);
			// field_111264_e is registered if absent, because the next line dereferences it with
			// no null check and func_70652_k reads it for damage.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
		}

		@Override
		public EntityAgeable func_90011_a(EntityAgeable ageable) {
			return createChild(ageable);
		}

		/**
		 * Hop-based movement with three counters: idleTime pauses between series, jumpsLeft counts
		 * hops remaining in a series, and jumpCooldown spaces hops inside a series.
		 */
		public static class EntityAIJumpMove extends EntityAIBase {
			private final EntityLiving entity;
			private final double speed;
			private int jumpCooldown = 0;
			private int jumpsLeft = 0;
			private int idleTime = 0;

			public EntityAIJumpMove(EntityLiving entity, double speed) {
				this.entity = entity;
				this.speed = speed;
				this.func_75248_a(1);
			}

			@Override
			public boolean func_75250_a() {
				// Відпочинок між серіями стрибків
				if (idleTime > 0) {
					idleTime--;
					return false;
				}

				// On the ground with no series pending, nextInt(100) < 25 starts a series 25 times
				// in 100, with 1 + nextInt(3) giving 1 to 3 hops.
				if (this.jumpsLeft <= 0 && entity.field_70122_E) {
					if (entity.func_70681_au().nextInt(100) < 25) {
						this.jumpsLeft = 1 + entity.func_70681_au().nextInt(3);
						return true;
					}
					return false;
				}
				return entity.field_70122_E && this.jumpsLeft > 0;
			}

			@Override
			public boolean func_75253_b() {
				return this.jumpsLeft > 0;
			}

			@Override
			public void func_75249_e() {
				// Clearing the cooldown lets the first hop of a series happen on the first update
				// after start.
				this.jumpCooldown = 0;
				EntityLivingBase target = entity.func_70638_az();
				if (target != null) {
					entity.func_70671_ap().func_75651_a(target, 30F, 30F);
					// The heading toward the target comes from the Z and X differences converted
					// to degrees by 180/PI, minus 90.
					entity.field_70177_z = (float) (MathHelper.func_181159_b(target.field_70161_v - entity.field_70161_v,
							target.field_70165_t - entity.field_70165_t) * (180D / Math.PI)) - 90.0F;
				} else {
					// Without a target, the heading shifts by (nextFloat - 0.5) * 120, a random
					// turn between -60 and +60 degrees.
					entity.field_70177_z += (entity.func_70681_au().nextFloat() - 0.5f) * 120f;
				}
			}

			@Override
			public void func_75246_d() {
				if (this.jumpCooldown > 0) {
					this.jumpCooldown--;
					return;
				}
				// A hop is only launched while field_70122_E is set; otherwise the series waits
				// without consuming jumpsLeft.
				if (!entity.field_70122_E)
					return;

				// Each hop sets field_70181_x to 0.45 and splits speed into two horizontal
				// components from the yaw converted to radians.
				entity.field_70181_x = 0.45D;
				entity.field_70160_al = true;

				float yaw = entity.field_70177_z * ((float)Math.PI / 180F);
				entity.field_70159_w = -MathHelper.func_76126_a(yaw) * speed;
				entity.field_70179_y = MathHelper.func_76134_b(yaw) * speed;

				this.jumpsLeft--;
				// Ten updates must pass before the next hop, e.g. a 3-hop series needs at least 20
				// cooldown updates between its first and last hop.
				this.jumpCooldown = 10;

				// Ending a series sets idleTime to 20 + nextInt(40), i.e. 20 to 59 idle polls
				// before the next series can begin.
				if (this.jumpsLeft <= 0) {
					// Після серії стрибків — перепочинок
					this.idleTime = 20 + entity.func_70681_au().nextInt(40);
				}
			}
		}
	}

	/**
	 * Box model for the toad: a head, a body and four legs. The parts with the _r1 suffix hang
	 * under those six, tilted at fixed angles.
	 */
	public static class Modeltoad extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Body;
		private final ModelRenderer Body_r1;
		private final ModelRenderer RightUpLeg;
		private final ModelRenderer RL2_r1;
		private final ModelRenderer RL1_r1;
		private final ModelRenderer LeftUpLeg;
		private final ModelRenderer LL2_r1;
		private final ModelRenderer LL1_r1;
		private final ModelRenderer RightDownLeg;
		private final ModelRenderer RDL2_r1;
		private final ModelRenderer RDL1_r1;
		private final ModelRenderer LeftDownLeg;
		private final ModelRenderer LDL2_r1;
		private final ModelRenderer LDL1_r1;

		public Modeltoad() {
			field_78090_t = 64;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 16.0F, -2.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 14, -4.0F, -3.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 14, 2.0F, -3.0F, -3.0F, 2, 2, 2, 0.0F, true));
			// The third head box is the main head block; the two 2x2x2 boxes share texture offset
			// 0, 14, and the second is mirrored for the opposite side.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -2.0F, -5.0F, 6, 4, 5, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 16.0F, -2.0F);

			Body_r1 = new ModelRenderer(this);
			Body_r1.func_78793_a(0.0F, 6.0F, 2.0F);
			// Body_r1 is attached under Body and given a fixed tilt; Body itself has no boxes, so
			// only the child shows.
			Body.func_78792_a(Body_r1);
			setRotationAngle(Body_r1, -0.3054F, 0.0F, 0.0F);
			Body_r1.field_78804_l.add(new ModelBox(Body_r1, 0, 14, -3.5F, -6.0F, -4.0F, 7, 5, 9, 0.0F, false));

			RightUpLeg = new ModelRenderer(this);
			RightUpLeg.func_78793_a(-3.5F, 18.0F, -2.0F);
			// Flat 4x0x4 boxes like this one sit at the bottom of each leg part; every leg's extra
			// pieces are attached as children so they follow the parent's animated angle.
			RightUpLeg.field_78804_l.add(new ModelBox(RightUpLeg, 16, 49, -2.5F, 6.01F, -2.5F, 4, 0, 4, 0.0F, false));

			RL2_r1 = new ModelRenderer(this);
			RL2_r1.func_78793_a(-0.5F, 0.0F, 0.0F);
			RightUpLeg.func_78792_a(RL2_r1);
			setRotationAngle(RL2_r1, 0.2618F, 0.0F, 0.0F);
			RL2_r1.field_78804_l.add(new ModelBox(RL2_r1, 13, 32, -0.5F, -0.2F, -0.4F, 1, 3, 1, 0.25F, false));

			RL1_r1 = new ModelRenderer(this);
			RL1_r1.func_78793_a(-0.5F, 6.0F, 0.0F);
			RightUpLeg.func_78792_a(RL1_r1);
			setRotationAngle(RL1_r1, -0.4363F, 0.0F, 0.0F);
			RL1_r1.field_78804_l.add(new ModelBox(RL1_r1, 25, 32, -0.5F, -3.25F, -1.0F, 1, 3, 1, 0.25F, false));

			LeftUpLeg = new ModelRenderer(this);
			LeftUpLeg.func_78793_a(3.5F, 18.0F, -2.0F);
			LeftUpLeg.field_78804_l.add(new ModelBox(LeftUpLeg, -3, 49, -1.5F, 6.01F, -2.5F, 4, 0, 4, 0.0F, false));

			LL2_r1 = new ModelRenderer(this);
			LL2_r1.func_78793_a(0.5F, 0.0F, 0.0F);
			LeftUpLeg.func_78792_a(LL2_r1);
			setRotationAngle(LL2_r1, 0.2618F, 0.0F, 0.0F);
			// Left-side pieces reuse the right-side texture offsets with the mirror flag set where
			// the code passes true.
			LL2_r1.field_78804_l.add(new ModelBox(LL2_r1, 13, 32, -0.5F, -0.2F, -0.4F, 1, 3, 1, 0.25F, true));

			LL1_r1 = new ModelRenderer(this);
			LL1_r1.func_78793_a(0.5F, 6.0F, 0.0F);
			LeftUpLeg.func_78792_a(LL1_r1);
			setRotationAngle(LL1_r1, -0.4363F, 0.0F, 0.0F);
			LL1_r1.field_78804_l.add(new ModelBox(LL1_r1, 25, 32, -0.5F, -3.25F, -1.0F, 1, 3, 1, 0.25F, false));

			RightDownLeg = new ModelRenderer(this);
			RightDownLeg.func_78793_a(-3.5F, 19.5F, 4.5F);
			RightDownLeg.field_78804_l.add(new ModelBox(RightDownLeg, 14, 58, -3.5F, 4.51F, -2.5F, 4, 0, 4, 0.0F, false));

			RDL2_r1 = new ModelRenderer(this);
			RDL2_r1.func_78793_a(-1.0F, 3.0F, -1.0F);
			RightDownLeg.func_78792_a(RDL2_r1);
			setRotationAngle(RDL2_r1, 1.0908F, 0.0F, 0.0F);
			RDL2_r1.field_78804_l.add(new ModelBox(RDL2_r1, 18, 32, -1.0F, -1.3F, -0.8F, 2, 3, 1, 0.0F, false));

			RDL1_r1 = new ModelRenderer(this);
			RDL1_r1.func_78793_a(-0.5F, -0.5F, -0.5F);
			RightDownLeg.func_78792_a(RDL1_r1);
			setRotationAngle(RDL1_r1, 0.6981F, 0.0F, 0.0F);
			RDL1_r1.field_78804_l.add(new ModelBox(RDL1_r1, 15, 37, -1.5F, -1.0F, -4.0F, 2, 3, 5, 0.0F, true));

			LeftDownLeg = new ModelRenderer(this);
			LeftDownLeg.func_78793_a(3.5F, 19.5F, 3.5F);
			LeftDownLeg.field_78804_l.add(new ModelBox(LeftDownLeg, -1, 58, -0.5F, 4.51F, -1.5F, 4, 0, 4, 0.0F, false));

			LDL2_r1 = new ModelRenderer(this);
			LDL2_r1.func_78793_a(1.0F, 3.0F, 0.0F);
			LeftDownLeg.func_78792_a(LDL2_r1);
			setRotationAngle(LDL2_r1, 1.0908F, 0.0F, 0.0F);
			LDL2_r1.field_78804_l.add(new ModelBox(LDL2_r1, 18, 32, -1.0F, -1.3F, -0.8F, 2, 3, 1, 0.0F, true));

			LDL1_r1 = new ModelRenderer(this);
			LDL1_r1.func_78793_a(0.5F, -0.5F, 0.5F);
			LeftDownLeg.func_78792_a(LDL1_r1);
			setRotationAngle(LDL1_r1, 0.6981F, 0.0F, 0.0F);
			LDL1_r1.field_78804_l.add(new ModelBox(LDL1_r1, 0, 37, -0.5F, -1.0F, -4.0F, 2, 3, 5, 0.0F, false));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Масштабування, якщо маленька версія мобу
			if (this.field_78091_s) {
				float scale = 2.0F; // збільш для зменшення моделі
				GlStateManager.func_179094_E();
				GlStateManager.func_179152_a(1.0F / scale, 1.0F / scale, 1.0F / scale);
				GlStateManager.func_179109_b(0.0F, 24.0F * f5, 0.0F);
				renderAll(f5);
				GlStateManager.func_179121_F();
			} else {
				renderAll(f5);
			}
		}

		/**
		 * Only the six top-level parts are rendered here; every _r1 piece is drawn through the
		 * parent it was attached to.
		 */
		private void renderAll(float f5) {
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			RightUpLeg.func_78785_a(f5);
			LeftUpLeg.func_78785_a(f5);
			RightDownLeg.func_78785_a(f5);
			LeftDownLeg.func_78785_a(f5);
		}

		/**
		 * Used only in the constructor to give the child pieces their fixed angles.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity e) {
			super.func_78087_a(f, f1, f2, f3, f4, f5, e);

			// f3 and f4 arrive in degrees and are divided by 57.295776, i.e. 180/PI, to get
			// radians for the head.
			Head.field_78796_g = f3 / 57.295776F;
			Head.field_78795_f = f4 / 57.295776F;

			// All four legs swing by MathHelper.func_76134_b(f) times f1; the right pair share one
			// sign and the left pair the opposite sign, so f1 = 0 leaves every leg at angle 0.
			RightDownLeg.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * 1.0F * f1;
			LeftDownLeg.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * -1.0F * f1;
			RightUpLeg.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * 1.0F * f1;
			LeftUpLeg.field_78795_f = MathHelper.func_76134_b(f * 1.0F) * -1.0F * f1;
		}
	}
}
