/*
 * Registers a tameable creature and, on the client only, its renderer and model. The registration
 * step adds an entity entry for EntityCustom, and preInit binds EntityCustom to a RenderLiving
 * that draws Modelharpy with one fixed texture. On the server, an untamed EntityCustom claims the
 * nearest visible player within 10.0 as its owner. From then on, food heals it and its owner's use
 * toggles its sit task. Its melee hits skip the owner and the owner's other tamed animals.
 * func_184651_r must fill field_70911_d before func_184645_a toggles it, and Modelharpy builds its
 * part tree once in its constructor and then only changes rotations each frame.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIFollowOwner;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIOwnerHurtByTarget;
import net.minecraft.entity.ai.EntityAIOwnerHurtTarget;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mod element that owns both the entity entry and the client render binding for EntityCustom; the
 * nested classes hold all the behaviour and geometry.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityTamedHarpy extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Passed to EntityEntryBuilder.id together with the "tamed_harpy" resource location, so it
	 * must not clash with other entity ids registered by this mod.
	 */
	public static final int ENTITYID = 64;
	public EntityTamedHarpy(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 66);

	}

	@Override
	public void initElements() {
		// The entry is added as a supplier, so nothing is built until elements.entities is
		// drained; the tracker gets 64, 3 and true, and egg gets two colour ints.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "tamed_harpy"), ENTITYID).name("tamed_harpy")
				.tracker(64, 3, true).egg(-2518943, -1).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
				renderManager -> new RenderLiving(renderManager, new EntityTamedHarpy.Modelharpy(), 0.5f) {
					// Every entity of this type resolves to the same texture path, so all
					// instances look alike regardless of their state.
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/tamed_harpy.png");
					}
				});
	}
	/**
	 * Tameable creature whose ownership is claimed automatically in func_70636_d instead of
	 * through an item, and which cannot breed or be bred.
	 */
	public static class EntityCustom extends EntityTameable
	{
		/**
		 * Set only once, by the first func_180482_a call; later calls see it non-null and keep the
		 * first position.
		 */
		private BlockPos spawnPos;

		public EntityCustom(World worldIn)
		{
			super(worldIn);
			this.func_70105_a(0.6F, 1.8F);
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			// Starts with func_70903_f(false); func_70636_d is the only shown code that passes
			// true.
			this.func_70903_f(false);
		}

		/**
		 * Captures func_180425_c() before handing off to the superclass, so the stored position is
		 * where the entity stood on that first call.
		 */
		@Override
		public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata) {
			if (this.spawnPos == null)
				this.spawnPos = this.func_180425_c();
			return super.func_180482_a(difficulty, livingdata);
		}
		@Override
		protected void func_184651_r(){
			// Goal tasks on field_70714_bg run from priority 0 (sit) through 5 (swimming), so
			// following the owner is weighed above melee, wandering and looking around.
			this.field_70714_bg.func_75776_a(1, new EntityAIFollowOwner(this, 1.2D, 10.0F, 2.0F));
			this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this,1.3D, true));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Guards against field_70911_d not being assigned yet, so priority 0 never gets a null
			// task.
			if (this.field_70911_d == null) {
				this.field_70911_d = new EntityAISit(this);
			}
			this.field_70714_bg.func_75776_a(0, this.field_70911_d);
			// Target tasks on field_70715_bh: whatever hurt the owner first, then whatever the
			// owner hurt, then whatever hurt this entity.
			this.field_70715_bh.func_75776_a(1, new EntityAIOwnerHurtByTarget(this));
			this.field_70715_bh.func_75776_a(2, new EntityAIOwnerHurtTarget(this));
			this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true));
		}
		/**
		 * Deals melee damage equal to the field_111264_e attribute and returns the target's
		 * func_70097_a result; every early exit returns false without touching the target.
		 */
		@Override
		public boolean func_70652_k(Entity entityIn)
		{
			if (entityIn == null) {
				return false;
			}
			// Skips the owning player. If func_184753_b() is null, UUID.equals(null) is false, so
			// no player is skipped on that ground.
			if (this.func_70909_n() && entityIn instanceof EntityPlayer && 
					((EntityPlayer)entityIn).func_110124_au().equals(this.func_184753_b()))
			return false;
			// Skips other tamed animals with the same non-null owner id, so two pets of one player
			// cannot trade hits.
			if (entityIn instanceof EntityTameable && ((EntityTameable) entityIn).func_70909_n() &&
					((EntityTameable) entityIn).func_184753_b() != null && ((EntityTameable) entityIn).func_184753_b().equals(this.func_184753_b())){
				return false;
			}
			// Defensive only; func_110147_ax registers this attribute whenever it is missing.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null) {
				return false;
			}
			// With the base of 7 set in func_110147_ax, the value passed on is whatever
			// func_111126_e reports for that attribute.
			float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
			return entityIn.func_70097_a(DamageSource.func_76358_a(this), (float) damage);
		}
		@Override
		public EnumCreatureAttribute func_70668_bt()
		{
			return EnumCreatureAttribute.UNDEFINED;
		}
		/**
		 * Counts only as EnumCreatureType.CREATURE, and answers false for every other type
		 * whatever forSpawnCount is.
		 */
		public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount){
			if(type == EnumCreatureType.CREATURE)
				return true;
			return false;
		}
		/**
		 * Always false, so this entity never reports itself as removable.
		 */
		protected boolean func_70692_ba()
		{
			return false;
		}
		/**
		 * Builds a one-item stack of Items.field_151008_G only to read back its Item.
		 */
		protected Item func_146068_u()
		{
			return new ItemStack(Items.field_151008_G, 1).func_77973_b();
		}
		/**
		 * Looks up the mod's ambient and hurt sounds by name in SoundEvent.field_187505_a on every
		 * call; both ids must be registered under these exact names.
		 */
		public SoundEvent func_184639_G()
		{
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:harpy_ambient"));
		}
		public SoundEvent func_184601_bQ(DamageSource ds)
		{
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:harpy_hurt"));
		}
		protected float func_70599_aP()
		{
			return 1.0F;
		}
		@Override
		public boolean func_70097_a(DamageSource source, float amount)
		{
			// Compared by reference with the shared DamageSource.field_76379_h; that source is
			// refused with false before the superclass sees it.
			if (source == DamageSource.field_76379_h)
				return false;
			return super.func_70097_a(source, amount);
		}
		/**
		 * Runs only while field_72995_K is false and func_70909_n() is false. Once
		 * func_70903_f(true) takes effect, the search stops on later ticks.
		 */
		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// While untamed, bind to the nearest visible player within range
			if (!field_70170_p.field_72995_K && !func_70909_n()) {
				// Returns null when no player is within 10.0. func_70685_l must also pass, so a
				// player hidden behind something is not claimed.
				EntityPlayer nearestPlayer = field_70170_p.func_72890_a(this, 10.0);
				if (nearestPlayer != null && func_70685_l(nearestPlayer)) {
					this.func_70903_f(true);
					this.func_184754_b(nearestPlayer.func_110124_au());
					this.func_70908_e(true);
					// Byte 7 is the same status sent after feeding in func_184645_a.
					field_70170_p.func_72960_a(this, (byte) 7);
				}
			}
		}
		/**
		 * Food is tried first, then the owner's sit toggle; anything else goes to the superclass.
		 */
		@Override
		public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
			ItemStack stack = player.func_184586_b(hand);
			if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemFood) {
				ItemFood food = (ItemFood)stack.func_77973_b();
				// Needs func_77845_h() true and health below its maximum, so a harpy at full
				// health falls through to the owner branch even when food is offered.
				if (food.func_77845_h() && this.func_110143_aJ() < this.func_110138_aP()) {
					// Players with field_75098_d set keep the item; everyone else loses one from
					// the stack.
					if (!player.field_71075_bZ.field_75098_d) {
						stack.func_190918_g(1);
					}
					// This food branch has no field_72995_K check, so it runs on both sides.
					this.func_70691_i(food.func_150905_g(stack));
					field_70170_p.func_72960_a(this, (byte) 7);
					return true;
				}
			}
			// Owner-only and server-only; on the client the owner's click falls through to
			// super.func_184645_a.
			if (this.func_152114_e(player) && !field_70170_p.field_72995_K) {
				// Flips the sit task to the opposite of func_70906_o(); this needs the task
				// created in func_184651_r.
				this.field_70911_d.func_75270_a(!this.func_70906_o());
				this.field_70703_bu = false;
				// Clears the current path, the jump flag, two motion fields and the attack target,
				// so the entity stops on the spot instead of carrying on toward a goal.
				this.func_70661_as().func_75499_g();
				this.field_70159_w = 0.0;
				this.field_70179_y = 0.0;
				this.func_70624_b(null);
				return true;
			}
			return super.func_184645_a(player, hand);
		}
		/**
		 * Returns null for any partner, so no offspring is produced, and func_70877_b accepts no
		 * item as breeding food.
		 */
		@Override
		public EntityAgeable func_90011_a(EntityAgeable ageable){
			return null;
		} 
		@Override
		public boolean func_70877_b(ItemStack stack) {
			return false;
		}
		/**
		 * Attribute values: 0.4 for field_111263_d and 40 for field_111267_a, each applied only if
		 * present, and 7 for field_111264_e.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40);
			// field_111264_e is registered when absent, which is why the unguarded
			// func_111128_a(7) below cannot hit a null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7);
		}
	}
	/**
	 * Part tree for the renderer; only the six root parts are drawn directly, and the others hang
	 * off them.
	 */
	public static class Modelharpy extends ModelBase {
		/**
		 * Roots are Head, Body, LeftArm, RightArm, LeftLeg and RightLeg; fields suffixed _r1, plus
		 * Chest, are children whose rotations are fixed here and never changed by func_78087_a.
		 */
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

		public Modelharpy() {
			field_78090_t = 64;
			field_78089_u = 64;

			// Each part follows the same order: create, place with func_78793_a, attach with
			// func_78792_a, rotate with setRotationAngle, then add its ModelBox.
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, 5.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -6.0F, -3.0F, 6, 6, 6, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 25, 4, -3.5F, -6.6F, -3.4F, 7, 7, 1, 0.0F, false));

			// The two ears share texture offset 21,27 and box size and sit at x 3 and -4, with
			// opposite y rotation and a different final boolean.
			EarL_r1 = new ModelRenderer(this);
			EarL_r1.func_78793_a(3.0F, 0.0F, -1.0F);
			Head.func_78792_a(EarL_r1);
			setRotationAngle(EarL_r1, 0.1745F, 0.1745F, 0.0F);
			EarL_r1.field_78804_l.add(new ModelBox(EarL_r1, 21, 27, 0.0F, -6.0F, -1.0F, 1, 6, 8, 0.0F, true));

			EarR_r1 = new ModelRenderer(this);
			EarR_r1.func_78793_a(-4.0F, 0.0F, -1.0F);
			Head.func_78792_a(EarR_r1);
			setRotationAngle(EarR_r1, 0.1745F, -0.1745F, 0.0F);
			EarR_r1.field_78804_l.add(new ModelBox(EarR_r1, 21, 27, 0.0F, -6.0F, -1.0F, 1, 6, 8, 0.0F, false));

			// Body has no box of its own; all its geometry comes from the children attached below
			// it.
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 5.0F, 0.0F);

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

			// Chest is attached to Body and has no box of its own; its two children are placed at
			// x 0 and -2 and tilted by opposite z angles.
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

			// The right arm below mirrors this one: x positions and z rotations swap sign, the
			// texture offsets match, and the final ModelBox boolean differs.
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

			// Both legs carry a box at the root plus four rotated segments; the two sides use the
			// same x rotations and texture offsets.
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

		/**
		 * Only the six roots go to func_78785_a with the scale f5; any new part must either be
		 * attached to one of them with func_78792_a or be added here.
		 */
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
		 * Overwrites all three rotation fields, so a part set here loses any earlier x, y or z
		 * angle.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
		@Override
		public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn){
			super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
			// netHeadYaw and headPitch are multiplied by π/180 before being stored as angles.
			Head.field_78796_g = netHeadYaw * 0.017453292F;
			Head.field_78795_f = headPitch * 0.017453292F;
			// Arm angles are reset each frame because the lines below only add or subtract;
			// without the reset the offsets would pile up frame after frame.
			RightArm.field_78795_f = 0.0F;
			LeftArm.field_78795_f = 0.0F;
			RightArm.field_78808_h = 0.0F;
			LeftArm.field_78808_h = 0.0F;
			// With limbSwingAmount 0 this term is 0, so a still entity gets no walking swing, and
			// the arms move in opposite directions by the same amount.
			float walkingPower = (float) MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount;
			RightArm.field_78795_f -= walkingPower;
			LeftArm.field_78795_f += walkingPower;
			// Legs use twice the arm factor (1.2 against 0.6), and the left leg's argument is
			// offset by π from the right's.
			RightLeg.field_78795_f = (float) MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
			LeftLeg.field_78795_f = (float) MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.2F * limbSwingAmount;
			// Gentle arm sway while standing still
			if (limbSwingAmount < 0.05F) {
				// At most 0.08 times the func_76126_a value on x, and a fifth of that on z; it
				// applies only below limbSwingAmount 0.05, so it never stacks with a full walk
				// swing.
				float idleSwing = (float) MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.08F;
				RightArm.field_78795_f += idleSwing;
				LeftArm.field_78795_f -= idleSwing;
				RightArm.field_78808_h += idleSwing * 0.2F;
				LeftArm.field_78808_h -= idleSwing * 0.2F;
			}
		}
	}
}
