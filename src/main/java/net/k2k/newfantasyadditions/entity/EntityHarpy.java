/*
 * Defines a hostile mod creature and wires it into the game's startup phases. initElements queues
 * a lazily built entity registration, preInit (client only) binds a renderer that draws Modelharpy
 * with one of two textures, and init adds natural spawns in every registered biome tagged MESA.
 * EntityCustom holds the server-side behaviour: its AI task lists, attributes, sounds and a damage
 * filter. Modelharpy builds a tree of ModelRenderer parts once in its constructor, then its
 * per-frame method rewrites only the root parts' angles before they are drawn.
 */
package net.k2k.newfantasyadditions.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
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
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The constructor hands the shared mod instance and 39 to ModElement; all other work happens in
 * the three lifecycle overrides, which the mod calls, not this class.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityHarpy extends ElementsNewFantasyAdditionsMod.ModElement {
	
	/**
	 * Numeric id paired with the "new_fantasy_additions:harpy" ResourceLocation when the entry is
	 * built in initElements.
	 */
	public static final int ENTITYID = 34;
	
	public EntityHarpy(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 39);
	}
	
	@Override
	public void initElements() {
		// Only a Supplier is stored here, so EntityEntryBuilder runs when the mod later reads
		// elements.entities, not during initElements; each call of the supplier builds a fresh
		// EntityEntry.
		elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "harpy"), ENTITYID).name("harpy").tracker(64, 3, true).egg(-2518943, -1)
				.build());
	}
	
	/**
	 * The living creature itself; the registry creates it through the World-only constructor,
	 * which sets its fixed fields before any AI or attributes are used.
	 */
	public static class EntityCustom extends EntityMob {
		
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6F, 1.8F);
			field_70728_aV = 5;
			field_70178_ae = false;
			this.func_94061_f(false);
		}
		
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The melee attack goal is subclassed only to replace the reach test below; the speed
			// and flag arguments are passed to EntityAIAttackMelee unchanged.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.3, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Reach is the attacker's field_70130_N squared plus the target's unsquared
					// field_70130_N; with 0.6 for both that gives 0.36 + 0.6 = 0.96.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			// Target-selection goals go into field_70715_bh while movement and action goals go
			// into field_70714_bg, so the first arguments order entries within their own list
			// only.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Three nearest-target goals follow the hurt-by goal, covering EntityPlayer,
			// EntityPlayerMP and EntityRabbit in that order; each passes true and false to the
			// superclass constructor.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityRabbit.class, true, false));
		}
		
		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}
		
		public SoundEvent func_184639_G() {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:harpy_ambient"));
		}
		
		/**
		 * The DamageSource is ignored, so every kind of damage resolves to the same harpy_hurt
		 * sound.
		 */
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:harpy_hurt"));
		}
		
		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
		
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Compared by reference, so only that exact shared DamageSource instance is refused;
			// returning false skips the superclass entirely, and every other source, including
			// other instances of the same type, goes through normally.
			if (source == DamageSource.field_76379_h) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}
		
		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/harpy");
		}
		
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each of the three attributes is set only if func_110148_a finds it after the
			// superclass setup; a missing attribute is skipped silently rather than created.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// The factory runs per RenderManager, so each renderer it returns owns its own Modelharpy
		// and texture fields; 0.5f is RenderLiving's shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			return new RenderLiving<EntityCustom>(renderManager, new Modelharpy(), 0.5f) {
				// Both locations are built once per renderer, so the per-frame texture lookup
				// allocates nothing.
				private final ResourceLocation NORMAL_TEXTURE = new ResourceLocation("new_fantasy_additions:textures/entity/harpy.png");
				private final ResourceLocation AETHER_TEXTURE = new ResourceLocation(
						"new_fantasy_additions:textures/entity/aether_harpy.png");
				
				// Dimension 4 uses the alternate texture
				@Override
				protected ResourceLocation func_110775_a(EntityCustom entity) {
					// The world and its field_73011_w are null-checked before getDimension is
					// called; if either is null, or the dimension is anything other than 4, the
					// normal texture is used.
					if (entity.field_70170_p != null && entity.field_70170_p.field_73011_w != null
							&& entity.field_70170_p.field_73011_w.getDimension() == 4) {
						return AETHER_TEXTURE;
					}
					return NORMAL_TEXTURE;
				}
			};
		});
	}
	
	@Override
	public void init(FMLInitializationEvent event) {
		// Collects spawn biomes at init time, so only biomes already in Biome.field_185377_q and
		// tagged MESA by then are included.
		List<Biome> validBiomes = new ArrayList<>();
		for (Object biomeObj : Biome.field_185377_q) {
			// The loop variable is declared as Object, so each element is cast to Biome here.
			Biome biome = (Biome) biomeObj;
			// Null entries in the registry are skipped so BiomeDictionary.hasType never receives
			// null.
			if (biome == null)
				continue;
			if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.MESA)) {
				validBiomes.add(biome);
			}
		}
		// When no MESA biome is registered, addSpawn is not called at all instead of being given
		// an empty array.
		if (!validBiomes.isEmpty()) {
			// Weight 10 with groups of 1 to 4 in the MONSTER category; for example, three matching
			// biomes produce a three-element array and one call covering all of them.
			EntityRegistry.addSpawn(EntityCustom.class, 10, 1, 4,
					EnumCreatureType.MONSTER, validBiomes.toArray(new Biome[0]));
		}
	}
	
	/**
	 * Each part is a ModelRenderer holding ModelBox cubes; the fields ending in _r1 are children
	 * whose fixed tilt comes from setRotationAngle, while the six root parts are the only ones
	 * drawn directly and animated.
	 */
	public static class Modelharpy extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer EarL_r1;
		private final ModelRenderer EarR_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Body3_r1;
		private final ModelRenderer Body2_r1;
		private final ModelRenderer Body1_r1;
		private final ModelRenderer Chest;
		private final ModelRenderer LeftChest_r1;
		private final ModelRenderer RightChest_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer LArm4_r1;
		private final ModelRenderer LArm3_r1;
		private final ModelRenderer LArm2_r1;
		private final ModelRenderer LArm1_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer RArm4_r1;
		private final ModelRenderer RArm3_r1;
		private final ModelRenderer RArm2_r1;
		private final ModelRenderer RArm1_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LLeg4_r1;
		private final ModelRenderer LLeg3_r1;
		private final ModelRenderer LLeg2_r1;
		private final ModelRenderer LLeg1_r1;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RLeg4_r1;
		private final ModelRenderer RLeg3_r1;
		private final ModelRenderer RLeg2_r1;
		private final ModelRenderer RLeg1_r1;
		
		/**
		 * Both texture dimensions are set to 64 before any ModelBox is created; the texture
		 * offsets passed to the boxes all fall within 64 by 64.
		 */
		public Modelharpy() {
			field_78090_t = 64;
			field_78089_u = 64;
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 5.0F, 0.0F);
			// The head has a 6x6x6 cube plus a wider 7x7x1 plate slightly in front of it.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -6.0F, -3.0F, 6, 6, 6, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 25, 4, -3.5F, -6.6F, -3.4F, 7, 7, 1, 0.0F, false));
			
			EarL_r1 = new ModelRenderer(this);
			EarL_r1.func_78793_a(3.0F, 0.0F, -1.0F);
			// func_78792_a attaches the ear to Head, so the ear is drawn only through Head and
			// inherits its pivot and angles.
			Head.func_78792_a(EarL_r1);
			setRotationAngle(EarL_r1, 0.1745F, 0.1745F, 0.0F);
			// The left and right ears share texture offset 21,27 and size, differing in pivot, the
			// sign of the Y angle and the final boolean (true here, false on the right).
			EarL_r1.field_78804_l.add(new ModelBox(EarL_r1, 21, 27, 0.0F, -6.0F, -1.0F, 1, 6, 8, 0.0F, true));
			
			EarR_r1 = new ModelRenderer(this);
			EarR_r1.func_78793_a(-4.0F, 0.0F, -1.0F);
			Head.func_78792_a(EarR_r1);
			setRotationAngle(EarR_r1, 0.1745F, -0.1745F, 0.0F);
			EarR_r1.field_78804_l.add(new ModelBox(EarR_r1, 21, 27, 0.0F, -6.0F, -1.0F, 1, 6, 8, 0.0F, false));
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 5.0F, 0.0F);
			
			// The Body root has no boxes of its own; its three tilted segments and Chest hang from
			// it, so Body's angles move all of them.
			Body3_r1 = new ModelRenderer(this);
			Body3_r1.func_78793_a(2.0F, 9.0F, 2.0F);
			Body.func_78792_a(Body3_r1);
			setRotationAngle(Body3_r1, 0.5672F, 0.0F, 0.0F);
			Body3_r1.field_78804_l.add(new ModelBox(Body3_r1, 16, 21, -5.0F, -1.5F, -1.2F, 6, 3, 3, 0.0F, false));
			
			Body2_r1 = new ModelRenderer(this);
			Body2_r1.func_78793_a(1.0F, 8.0F, 1.0F);
			Body.func_78792_a(Body2_r1);
			setRotationAngle(Body2_r1, 0.3927F, 0.0F, 0.0F);
			Body2_r1.field_78804_l.add(new ModelBox(Body2_r1, 37, 13, -3.5F, -2.5F, -0.5F, 5, 3, 2, -0.2F, false));
			
			Body1_r1 = new ModelRenderer(this);
			Body1_r1.func_78793_a(1.0F, 6.0F, 0.0F);
			Body.func_78792_a(Body1_r1);
			setRotationAngle(Body1_r1, 0.1309F, 0.0F, 0.0F);
			Body1_r1.field_78804_l.add(new ModelBox(Body1_r1, 8, 12, -3.5F, -6.0F, -1.0F, 5, 6, 3, 0.0F, false));
			
			// Chest is a box-less intermediate node under Body, adding a second pivot level for
			// the two tilted chest pieces.
			Chest = new ModelRenderer(this);
			Chest.func_78793_a(1.0F, 6.0F, 0.0F);
			Body.func_78792_a(Chest);
			
			LeftChest_r1 = new ModelRenderer(this);
			LeftChest_r1.func_78793_a(0.0F, -3.0F, -1.0F);
			Chest.func_78792_a(LeftChest_r1);
			setRotationAngle(LeftChest_r1, 0.8727F, 0.0F, -0.1745F);
			LeftChest_r1.field_78804_l.add(new ModelBox(LeftChest_r1, 8, 21, -0.7F, -2.0F, -0.7F, 2, 2, 2, 0.0F, true));
			
			RightChest_r1 = new ModelRenderer(this);
			RightChest_r1.func_78793_a(-2.0F, -3.0F, -1.0F);
			Chest.func_78792_a(RightChest_r1);
			setRotationAngle(RightChest_r1, 0.8727F, 0.0F, 0.1745F);
			RightChest_r1.field_78804_l.add(new ModelBox(RightChest_r1, 8, 21, -1.3F, -2.0F, -0.7F, 2, 2, 2, 0.0F, false));
			
			// The right arm mirrors this one: pivot X flips sign (3 to -3), each child's Z angle
			// flips sign (-0.4363 to 0.4363) and the final boolean is false on the right.
			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.0F, 6.0F, 0.0F);
			
			LArm4_r1 = new ModelRenderer(this);
			LArm4_r1.func_78793_a(5.0F, 12.0F, -2.0F);
			LeftArm.func_78792_a(LArm4_r1);
			setRotationAngle(LArm4_r1, -0.2182F, 0.0F, -0.4363F);
			LArm4_r1.field_78804_l.add(new ModelBox(LArm4_r1, 0, 27, -0.3F, -6.0F, -1.6F, 1, 6, 10, 0.0F, true));
			
			LArm3_r1 = new ModelRenderer(this);
			LArm3_r1.func_78793_a(5.0F, 14.0F, 3.0F);
			LeftArm.func_78792_a(LArm3_r1);
			setRotationAngle(LArm3_r1, 0.5236F, 0.0F, -0.4363F);
			LArm3_r1.field_78804_l.add(new ModelBox(LArm3_r1, 0, 42, 0.8F, -8.0F, 0.0F, 1, 8, 12, 0.0F, true));
			
			LArm2_r1 = new ModelRenderer(this);
			LArm2_r1.func_78793_a(3.0F, 7.0F, -2.0F);
			LeftArm.func_78792_a(LArm2_r1);
			setRotationAngle(LArm2_r1, -1.0472F, 0.0F, -0.4363F);
			LArm2_r1.field_78804_l.add(new ModelBox(LArm2_r1, 0, 20, -0.6F, -6.0F, -1.0F, 2, 6, 2, 0.0F, true));
			
			LArm1_r1 = new ModelRenderer(this);
			LArm1_r1.func_78793_a(3.0F, 5.0F, 3.0F);
			LeftArm.func_78792_a(LArm1_r1);
			setRotationAngle(LArm1_r1, 0.5236F, 0.0F, -0.4363F);
			LArm1_r1.field_78804_l.add(new ModelBox(LArm1_r1, 0, 12, -1.5F, -7.0F, -1.0F, 2, 6, 2, 0.0F, true));
			
			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-3.0F, 6.0F, 0.0F);
			
			RArm4_r1 = new ModelRenderer(this);
			RArm4_r1.func_78793_a(-5.0F, 12.0F, -2.0F);
			RightArm.func_78792_a(RArm4_r1);
			setRotationAngle(RArm4_r1, -0.2182F, 0.0F, 0.4363F);
			RArm4_r1.field_78804_l.add(new ModelBox(RArm4_r1, 0, 27, -0.7F, -6.0F, -1.6F, 1, 6, 10, 0.0F, false));
			
			RArm3_r1 = new ModelRenderer(this);
			RArm3_r1.func_78793_a(-5.0F, 14.0F, 3.0F);
			RightArm.func_78792_a(RArm3_r1);
			setRotationAngle(RArm3_r1, 0.5236F, 0.0F, 0.4363F);
			RArm3_r1.field_78804_l.add(new ModelBox(RArm3_r1, 0, 42, -1.8F, -8.0F, 0.0F, 1, 8, 12, 0.0F, false));
			
			RArm2_r1 = new ModelRenderer(this);
			RArm2_r1.func_78793_a(-3.0F, 7.0F, -2.0F);
			RightArm.func_78792_a(RArm2_r1);
			setRotationAngle(RArm2_r1, -1.0472F, 0.0F, 0.4363F);
			RArm2_r1.field_78804_l.add(new ModelBox(RArm2_r1, 0, 20, -1.4F, -6.0F, -1.0F, 2, 6, 2, 0.0F, false));
			
			RArm1_r1 = new ModelRenderer(this);
			RArm1_r1.func_78793_a(-3.0F, 5.0F, 3.0F);
			RightArm.func_78792_a(RArm1_r1);
			setRotationAngle(RArm1_r1, 0.5236F, 0.0F, 0.4363F);
			RArm1_r1.field_78804_l.add(new ModelBox(RArm1_r1, 0, 12, -0.5F, -7.0F, -1.0F, 2, 6, 2, 0.0F, false));
			
			// Unlike the arms, each leg root carries its own box at Y 9 in addition to its four
			// tilted children.
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(2.0F, 14.0F, 2.0F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 25, 52, -1.0F, 9.0F, -4.0F, 3, 1, 5, 0.0F, false));
			
			LLeg4_r1 = new ModelRenderer(this);
			LLeg4_r1.func_78793_a(0.0F, 9.0F, -1.0F);
			LeftLeg.func_78792_a(LLeg4_r1);
			setRotationAngle(LLeg4_r1, 0.829F, 0.0F, 0.0F);
			LLeg4_r1.field_78804_l.add(new ModelBox(LLeg4_r1, 26, 47, -0.5F, -1.0F, -1.0F, 2, 1, 4, 0.0F, false));
			
			LLeg3_r1 = new ModelRenderer(this);
			LLeg3_r1.func_78793_a(0.0F, 7.0F, 0.0F);
			LeftLeg.func_78792_a(LLeg3_r1);
			setRotationAngle(LLeg3_r1, 0.6981F, 0.0F, 0.0F);
			LLeg3_r1.field_78804_l.add(new ModelBox(LLeg3_r1, 22, 47, 0.0F, -5.5F, -0.7F, 1, 6, 1, 0.0F, false));
			
			LLeg2_r1 = new ModelRenderer(this);
			LLeg2_r1.func_78793_a(0.0F, 4.0F, -4.0F);
			LeftLeg.func_78792_a(LLeg2_r1);
			setRotationAngle(LLeg2_r1, -0.8727F, 0.0F, 0.0F);
			LLeg2_r1.field_78804_l.add(new ModelBox(LLeg2_r1, 22, 41, -0.5F, -2.0F, -1.0F, 2, 2, 4, 0.0F, false));
			
			LLeg1_r1 = new ModelRenderer(this);
			LLeg1_r1.func_78793_a(1.0F, 3.0F, -4.0F);
			LeftLeg.func_78792_a(LLeg1_r1);
			setRotationAngle(LLeg1_r1, -0.9599F, 0.0F, 0.0F);
			LLeg1_r1.field_78804_l.add(new ModelBox(LLeg1_r1, 24, 12, -2.0F, -6.5F, -1.3F, 3, 6, 3, 0.0F, false));
			
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.0F, 14.0F, 2.0F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 25, 52, -2.0F, 9.0F, -4.0F, 3, 1, 5, 0.0F, true));
			
			RLeg4_r1 = new ModelRenderer(this);
			RLeg4_r1.func_78793_a(-1.0F, 9.0F, -1.0F);
			RightLeg.func_78792_a(RLeg4_r1);
			setRotationAngle(RLeg4_r1, 0.829F, 0.0F, 0.0F);
			RLeg4_r1.field_78804_l.add(new ModelBox(RLeg4_r1, 26, 47, -0.5F, -1.0F, -1.0F, 2, 1, 4, 0.0F, true));
			
			RLeg3_r1 = new ModelRenderer(this);
			RLeg3_r1.func_78793_a(-1.0F, 7.0F, 0.0F);
			RightLeg.func_78792_a(RLeg3_r1);
			setRotationAngle(RLeg3_r1, 0.6981F, 0.0F, 0.0F);
			RLeg3_r1.field_78804_l.add(new ModelBox(RLeg3_r1, 22, 47, 0.0F, -5.5F, -0.7F, 1, 6, 1, 0.0F, true));
			
			RLeg2_r1 = new ModelRenderer(this);
			RLeg2_r1.func_78793_a(-1.0F, 4.0F, -4.0F);
			RightLeg.func_78792_a(RLeg2_r1);
			setRotationAngle(RLeg2_r1, -0.8727F, 0.0F, 0.0F);
			RLeg2_r1.field_78804_l.add(new ModelBox(RLeg2_r1, 22, 41, -0.5F, -2.0F, -1.0F, 2, 2, 4, 0.0F, true));
			
			RLeg1_r1 = new ModelRenderer(this);
			RLeg1_r1.func_78793_a(0.0F, 3.0F, -4.0F);
			RightLeg.func_78792_a(RLeg1_r1);
			setRotationAngle(RLeg1_r1, -0.9599F, 0.0F, 0.0F);
			RLeg1_r1.field_78804_l.add(new ModelBox(RLeg1_r1, 24, 12, -2.0F, -6.5F, -1.3F, 3, 6, 3, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
		}
		
		/**
		 * Writes the three angle fields the per-frame method also writes; those receive degrees
		 * times 0.017453292, so the constructor's values are radians, e.g. 0.5236 is about 30
		 * degrees.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scaleFactor, Entity entity) {
			// The superclass call comes first, so the assignments that follow take precedence over
			// anything it sets.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
			
			// Degrees become radians here: a yaw of 90 becomes about 1.5708.
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;
			
			// The arm angles are reset each frame because the lines below apply += and -=; without
			// the reset the offsets would accumulate from frame to frame.
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;
			
			// With limbSwingAmount 0 this term and both leg angles are 0, leaving only the idle
			// sway to move the arms.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= walk;
			LeftArm.field_78795_f += walk;
			
			// The legs use the same term as the arms scaled by 1.2 instead of 0.6, and the left
			// leg's argument is offset by Math.PI.
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
			
			// Gentle arm sway while standing still
			if (limbSwingAmount < 0.05f) {
				// Applies only below a limbSwingAmount of 0.05; the sway is at most 0.08 on X,
				// with Z receiving a fifth of it (0.016), and the signs are opposite on the two
				// arms.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08f) * 0.08f;
				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;
				RightArm.field_78808_h += idle * 0.2f;
				LeftArm.field_78808_h -= idle * 0.2f;
			}
		}
	}
}
