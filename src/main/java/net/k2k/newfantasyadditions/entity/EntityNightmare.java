/*
 * Defines a fire-themed hostile mob: its registration with entity id 45, its natural spawns, its
 * renderer, its behaviour and its model. initElements queues a lazily built entity entry, init
 * adds spawn entries for any matching biomes it finds, and preInit, on the client only, binds a
 * renderer that draws Modelnightmare with one texture. EntityCustom holds the runtime logic: AI
 * goals and targets, extra effects on a successful hit, immunities, horse sounds, and a per-tick
 * step that either emits flame particles or places fire blocks under its own position.
 * Modelnightmare builds a horse-like box model once and animates its head, legs and tail every
 * frame.
 */
package net.k2k.newfantasyadditions.entity;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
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
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityNightmare extends ElementsNewFantasyAdditionsMod.ModElement {
    public static final int ENTITYID = 45;

    public EntityNightmare(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 50);
    }

    @Override
    public void initElements() {
        // The builder sits inside a supplier, so the entry is only built when the list is
        // consumed; tracker is range 64, update interval 3 and velocity updates on, and the two
        // egg ints are the spawn egg's primary and secondary colours.
        elements.entities.add(() -> EntityEntryBuilder.create()
            .entity(EntityCustom.class)
            .id(new ResourceLocation("new_fantasy_additions", "nightmare"), ENTITYID)
            .name("nightmare")
            .tracker(64, 3, true)
            .egg(-15595255, -13760761)
            .build());
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Собираем все биомы для спавна
        java.util.List<Biome> biomes = new java.util.ArrayList<>();
        
        // Ванильный Nether
        Biome vanillaHell = Biome.field_185377_q.func_82594_a(new ResourceLocation("hell"));
        if (vanillaHell != null) biomes.add(vanillaHell);
        
        // Биомы Nether из мода nb
        if (Loader.isModLoaded("nb")) {
            Biome crimson = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:crimson_forest"));
            if (crimson != null) biomes.add(crimson);
            
            Biome warped = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:warped_forest"));
            if (warped != null) biomes.add(warped);
            
            Biome soulSand = Biome.field_185377_q.func_82594_a(new ResourceLocation("nb:soul_sand_valley"));
            if (soulSand != null) biomes.add(soulSand);
        }
        
        // Добавляем спавн ТОЛЬКО если нашли хотя бы один биом
        if (!biomes.isEmpty()) {
            EntityRegistry.addSpawn(EntityCustom.class, 6, 1, 2, 
                EnumCreatureType.MONSTER, biomes.toArray(new Biome[0]));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The renderer factory runs once per render manager; 0.7F is the shadow size.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class,
                renderManager -> new RenderLiving(renderManager, new Modelnightmare(), 0.7F) {
                    @Override
                    protected ResourceLocation func_110775_a(Entity entity) {
                        return new ResourceLocation("new_fantasy_additions:textures/entity/nightmare.png");
                    }
                });
    }

    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            // РАЗМЕРЫ ХИТБОКСА
            // Первый параметр (1.4F) = ширина хитбокса
            // Второй параметр (1.8F) = высота хитбокса
            this.func_70105_a(1.4F, 1.8F);
            this.field_70728_aV = 6;
            this.field_70178_ae = true;
            this.func_94061_f(false);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            
            // Priority 1 makes melee the most important goal; speed multiplier 1.2, and false
            // means the target is not tracked once the path to it is lost.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2D, false) {
                @Override
                protected double func_179512_a(EntityLivingBase p_179512_1_) {
                    // Reach is the attacker's field_70130_N squared plus the target's, with no
                    // square on the second term: for 1.4 and 0.6 that gives 1.96 + 0.6 = 2.56.
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + p_179512_1_.field_70130_N;
                }
            });
            
            // Goals and target selectors live in two separate lists; within each list a lower
            // priority number runs first when goals conflict.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 1.0D));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            this.field_70715_bh.func_75776_a(8, 
                new EntityAINearestAttackableTarget(this, EntityIceDemon.EntityCustom.class, true, false));
            
            // Атакуем мобов, чьи id перечислены в heavenMobsList
            this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, true, false, new com.google.common.base.Predicate<EntityLivingBase>() {
                @Override
                public boolean apply(EntityLivingBase target) {
                    if (target == null) return false;
                    
                    // Получаем ResourceLocation сущности
                    net.minecraft.util.ResourceLocation resourcelocation = EntityList.func_191301_a(target);
                    if (resourcelocation == null) return false;
                    
                    // Простое сравнение строк
                    String entityID = resourcelocation.toString();
                    for (String s : ModConfig.heavenMobsList) {
                        if (s.equals(entityID)) {
                            return true;
                        }
                    }
                    return false;
                }
            }));
        }

        @Override
        public boolean func_70652_k(Entity entityIn) {
            // The extra effects only apply when the base attack actually landed and the victim is
            // a living entity, so non-living targets just take the normal hit.
            boolean flag = super.func_70652_k(entityIn);
            if (flag && entityIn instanceof EntityLivingBase) {
                // Besides the 5 passed here, the potion lasts 100 ticks (five seconds at 20 ticks
                // per second) at amplifier 2, which is level III.
                entityIn.func_70015_d(5);
                ((EntityLivingBase) entityIn).func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 2));
            }
            return flag;
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() { 
            return EnumCreatureAttribute.UNDEAD; 
        }

        // ЗВУКИ ЛОШАДИ ВАНИЛЬНЫЕ
        @Override
        public SoundEvent func_184639_G() { 
            // Sounds are fetched by name from the sound registry on every call; a name that is not
            // registered comes back as null.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.horse.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource damageSourceIn) { 
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.horse.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() { 
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.horse.death"));
        }

        @Override
        protected float func_70599_aP() { return 1.0F; }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Damage from field_76367_g is refused outright, returning false without reaching the
            // base handling; all other sources go through normally.
            if (source == DamageSource.field_76367_g) return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        protected ResourceLocation func_184647_J() { 
            return new ResourceLocation("new_fantasy_additions:entities/nightmare"); 
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // The mob rejects three effects, including the one it applies on hit; any other effect
            // still has to pass the base check.
            return effect.func_188419_a() != MobEffects.field_82731_v && 
                   effect.func_188419_a() != MobEffects.field_76436_u && 
                   effect.func_188419_a() != MobEffects.field_76440_q && 
                   super.func_70687_e(effect);
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            
            // One side of the field_72995_K split only draws particles, the other only changes
            // blocks.
            if (this.field_70170_p.field_72995_K) {
                for (int i = 0; i < 2; i++) {
                    // Two particles a call, spread within the box: x and z offsets fall in plus or
                    // minus half of field_70130_N (±0.7 for 1.4), y between 0 and field_70131_O,
                    // each drifting up at 0.02.
                    double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N;
                    double offsetY = this.field_70146_Z.nextDouble() * this.field_70131_O;
                    double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N;
                    this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME,
                        this.field_70165_t + offsetX, this.field_70163_u + offsetY, this.field_70161_v + offsetZ,
                        0.0D, 0.02D, 0.0D, new int[0]);
                }
            } else {
                // The position is floored to the block the mob stands in, and the block under it
                // is the ground checked below.
                BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
                BlockPos posBelowPos = pos.func_177977_b();
                IBlockState posBelowState = this.field_70170_p.func_180495_p(posBelowPos);
                IBlockState posState = this.field_70170_p.func_180495_p(pos);
                
                // Both checks must hold on the block below, so fire is only placed on solid, full
                // ground.
                boolean groundIsSolid = posBelowState.func_185913_b() && posBelowState.func_185914_p();
                // The mob's own block must be air or of a replaceable material, so nothing solid
                // is overwritten.
                boolean spaceIsOpen = this.field_70170_p.func_175623_d(pos) || 
                    posState.func_185904_a().func_76222_j();

                if (groundIsSolid && spaceIsOpen) {
                    Block groundBlock = posBelowState.func_177230_c();
                    
                    // If the nb block is not registered the lookup gives null, which never equals
                    // a real block, so only the vanilla block in this comparison matches then.
                    if (groundBlock == Blocks.field_150425_aM || 
                        groundBlock == Block.func_149684_b("nb:soul_soil")) {
                        
                        Block soulFire = Block.func_149684_b("nb:soul_fire");
                        // Without the nb soul fire block, nothing is placed on this kind of
                        // ground; there is no fallback to ordinary fire.
                        if (soulFire != null) {
                            // Flag 3 updates neighbours and sends the change to clients.
                            this.field_70170_p.func_180501_a(pos, soulFire.func_176223_P(), 3);
                        }
                    } else {
                        // Any other solid ground gets Blocks.field_150480_ab, every tick the
                        // conditions hold.
                        this.field_70170_p.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 3);
                    }
                }
            }
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // ХАРАКТЕРИСТИКИ МОБА
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(20.0D);   // БРОНЯ
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4D);    // СКОРОСТЬ
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(90.0D);   // ЗДОРОВЬЕ
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(13.0D);   // УРОН
            }
        }
    }

    public static class Modelnightmare extends ModelBase {
        private final ModelRenderer Head;
        private final ModelRenderer ManeFire_r1;
        private final ModelRenderer Mane_r1;
        private final ModelRenderer Neck_r1;
        private final ModelRenderer Mouth_r1;
        private final ModelRenderer Head_r1;
        private final ModelRenderer Body;
        private final ModelRenderer Tail_r1;
        private final ModelRenderer LeftLeg1;
        private final ModelRenderer LeftLeg2;
        private final ModelRenderer RightLeg1;
        private final ModelRenderer RightLeg2;

        /**
         * Texture sheet is 64 by 64; box texture offsets below index into it.
         */
        public Modelnightmare() {
            field_78090_t = 64;
            field_78089_u = 64;
            // МОДЕЛЬ МОБА

            Head = new ModelRenderer(this);
            // Only Head, Body and the four legs are roots; the other parts are attached as
            // children and inherit their parent's position and rotation.
            Head.func_78793_a(0.0F, 4.0F, -10.0F);

            ManeFire_r1 = new ModelRenderer(this);
            ManeFire_r1.func_78793_a(-1.0F, -1.0F, 4.0F);
            Head.func_78792_a(ManeFire_r1);
            // 0.5236 rad is about 30 degrees, tilting every head part forward together.
            setRotationAngle(ManeFire_r1, 0.5236F, 0.0F, 0.0F);
            // A box with a zero x size is a flat plane, used here for the fire mane and later for
            // the tail.
            ManeFire_r1.field_78804_l.add(new ModelBox(ManeFire_r1, 37, -2, 1.0F, -14.0F, -1.0F, 0, 16, 5, 0.0F, false));

            Mane_r1 = new ModelRenderer(this);
            Mane_r1.func_78793_a(0.0F, -1.0F, 5.0F);
            Head.func_78792_a(Mane_r1);
            setRotationAngle(Mane_r1, 0.5236F, 0.0F, 0.0F);
            Mane_r1.field_78804_l.add(new ModelBox(Mane_r1, 56, 36, -1.0F, -14.0F, -1.0F, 2, 16, 2, 0.0F, false));

            Neck_r1 = new ModelRenderer(this);
            Neck_r1.func_78793_a(0.0F, 1.0F, 1.0F);
            Head.func_78792_a(Neck_r1);
            setRotationAngle(Neck_r1, 0.5236F, 0.0F, 0.0F);
            Neck_r1.field_78804_l.add(new ModelBox(Neck_r1, 0, 35, -2.0F, -11.0F, -4.0F, 4, 12, 7, 0.0F, false));

            Mouth_r1 = new ModelRenderer(this);
            Mouth_r1.func_78793_a(0.0F, -6.0F, -8.0F);
            Head.func_78792_a(Mouth_r1);
            setRotationAngle(Mouth_r1, 0.5236F, 0.0F, 0.0F);
            Mouth_r1.field_78804_l.add(new ModelBox(Mouth_r1, 0, 25, -2.0F, -3.0F, -5.0F, 4, 5, 5, 0.0F, false));

            Head_r1 = new ModelRenderer(this);
            Head_r1.func_78793_a(0.0F, -8.0F, -3.0F);
            Head.func_78792_a(Head_r1);
            setRotationAngle(Head_r1, 0.5236F, 0.0F, 0.0F);
            Head_r1.field_78804_l.add(new ModelBox(Head_r1, 0, 13, -3.0F, -4.0F, -5.0F, 6, 5, 7, 0.0F, false));

            Body = new ModelRenderer(this);
            Body.func_78793_a(0.0F, 11.0F, 9.0F);
            Body.field_78804_l.add(new ModelBox(Body, 0, 32, -5.0F, -8.0F, -20.0F, 10, 10, 22, 0.0F, false));

            Tail_r1 = new ModelRenderer(this);
            Tail_r1.func_78793_a(-1.0F, -2.0F, -2.0F);
            Body.func_78792_a(Tail_r1);
            // This starting angle of about -40 degrees only lasts until the first animation call,
            // which overwrites the tail's x rotation every frame.
            setRotationAngle(Tail_r1, -0.6981F, 0.0F, 0.0F);
            Tail_r1.field_78804_l.add(new ModelBox(Tail_r1, 0, -13, 1.0F, -7.0F, -1.0F, 0, 8, 13, 0.0F, false));

            LeftLeg1 = new ModelRenderer(this);
            // ПОЗИЦИЯ ЛАПЫ
            LeftLeg1.func_78793_a(3.0F, 13.0F, -9.0F);
            // Each leg is two boxes: a full-length one and a shorter one inflated by 0.2; the
            // mirror flags are swapped between the left and right legs.
            LeftLeg1.field_78804_l.add(new ModelBox(LeftLeg1, 48, 21, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, true));
            LeftLeg1.field_78804_l.add(new ModelBox(LeftLeg1, 48, 8, -2.0F, 4.0F, -2.0F, 4, 7, 4, 0.2F, false));

            LeftLeg2 = new ModelRenderer(this);
            LeftLeg2.func_78793_a(3.0F, 13.0F, 9.0F);
            LeftLeg2.field_78804_l.add(new ModelBox(LeftLeg2, 48, 21, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, true));
            LeftLeg2.field_78804_l.add(new ModelBox(LeftLeg2, 48, 8, -2.0F, 4.0F, -2.0F, 4, 7, 4, 0.2F, false));

            RightLeg1 = new ModelRenderer(this);
            RightLeg1.func_78793_a(-3.0F, 13.0F, -9.0F);
            RightLeg1.field_78804_l.add(new ModelBox(RightLeg1, 48, 21, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, false));
            RightLeg1.field_78804_l.add(new ModelBox(RightLeg1, 48, 8, -2.0F, 4.0F, -2.0F, 4, 7, 4, 0.2F, true));

            RightLeg2 = new ModelRenderer(this);
            RightLeg2.func_78793_a(-3.0F, 13.0F, 9.0F);
            RightLeg2.field_78804_l.add(new ModelBox(RightLeg2, 48, 21, -2.0F, 0.0F, -2.0F, 4, 11, 4, 0.0F, false));
            RightLeg2.field_78804_l.add(new ModelBox(RightLeg2, 48, 8, -2.0F, 4.0F, -2.0F, 4, 7, 4, 0.2F, true));
        }

        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, 
                float netHeadYaw, float headPitch, float scale) {
            // Only root parts are drawn here; child parts are drawn through their parents, and
            // Tail_r1 comes with Body.
            Head.func_78785_a(scale);
            Body.func_78785_a(scale);
            LeftLeg1.func_78785_a(scale);
            LeftLeg2.func_78785_a(scale);
            RightLeg1.func_78785_a(scale);
            RightLeg2.func_78785_a(scale);
        }

        /**
         * Sets all three rotation axes at once, so any axis not wanted must be passed as 0.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, 
                float netHeadYaw, float headPitch, float scale, Entity entityIn) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
            
            // Angles arrive in degrees and are divided by about 57.3 to get radians: a yaw of 90
            // becomes about 1.571.
            this.Head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.Head.field_78795_f = headPitch / (180F / (float) Math.PI);
            
            // ПОВОРОТЫ НОГ
            this.RightLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.LeftLeg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            this.RightLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.LeftLeg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            
            // ХВОСТ - ШЕВЕЛИТСЯ И МАХАЕТ!
            float tailBaseRotation = -0.3F;
            
            // Плавное покачивание хвоста (медленное)
            this.Tail_r1.field_78795_f = tailBaseRotation + MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.1F;
            
            // Движение по бокам (шевеление)
            this.Tail_r1.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.2F;
            
            // Реагирует на движение
            this.Tail_r1.field_78795_f += MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        }
    }
}
