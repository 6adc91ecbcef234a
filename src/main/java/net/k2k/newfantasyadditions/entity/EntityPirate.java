/*
 * Registers a melee hostile mob, gives it a client renderer, and defines its AI, sounds, loot and
 * stats. initElements queues its entity entry under ID 52. The client-only preInit binds a biped
 * renderer whose texture comes from the entity's own getTexture, plus an armor layer. Each
 * instance picks one of five skins and either a gold or an iron saber when constructed, and it
 * attacks players, villagers and iron golems with a custom melee reach.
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

/*
Pirate, melee with a saber
*/
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityPirate extends ElementsNewFantasyAdditionsMod.ModElement {

    // Entity ID
    public static final int ENTITYID = 52;

    public EntityPirate(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 56);
    }

    /**
     * tracker(64, 3, true) tracks the mob within 64 blocks, updates it every 3 ticks and sends
     * velocity.
     */
    @Override
    public void initElements() {
        // Pirate
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "pirate"), ENTITYID).name("pirate")
                .tracker(64, 3, true).egg(-13023672, -7952214).build());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            // Unlike a fixed-texture renderer, this reads the texture chosen by each entity. The
            // cast assumes the renderer only receives EntityCustom instances, which is the class
            // it is registered for.
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return ((EntityCustom) entity).getTexture();
                }
            };

            customRender.func_177094_a(new LayerBipedArmor(customRender) {
                @Override
                protected void func_177177_a() {
                    // Leg armor is drawn with a 0.5 inflation and the other armor pieces with 1.0,
                    // so the outer layer sits over the inner one.
                    this.field_177189_c = new ModelBiped(0.5F); // Legs
                    this.field_177186_d = new ModelBiped(1F); // Armor
                }
            });
            return customRender;
        });
    }

    public static class EntityCustom extends EntityMob {

        //Texture
        private ResourceLocation texture;
        /**
         * The five skins for the pirate. One is chosen per instance in the constructor.
         */
        private static final ResourceLocation[] TEXTURES = {
                new ResourceLocation("new_fantasy_additions:textures/entity/pirate/pirate_1.png"),
                new ResourceLocation("new_fantasy_additions:textures/entity/pirate/pirate_2.png"),
                new ResourceLocation("new_fantasy_additions:textures/entity/pirate/pirate_3.png"),
                new ResourceLocation("new_fantasy_additions:textures/entity/pirate/pirate_4.png"),
                new ResourceLocation("new_fantasy_additions:textures/entity/pirate/pirate_5.png")
        };

        public EntityCustom(World world) {
            super(world);

            this.func_70105_a(0.6F, 1.8F);

            this.field_70728_aV = 4;
            this.field_70178_ae = false;
            // With persistence enabled the pirate is not despawned for being far from players.
            this.func_110163_bv(); // Set persistence
            this.func_94061_f(false);

            // The index runs from 0 to 4, so each of the five textures is equally likely. The
            // choice happens each time an instance is constructed.
            this.texture = TEXTURES[this.field_70146_Z.nextInt(EntityCustom.TEXTURES.length)];

            // Default weapon

            if (Math.random() < 0.3) {
                // This branch runs when Math.random() is below 0.3, about 30% of spawns. The other
                // 70% get the iron saber.
                this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.saberGold));
            } else {
                this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.saberIron));
            }

            // A drop chance of 0.085 gives the held saber an 8.5% chance to drop on death.
            this.func_184642_a(EntityEquipmentSlot.MAINHAND, 0.085F);
        }

        public ResourceLocation getTexture() {
            return this.texture;
        }

        protected void func_184651_r() {
            super.func_184651_r();
            // Priority 1 melee at speed 1.4. The false means it stops chasing when the target is
            // out of sight.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4D, false) {

                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    // Squared reach is this mob's width squared plus the target's width. For two
                    // 0.6-wide mobs that is 0.36 + 0.6 = 0.96, a reach of about 0.98 blocks.
                    return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
            // With true, a hit also calls nearby pirates in to attack the same attacker.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            // Target priorities run players, then server-side players, villagers and iron golems.
            // Each check requires line of sight.
            this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
            this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
            this.field_70714_bg.func_75776_a(10, new EntityAIOpenDoor(this, true));
            this.func_70661_as().func_189566_q().func_186321_b(true);
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        public SoundEvent func_184639_G() {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource damageSource) {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("entity.vindication_illager.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1;
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot comes from the mod's entities/pillager table, the one named for the pillager
            // mob.
            return new ResourceLocation("new_fantasy_additions", "entities/pillager");
        }

        @Override
        protected void func_110147_ax() {
            // The base call registers the standard attributes first. This then sets armor 8,
            // movement speed 0.3, max health 24 and attack damage 2, skipping any attribute that
            // is not registered.
            super.func_110147_ax();

            // Stats
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(24);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2);
        }
    }
}
