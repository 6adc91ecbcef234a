/*
 * Registers a hostile demon mob, adds its natural spawns, and supplies its client-side renderer
 * and animated model. initElements queues a deferred registry entry, init adds spawn entries for
 * the biomes it can find, and preInit (client only) binds EntityCustom to a RenderLiving that
 * draws Modeldemon with one fixed texture. EntityCustom sets up its equipment, AI tasks, sounds
 * and attribute values, while Modeldemon builds a tree of ModelRenderer parts once in its
 * constructor and then recomputes head, arm and leg angles every frame from the movement and look
 * values it is given.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteSword;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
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
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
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
public class EntityDemon extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Numeric id paired with the registry name new_fantasy_additions:demon when the entry is built
	 * in initElements.
	 */
	public static final int ENTITYID = 16;

	public EntityDemon(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 23);
	}

	// This is the function that registers the entity
	@Override
	public void initElements() {
		// Wrapping the builder in a Supplier defers building the entry until the elements list is
		// consumed, rather than doing it here. tracker(64, 3, true) passes the tracking range,
		// update interval in ticks and the velocity-update flag; the two egg ints go through
		// unchanged as the spawn egg colours.
		elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "demon"), ENTITYID).name("demon").tracker(64, 3, true)
				.egg(-6750208, -3407872).build());
	}

	// if you want this mob to have a different kind of spawning behavior, feel free to add it in here!
	@Override
	public void init(FMLInitializationEvent event) {
		// Biomes are collected first so that a single addSpawn call covers all of them.
		List<Biome> biomes = new ArrayList<Biome>();
		// A lookup that finds no biome yields null, which is skipped rather than added to the
		// list.
		Biome hell = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
		if (hell != null)
			biomes.add(hell);

		// The crimson forest is only looked up when the mod with id nb is loaded, so without it
		// the demon spawns in the hell biome alone.
		if (Loader.isModLoaded("nb")) {
			Biome crimson = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:crimson_forest"));
			if (crimson != null)
				biomes.add(crimson);
		}
		// If neither biome was found, no spawn entry is added at all instead of registering one
		// with an empty biome array.
		if (!biomes.isEmpty()) {
			// Weight 12 with groups of 1 to 4 in the MONSTER category; the weight is relative to
			// the other spawns in the same biome, not a percentage.
			EntityRegistry.addSpawn(EntityCustom.class, 12, 1, 4, EnumCreatureType.MONSTER,
					biomes.toArray(new Biome[0]));
		}

	}
	
	// all of this is client side only! don't make the mistake and put this on the server
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new Modeldemon(), 0.5f) {
					// A new ResourceLocation is built on every call; every demon uses the same
					// texture, whatever entity is passed in.
					protected ResourceLocation func_110775_a(Entity entity) {

						return new ResourceLocation("new_fantasy_additions:textures/entity/demon.png");
					}
				});
	}
	
	public static class EntityCustom extends EntityMob {
	    public EntityCustom(World worldIn) {
	        super(worldIn);
	        func_70105_a(0.6f, 1.8f);
	        field_70728_aV = 5;
			// Each constructed demon is handed its own fresh one-item stack of the sword for the
			// main hand.
			this.field_70178_ae = true;
	        func_94061_f(false);
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemCincinnasiteSword.block, 1));
	    }
	    
	    @Override
		protected void func_184651_r() {
			// The super call runs first, then the tasks below are added after whatever it
			// registered.
			super.func_184651_r();
	        // Lower numbers take priority when tasks compete. The overridden method returns the
	        // attacker's field_70130_N squared plus the target's field_70130_N; with 0.6 on both
	        // that is 0.36 + 0.6 = 0.96, which is compared against squared distance to decide
	        // whether a hit lands.
	        field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
				// Revenge targeting goes into field_70715_bh, the same list as the nearest-target
				// entries below; the true argument also brings in allies of the attacker, and the
				// empty Class array excludes no types.
				field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
				field_70714_bg.func_75776_a(3, new EntityAIWander(this, 1));
				field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
				field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Players, then villagers, then iron golems are chosen in that order of priority; the
			// EntityPlayerMP entry is a subtype of EntityPlayer, so it matches no one the priority
			// 6 entry does not already cover.
			field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
				field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
	        // Lowest-priority target task: any living entity passes the class filter, and the
	        // predicate below narrows it to the configured list.
	        field_70715_bh.func_75776_a(
	                10, new EntityAINearestAttackableTarget(
							this,
	                        EntityLivingBase.class,
	                        10, true, false, new Predicate<EntityLivingBase>()
	                        {
	                            // targets mobs listed in the heaven mobs config
	                            @Override
	                            public boolean apply(EntityLivingBase target)
	                            {
	                                // A null candidate is rejected before its registry name is
	                                // looked up.
	                                if (target == null)
	                                {
	                                    return false;
	                                }
	                                else
	                                {
	                                    ResourceLocation resourcelocation = EntityList.func_191301_a(target);

										// Entities with no registry name cannot match a config
										// entry, so they are never chosen.
										if (resourcelocation == null)
										{
											return false;
										}
										else
										{
	                                    // The comparison is an exact string match on the full
	                                    // namespace:path form, so a config entry like
	                                    // minecraft:zombie matches but zombie or MINECRAFT:ZOMBIE
	                                    // does not; an empty list makes this task never pick a
	                                    // target.
	                                    String s = resourcelocation.toString();
	                                    for (String s1 : ModConfig.heavenMobsList)
	                                    {
	                                        if (s1.equals(s))
	                                        {
	                                            return true;
	                                        }
	                                    }
	                                    return false;
	                                }
	                            }
	                        }
	                    }));

	    }

		@Override
		public EnumCreatureAttribute func_70668_bt()
		{
			// Reporting UNDEAD makes the game apply its undead-specific handling to this mob
			// instead of the default attribute.
			return EnumCreatureAttribute.UNDEAD;
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource damagesource) {
			// The sound is looked up in the registry by id on every call rather than cached; the
			// damage source is ignored, so every hit plays the same sound.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:demon_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:demon_death"));
		}

		@Override
		protected float func_70599_aP() {
			// Constant value 1 returned for every instance, with no randomness or scaling.
			return 1;
		}

	    @Override
	    protected ResourceLocation func_184647_J() {
	        return new ResourceLocation("new_fantasy_additions", "entities/demon");
	    }
	    
	    @Override
		protected void func_110147_ax() {
	        // The super call has to come first so the attributes exist before their base values
	        // are changed below.
	        super.func_110147_ax();
			// Each attribute is checked for null before its base value is set, so a missing
			// attribute is skipped instead of throwing; the four values set are 8, 0.3, 50 and 3.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3D);
	    }
	}

	// the model and its animation
	public static class Modeldemon extends ModelBase {
		/**
		 * One field per part, but render draws only the six root parts (Head, Body, both arms,
		 * both legs); every other part is drawn only through the parent it is attached to with
		 * func_78792_a.
		 */
		private final ModelRenderer Head;
		private final ModelRenderer HornR;
		private final ModelRenderer HornR2_r1;
		private final ModelRenderer HornL;
		private final ModelRenderer HornL2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Tail;
		private final ModelRenderer Tail3_r1;
		private final ModelRenderer Tail2_r1;
		private final ModelRenderer Tail1_r1;
		private final ModelRenderer LeftArm;
		private final ModelRenderer ArmL_r1;
		private final ModelRenderer RightArm;
		private final ModelRenderer ArmR_r1;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer Sword1_r1;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer LeftLeg1;
		private final ModelRenderer LeftLeg3;
		private final ModelRenderer LeftLeg5;
		private final ModelRenderer RightLeg;
		private final ModelRenderer RightLeg1;
		private final ModelRenderer RightLeg3;
		private final ModelRenderer RightLeg5;

		public Modeldemon() {
			// The 128 by 64 set here bounds the texture offsets used by the boxes below, the
			// largest of which are 40 across and 57 down.
			field_78090_t = 128;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

			HornR = new ModelRenderer(this);
			HornR.func_78793_a(-3.0F, -5.0F, -4.0F);
			Head.func_78792_a(HornR);
			// Angles are in radians: 0.7418 is about 42.5 degrees of yaw and 0.2618 is 15 degrees
			// of roll, and the left horn uses the same values with the signs flipped so the pair
			// is symmetric.
			setRotationAngle(HornR, 0.0F, -0.7418F, 0.2618F);
			HornR.field_78804_l.add(new ModelBox(HornR, 24, 0, -4.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, false));

			HornR2_r1 = new ModelRenderer(this);
			HornR2_r1.func_78793_a(-5.0F, -1.0F, 0.0F);
			HornR.func_78792_a(HornR2_r1);
			// The horn tip bends a further 0.4363 radians, about 25 degrees, and because it is a
			// child of HornR this adds to the horn's own tilt.
			setRotationAngle(HornR2_r1, 0.0F, 0.0F, 0.4363F);
			HornR2_r1.field_78804_l
					.add(new ModelBox(HornR2_r1, 40, 0, -2.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, false));

			HornL = new ModelRenderer(this);
			HornL.func_78793_a(3.0F, -5.0F, -4.0F);
			Head.func_78792_a(HornL);
			setRotationAngle(HornL, 0.0F, 0.7418F, -0.2618F);
			// The final true mirrors the texture, letting the left horn reuse the same offsets
			// 24,0 as the right one.
			HornL.field_78804_l.add(new ModelBox(HornL, 24, 0, -1.0F, -3.0F, 1.0F, 5, 3, 3, 0.0F, true));

			HornL2_r1 = new ModelRenderer(this);
			HornL2_r1.func_78793_a(5.0F, -1.0F, 0.0F);
			HornL.func_78792_a(HornL2_r1);
			setRotationAngle(HornL2_r1, 0.0F, 0.0F, -0.4363F);
			HornL2_r1.field_78804_l.add(new ModelBox(HornL2_r1, 40, 0, -1.0F, -2.0F, 1.5F, 3, 2, 2, 0.0F, true));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 0.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, false));
			// The second box is inflated by 0.4 so it sits slightly outside the torso box it
			// overlaps.
			Body.field_78804_l.add(new ModelBox(Body, 12, 32, -4.0F, 10.0F, -2.0F, 8, 3, 4, 0.4F, false));

			Tail = new ModelRenderer(this);
			// Tail hangs off Body, so it follows the body; the three segments below tilt backward
			// by 50, 75 and 35 degrees (0.8727, 1.309 and 0.6109 radians).
			Tail.func_78793_a(0.0F, 10.0F, 3.0F);
			Body.func_78792_a(Tail);

			Tail3_r1 = new ModelRenderer(this);
			Tail3_r1.func_78793_a(0.0F, 8.0F, 3.0F);
			Tail.func_78792_a(Tail3_r1);
			setRotationAngle(Tail3_r1, -0.6109F, 0.0F, 0.0F);
			Tail3_r1.field_78804_l
					.add(new ModelBox(Tail3_r1, 33, 9, -0.5F, -1.3F, -1.4F, 1, 1, 5, -0.2F, false));

			Tail2_r1 = new ModelRenderer(this);
			Tail2_r1.func_78793_a(0.0F, 3.0F, 1.0F);
			Tail.func_78792_a(Tail2_r1);
			setRotationAngle(Tail2_r1, -1.309F, 0.0F, 0.0F);
			Tail2_r1.field_78804_l.add(new ModelBox(Tail2_r1, 33, 9, -0.5F, -1.3F, -0.4F, 1, 1, 5, 0.0F, false));

			Tail1_r1 = new ModelRenderer(this);
			Tail1_r1.func_78793_a(0.0F, 0.0F, -1.0F);
			Tail.func_78792_a(Tail1_r1);
			setRotationAngle(Tail1_r1, -0.8727F, 0.0F, 0.0F);
			Tail1_r1.field_78804_l.add(new ModelBox(Tail1_r1, 33, 9, -0.5F, -1.0F, -1.0F, 1, 1, 5, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);

			ArmL_r1 = new ModelRenderer(this);
			ArmL_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftArm.func_78792_a(ArmL_r1);
			// The small 0.0873 radian (about 5 degree) outward tilt lives on the child, so
			// resetting the angles on LeftArm each frame in setRotationAngles does not erase it.
			setRotationAngle(ArmL_r1, 0.0F, 0.0F, -0.0873F);
			ArmL_r1.field_78804_l.add(new ModelBox(ArmL_r1, 40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, true));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

			ArmR_r1 = new ModelRenderer(this);
			ArmR_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightArm.func_78792_a(ArmR_r1);
			setRotationAngle(ArmR_r1, 0.0F, 0.0F, 0.0873F);
			ArmR_r1.field_78804_l.add(new ModelBox(ArmR_r1, 40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, 0.0F, false));

			Sword = new ModelRenderer(this);
			Sword.func_78793_a(-3.0F, 10.0F, -2.0F);
			// Because the sword is a child of RightArm, it swings with the arm and is drawn only
			// when RightArm is drawn.
			RightArm.func_78792_a(Sword);

			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(1.0F, 1.0F, -12.0F);
			Sword.func_78792_a(Sword4_r1);
			// The 0.7854 radian (45 degree) pitch tilts this piece away from the rest of the
			// sword.
			setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
			Sword4_r1.field_78804_l
					.add(new ModelBox(Sword4_r1, 27, 56, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.0F, false));

			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(1.0F, -1.0F, -5.0F);
			Sword.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
			Sword3_r1.field_78804_l
					.add(new ModelBox(Sword3_r1, 14, 51, -0.3F, 0.0F, -6.0F, 1, 2, 10, 0.0F, false));

			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(1.0F, 1.0F, 1.0F);
			Sword.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
			Sword2_r1.field_78804_l
					.add(new ModelBox(Sword2_r1, 9, 55, -0.5F, -3.3F, -2.5F, 1, 5, 1, 0.1F, false));

			Sword1_r1 = new ModelRenderer(this);
			Sword1_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			Sword.func_78792_a(Sword1_r1);
			setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
			Sword1_r1.field_78804_l
					.add(new ModelBox(Sword1_r1, 1, 57, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(2.25F, 12.0F, 0.0F);

			LeftLeg1 = new ModelRenderer(this);
			// Pivots add up through the parent: LeftLeg sits at y 12 and this child at a further
			// 12, so the box starting at -12.5 begins near y 11.5 before the 0.1309 radian tilt is
			// applied.
			LeftLeg1.func_78793_a(-2.5F, 12.0F, -1.5F);
			LeftLeg.func_78792_a(LeftLeg1);
			setRotationAngle(LeftLeg1, -0.1309F, 0.0F, 0.0F);
			LeftLeg1.field_78804_l
					.add(new ModelBox(LeftLeg1, 0, 16, 0.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, false));
			LeftLeg1.field_78804_l
					.add(new ModelBox(LeftLeg1, 0, 41, 0.75F, -12.5F, -1.8F, 4, 4, 4, 0.3F, true));

			LeftLeg3 = new ModelRenderer(this);
			LeftLeg3.func_78793_a(-4.5F, 4.0F, -0.25F);
			LeftLeg.func_78792_a(LeftLeg3);
			setRotationAngle(LeftLeg3, -0.2618F, 0.0F, 0.0F);
			LeftLeg3.field_78804_l
					.add(new ModelBox(LeftLeg3, 0, 32, 3.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, false));

			LeftLeg5 = new ModelRenderer(this);
			LeftLeg5.func_78793_a(-4.5F, 0.0F, 0.0F);
			LeftLeg.func_78792_a(LeftLeg5);
			LeftLeg5.field_78804_l
					.add(new ModelBox(LeftLeg5, 0, 26, 2.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-2.25F, 12.0F, 0.0F);

			RightLeg1 = new ModelRenderer(this);
			RightLeg1.func_78793_a(2.5F, 12.0F, -1.5F);
			RightLeg.func_78792_a(RightLeg1);
			setRotationAngle(RightLeg1, -0.1309F, 0.0F, 0.0F);
			RightLeg1.field_78804_l
					.add(new ModelBox(RightLeg1, 0, 16, -4.75F, -12.5F, -1.8F, 4, 6, 4, 0.0F, true));
			RightLeg1.field_78804_l
					.add(new ModelBox(RightLeg1, 0, 41, -4.75F, -12.5F, -1.8F, 4, 4, 4, 0.3F, false));

			RightLeg3 = new ModelRenderer(this);
			RightLeg3.func_78793_a(4.5F, 4.0F, -0.25F);
			RightLeg.func_78792_a(RightLeg3);
			setRotationAngle(RightLeg3, -0.2618F, 0.0F, 0.0F);
			RightLeg3.field_78804_l
					.add(new ModelBox(RightLeg3, 0, 32, -6.25F, 0.0647F, -0.2415F, 3, 6, 3, 0.0F, true));

			RightLeg5 = new ModelRenderer(this);
			RightLeg5.func_78793_a(4.5F, 0.0F, 0.0F);
			RightLeg.func_78792_a(RightLeg5);
			RightLeg5.field_78804_l
					.add(new ModelBox(RightLeg5, 0, 26, -6.75F, 9.75F, -3.0F, 4, 2, 4, 0.0F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// f5 is the scale handed to each root part; their children are drawn through them.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			LeftArm.func_78785_a(f5);
			RightArm.func_78785_a(f5);
			LeftLeg.func_78785_a(f5);
			RightLeg.func_78785_a(f5);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			// Stores the three angles in radians directly, replacing any earlier values instead of
			// adding to them.
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch, float scale, Entity entity) {
			// The super call comes first, so every angle set below overrides anything it wrote.
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
			// Dividing by 180 over pi turns degrees into radians; a netHeadYaw of 90 becomes about
			// 1.5708.
			Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			Head.field_78795_f = headPitch / (180F / (float) Math.PI);

			// The arm angles are reset each frame because the lines below adjust them with += and
			// -=, and without the reset the swing would pile up from frame to frame.
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;

			// With limbSwing 0 and limbSwingAmount 1, walk is cos(0) times 0.6 = 0.6, so the right
			// arm ends at -0.6 and the left at +0.6; when limbSwingAmount is 0, walk is 0.
			float walk = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= walk;
			LeftArm.field_78795_f += walk;

			// Legs swing with twice the arm amplitude; adding pi to the left leg's phase flips its
			// sign, so at limbSwing 0 the right leg is at 1.2 and the left at -1.2.
			RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;

			// slight arm sway while standing still
			if (limbSwingAmount < 0.05f) {
				// sin(ageInTicks times 0.08) times 0.08 stays within plus or minus 0.08 radians
				// and repeats about every 78.5 ticks (2 pi divided by 0.08); the roll gets a fifth
				// of that, at most 0.016.
				float idle = MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				RightArm.field_78795_f += idle;
				LeftArm.field_78795_f -= idle;
				RightArm.field_78808_h += idle * 0.2F;
				LeftArm.field_78808_h -= idle * 0.2F;
			}
		}
	}

}
