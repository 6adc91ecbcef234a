/*
 * Registers a hostile orc mob with Forge and, on the client only, the biped renderer that draws
 * it. initElements queues a supplier that builds the entity entry for EntityCustom, and preInit
 * binds that same class to a RenderBiped using the orc texture and an armor layer. EntityCustom is
 * the mob itself. Its constructor runs a few setup calls and equips a Spartan Weaponry stone
 * battleaxe, func_184651_r fills its two AI task lists, and func_110147_ax sets four attribute
 * base values. Its target tasks name the archer, swordsman, knight and paladin entities from this
 * package, so the orc goes after them as well as players, villagers and iron golems.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityOrc extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Network id paired with the "orc" ResourceLocation in the entity entry; Forge needs it unique
	 * among this mod's entities (the paladin uses 48, the pillager 49).
	 */
	public static final int ENTITYID = 47;

	public EntityOrc(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 52);

	}

	@Override
	public void initElements() {
		// The entry is wrapped in a supplier, so it is built only when elements.entities is
		// consumed, not when this element is constructed; tracker(64, 3, true) gives range, update
		// frequency and velocity updates, and the two egg ints are the spawn egg's colours.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "orc"), ENTITYID).name("orc").tracker(64, 3, true)
				.egg(-14665203, -10457046).build());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// The factory is called with the client's render manager; the anonymous RenderBiped
		// returns one fixed texture from func_110775_a whatever entity is passed, so every orc
		// looks the same.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/orc.png");
				}
			};
			// The armor layer draws items held in the armor slots; its func_177177_a is overridden
			// to supply two ModelBiped instances built with 0.5F and 1.0F.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				protected void func_177177_a() {
					this.field_177189_c = new ModelBiped(0.5F);
					this.field_177186_d = new ModelBiped(1.0F);
				}
			});
			return customRender;
		});
	}

	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			this.field_70728_aV = 6;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			this.func_110163_bv();
			// Each new orc gets its own fresh battleaxe stack in MAINHAND, set at construction
			// rather than when it spawns.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.battleaxeStone));
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Melee runs at speed 1.2, and func_179512_a squares only the attacker's field_70130_N
			// and adds the target's unsquared: with both at 0.6 the result is 0.36 + 0.6 = 0.96.
			this.field_70714_bg
					.func_75776_a(1,
							new EntityAIAttackMelee(this, 1.2, false) {
								@Override
								protected double func_179512_a(EntityLivingBase entity) {
									return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
											+ entity.field_70130_N);
								}
							});
			// Priorities run 1 to 14 across both lists, but each list orders only its own tasks,
			// and a lower number wins. Targeting tasks go into field_70715_bh; movement, look and
			// attack tasks go into field_70714_bg.
			this.field_70715_bh.func_75776_a(2, (new EntityAIHurtByTarget(this, true, new Class[0])));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIBreakDoor(this));
			this.field_70715_bh.func_75776_a(7, (new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false)));
			this.field_70715_bh.func_75776_a(8, (new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false)));
			this.field_70715_bh.func_75776_a(9, (new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false)));
			this.field_70715_bh.func_75776_a(10, (new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false)));
			// The paladin's target filter accepts any entity that reports ILLAGER, which this orc
			// does, so orcs and paladins end up fighting each other.
			this.field_70715_bh.func_75776_a(11, (new EntityAINearestAttackableTarget(this, EntityArcher.EntityCustom.class, true, false)));
			this.field_70715_bh.func_75776_a(12, (new EntityAINearestAttackableTarget(this, EntitySwordsman.EntityCustom.class, true, false)));
			this.field_70715_bh.func_75776_a(13, (new EntityAINearestAttackableTarget(this, EntityKnight.EntityCustom.class, true, false)));
			this.field_70715_bh.func_75776_a(14, (new EntityAINearestAttackableTarget(this, EntityPaladinKnight.EntityCustom.class, true, false)));
		}

		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// ILLAGER is what lets this orc pass the paladin knight's attribute test.
			return EnumCreatureAttribute.ILLAGER;
		}

		@Override
		protected boolean func_70692_ba() {
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Each call looks the sound up by its full "namespace:path" id in
			// SoundEvent.field_187505_a rather than holding a cached SoundEvent.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:orc_hurt"));
		}

		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:orc_death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		protected ResourceLocation func_184647_J() {
			// Namespace and path are passed separately, which gives
			// new_fantasy_additions:entities/orc.
			return new ResourceLocation("new_fantasy_additions", "entities/orc");
		}

		@Override
		protected void func_110147_ax() {
			// Runs after super, so the values below are the last ones written. Each lookup is
			// null-checked, so a missing attribute is skipped instead of throwing a
			// NullPointerException.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a((double) 18.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 50.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 5.0F);
			}
		}

	}
}
