/*
 * Defines a hostile humanoid mob and hooks it into the mod's element system. initElements queues
 * an entity entry under new_fantasy_additions:heaven_warrior with id 35, and the client-only
 * preInit registers a biped renderer with an armour layer for it. EntityCustom holds the mob
 * itself: fixed mithril equipment, melee and targeting AI, its own sounds, three refused damage
 * sources and four base attribute values.
 */
package net.k2k.newfantasyadditions.entity;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemMithrilSpear;
import net.k2k.newfantasyadditions.item.armor.ItemMithril;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityHeavenWarrior extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Network id handed to the builder's id call; it sits next to EntityHighAngel's 36, so the two
	 * entries stay distinct.
	 */
	public static final int ENTITYID = 35;

	public EntityHeavenWarrior(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 40);
	}

	@Override
	public void initElements() {
		// The lambda defers building the entry until the element list invokes it. The tracker
		// values are range 64, update interval 3 and velocity updates on, and the two egg ints are
		// the spawn egg's primary and secondary colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "heaven_warrior"), ENTITYID).name("heaven_warrior")
				.tracker(64, 3, true).egg(-6424071, -393988).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The factory runs once a RenderManager exists and returns a fresh biped renderer with 0.5
		// as its shadow size.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, new IRenderFactory<EntityCustom>() {
			@Override
			public Render<? super EntityCustom> createRenderFor(RenderManager manager) {
				RenderBiped customRender = new RenderBiped(manager, new ModelBiped(), 0.5f) {
					@Override
					protected ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("new_fantasy_additions:textures/entity/haven_warior.png");
					}
				};

				// The overridden initializer replaces the layer's two armour models with
				// ModelBiped instances inflated by 0.5 and 1.0, so worn pieces draw slightly
				// outside the body.
				customRender.func_177094_a(new LayerBipedArmor(customRender) {
					@Override
					protected void func_177177_a() {
						this.field_177189_c = new ModelBiped(0.5f);
						this.field_177186_d = new ModelBiped(1f);
					}
				});

				return customRender;
			}
		});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			this.func_70105_a(0.6f, 1.8f);
			field_70728_aV = 6;
			field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();

			// Each instance gets one spear in the main hand plus a mithril helmet and boots; the
			// chest and leg slots are left empty.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemMithrilSpear.block, 1));
			this.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemMithril.helmet, 1));
			this.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemMithril.boots, 1));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Speed 1.2, and false means the mob stops chasing a target it cannot see. The reach
			// override squares the attacker's field_70130_N and adds the target's, so two entities
			// with 0.6 give 0.36 + 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
				}
			});
			// The true flag calls nearby mobs of the same kind to help, and the empty Class array
			// excludes no types from that call.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8d));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// Picks targets with chance 10 and a sight check. The predicate accepts only players
			// and undead, so other mobs are ignored.
			this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10,
					true, false, new Predicate<EntityLivingBase>() {
						public boolean apply(@Nullable EntityLivingBase entity) {
							if (entity == null)
								return false;
							if (entity instanceof EntityPlayer)
								return true;
							if (entity instanceof EntityPlayerMP)
								return true;
							// This mob reports UNDEFINED from its override below, so warriors
							// never select each other through this check.
							EnumCreatureAttribute attr = entity.func_70668_bt();
							if (attr == EnumCreatureAttribute.UNDEAD)
								return true;
							return false;
						}
					}));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			return EnumCreatureAttribute.UNDEFINED;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a
					.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// The three shared DamageSource constants are matched by identity, so a separately
			// built source, even one with the same name, falls through to the normal handling.
			// EntityHighAngel's ANGEL_LIGHTNING is such a source, so its 12 damage reaches
			// warriors.
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions", "entities/heaven_warrior");
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is set only if the map already holds it; an absent one is skipped
			// instead of causing a null dereference. The values are 6, 0.3, 40 and 6.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6D);
		}
	}
}
