/*
 * Registers a hostile spellcasting mob and its magic bolt projectile with the mod's element
 * system, and on the client binds a renderer to each of them. initElements queues one entity entry
 * for the mob under ID 60 and one for the bolt under ID 61. preInit gives the mob a textured biped
 * renderer with an armor layer, and gives the bolt a snowball-style renderer that draws an item
 * sprite. The nested mob class equips itself with a staff and hat, fights through a ranged AI
 * task, and in its attack method aims a bolt at the target, plays a sound and spawns the bolt.
 */
package net.k2k.newfantasyadditions.entity;

import com.google.common.base.Predicate;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackRanged;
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
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntitySorceress extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Numeric IDs paired with the resource names in initElements: 60 goes to the mob and 61 to its
     * bolt, so the two entries never share an ID.
     */
    public static final int ENTITYID = 60;
    public static final int ENTITYID_RANGED = 61;

    public EntitySorceress(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 63);
    }

    @Override
    public void initElements() {
        // Each entry is added as a supplier, so the EntityEntry is only built when the element
        // system runs the lambda. The tracker gives a 64-block range, and the mob sends updates
        // every 3 ticks. The egg call gives the mob a spawn egg.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(net.k2k.newfantasyadditions.entity.EntitySorceress.EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "sorceress"), ENTITYID).name("sorceress").tracker(64, 3, true).egg(-12052199,
                        -4549038).build());
        // The bolt's entry has no egg and updates every tick instead of every third tick, but it
        // uses the same 64-block tracker range.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt.class)
                .id(new ResourceLocation("new_fantasy_additions", "entitybulletsorceress"), ENTITYID_RANGED).name("entitybulletsorceress")
                .tracker(64, 1, true).build());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Runs only on the client side. The factory builds a new renderer for each render manager
        // it is handed, and each one draws the mob with a fixed sorceress texture from the mod's
        // namespace.
        RenderingRegistry.registerEntityRenderingHandler(net.k2k.newfantasyadditions.entity.EntitySorceress.EntityCustom.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/sorceress.png");
                }
            };
            // The armor layer swaps in two biped models inflated by 0.5 and 1.0, so armor is drawn
            // slightly outside the body. The hat the mob equips in its constructor is shown
            // through this layer.
            customRender.func_177094_a(new LayerBipedArmor(customRender) {
                protected void func_177177_a() {
                    field_177189_c = new ModelBiped(0.5f);
                    field_177186_d = new ModelBiped(1.0f);
                }
            });
            return customRender;
        });
        // The bolt is drawn as a flat item sprite. The overridden method returns a new
        // ItemMagicMissile stack on every call, so the sprite comes from that stack and not from
        // the null item passed to the constructor.
        RenderingRegistry.registerEntityRenderingHandler(
                net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt.class, renderManager -> new RenderSnowball<net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt>(renderManager,
                null, Minecraft.func_71410_x().func_175599_af()) {
            @Override
            public ItemStack func_177082_d(net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt entity) {
                return new ItemStack(net.k2k.newfantasyadditions.item.ItemMagicMissile.block, 1);
            }
        });
    }

    public static class EntityCustom extends EntityMob implements IRangedAttackMob
    {
        /**
         * Sets up equipment in the constructor, so every instance holds the staff in its main hand
         * and wears the hat from the moment it is created. This holds whether the mob comes from
         * an egg, a spawner or a loaded save.
         */
        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.6F, 1.8F);
            field_70728_aV = 5;
            field_70178_ae = false;
            func_94061_f(false);

            func_110163_bv();
            func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(net.k2k.newfantasyadditions.item.ItemSorceressStaff.block, 1));
            func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(net.k2k.newfantasyadditions.item.armor.ItemSorceressHat.helmet,
                    (int)(1
                    )));
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Task priorities follow the usual rule that a lower number wins, so the ranged attack
            // (1) takes precedence over wandering (3) and idle looking (4). The arguments are a
            // move speed of 1.25, 30 ticks between shots and a 40-block attack range.
            field_70714_bg.func_75776_a(1, new EntityAIAttackRanged(this, 1.25D, 30, 40.0f));
            // Sets a target on whoever hurts the mob; the true flag also lets it alert nearby mobs
            // of its own kind.
            field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true));
            field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            field_70714_bg.func_75776_a(7, new EntityAIOpenDoor(this, true));
            ((PathNavigateGround) this.func_70661_as()).func_189566_q().func_186321_b(true);
            // Picks targets at priority 8 and checks line of sight. The predicate accepts only
            // players, villagers and iron golems, and it turns down null and other sorceresses, so
            // a group of these mobs never fight each other.
            field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget<EntityLivingBase>(this, EntityLivingBase.class, 10, true, false, new Predicate<EntityLivingBase>() {
                public boolean apply(EntityLivingBase target) {
                    if (target == null) {
                        return false;
                    } else if (target instanceof net.k2k.newfantasyadditions.entity.EntitySorceress.EntityCustom) {
                        return false;
                    } else if (target instanceof EntityPlayer) {
                        return true;
                    } else if (target instanceof EntityVillager) {
                        return true;
                    } else if (target instanceof EntityIronGolem) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }));
        }

        //Give the entity the ILLAGER creature attribute
        @Override
        public EnumCreatureAttribute func_70668_bt() {
                return EnumCreatureAttribute.ILLAGER;
        }

        //The mob never despawns
        @Override
        protected boolean func_70692_ba() {
            return false;
        }

        @Override
        public SoundEvent func_184639_G() {

            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.witch.ambient"));
        }


        //Called when the mob is attacked
        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.witch.hurt"));


        }

        //Called when the mob dies
        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.witch.death"));
        }

        /**
         * Keeps the witch ambient, hurt and death sounds at normal volume.
         */
        @Override
        protected float func_70599_aP() {
            return 1.0F;
        }

        @Override
        public boolean func_70687_e(PotionEffect potionEffect) {
            // Refuses any one of three specific effects outright and hands every other effect to
            // the parent class, so an effect passes only if it is not among the three and the
            // parent also accepts it.
            return potionEffect.func_188419_a() != MobEffects.field_76437_t
                    && potionEffect.func_188419_a() != MobEffects.field_76436_u
                    && potionEffect.func_188419_a() != MobEffects.field_76440_q && super.func_70687_e(potionEffect);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            return new ResourceLocation("new_fantasy_additions", "entities/sorceress");
        }

        //Setup the mob's main attributes
        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // Each base value is set only if that attribute exists on the mob, which skips missing
            // attributes without a null-pointer failure. The four values are 6, 0.3, 24 and 3.
            if (func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6);

            if (func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);

            if (func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(24);

            if (func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
        }

        public void func_184724_a(boolean swingingArms) {

        }

        @Override
        public void func_82196_d(EntityLivingBase target, float flval) {
            // A null target returns at once, so the mob neither turns nor swings and no bolt or
            // sound is made.
            if (target == null)
                return;
            this.func_70625_a(target, 30, 30);
            this.func_184609_a(EnumHand.MAIN_HAND);
            // The bolt is built with this mob as its shooter, so its start position is fixed
            // before the aim is worked out, and dY is measured from the bolt's own height.
            net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt bulletto = new net.k2k.newfantasyadditions.item.ItemSorceressStaff.EntityMagicBolt(this.field_70170_p, this);
            double dX = target.field_70165_t - this.field_70165_t;
            double dZ = target.field_70161_v - this.field_70161_v;
            // Aims at a point 1.1 below the target's height offset. For example, a target whose y
            // is 64 with an offset of 1.62, and a bolt at y 65.5, gives dY = 64 + 1.62 - 1.1 -
            // 65.5 = -0.98.
            double dY = target.field_70163_u + (double) target.func_70047_e() - 1.1D - bulletto.field_70163_u;
            double horizontal = (double) MathHelper.func_76133_a(dX * dX + dZ * dZ);
            // The upward lift grows with the horizontal distance, and an inaccuracy of 12 spreads
            // the shots. For example, a target 9 blocks away on X and 12 on Z is 15 blocks off
            // horizontally, which adds 15 × 0.2 = 3.0 to dY before the bolt is launched at 1.6.
            float velocity = 1.6F;
            float inaccuracy = 12.0F;
            // Aim slightly upward in proportion to horizontal distance
            bulletto.func_70186_c(dX, dY + horizontal * 0.20000000298023224D, dZ, velocity, inaccuracy);
            // Plays the mod's magic sound at the mob's position. The player argument is null, so
            // no single player is left out of hearing it.
            this.field_70170_p.func_184148_a((EntityPlayer) null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:magic")),
                    SoundCategory.HOSTILE, 1.0F, 1.0F);
            // The bolt is spawned last, after its heading and speed are set, so it enters the
            // world already moving toward the target.
            this.field_70170_p.func_72838_d(bulletto);
        }
    }
}
