/*
 * Defines a forest creature and its client model. initElements queues an entity entry with a spawn
 * egg. init adds natural spawns in every biome tagged FOREST. The client-only preInit binds a
 * RenderLiving that draws Modelmandragora with one fixed texture. EntityCustom holds the
 * creature's behaviour: a prioritised task list that flees witches, players and villagers, damage
 * and potion filtering, and a lightning handler that places an item stack. Modelmandragora builds
 * its part tree once in its constructor and poses it in func_78087_a from limb swing, look angles
 * and age.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemMandragoraItem;
import net.k2k.newfantasyadditions.item.ItemMandrake;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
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
public class EntityMandragora extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id paired with the "mandragora" resource location in initElements; it is not the 47
	 * passed to the superclass constructor.
	 */
	public static final int ENTITYID = 42;
	public EntityMandragora(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 47);
		
	}

	@Override
	public void initElements() {
		// Registration is deferred through a supplier added to elements.entities. tracker(64, 3,
		// true) gives a tracking range of 64, an update interval of 3 ticks and velocity updates
		// on. The two egg colours are packed ints used as given.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "mandragora"), ENTITYID).name("mandragora").tracker(64, 3, true).egg(-14518509, -11092413).build());
	}
	
	@Override
	public void init(FMLInitializationEvent event) {
		// Collects the spawn biomes at init time so that every biome registered by then, including
		// other mods' biomes, is checked against the FOREST tag.
		List <Biome> validBiomes = new ArrayList < Biome > ();
		for (Biome biome: Biome.field_185377_q) {
			// Null entries in the biome array are skipped before the dictionary lookup.
			if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.FOREST)) {
				validBiomes.add(biome);
			}
		}
		
		// addSpawn is called only when at least one forest biome exists. It registers a spawn
		// weight of 6 and groups of 1 to 2 in the CREATURE category.
		if (!validBiomes.isEmpty())
			
			EntityRegistry.addSpawn(EntityCustom.class, 6, 1, 2, EnumCreatureType.CREATURE,
					validBiomes.toArray(new Biome[0]));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory runs once per render manager. Each renderer gets its own Modelmandragora and
		// a shadow size of 0.4.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving(renderManager, new Modelmandragora(), (float) 0.4) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/mandragora.png");
				}
			};
		});
	}
	
	/**
	 * Each constructor call passes fixed values to the inherited methods. The attribute values
	 * come from func_110147_ax further down.
	 */
	public static class EntityCustom extends EntityCreature{
		public EntityCustom(World world){
			super(world);
			this.func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 3;
			this.field_70178_ae = false;
			func_94061_f(false);
		}
		
		@Override
		protected void func_184651_r(){
			super.func_184651_r();
			// Lower numbers take precedence when tasks conflict. Each avoid task flees within 6
			// blocks, at speed 1 when far and 1.2 when close, so fleeing outranks panic,
			// wandering, grazing, looking and swimming.
			this.field_70714_bg.func_75776_a(1, new EntityAIAvoidEntity(this, EntityWitch.class, (float)6, 1, 1.2));
			this.field_70714_bg.func_75776_a(2, new EntityAIAvoidEntity(this, EntityPlayer.class, (float)6, 1, 1.2));
			this.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity(this, EntityPlayerMP.class, (float)6, 1, 1.2));
			this.field_70714_bg.func_75776_a(4, new EntityAIAvoidEntity(this, EntityVillager.class, (float)6, 1, 1.2));
			// Panic runs at the same 1.2 speed as close-range fleeing.
			this.field_70714_bg.func_75776_a(5, new EntityAIPanic(this, 1.2));
			this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(7, new EntityAIEatGrass(this));
			this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(9, new EntityAISwimming(this));
		}
		
		@Override
		public EnumCreatureAttribute func_70668_bt(){
			return EnumCreatureAttribute.UNDEFINED;
		}
		
		@Override
		protected Item func_146068_u(){
			// The drop is read from a one-count ItemStack of ItemMandrake.block, so it is the item
			// behind that stack rather than a stack.
			return new ItemStack(ItemMandrake.block, (int)1).func_77973_b();
		}
		
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds){
			// Every damage source yields the same sound, looked up by resource location in the
			// SoundEvent registry on each call.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:mandragora_scream"));
		}
		
		@Override
		protected float func_70599_aP(){
			return 1.0F;
		}
		
		@Override
		public boolean func_70097_a(DamageSource damagesource, float i){
			// Damage whose source entity is a thrown EntityPotion is refused by returning false
			// before the superclass sees it.
			if (damagesource.func_76364_f() instanceof EntityPotion)
				return false;
			// One fixed DamageSource constant is refused by identity comparison. Every other
			// source falls through to the inherited handling.
			if (damagesource == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(damagesource, i);
		}
		
		@Override
		public boolean func_70687_e(PotionEffect potioneffect){
			// One MobEffects potion is rejected. All other effects are decided by the superclass.
			if (potioneffect.func_188419_a() == MobEffects.field_76436_u)
				return false;
			return super.func_70687_e(potioneffect);
		}
		
		@Override
		public void func_70077_a(EntityLightningBolt lightningBolt){
			super.func_70077_a(lightningBolt);
			// The drop and func_70106_y run only when the world flag field_72995_K is false, after
			// the inherited lightning handling. The stack is passed with a 0.0F offset.
			if (!this.field_70170_p.field_72995_K){
				ItemStack entityToSpawn = new ItemStack(ItemMandragoraItem.block, 1);
				func_70099_a(entityToSpawn, 0.0F);
				func_70106_y();
			}
		}
		
		@Override
		protected void func_110147_ax(){
			super.func_110147_ax();
			// Each attribute is set only if the lookup returns non-null. The three values are 0.4,
			// 14 and 1.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(14);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
		}
	}
	
	public static class Modelmandragora extends ModelBase {
		/**
		 * Parts ending in _r1 are children attached under Head, Flower, LeftArm or RightArm. They
		 * carry their own fixed rotations and follow their parent's pose.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer EarL_r1;
		private final ModelRenderer EarR_r1;
		private final ModelRenderer Flower;
		private final ModelRenderer PetalB_r1;
		private final ModelRenderer PetalT_r1;
		private final ModelRenderer PetalL_r1;
		private final ModelRenderer PetalR_r1;
		private final ModelRenderer Body;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LArm1_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RArm1_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;

		public Modelmandragora() {
			// The texture sheet is 64 by 64, which bounds the ModelBox texture offsets below
			// (largest used: 45, 27).
			field_78090_t = 64;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 9.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -6.0F, -3.0F, 6, 6, 6, 0.0F, false));
			// A second box at texture offset 34,0 is one unit larger per side with a -0.1 delta,
			// so it sits just outside the 6-unit head cube as an outer layer.
			Head.field_78804_l.add(new ModelBox(Head, 34, 0, -3.5F, -6.6F, -3.5F, 7, 7, 7, -0.1F, false));

			EarL_r1 = new ModelRenderer(this);
			EarL_r1.func_78793_a(3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarL_r1);
			// The ears mirror each other by yaw: 0.3054 rad is about 17.5 degrees, negated for the
			// right ear.
			setRotationAngle(EarL_r1, 0.0F, 0.3054F, 0.0F);
			EarL_r1.field_78804_l
					.add(new ModelBox(EarL_r1, 34, 15, 0.4F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			EarR_r1 = new ModelRenderer(this);
			EarR_r1.func_78793_a(-3.0F, -2.0F, 0.0F);
			Head.func_78792_a(EarR_r1);
			setRotationAngle(EarR_r1, 0.0F, -0.3054F, 0.0F);
			EarR_r1.field_78804_l
					.add(new ModelBox(EarR_r1, 34, 15, -0.4F, -2.0F, -1.0F, 0, 3, 5, 0.0F, false));

			Flower = new ModelRenderer(this);
			Flower.func_78793_a(0.0F, -6.0F, 0.0F);
			Head.func_78792_a(Flower);
			Flower.field_78804_l
					.add(new ModelBox(Flower, 45, 27, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			PetalB_r1 = new ModelRenderer(this);
			PetalB_r1.func_78793_a(1.0F, -1.0F, 1.0F);
			Flower.func_78792_a(PetalB_r1);
			setRotationAngle(PetalB_r1, 0.4363F, 0.0F, 0.0F);
			PetalB_r1.field_78804_l
					.add(new ModelBox(PetalB_r1, 42, 21, -3.0F, 0.0F, -1.0F, 4, 0, 5, 0.0F, false));

			PetalT_r1 = new ModelRenderer(this);
			PetalT_r1.func_78793_a(-1.0F, -1.0F, -1.0F);
			Flower.func_78792_a(PetalT_r1);
			// This petal uses the same box as PetalB_r1, turned 3.1416 rad (half a turn) in yaw so
			// it points the other way. The 0.4363 rad tilt is about 25 degrees.
			setRotationAngle(PetalT_r1, 0.4363F, 3.1416F, 0.0F);
			PetalT_r1.field_78804_l
					.add(new ModelBox(PetalT_r1, 42, 21, -3.0F, 0.0F, -1.0F, 4, 0, 5, 0.0F, false));

			PetalL_r1 = new ModelRenderer(this);
			PetalL_r1.func_78793_a(1.0F, -1.0F, -1.0F);
			Flower.func_78792_a(PetalL_r1);
			setRotationAngle(PetalL_r1, 0.0F, 0.0F, -0.4363F);
			PetalL_r1.field_78804_l
					.add(new ModelBox(PetalL_r1, 42, 16, -1.0F, 0.0F, -1.0F, 5, 0, 4, 0.0F, true));

			PetalR_r1 = new ModelRenderer(this);
			PetalR_r1.func_78793_a(-1.0F, -1.0F, -1.0F);
			Flower.func_78792_a(PetalR_r1);
			setRotationAngle(PetalR_r1, 0.0F, 0.0F, 0.4363F);
			PetalR_r1.field_78804_l
					.add(new ModelBox(PetalR_r1, 42, 16, -4.0F, 0.0F, -1.0F, 5, 0, 4, 0.0F, false));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 9.0F, 0.0F);
			Body.field_78804_l
					.add(new ModelBox(Body, 8, 12, -2.5F, 0.0F, -1.5F, 5, 6, 3, 0.0F, false));

			// Each arm is a parent with no boxes of its own. Its two children carry the geometry,
			// so reposing the parent moves both pieces together.
			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.0F, 10.0F, 0.0F);

			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(1.0F, 3.0F, -1.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, 0.0F, 0.0F, 0.3927F);
			LArm2_r1.field_78804_l
					.add(new ModelBox(LArm2_r1, 14, 26, -3.0F, -4.0F, -1.0F, 4, 4, 4, -0.5F, false));

			LArm1_r1 = new ModelRenderer(this);
			LArm1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(LArm1_r1);
			setRotationAngle(LArm1_r1, 0.0F, 0.0F, -0.1745F);
			LArm1_r1.field_78804_l
					.add(new ModelBox(LArm1_r1, 24, 13, -1.0F, -1.0F, -1.0F, 2, 7, 2, -0.3F, true));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-3.0F, 10.0F, 0.0F);

			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(-1.0F, 3.0F, -1.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, 0.0F, 0.0F, -0.3927F);
			RArm2_r1.field_78804_l
					.add(new ModelBox(RArm2_r1, 14, 26, -1.0F, -4.0F, -1.0F, 4, 4, 4, -0.5F, true));

			RArm1_r1 = new ModelRenderer(this);
			RArm1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(RArm1_r1);
			setRotationAngle(RArm1_r1, 0.0F, 0.0F, 0.1745F);
			RArm1_r1.field_78804_l
					.add(new ModelBox(RArm1_r1, 24, 13, -1.0F, -1.0F, -1.0F, 2, 7, 2, -0.3F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.0F, 15.0F, 0.0F);
			RightLeg.field_78804_l
					.add(new ModelBox(RightLeg, 0, 13, -1.4F, 0.0F, -1.0F, 2, 9, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.0F, 15.0F, 0.0F);
			LeftLeg.field_78804_l
					.add(new ModelBox(LeftLeg, 0, 13, -0.6F, 0.0F, -1.0F, 2, 9, 2, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f,
								 float f1, float f2,
								 float f3, float f4,
								 float f5) {
			// Only the six root parts are called with the scale f5. Ears, flower, petals and arm
			// pieces are reached through their parents.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
		}

		/**
		 * Writes x, y and z rotation in radians to the part. func_78087_a relies on this mapping
		 * when it sets Head yaw on the y field and swings limbs on the x field.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
								 float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {

			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);

			// Converts degrees to radians (0.017453292 is pi/180): a 30-degree look yields 0.5236
			// rad.
			this.Head.field_78796_g = netHeadYaw * 0.017453292F;
			this.Head.field_78795_f = headPitch * 0.017453292F;

			// Arm rotations are reset first because the swing and sway lines below add to them.
			// Without the reset, the values would grow across frames.
			this.RightArm.field_78795_f = 0.0F;
			this.LeftArm.field_78795_f = 0.0F;
			this.RightArm.field_78808_h = 0.0F;
			this.LeftArm.field_78808_h = 0.0F;

			// With limbSwing 0 and limbSwingAmount 1, cos(0) gives 0.6. The right arm ends at -0.6
			// and the left at +0.6, so the arms swing in opposite directions.
			float swingAmount = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			this.RightArm.field_78795_f -= swingAmount;
			this.LeftArm.field_78795_f += swingAmount;

			// The legs use double the arm amplitude (1.2).
			this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			// Adding pi flips the cosine's sign, so the legs alternate: with the same inputs the
			// right leg gets 1.2 and the left gets -1.2.
			this.LeftLeg.field_78795_f  = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// Gentle arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// The sway swings within ±0.08 rad on x and ±0.016 rad on z. Its period is about
				// 78.5 ticks (2π / 0.08). It is added only below a limbSwingAmount of 0.05, on top
				// of the near-zero walk swing.
				float wave = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;

				this.RightArm.field_78795_f += wave;
				this.LeftArm.field_78795_f -= wave;

				this.RightArm.field_78808_h += wave * 0.2F;
				this.LeftArm.field_78808_h -= wave * 0.2F;
			}
		}

	}
}
