/*
 * Registers a sand-themed hostile mob that spawns only in biomes tagged SANDY, and draws it on the
 * client with a four-part spinning model. initElements queues its entity entry, init scans the
 * biome registry to add spawns, and preInit binds a RenderLiving using Modelsandelemental.
 * EntityCustom combines melee AI, damage and potion immunities, and target filters. These filters
 * read SummonedCreatureData so that, when a caster is recorded, the caster and entities linked to
 * it are not picked as targets. The model turns its three tornado parts at separate rates taken
 * from the age value passed to each animation call.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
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
public class EntitySandElemental extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Entity id for the entry builder; 59, passed below, is the element's own number.
     */
    public static final int ENTITYID = 56;
	
    public EntitySandElemental(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 59);
    }

    @Override
    public void initElements() {
        // Deferred as a supplier like the other entities; tracking values match the ravager
        // pillager's, only the name and egg colours differ.
        elements.entities.add(() ->
                EntityEntryBuilder.create()
                        .entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "sand_elemental"), ENTITYID)
                        .name("sand_elemental")
                        .tracker(64, 3, true)
                        .egg(-794752, -3887541)
                        .build()
        );
    }

    @Override
    public void init(FMLInitializationEvent event) {
        List<Biome> validBiomes= new ArrayList<>();
        // Walks the whole biome registry, skipping null slots before the BiomeDictionary check, so
        // only biomes carrying the SANDY type end up in the list.
        for(Biome biome : Biome.field_185377_q){
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SANDY)){
                validBiomes.add(biome);
            }
        }
        // Spawn weight is 2, in groups of 1 to 2, under the MONSTER category. With no sandy
        // biome, no spawn entry is added.
        if(!validBiomes.isEmpty()){
            EntityRegistry.addSpawn(EntityCustom.class, 2, 1, 2, EnumCreatureType.MONSTER, validBiomes.toArray(new Biome[0]));
        }
    }
	
    @Override
    @SideOnly(Side.CLIENT)
    public void preInit(FMLPreInitializationEvent event) {
        // Client-only renderer; the texture is fixed, and the model is built once per renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager ->
              new RenderLiving(renderManager, new Modelsandelemental(), 0.5F) {
                  protected ResourceLocation func_110775_a(Entity entity) {
                      return new ResourceLocation("new_fantasy_additions:textures/entity/sand_elemental.png");
                  }
              }
		);
    }

    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.6F, 1.8F);
            this.field_70728_aV = 0x05;
            this.field_70178_ae = false;
            func_94061_f(false);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Same reach formula as the pillager, at speed 1.4; the action list uses priorities 1,
            // 2 and 4 and the target list 3 and 5, and the two lists do not compete with each
            // other.
            field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4, false){
                @Override
                protected double func_179512_a(EntityLivingBase e){
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + e.field_70130_N;
                }
            });
            field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.2));
            field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            // The suitability check is overridden so that, when a caster is recorded, the caster,
            // anything func_184191_r reports with the caster, and any creature whose own data
            // names the same caster are refused; with no data or no caster, every candidate goes
            // straight to super.
            field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[] {}){
				@Override
				protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
				// Inside the anonymous task class, plain this is the AI task, so the outer mob is
				// taken explicitly to look up its summon data.
				EntityCustom elemental = EntityCustom.this;
				SummonedCreatureData data = SummonedCreatureData.get(elemental);
					if (data != null && data.getCaster() != null) {
						EntityLivingBase owner = data.getCaster();
						if (target.equals(owner)) {
							return false;
						}
						if (target.func_184191_r(owner)) {
							return false;
						}
						SummonedCreatureData targetData = SummonedCreatureData.get(target);
						// owner is known to be non-null here, so a target whose data has no caster
						// simply compares unequal and is not refused on that ground.
						if (targetData != null && owner.equals(targetData.getCaster())) {
							return false;
						}
					}
					return super.func_75296_a(target, includeInvincibles);
				}
			});
            // The cast is sound because the task only matches EntityPlayer; this filter refuses
            // only the caster and players func_184191_r links to it, and accepts every player when
            // no caster is recorded.
            field_70715_bh.func_75776_a(5, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 10, true, false, entity -> {
                EntityPlayer target = (EntityPlayer) entity;
                SummonedCreatureData data = SummonedCreatureData.get(this);
                if (data != null && data.getCaster() != null) {
                    EntityLivingBase owner = data.getCaster();
                    if (target.equals(owner)) {
                        return false;
                    }
                    if (target.func_184191_r(owner)) {
                        return false;
                    }
                    return true;
                }
                return true;
            }));
        }
		
        @Override
        public void func_70636_d() {
            super.func_70636_d();
            // Runs after the superclass update on every tick; while func_70026_G holds, 1.0F of
            // that damage source is applied, and since func_70097_a below does not block that
            // source it reaches super.
            if (this.func_70026_G()) {
                this.func_70097_a(DamageSource.field_76369_e, 1.0F);
            }
        }
		
        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }

		@Override
		protected Item func_146068_u(){
  	        // A new one-item sand block stack is built on each call just to read its item, so the
  	        // drop is that block's item.
  	        return new ItemStack(Blocks.field_150354_m,1,0).func_77973_b();
  		}

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            // Block sand sounds stand in for hurt and death; no ambient sound is overridden in
            // this class.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("block.sand.hit"));
        }
        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("block.sand.break"));
        }

        protected float func_70599_aP() {
            return 1.0F;
        }
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // The immediate source is checked first: arrows and thrown potions do nothing, and a
            // null source fails both instanceof tests and falls through; two DamageSource
            // constants are then refused by identity.
            if (source.func_76364_f() instanceof EntityArrow) {
                return false;
            }
            if (source.func_76364_f() instanceof EntityPotion) {
                return false;
            }
            if (source == DamageSource.field_76379_h) {
                return false;
            }
            if (source == DamageSource.field_76367_g) {
                return false;
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // Three MobEffects are refused by identity; because && short-circuits, super is
            // consulted only when the effect is none of them.
            return effect.func_188419_a() != MobEffects.field_82731_v &&
                effect.func_188419_a() != MobEffects.field_76436_u &&
                effect.func_188419_a() != MobEffects.field_76440_q &&
                super.func_70687_e(effect);
        }
		
        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // Same null-guarded pattern as the pillager, with values 14, 0.4, 16 and 4.
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
      	        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(14.0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
        }
    }

    /**
     * Texture sheet is 128 by 128; each part is a separate ModelRenderer holding one box, with no
     * parent links, so each turns on its own.
     */
    public static class Modelsandelemental extends ModelBase {
	private final ModelRenderer Head;
	private final ModelRenderer TornadoTop;
	private final ModelRenderer TornadoMid;
	private final ModelRenderer TornadoBottom;

	public Modelsandelemental() {
		field_78090_t = 128;
		field_78089_u = 128;

		// Rotation points at y = -2, 11, 17 and 24 stack the parts top to bottom; box widths 8,
		// 18, 12 and 5 make the tornado narrow downward beneath the head.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -2.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.0F, false));

		TornadoTop = new ModelRenderer(this);
		TornadoTop.func_78793_a(0.0F, 11.0F, 0.0F);
		TornadoTop.field_78804_l.add(new ModelBox(TornadoTop, 2, 19, -9.0F, -8.0F, -9.0F, 18, 8, 18, 0.0F, false));

		TornadoMid = new ModelRenderer(this);
		TornadoMid.func_78793_a(0.0F, 17.0F, 0.0F);
		TornadoMid.field_78804_l.add(new ModelBox(TornadoMid, 3, 47, -6.0F, -6.0F, -6.0F, 12, 6, 12, 0.0F, false));

		TornadoBottom = new ModelRenderer(this);
		TornadoBottom.func_78793_a(0.0F, 24.0F, 0.0F);
		TornadoBottom.field_78804_l.add(new ModelBox(TornadoBottom, 3, 68, -2.5F, -7.0F, -2.5F, 5, 7, 5, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Renders every part at the given scale, in the same top-to-bottom order in which they
		// were built.
		Head.func_78785_a(scale);
		TornadoTop.func_78785_a(scale);
		TornadoMid.func_78785_a(scale);
		TornadoBottom.func_78785_a(scale);
	}

	/**
	 * Writes all three rotation fields of the given part directly, replacing any earlier values.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Spins the tornado segments at different speeds and turns the head to follow the look direction.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scale, Entity entity) {
		super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);


		// Divisors 10, 20 and 2 set the spin rates: at ageInTicks 40 the middle is 4, the top 2
		// and the bottom 20, so the bottom turns ten times faster than the top.
		this.TornadoMid.field_78796_g = ageInTicks / 10.0F;

		// 57.295776 is 180/π, converting degrees to radians; a yaw of 90 gives about 1.5708.
		this.Head.field_78796_g = netHeadYaw / 57.295776F;
		this.Head.field_78795_f = headPitch / 57.295776F;

		this.TornadoTop.field_78796_g = ageInTicks / 20.0F;

		this.TornadoBottom.field_78796_g = ageInTicks / 2.0F;
	}
}
}
