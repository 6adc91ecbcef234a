/*
 * Defines a knight mob that is registered and drawn with a biped model plus an armour layer. Every
 * knight is built holding ItemRegistrySW.longswordIron. EntityCustom's AI makes it attack players
 * and mobs reporting UNDEAD or ILLAGER while sparing other knights, archers, swordsmen and paladin
 * knights. It reports ILLAGER itself, and unlike the imp it registers no biome spawns.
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
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOpenDoor;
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
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityKnight extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Must stay distinct from the imp's 40 among this mod's entity ids.
	 */
	public static final int ENTITYID = 41;
	
	public EntityKnight(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 46);
	}
	
	@Override
	public void initElements() {
		
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "knight"), ENTITYID).name("knight").tracker(64, 3, true)
				.egg(-10590358, -4535085).build());
	}
	

	
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), (float) 0.5) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/knight.png");
				}
			};
			// The armour layer swaps in two ModelBiped instances built with sizes 0.5 and 1, so
			// worn armour draws a little outside the knight's body.
			customRender.func_177094_a(new LayerBipedArmor(customRender) {
				@Override
				protected void func_177177_a() {
					this.field_177189_c = new ModelBiped((float) 0.5);
					this.field_177186_d = new ModelBiped(1);
				}
			});
			return customRender;
		});
	}
	
	/**
	 * Knight mob. The sword is equipped in the constructor, so each instance holds it from the
	 * moment it is created.
	 */
	public static class EntityCustom extends EntityMob {
		public EntityCustom(World world) {
			super(world);
			func_70105_a(0.6f, 1.8f);
			field_70728_aV = 5;
			field_70178_ae = false;
			func_94061_f(false);
			func_110163_bv();
			func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.longswordIron));
		}
		
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Uses the same reach formula as the imp: if both values are 0.6, the squared distance
			// has to be within 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
				}
				
			});
			this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// true makes the door task close doors behind the knight.
			this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
			// Attack players, undead and illagers, but never fellow knights, archers, swordsmen or paladins
			this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true,
					false, target -> {
						// Order matters: the ally checks run before the attribute test, so a
						// listed ally never becomes a target even if it reports UNDEAD or ILLAGER.
						// The getClass comparison spares other knights despite their own ILLAGER
						// attribute, and an imp reporting UNDEAD is accepted.
						if (target == null) return false;
						else if (target.getClass() == this.getClass()) return false;
						else if (target instanceof EntityArcher.EntityCustom) return false;
						else if (target instanceof EntitySwordsman.EntityCustom) return false;
						else if (target instanceof EntityPaladinKnight.EntityCustom) return false;
						else if (target instanceof EntityPlayer) return true;
						else if (target instanceof EntityPlayerMP) return true;
						else {
							EnumCreatureAttribute attr = target.func_70668_bt();
							return attr == EnumCreatureAttribute.UNDEAD || attr == EnumCreatureAttribute.ILLAGER;
						}
					}));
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
			return 1.0f;
		}
		
		/**
		 * Damage from DamageSource.field_76367_g returns false before super runs, so that source
		 * does nothing to the knight.
		 */
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			return source == DamageSource.field_76367_g ? false : super.func_70097_a(source, amount);
		}
		
		@Override
		protected ResourceLocation func_184647_J() {
			return new ResourceLocation("new_fantasy_additions:entities/knight");
		}
		
		/**
		 * Sets four base values where the imp sets three; field_188791_g has no counterpart there.
		 * The same null guards skip any attribute this mob lacks.
		 */
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(24);
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}

}
