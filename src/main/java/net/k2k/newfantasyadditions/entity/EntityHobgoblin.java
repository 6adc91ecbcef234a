/*
 * Registers a hostile hobgoblin mob with the mod. initElements queues a deferred registry entry
 * for the nested EntityCustom, and on the client preInit binds a RenderLiving that draws
 * Modelhobgoblin with a fixed texture. EntityCustom extends EntityMob, fills its two AI task lists
 * in func_184651_r, refuses one damage source, and in func_110147_ax sets four attributes, each
 * only if it exists. Modelhobgoblin builds its box hierarchy once in its constructor. On each
 * call, func_78087_a sets head, arm and leg angles from the animation arguments, and func_78088_a
 * draws the six root parts.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIBreakDoor;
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
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityHobgoblin extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Numeric id paired with the registry name in initElements; it is separate from the 43 passed
	 * to super in the constructor.
	 */
	public static final int ENTITYID = 38;

	public EntityHobgoblin(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 43);
	}
	@Override
	public void initElements() {
		// The entry is wrapped in a supplier, so EntityEntryBuilder runs only when
		// elements.entities is consumed, not here. tracker(64, 3, true) and the two signed egg
		// colours are passed through as given.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "hobgoblin"), ENTITYID).name("hobgoblin").tracker(64, 3, true)
				.egg(-6711040, -3368704).build());
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Client-only through @SideOnly. The factory lambda creates an anonymous RenderLiving for
		// the render manager it receives, with a 0.5 shadow size and the texture returned below.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> 
		new RenderLiving(renderManager, new Modelhobgoblin(), 0.5f) {
			// Builds a new ResourceLocation on every call, and the path is the same whatever
			// entity is passed in.
			protected ResourceLocation func_110775_a(Entity entity) {
			return new ResourceLocation("new_fantasy_additions:textures/entity/hobgoblin.png");
		}
	});
}
	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6F, 1.8F);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			
			// Every new instance starts with a one-item stack of Items.field_151010_B in the main
			// hand.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151010_B, 1));
		}

		@Override
		protected void func_184651_r() {
			// super runs first so that tasks the base class adds are kept. field_70714_bg receives
			// attack, wander, look, swim and door-breaking tasks, and field_70715_bh receives
			// retaliation and target selection, each keyed by the priority number given, with
			// lower numbers ranking ahead.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// field_75441_b is inherited from EntityAIAttackMelee. If both widths in
					// field_70130_N are 0.6, the result is 0.6 * 0.6 + 0.6 = 0.96, so reach grows
					// with the square of one width but only linearly with the target's width.
					return field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N;
				}
			});
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIBreakDoor(this));
			// Nearest-target tasks at priorities 7 to 11 cover players, villagers, iron golems and
			// the nymph mob from EntityNymph, each passing true, false as its two flags.
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
			this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
			this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
			this.field_70715_bh.func_75776_a(10, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
			this.field_70715_bh.func_75776_a(11, new EntityAINearestAttackableTarget(this, EntityNymph.EntityCustom.class, true, false));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.ILLAGER;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound getter looks its ResourceLocation up in the registry held by
			// SoundEvent.field_187505_a on every call, using goblin_ sound names.
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return net.minecraft.util.SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:goblin_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/goblin");
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Reference comparison against the single DamageSource.field_76367_g instance: that
			// source is refused with false before any superclass handling, and every other source
			// goes to super unchanged.
			if (source == DamageSource.field_76367_g)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is fetched again for the setter. The null check skips an attribute
			// absent from the map rather than throwing. The values set, in order, are 4, 3, 20 and
			// 0.3.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
		}
	}

	public static class Modelhobgoblin extends ModelBase {
		private final ModelRenderer Head;
		private final ModelRenderer Head4_r1;
		private final ModelRenderer Head3_r1;
		private final ModelRenderer Head2_r1;
		private final ModelRenderer Body;
		private final ModelRenderer Body4_r1;
		private final ModelRenderer ArmR;
		private final ModelRenderer RA2_r1;
		private final ModelRenderer RA1_r1;
		private final ModelRenderer Sword;
		private final ModelRenderer Sword4_r1;
		private final ModelRenderer Sword3_r1;
		private final ModelRenderer Sword2_r1;
		private final ModelRenderer Sword1_r1;
		private final ModelRenderer ArmL;
		private final ModelRenderer LA3_r1;
		private final ModelRenderer LA2_r1;
		private final ModelRenderer LegR;
		private final ModelRenderer LegL;

		public Modelhobgoblin() {
			// The texture sheet is 64 by 64, and every ModelBox below takes its texture offset
			// from that sheet, for example 0,0 for the head box and rows 51 to 57 for the sword
			// pieces.
			field_78090_t = 64;
			field_78089_u = 64;

			Head = new ModelRenderer(this);
			// Head pivots 1 unit down and 1 back. Its 8x8x8 box spans -4 to 4 in x and z, and -7.6
			// to 0.4 in y around that pivot, tilted 0.0436 rad, about 2.5 degrees.
			Head.func_78793_a(0.0F, 1.0F, -1.0F);
			setRotationAngle(Head, 0.0436F, 0.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.6F, -4.0F, 8, 8, 8, 0.0F, false));

			// Children attached with func_78792_a move with Head. This one is pitched -0.1745 rad,
			// about -10 degrees. The two side pieces below turn 1.0472 rad, 60 degrees, about y in
			// opposite directions, and the second is mirrored through the last ModelBox flag.
			Head4_r1 = new ModelRenderer(this);
			Head4_r1.func_78793_a(0.0F, -2.0F, -4.0F);
			Head.func_78792_a(Head4_r1);
			setRotationAngle(Head4_r1, -0.1745F, 0.0F, 0.0F);
			Head4_r1.field_78804_l.add(new ModelBox(Head4_r1, 53, 8, -1.0F, -0.6F, -1.0F, 2, 3, 1, 0.0F, false));

			Head3_r1 = new ModelRenderer(this);
			Head3_r1.func_78793_a(-4.0F, -4.0F, -2.0F);
			Head.func_78792_a(Head3_r1);
			setRotationAngle(Head3_r1, 0.0F, 1.0472F, 0.0F);
			Head3_r1.field_78804_l.add(new ModelBox(Head3_r1, 34, 8, -6.7F, -1.6F, -0.6F, 8, 6, 0, 0.0F, false));

			Head2_r1 = new ModelRenderer(this);
			Head2_r1.func_78793_a(4.0F, -4.0F, -2.0F);
			Head.func_78792_a(Head2_r1);
			setRotationAngle(Head2_r1, 0.0F, -1.0472F, 0.0F);
			Head2_r1.field_78804_l.add(new ModelBox(Head2_r1, 34, 8, -1.3F, -1.6F, -0.6F, 8, 6, 0, 0.0F, true));

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 13.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 12, 16, -4.0F, -7.0F, -2.0F, 8, 8, 4, 0.0F, false));
			// The inflate of 0.3 draws this 8x3x4 box 0.3 larger on each side, so it wraps the
			// lower edge of the first box.
			Body.field_78804_l.add(new ModelBox(Body, 39, 29, -4.0F, -1.0F, -2.0F, 8, 3, 4, 0.3F, false));

			Body4_r1 = new ModelRenderer(this);
			Body4_r1.func_78793_a(0.0F, -6.0F, 0.0F);
			Body.func_78792_a(Body4_r1);
			setRotationAngle(Body4_r1, 0.1309F, 0.0F, 0.0F);
			// Both boxes share one size and origin but inflate by 0.8 and 0.6, so they nest as two
			// layers with different texture offsets.
			Body4_r1.field_78804_l.add(new ModelBox(Body4_r1, 12, 28, -4.0F, -5.0F, -2.0F, 8, 5, 4, 0.8F, false));
			Body4_r1.field_78804_l.add(new ModelBox(Body4_r1, 12, 16, -4.0F, -5.0F, -2.0F, 8, 5, 4, 0.6F, false));

			ArmR = new ModelRenderer(this);
			ArmR.func_78793_a(-5.0F, 2.0F, 0.0F);

			RA2_r1 = new ModelRenderer(this);
			RA2_r1.func_78793_a(-1.0F, 6.0F, -1.0F);
			ArmR.func_78792_a(RA2_r1);
			setRotationAngle(RA2_r1, -0.1745F, 0.0F, 0.0873F);
			RA2_r1.field_78804_l.add(new ModelBox(RA2_r1, 36, 17, -2.0F, -1.0F, -1.0F, 3, 8, 3, 0.0F, false));

			RA1_r1 = new ModelRenderer(this);
			RA1_r1.func_78793_a(-1.0F, -3.0F, -1.0F);
			ArmR.func_78792_a(RA1_r1);
			setRotationAngle(RA1_r1, 0.0F, 0.0F, 0.0873F);
			RA1_r1.field_78804_l.add(new ModelBox(RA1_r1, 36, 17, -1.6F, 2.8F, -1.0F, 3, 5, 3, 0.5F, false));

			// Sword hangs off ArmR, so arm rotation in func_78087_a carries the whole sword with
			// it. Each of its four children is rolled 0.0873 rad, 5 degrees, about z, and
			// Sword4_r1 is also pitched -0.7854 rad, 45 degrees.
			Sword = new ModelRenderer(this);
			Sword.func_78793_a(-3.0F, 13.0F, -3.0F);
			ArmR.func_78792_a(Sword);

			Sword4_r1 = new ModelRenderer(this);
			Sword4_r1.func_78793_a(1.0F, 1.0F, -13.0F);
			Sword.func_78792_a(Sword4_r1);
			setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0873F);
			Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 27, 56, -0.5F, -2.5F, -1.5F, 1, 2, 2, 0.2F, false));

			Sword3_r1 = new ModelRenderer(this);
			Sword3_r1.func_78793_a(1.0F, -1.0F, -6.0F);
			Sword.func_78792_a(Sword3_r1);
			setRotationAngle(Sword3_r1, 0.0F, 0.0F, 0.0873F);
			Sword3_r1.field_78804_l.add(new ModelBox(Sword3_r1, 14, 51, -0.3F, -0.5F, -6.0F, 1, 2, 10, 0.2F, false));

			Sword2_r1 = new ModelRenderer(this);
			Sword2_r1.func_78793_a(1.0F, 1.0F, 1.0F);
			Sword.func_78792_a(Sword2_r1);
			setRotationAngle(Sword2_r1, 0.0F, 0.0F, 0.0873F);
			Sword2_r1.field_78804_l.add(new ModelBox(Sword2_r1, 9, 55, -0.5F, -3.8F, -2.5F, 1, 5, 1, 0.3F, false));

			Sword1_r1 = new ModelRenderer(this);
			Sword1_r1.func_78793_a(0.0F, 0.0F, 1.0F);
			Sword.func_78792_a(Sword1_r1);
			setRotationAngle(Sword1_r1, 0.0F, 0.0F, 0.0873F);
			Sword1_r1.field_78804_l.add(new ModelBox(Sword1_r1, 1, 57, 0.5F, -1.0F, -1.0F, 1, 1, 5, 0.2F, false));

			// ArmL mirrors ArmR: its pivot is at x = +5 instead of -5, its z roll is -0.0873
			// instead of +0.0873, and its boxes set the mirror flag.
			ArmL = new ModelRenderer(this);
			ArmL.func_78793_a(5.0F, 2.0F, 0.0F);

			LA3_r1 = new ModelRenderer(this);
			LA3_r1.func_78793_a(1.0F, -3.0F, -1.0F);
			ArmL.func_78792_a(LA3_r1);
			setRotationAngle(LA3_r1, 0.0F, 0.0F, -0.0873F);
			LA3_r1.field_78804_l.add(new ModelBox(LA3_r1, 0, 28, -1.4F, 2.8F, -1.0F, 3, 5, 3, 0.7F, true));
			LA3_r1.field_78804_l.add(new ModelBox(LA3_r1, 36, 17, -1.4F, 2.8F, -1.0F, 3, 5, 3, 0.5F, true));

			LA2_r1 = new ModelRenderer(this);
			LA2_r1.func_78793_a(1.0F, 6.0F, -1.0F);
			ArmL.func_78792_a(LA2_r1);
			setRotationAngle(LA2_r1, -0.1745F, 0.0F, -0.0873F);
			LA2_r1.field_78804_l.add(new ModelBox(LA2_r1, 36, 17, -1.0F, -1.0F, -1.0F, 3, 8, 3, 0.0F, true));

			// Legs pivot at y = 15, 1.9 units either side of centre. Each carries a base box and a
			// 3x4x3 layer inflated by 0.4.
			LegR = new ModelRenderer(this);
			LegR.func_78793_a(-1.9F, 15.0F, 0.0F);
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 17, -1.7F, 0.8F, -1.5F, 3, 8, 3, 0.2F, false));
			LegR.field_78804_l.add(new ModelBox(LegR, 0, 47, -1.7F, 0.0F, -1.5F, 3, 4, 3, 0.4F, false));

			LegL = new ModelRenderer(this);
			LegL.func_78793_a(1.9F, 15.0F, 0.0F);
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 17, -1.3F, 0.8F, -1.5F, 3, 8, 3, 0.2F, true));
			LegL.field_78804_l.add(new ModelBox(LegL, 0, 47, -1.3F, 0.0F, -1.5F, 3, 4, 3, 0.4F, true));
		}

		@Override
		public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
			// Only the six parts never passed to another part's func_78792_a are called here;
			// every other part was handed to one of these as a child in the constructor. f5 is
			// forwarded unchanged as the scale.
			Head.func_78785_a(f5);
			Body.func_78785_a(f5);
			ArmR.func_78785_a(f5);
			ArmL.func_78785_a(f5);
			LegR.func_78785_a(f5);
			LegL.func_78785_a(f5);
		}

		/**
		 * Writes raw radians to the three rotation fields. The constructor uses it for every fixed
		 * pose, while func_78087_a writes the root angles directly.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
			super.func_78087_a(f, f1, f2, f3, f4, f5, entity);

			// f3 and f4 arrive in degrees, and 0.017453292 is pi/180, so 90 becomes about 1.5708
			// rad.
			this.Head.field_78796_g = f3 * 0.017453292F;
			this.Head.field_78795_f = f4 * 0.017453292F;
			// Arms are reset to zero before the += and -= adjustments below, so swing and sway do
			// not accumulate across calls.
			this.ArmR.field_78795_f = 0.0F;
			this.ArmL.field_78795_f = 0.0F;
			this.ArmR.field_78808_h = 0.0F;
			this.ArmL.field_78808_h = 0.0F;

			// walk is proportional to f1, so at f1 = 0 there is no swing. The arms take walk with
			// opposite signs, so they always move in opposition.
			float walk = MathHelper.func_76134_b(f * 0.6662F) * 0.6F * f1;
			this.ArmR.field_78795_f -= walk;
			this.ArmL.field_78795_f += walk;

			this.LegR.field_78795_f = MathHelper.func_76134_b(f * 0.6662F) * 1.2F * f1;
			// Legs use twice the arm factor, 1.2 against 0.6, and LegL's phase is shifted by pi,
			// half a turn, from LegR.
			this.LegL.field_78795_f = MathHelper.func_76134_b(f * 0.6662F + (float) Math.PI) * 1.2F * f1;

			// Slight arm sway while standing still
			if (f1 < 0.05F) {
				// Applies only when f1 is below 0.05. The pitch amplitude is 0.08 rad and the roll
				// is a fifth of that, 0.016 rad, with the arms moving in opposite directions. f2
				// scaled by 0.08 sets the phase.
				float idle = MathHelper.func_76126_a(f2 * 0.08F) * 0.08F;
				this.ArmR.field_78795_f += idle;
				this.ArmL.field_78795_f -= idle;
				this.ArmR.field_78808_h += idle * 0.2F;
				this.ArmL.field_78808_h -= idle * 0.2F;
			}
		}
	}
}
