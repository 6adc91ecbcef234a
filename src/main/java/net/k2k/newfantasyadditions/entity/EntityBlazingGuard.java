/*
 * Defines a hostile fire-themed mob, registers it with the mod's element system, and sets where it
 * spawns and how it is drawn on the client. initElements queues a lazily built entity entry,
 * preInit links the entity class to a renderer built on the nested model, and init adds natural
 * spawns in every biome tagged NETHER. The nested entity class sets its AI tasks, sounds, damage
 * and effect filters and attributes. Its two targeting tasks read SummonedCreatureData, so a
 * summoned guard does not pick its caster, the caster's teammates or, for the hurt-by task, the
 * caster's other summons.
 */
package net.k2k.newfantasyadditions.entity;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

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
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityBlazingGuard extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Paired with the resource location in the entry builder below.
     */
    public static final int ENTITYID = 9;
    public EntityBlazingGuard(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 17);
    }

    @Override
    public void initElements() {
        // The Supplier defers building the entry until the registry calls get. The tracker
        // arguments are a tracking range of 64, an update frequency of 3 and velocity updates
        // switched on.
        elements.entities.add((Supplier<EntityEntry>) () -> EntityEntryBuilder.create()
                .entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "blazing_guard"), ENTITYID)
                .name("blazing_guard")
                .tracker(64, 3, true)
                .egg(-10092544, -3394816)
                .build());
    }

    // Client-side only registration
    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The factory lambda runs once per render manager. It builds a RenderLiving with a shadow
        // size of 0.5F whose texture method returns one fixed texture for every entity passed in.
        RenderingRegistry.registerEntityRenderingHandler(
                EntityCustom.class, renderManager ->
                        new RenderLiving(renderManager, new Modelblazeguard(), 0.5F) {
                            // Builds a new ResourceLocation on each call instead of caching one.
                            protected ResourceLocation func_110775_a(Entity entity) {
                                return new ResourceLocation("new_fantasy_additions:textures/entity/blaze_guard.png");
                            }
                        });
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Gathered first so that addSpawn is called once with the whole set rather than once per
        // biome.
        List<Biome> validBiomes = new ArrayList<>();

        // loop through every biome in the game
        for (Biome biome : Biome.field_185377_q) {
            // Null entries in the biome array are skipped before the dictionary lookup.
            if (biome != null && BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER)) {
                validBiomes.add(biome);
            }
        }

        // register spawn if at least one biome was found
        if (!validBiomes.isEmpty()) {
            // The arguments are weight 4, a group size of 1 to 2 and the MONSTER category. If no
            // biome carries the NETHER tag, no spawn is registered at all.
            EntityRegistry.addSpawn(EntityCustom.class, 4, 1, 2, EnumCreatureType.MONSTER,
                    validBiomes.toArray(new Biome[0]));
        }
    }

    // Entity class
    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.6f, 1.8f);
            field_70728_aV = 5;
            this.field_70178_ae = true;
            this.func_94061_f(false); // keep the AI enabled
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();

            // Lower priority numbers are tried first within each task list. The reach override
            // returns squared distance as the attacker's width squared plus the target's width;
            // for example, widths of 0.6 for both give 0.36 + 0.6 = 0.96. The false argument turns
            // off long memory of the target's path.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
                protected double func_179512_a(EntityLivingBase entity) {
                    return (double)(field_75441_b.field_70130_N * field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
            this.field_70714_bg.func_75776_a(2, new EntityAIWanderAvoidWater(this, 1.2D));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            // The filter rejects the caster, the caster's teammates and any creature whose own
            // summon data names the same caster. Everything else, and every target of a guard with
            // no summon data or caster, is passed to the default check.
            this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true, new Class[0]) {
                @Override
                protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
                    // EntityCustom.this is needed because a plain this inside the anonymous class
                    // refers to the AI task, not the entity.
                    EntityCustom elemental = EntityCustom.this;
                    SummonedCreatureData data = SummonedCreatureData.get(elemental);

                    if (data != null && data.getCaster() != null) {
                        EntityLivingBase owner = data.getCaster();

                        // Do not attack the owner
                        if (target.equals(owner)) return false;

                        // Do not attack teammates of the owner
                        if (target.func_184191_r(owner)) return false;

                        // Skip targets that have the same owner (other summoned creatures of same caster)
                        SummonedCreatureData targetData = SummonedCreatureData.get(target);
                        // The call is made on owner so that a target whose data has a null caster
                        // yields false instead of throwing.
                        if (targetData != null && owner.equals(targetData.getCaster())) return false;
                    }

                    return super.func_75296_a(target, includeInvincibles);
                }
            });
            // In this lambda, this is still the entity, because lambdas do not rebind it. Players
            // only pass the filter when the guard has no caster or they are neither the caster nor
            // on the caster's team. The check for other summons is left out because only players
            // are candidates here.
            this.field_70715_bh.func_75776_a(5,
                    new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, 10, true, false,
                            (EntityPlayer target) -> {
                                SummonedCreatureData data = SummonedCreatureData.get(this);

                                if (data != null && data.getCaster() != null) {
                                    EntityLivingBase owner = data.getCaster();

                                    // Do not attack the owner
                                    if (target.equals(owner)) return false;

                                    // Do not attack teammates of the owner
                                    if (target.func_184191_r(owner)) return false;
                                }

                                return true;
                            })
            );
        }

        @Override
        public boolean func_70652_k(Entity entityIn) {
            // Applies the extra effect with 5 only when the parent attack reports a hit and the
            // target is living, so misses and non-living targets are left alone.
            boolean flag = super.func_70652_k(entityIn);
            if (flag && entityIn instanceof EntityLivingBase) {
                entityIn.func_70015_d(5);
            }
            return flag;
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            // Particles are spawned only when field_72995_K is true, two per call. Each is placed
            // at a random point in the entity's box: x and z are offset by (r - 0.5) times the
            // width, so a width of 0.6 gives ±0.3, and y rises by r times the height.
            if (this.field_70170_p.field_72995_K) {
                for(int i = 0; i < 2; ++i) {
                    this.field_70170_p.func_175688_a(
                            EnumParticleTypes.SMOKE_LARGE,
                            this.field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * (double)this.field_70130_N,
                            this.field_70163_u + field_70146_Z.nextDouble() * (double)this.field_70131_O,
                            this.field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * (double)this.field_70130_N,
                            0.0D, 0.0D, 0.0D);
                }
            }

            // This check sits outside the particle branch, so it runs whichever way field_72995_K
            // is set, applying 1.0F of damage each call while func_70026_G is true.
            if (this.func_70026_G()) {
                this.func_70097_a(DamageSource.field_76369_e, 1.0F);
            }
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.UNDEFINED;
        }

        /**
         * Each of the three sound methods looks up its sound by name in the SoundEvent registry on
         * every call.
         */
        public SoundEvent func_184639_G() {
            return new ResourceLocation("entity.blaze.ambient") != null ? SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.ambient")) : null;
        }

        public SoundEvent func_184601_bQ(DamageSource ds) {
            return new ResourceLocation("entity.blaze.hurt") != null ? SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.hurt")) : null;
        }

        public SoundEvent func_184615_bR() {
            return new ResourceLocation("entity.blaze.death") != null ? SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.blaze.death")) : null;
        }

        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Sources are compared by identity against the shared static instances. Those two are
            // ignored outright and every other source goes to the parent.
            if (source == DamageSource.field_76379_h) {
                return false;
            } else if (source == DamageSource.field_76367_g) {
                return false;
            } else {
                return super.func_70097_a(source, amount);
            }
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // The && chain rejects the three listed effects before the parent is asked, so the
            // parent decides only for other effects.
            return effect.func_188419_a() != MobEffects.field_82731_v && effect.func_188419_a() != MobEffects.field_76436_u && effect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(effect);
        }

        /**
         * Resource path under the mod's own namespace.
         */
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/blazing_guard");
        }

        @Override
        protected void func_110147_ax() {
            // The parent runs first so the attributes exist. Each null check skips an attribute
            // that is not registered instead of throwing, then sets the base values 22, 0.3, 90
            // and 14 in turn.
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(22);
            }

            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            }

            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(90);
            }

            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(14);
            }

        }
    }

    public static class Modelblazeguard extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer Body;
        private final ModelRenderer Legs;
        private final ModelRenderer LeftArm;
        private final ModelRenderer RightArm;
        private final ModelRenderer Sword;
        private final ModelRenderer Sword4_r1;

        public Modelblazeguard() {
            // Set first, before any part or box is built.
            field_78090_t = 64;
            field_78089_u = 64;

            Head = new ModelRenderer(this);
            Head.func_78793_a(0.0F, 3.0F, 0.0F);
            // ModelBox arguments run texture u and v, the corner offset, the size in x, y and z,
            // an inflation amount and a mirror flag. The 9x9x9 box, inflated by 0.1, wraps the
            // 8x8x8 head, and the third box is a flat plane with zero height.
            Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.0F, -4.0F, 8, 8, 8, 0.0F, false));
            Head.field_78804_l.add(new ModelBox(Head, 0, 17, -4.5F, -8.0F, -4.5F, 9, 9, 9, 0.1F, false));
            Head.field_78804_l.add(new ModelBox(Head, 0, 36, -4.5F, 1.25F, -4.5F, 9, 0, 9, 0.1F, false));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 6.0F, 0.0F);
            Body.field_78804_l.add(new ModelBox(Body, 38, 27, -4.0F, -1.0F, -2.0F, 8, 9, 4, 0.0F, false));

            Legs = new ModelRenderer(this);
            Legs.func_78793_a(0.0F, 19.0F, 0.0F);
            // Three 2x8x2 rods are placed around the Legs pivot. Since func_78087_a spins the
            // whole part about y, the rods circle the body.
            Legs.field_78804_l.add(new ModelBox(Legs, 44, 53, -4.0F, -4.0F, -4.0F, 2, 8, 2, 0.0F, false));
            Legs.field_78804_l.add(new ModelBox(Legs, 44, 53, 3.0F, -4.0F, -4.0F, 2, 8, 2, 0.0F, true));
            Legs.field_78804_l.add(new ModelBox(Legs, 44, 53, -1.0F, -4.0F, 3.0F, 2, 8, 2, 0.0F, false));

            LeftArm = new ModelRenderer(this);
            LeftArm.func_78793_a(7.0F, 7.0F, 0.0F);
            // The arms pivot at x = ±7 and lean outward by opposite angles of 0.0436 radians.
            setRotationAngle(LeftArm, 0.0F, 0.0F, -0.0436F);
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 39, 42, -2.0F, -2.5F, -2.0F, 4, 4, 4, 0.2F, false));
            LeftArm.field_78804_l.add(new ModelBox(LeftArm, 1, 47, -1.0F, 0.0F, -1.0F, 2, 10, 2, 0.0F, true));

            RightArm = new ModelRenderer(this);
            RightArm.func_78793_a(-7.0F, 7.0F, 0.0F);
            setRotationAngle(RightArm, 0.0F, 0.0F, 0.0436F);
            RightArm.field_78804_l.add(new ModelBox(RightArm, 39, 42, -2.0F, -2.5F, -2.0F, 4, 4, 4, 0.2F, true));
            RightArm.field_78804_l.add(new ModelBox(RightArm, 1, 47, -1.0F, 0.0F, -1.0F, 2, 10, 2, 0.0F, false));

            Sword = new ModelRenderer(this);
            Sword.func_78793_a(-1.0F, 9.0F, -1.0F);
            // The sword is a child of RightArm, so it follows the arm's swing and is drawn through
            // the arm rather than on its own.
            RightArm.func_78792_a(Sword);
            Sword.field_78804_l.add(new ModelBox(Sword, 7, 57, 0.5F, -0.5F, -1.0F, 1, 1, 5, 0.0F, false));
            Sword.field_78804_l.add(new ModelBox(Sword, 15, 55, 0.5F, -2.3F, -1.5F, 1, 5, 1, 0.1F, false));
            Sword.field_78804_l.add(new ModelBox(Sword, 20, 51, 0.5F, -1.0F, -11.0F, 1, 2, 10, 0.0F, false));

            Sword4_r1 = new ModelRenderer(this);
            Sword4_r1.func_78793_a(1.0F, 1.0F, -12.0F);
            Sword.func_78792_a(Sword4_r1);
            // The tip piece is a child of Sword, turned by -0.7854 radians about x relative to the
            // blade.
            setRotationAngle(Sword4_r1, -0.7854F, 0.0F, 0.0F);
            Sword4_r1.field_78804_l.add(new ModelBox(Sword4_r1, 33, 56, -0.5F, -2.5F, -1.0F, 1, 2, 2, 0.0F, false));
        }

        @Override
        public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
            // Only the five root parts are rendered here. Sword and its tip come along as
            // descendants of RightArm, and f5 is the scale passed to each part.
            Head.func_78785_a(f5);
            Body.func_78785_a(f5);
            Legs.func_78785_a(f5);
            LeftArm.func_78785_a(f5);
            RightArm.func_78785_a(f5);
        }

        /**
         * Writes the x, y and z rotation fields of one part in that order.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }
        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
            // The parent call comes first so the assignments below are the ones that remain.
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
            // Legs spin steadily with age: after 20 ticks the yaw is 2 radians. It grows without
            // bound, which is harmless for an angle.
            this.Legs.field_78796_g = ageInTicks / 10.0F;
            // Adding π inverts the cosine, so the right arm swings opposite the left arm set
            // below. When limbSwingAmount is 0, both arms rest at 0.
            this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.0F * limbSwingAmount;
            // Dividing by 180/π turns degrees into radians: a netHeadYaw of 90 gives about 1.571.
            this.Head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
            this.Head.field_78795_f = headPitch / (180F / (float)Math.PI);
            this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.0F * limbSwingAmount;
        }
    }


}
