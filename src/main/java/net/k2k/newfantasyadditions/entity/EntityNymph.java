/*
 * Defines a small flying creature, where it spawns naturally, and how it is drawn on the client.
 * initElements queues the entity entry; init adds natural spawns in biomes tagged MAGICAL;
 * preInit, on the client only, binds EntityCustom to a renderer built on Modelnymph. EntityCustom
 * swaps in flying navigation and movement, orders its AI tasks by priority, screens some damage
 * and effects, and hands player interaction to NymphEffects with its position and world.
 * Modelnymph builds its part tree once in the constructor and re-poses it every frame in
 * func_78087_a.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockAzaleaFlower;
import net.k2k.newfantasyadditions.util.NymphEffects;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityFlyHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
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
public class EntityNymph extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * ENTITYID is the numeric id registered alongside the "nymph" resource location in
	 * initElements.
	 */
	public static final int ENTITYID = 46;

	public EntityNymph(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 51);
	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so the builder runs only when elements.entities is
		// consumed. tracker(64, 3, true) sets the tracking range, the update interval and whether
		// velocity updates are sent.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "nymph"), ENTITYID).name("nymph").tracker(64, 3, true)
				.egg(-10053376, -26113).build());
	}

	@Override
	public void init(FMLInitializationEvent event) {
		// Collects every non-null biome carrying the MAGICAL dictionary type; null entries in the
		// biome registry are skipped rather than passed to BiomeDictionary.
		List<Biome> validBiomes = new ArrayList<>();
		for (Biome biome : Biome.field_185377_q) {
			if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.MAGICAL)) {
				validBiomes.add(biome);
			}
		}
		// With no MAGICAL biome registered, no spawn is added at all, so the nymph then only
		// appears by egg or command. Otherwise it gets weight 8 in groups of 1 to 3 as a CREATURE.
		if (!validBiomes.isEmpty()) {
			EntityRegistry.addSpawn(EntityCustom.class, 8, 1, 3, EnumCreatureType.CREATURE, validBiomes.toArray(new Biome[0]));
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The third constructor argument, 0.25f, is the shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> new RenderLiving<EntityCustom>(renderManager, new Modelnymph(), 0.25f) {
			@Override
			protected void func_77041_b(EntityCustom entity, float partialTickTime) {
				// Scales the model to half size on every axis before it is drawn.
				GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);
			}

			@Override
			protected ResourceLocation func_110775_a(EntityCustom entity) {
				return new ResourceLocation("new_fantasy_additions:textures/entity/nymph.png");
			}
		});
	}

	public static class EntityCustom extends EntityCreature {
		public EntityCustom(World worldIn) {
			super(worldIn);
			func_70105_a(0.3F, 0.9F);
			field_70728_aV = 2;
			this.field_70178_ae = false;
			func_94061_f(false);
			// Replacing the navigator with PathNavigateFlying and the move helper with
			// EntityFlyHelper is what lets the wander, tempt and avoid tasks route through the air
			// instead of along the ground.
			this.field_70699_by = new PathNavigateFlying(this,(World)this.field_70170_p);
			this.field_70765_h = new EntityFlyHelper(this);
		}

		/**
		 * Lower numbers win, so being tempted by the azalea flower outranks fleeing goblins,
		 * hobgoblins and imps. Those three flee only within 6 blocks, at speed 1.0 when far and
		 * 1.2 when near. Panic comes next, then wandering and idle looking.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
			// The tempt item is obtained by wrapping BlockAzaleaFlower.block in an ItemStack and
			// reading its item back out.
			this.field_70714_bg.func_75776_a(1, new EntityAITempt(this, 1.0D, (new ItemStack(BlockAzaleaFlower.block, 1)).func_77973_b(), false));
			this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity(this, EntityGoblin.EntityCustom.class, 6.0F, 1.0D, 1.2D));
			this.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity(this, EntityHobgoblin.EntityCustom.class, 6.0F, 1.0D, 1.2D));
			this.field_70714_bg.func_75776_a(4, new EntityAIAvoidEntity(this, EntityImp.EntityCustom.class, 6.0F, 1.0D, 1.2D));
			this.field_70714_bg.func_75776_a(5, new EntityAIPanic(this, 1.2D));
			this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		}

		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		public SoundEvent func_184639_G() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_ambient"));
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_death"));
		}

		protected float func_70599_aP() {
			return 1.0F;
		}

		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/nymph");
		}

		/**
		 * The empty body means nothing happens when the entity lands, whatever the fall distance.
		 */
		public void func_180430_e(float fallDistance, float multiplier) {}

		/**
		 * Damage is refused, returning false before the superclass sees it, when its
		 * func_76364_f() entity is a thrown EntityPotion, or when it is
		 * DamageSource.field_76379_h. All other sources follow normal handling.
		 */
		public boolean func_70097_a(DamageSource source, float amount) {
			if (source.func_76364_f() instanceof EntityPotion)
				return false;
			if (source==DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}

		/**
		 * Any MobEffects.field_76436_u effect is refused; every other effect defers to the
		 * superclass.
		 */
		public boolean func_70687_e(PotionEffect potioneffectIn) {
			return (potioneffectIn.func_188419_a() == MobEffects.field_76436_u) ? false : super.func_70687_e(potioneffectIn);
		}

		/**
		 * The superclass result is ignored, and this always returns true, reporting every
		 * interaction as handled.
		 */
		public boolean func_184645_a(EntityPlayer sourceentity, EnumHand hand) {
			super.func_184645_a(sourceentity, hand);
			int x = MathHelper.func_76128_c(this.field_70165_t);
			int y = MathHelper.func_76128_c(this.field_70163_u);
			int z = MathHelper.func_76128_c(this.field_70161_v);
			World world = this.field_70170_p;
			sourceentity.func_184586_b(hand);
			// The map carries the nymph's block position and world, while "entity" holds the
			// interacting player, not the nymph.
			Map<String,java.lang.Object> $_dependencies = new HashMap<>();
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", world);
			$_dependencies.put("entity", sourceentity);
			NymphEffects.executeProcedure($_dependencies);
			return true;
		}

		/**
		 * Each of the first three base values is set only if the attribute already exists, giving
		 * 0.4, 12.0 and 1.0.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				(func_110148_a(SharedMonsterAttributes.field_111263_d)).func_111128_a(0.4D);
			if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				(func_110148_a(SharedMonsterAttributes.field_111267_a)).func_111128_a(12.0D);
			if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				(func_110148_a(SharedMonsterAttributes.field_111264_e)).func_111128_a(1.0D);
			// This attribute is registered first, and the next line looks it up without a null
			// check, so it depends on this registration having happened.
			func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.4D);
		}

		public void func_70071_h_() {
			super.func_70071_h_();
			// Forcing the flag to true each tick, together with the override below that ignores
			// its argument, keeps it true even if some caller passes false.
			func_189654_d(true);
		}

		/**
		 * An empty override, so the fall-tracking update does nothing with the ground state or the
		 * block underneath.
		 */
		protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {}

		public void func_189654_d(boolean flying) {
			super.func_189654_d(true);
		}
	}

	public static class Modelnymph extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer EarL_r1;
		private final ModelRenderer EarR_r1;
		private final ModelRenderer Hair3_r1;
		private final ModelRenderer Hair2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer LeftWing_r1;
		private final ModelRenderer RightWing_r1;
		private final ModelRenderer Chest;
		private final ModelRenderer Chest2_r1;
		private final ModelRenderer Chest1_r1;
		private final ModelRenderer ArmR;
		private final ModelRenderer RightArm_r1;
		private final ModelRenderer ArmL;
		private final ModelRenderer LeftArm_r1;
		private final ModelRenderer LegR;
		private final ModelRenderer LegL;

		public Modelnymph() {
			// UV offsets in every ModelBox below are read against a 64 by 64 texture.
			this.field_78090_t = 64;
			this.field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 2.0F, 0.0F);
			
			// The two head boxes share a position and size; the second, with a delta of -0.2
			// instead of -0.4, sits slightly larger and so forms an outer layer over the first.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.5F, -4.0F, 8, 8, 8, -0.4F, false));
			Head.field_78804_l.add(new ModelBox(Head, 32, 0, -4.0F, -7.5F, -4.0F, 8, 8, 8, -0.2F, false));

			// Parts attached with func_78792_a inherit their parent's pose. Ears and hair
			// therefore turn with Head when func_78087_a sets its yaw and pitch. 0.3054 rad is
			// about 17.5 degrees.
			EarL_r1 = new ModelRenderer(this);
			EarL_r1.func_78793_a(3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarL_r1);
			this.setRotationAngle(EarL_r1, 0.0F, 0.3054F, 0.0F);
			EarL_r1.field_78804_l.add(new ModelBox(EarL_r1, 25, 39, 1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			EarR_r1 = new ModelRenderer(this);
			EarR_r1.func_78793_a(-3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarR_r1);
			this.setRotationAngle(EarR_r1, 0.0F, -0.3054F, 0.0F);
			EarR_r1.field_78804_l.add(new ModelBox(EarR_r1, 25, 39, -1.0F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			Hair3_r1 = new ModelRenderer(this);
			Hair3_r1.func_78793_a(-3.0F, 5.0F, 3.0F);
			Head.func_78792_a(Hair3_r1);
			this.setRotationAngle(Hair3_r1, 3.098F, 0.0F, 3.1416F);
			Hair3_r1.field_78804_l.add(new ModelBox(Hair3_r1, 38, 50, -7.5F, -4.0048F, -2.0F, 9, 9, 3, -0.5F, false));

			Hair2_r1 = new ModelRenderer(this);
			Hair2_r1.func_78793_a(-3.0F, 5.0F, 3.0F);
			Head.func_78792_a(Hair2_r1);
			this.setRotationAngle(Hair2_r1, 3.0543F, 0.0F, 3.1416F);
			Hair2_r1.field_78804_l.add(new ModelBox(Hair2_r1, 38, 39, -7.0F, -8.0F, -2.0F, 8, 8, 3, -0.5F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 2.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, -0.5F, -2.0F, 8, 12, 4, -0.6F, false));

			LeftWing_r1 = new ModelRenderer(this);
			LeftWing_r1.func_78793_a(0.0F, 9.0F, 3.0F);
			Body.func_78792_a(LeftWing_r1);
			// 0.7854 rad is 45 degrees. func_78087_a later overwrites only the z angle, so this y
			// angle stays fixed.
			this.setRotationAngle(LeftWing_r1, 0.0F, 0.7854F, 0.0F);
			LeftWing_r1.field_78804_l.add(new ModelBox(LeftWing_r1, 1, 13, 1.0F, -10.0F, -1.0F, 0, 10, 20, 0.0F, false));

			RightWing_r1 = new ModelRenderer(this);
			RightWing_r1.func_78793_a(-1.0F, 9.0F, 1.0F);
			Body.func_78792_a(RightWing_r1);
			this.setRotationAngle(RightWing_r1, 0.0F, -0.7854F, 0.0F);
			RightWing_r1.field_78804_l.add(new ModelBox(RightWing_r1, 1, 13, 1.0F, -10.0F, 0.0F, 0, 10, 20, 0.0F, false));

			// Chest holds no boxes of its own. It only groups the two chest pieces so they move
			// with Body.
			Chest = new ModelRenderer(this);
			Chest.func_78793_a(-1.0F, 9.0F, 1.0F);
			Body.func_78792_a(Chest);
			

			Chest2_r1 = new ModelRenderer(this);
			Chest2_r1.func_78793_a(2.0F, -5.0F, -2.0F);
			Chest.func_78792_a(Chest2_r1);
			this.setRotationAngle(Chest2_r1, 0.7854F, 0.0F, -0.2182F);
			Chest2_r1.field_78804_l.add(new ModelBox(Chest2_r1, 2, 46, -0.6F, -2.0F, -0.7F, 2, 2, 2, 0.0F, true));

			Chest1_r1 = new ModelRenderer(this);
			Chest1_r1.func_78793_a(0.0F, -5.0F, -2.0F);
			Chest.func_78792_a(Chest1_r1);
			this.setRotationAngle(Chest1_r1, 0.7854F, 0.0F, 0.2182F);
			Chest1_r1.field_78804_l.add(new ModelBox(Chest1_r1, 2, 46, -1.4F, -2.0F, -0.7F, 2, 2, 2, 0.0F, false));

			// The arms and legs are top-level parts rather than children of Body. func_78088_a
			// must therefore render each one explicitly, and any new top-level part must be added
			// there too.
			ArmR = new ModelRenderer(this);
			ArmR.func_78793_a(-5.0F, 2.0F, 0.0F);

			RightArm_r1 = new ModelRenderer(this);
			RightArm_r1.func_78793_a(1.0F, 1.0F, 0.0F);
			ArmR.func_78792_a(RightArm_r1);
			// 0.0873 rad is about 5 degrees, tilting the arm slightly outward. The left arm uses
			// the mirrored angle.
			this.setRotationAngle(RightArm_r1, 0.0F, 0.0F, 0.0873F);
			RightArm_r1.field_78804_l.add(new ModelBox(RightArm_r1, 40, 16, -2.6F, -1.5F, -2.0F, 4, 12, 4, -0.8F, false));

			ArmL = new ModelRenderer(this);
			ArmL.func_78793_a(5.0F, 2.0F, 0.0F);
			

			LeftArm_r1 = new ModelRenderer(this);
			LeftArm_r1.func_78793_a(-1.0F, 1.0F, 0.0F);
			ArmL.func_78792_a(LeftArm_r1);
			this.setRotationAngle(LeftArm_r1, 0.0F, 0.0F, -0.0873F);
			LeftArm_r1.field_78804_l.add(new ModelBox(LeftArm_r1, 40, 16, -1.6F, -1.5F, -2.0F, 4, 12, 4, -0.8F, true));

			LegR = new ModelRenderer(this);
			LegR.func_78793_a(-1.9F, 13.0F, 0.0F);
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 16, -1.5F, -1.0F, -2.0F, 4, 12, 4, -0.8F, false));

			LegL = new ModelRenderer(this);
			LegL.func_78793_a(1.9F, 13.0F, 0.0F);
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 16, -2.5F, -1.0F, -2.0F, 4, 12, 4, -0.8F, true));
		}

		/**
		 * Only the six root parts are rendered at scale f5; every child part is drawn through its
		 * parent.
		 */
		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			ArmR.func_78785_a(f5);
			ArmL.func_78785_a(f5);
			LegR.func_78785_a(f5);
			LegL.func_78785_a(f5);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale, Entity entity) {
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// 0.017453292 is pi/180, converting degrees to radians: a netHeadYaw of 90 gives about
			// 1.5708.
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;

			// The pi offset puts the wings in opposite phase. The amplitude is scaled by
			// limbSwingAmount, so at 0 both wings lie at a z angle of 0.
			this.RightWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
			this.LeftWing_r1.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;

			// These fields persist between frames, and the lines below adjust them with += and -=.
			// Resetting them to 0 first stops those changes from piling up frame after frame.
			ArmR.field_78795_f = 0;
			ArmL.field_78795_f = 0;

			ArmR.field_78808_h = 0;
			ArmL.field_78808_h = 0;

			// Take limbSwingAmount 1 and a func_76134_b value of 1: walk is 0.6, so ArmR ends at
			// -0.6 and ArmL at 0.6. LegR gets 1.2, while LegL, using the pi-shifted phase, swings
			// the opposite way.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
	        ArmR.field_78795_f -= walk;
	        ArmL.field_78795_f += walk;

	        LegR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
	        LegL.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.2F * limbSwingAmount;
	        
			// gentle arm sway while standing still
			if (limbSwingAmount<0.05F) {
				// This applies only when limbSwingAmount is below 0.05. The sway adds at most 0.08
				// rad on x and 0.016 rad on z, mirrored between the arms, on top of the near-zero
				// walk values set above.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
		        ArmR.field_78795_f += idle;
		        ArmL.field_78795_f -= idle;

		        ArmR.field_78808_h += idle * 0.2F;
		        ArmL.field_78808_h -= idle * 0.2F;
			}
		}
	}
}
