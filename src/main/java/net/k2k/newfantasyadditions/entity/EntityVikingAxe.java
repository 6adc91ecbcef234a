/*
 * Registers an EntityMob subclass under the key viking_axe, together with its client renderer, and
 * defines how the mob behaves. initElements queues a supplier that builds the entity entry.
 * preInit registers a factory that builds a RenderBiped with a fixed texture and an armor layer,
 * and it runs only on the client. EntityCustom picks its main-hand item in its constructor and
 * adds its tasks in func_184651_r. Its target predicate first skips its own class and three
 * sibling mob classes, then accepts players and entities whose func_70668_bt is UNDEAD or ILLAGER.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class EntityVikingAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Network id given to the builder's id() together with the registry key; the three entity
	 * classes in this document use 68, 69 and 70, so each entry gets its own value.
	 */
	public static final int ENTITYID = 68;
	public EntityVikingAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 70);
	}

	@Override
	public void initElements() {
		// The entry is not built here; the lambda is only stored in elements.entities, and build()
		// runs whenever that supplier is later invoked.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "viking_axe"), ENTITYID).name("viking_axe")
				.tracker(64, 3, true).egg(-7972078, -1069191).build());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {

	// The factory is called later with a renderManager, so a new RenderBiped and armor layer are
	// made for each call and none are shared between entities.
	RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
	@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					// A fresh ResourceLocation is built on every call; the path must match a
					// texture shipped under the new_fantasy_additions assets.
					return new ResourceLocation("new_fantasy_additions:textures/entity/viking_axe.png");
				}
			};
			// The anonymous layer replaces func_177177_a so the two armor model fields get
			// ModelBiped instances sized 0.5f and 1f.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
	@Override
				protected void func_177177_a() {
					field_177189_c = new ModelBiped(0.5f);
					field_177186_d = new ModelBiped(1f);
				}
			});
			return customRender;
		});
	}
	/**
	 * The mob itself; the outer class only registers it, and every behavior below is an override
	 * of an EntityMob method.
	 */
	public static class EntityCustom extends EntityMob {

		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 3;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			// Prefer the Ice and Fire silver axe when that mod is present
			Item silveraxe = Item.field_150901_e.func_82594_a(new ResourceLocation("iceandfire:silver_axe"));
			// The item is looked up only by its string key, so no class from the other mod is
			// referenced and this constructor works whether or not that mod is installed.
			if(silveraxe != null){
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(silveraxe, 1));
			}else{
				// Fallback when the lookup returns null, so the main hand is filled in either
				// case.
				func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151036_c, 1));
			}
			
		}

	@Override	
		protected void func_184651_r() {
			// super runs first so whatever tasks the parent adds are in place before these are
			// added on top.
			super.func_184651_r();
			// Melee attack at speed 1.2; false means the target is not chased once the path to it
			// is lost.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
	@Override
				protected double func_179512_a(EntityLivingBase entity) {
					// Mixes the attacker's squared field_70130_N with the target's unsquared one;
					// with 0.6 for both, 0.6 * 0.6 + 0.6 = 0.96.
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + (double) entity.field_70130_N;
				}
			});
			// Calls for help from nearby mobs of this class; the empty array excludes no types
			// from that help.
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[] {}));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			// Checks with chance 10 (about one call in ten looks for a target), requires sight
			// (true) and does not require the target to be nearby (false).
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {
	@Override
				public boolean apply(EntityLivingBase entity) {
					if (entity == null)
						return false;
					// These exclusions must come before the attribute test: the sword and skald
					// classes in this document return ILLAGER from func_70668_bt and would
					// otherwise be accepted at the last line.
					if (entity.getClass() == EntityCustom.this.getClass())
						return false;
					if(entity instanceof EntityVikingSword.EntityCustom)
						return false;
					if(entity instanceof EntityVikingSkald.EntityCustom)
						return false;
					if(entity instanceof EntityHeavenWarrior.EntityCustom)
						return false;
					

					// Players are accepted before the attribute test, whatever func_70668_bt
					// returns for them.
					if (entity instanceof EntityPlayer)
						return true;
					if (entity instanceof EntityPlayerMP)
						return true;
					EnumCreatureAttribute ca = entity.func_70668_bt();
					// Any other entity is a target only when its attribute is UNDEAD or ILLAGER.
					return ca == EnumCreatureAttribute.UNDEAD || ca == EnumCreatureAttribute.ILLAGER;
				}
			}));
		}
	@Override
		public EnumCreatureAttribute func_70668_bt() {
			// Fixed ILLAGER, which is exactly what makes the predicates in the axe and sword
			// classes need their sibling exclusions.
			return EnumCreatureAttribute.ILLAGER;
		}

	@Override
		protected boolean func_70692_ba() {
			// Constant false, with no condition on state or distance.
			return false;
		}
	@Override
		public SoundEvent func_184601_bQ(DamageSource damagesource) {
			// The damagesource argument is ignored; the same sound key is looked up for every kind
			// of damage and shared by all three classes in this document.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_hurt"));
		}
	@Override
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:knights_death"));
		}
	@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
	@Override
protected ResourceLocation func_184647_J() {
	        // Same key as EntityVikingSword returns, so both mobs share this resource.
	        return new ResourceLocation("new_fantasy_additions", "entities/viking");
	    }
	@Override
		public void func_70636_d() {
			super.func_70636_d();

			// Only when field_72995_K is false; the check below runs once per func_70636_d call,
			// after super has finished.
			if (!field_70170_p.field_72995_K) {
				if (this.func_110143_aJ() < 10) {
					// A new 200-tick effect, amplifier 0, with both flags false, is passed each
					// call while func_110143_aJ() stays below 10, so it keeps being re-sent until
					// that value reaches 10 or more.
					this.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 0, false, false));
				}
			}
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each attribute is changed only when func_110148_a finds it; one the parent did not
			// register is skipped instead of causing a NullPointerException.
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				// The axe uses 2, 0.3, 28 and 4 for these four attributes; the sword class uses 6,
				// 0.3, 24 and 3 for the same ones.
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(28);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4);
			}
		}
	}

}
