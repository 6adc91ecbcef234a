/*
 * Registers the pillager mob and its client renderer, and defines a lighter foe that carries one
 * stack of Items.field_151040_l. As in the other entity files, initElements queues a supplier for
 * the entry, and preInit (client only) binds EntityCustom to a biped renderer with the pillager
 * texture and an armor layer. func_184651_r adds melee, wander, look, swim and door tasks plus
 * targets for players, villagers and iron golems, but none for this package's own entities. Its
 * sounds reuse vanilla vindication_illager ids. Unlike the orc and paladin, its constructor does
 * not call func_110163_bv, and it keeps EntityMob's own func_70692_ba.
 */
package net.k2k.newfantasyadditions.entity;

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
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityPillager extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Must differ from the orc's 47 and the paladin's 48 within this mod.
	 */
	public static final int ENTITYID = 49;
	
	public EntityPillager(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 54);
		
	}
	
	@Override
	public void initElements() {
		// Builds the entry lazily like the other entity files; only the id path, name and egg
		// colours differ.
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "pillager"), ENTITYID).name("pillager").tracker(64, 3, true).egg(-13023672, -7952214).build());
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void preInit(FMLPreInitializationEvent event) {
		// The render and its armor layer are set up exactly as for the orc, apart from the texture
		// path.
		RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
			RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
				@Override
				protected ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("new_fantasy_additions:textures/entity/pillager.png");
				}
			};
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
			// Set to 3 here, where the orc and paladin constructors use 6.
			this.field_70728_aV = 3;
			this.field_70178_ae = false;
			this.func_94061_f(false);
			// This stack is the only equipment; no armor slot is filled, so the armor layer has
			// nothing to draw unless other code adds items.
			this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l, 1));
		}
		
		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Same reach formula as the other mobs: with both field_70130_N values at 0.6 it
			// returns 0.36 + 0.6 = 0.96.
			this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false) {
				@Override
				protected double func_179512_a(EntityLivingBase entity) {
					return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N
							+ entity.field_70130_N);
				}
			});
			this.field_70715_bh.func_75776_a(2, (new EntityAIHurtByTarget(this, true, new Class[0])));
			this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8D));
			this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
			this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
			// No task names the archer, swordsman, knight or paladin classes, so a pillager picks
			// those fights only through the EntityAIHurtByTarget task at priority 2, after being
			// hit.
			this.field_70715_bh.func_75776_a(6, (new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false)));
			this.field_70715_bh.func_75776_a(7, (new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false)));
			this.field_70715_bh.func_75776_a(8, (new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false)));
			this.field_70715_bh.func_75776_a(9, (new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false)));
			// The door task comes last at priority 10, with func_186321_b(true) called on the
			// navigator's node processor right after, as in the paladin.
			this.field_70714_bg.func_75776_a(10, new EntityAIOpenDoor(this, true));
			this.func_70661_as().func_189566_q().func_186321_b(true);
		}
		
		@Override
		public EnumCreatureAttribute func_70668_bt() {
			// This is why the paladin knight's filter treats pillagers as targets.
			return EnumCreatureAttribute.ILLAGER;
		}
		
		public SoundEvent func_184639_G() {
			// These ids have no colon, so ResourceLocation puts them in the minecraft namespace;
			// the lookup is repeated on each call.
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.ambient"));
		}
		
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.hurt"));
		}
		
		public SoundEvent func_184615_bR() {
			return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.death"));
		}
		
		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
		
		protected ResourceLocation func_184647_J() {
			// Gives new_fantasy_additions:entities/pillager as the loot table id.
			return new ResourceLocation("new_fantasy_additions", "entities/pillager");
		}
		
		@Override
		protected void func_110147_ax() {
			// Same null-checked pattern as the orc and paladin, here with base values 12, 0.3, 24
			// and 3, the lowest of the three mobs except for the shared 0.3.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a((double) 12.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a((double) 24.0F);
			}
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
				this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a((double) 3.0F);
			}
		}
	}
}
