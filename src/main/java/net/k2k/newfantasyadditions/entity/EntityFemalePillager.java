/*
 * Registers a second hostile melee mob with a spawn egg and a client biped renderer, using the
 * same element pattern as the exile. initElements queues the entity entry, and preInit, on the
 * client only, binds a renderer with a fixed texture and an armor layer. EntityCustom spawns with
 * an iron saber, targets the same players, villagers and iron golems, and plays sounds from the
 * mod's own namespace. Unlike the exile, it adds no effect on hit, refuses no effects or damage
 * sources, and uses its own base attribute values.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class EntityFemalePillager extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Network id 27, one above the exile's 26, because each entity in the mod needs its own id.
     */
    public static final int ENTITYID = 27;

    public EntityFemalePillager(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 32);
    }

    @Override
    public void initElements() {
        // Entry supplier with the same tracking settings as the exile (range 64, interval 3,
        // velocity updates on); only the id, name and packed egg colors differ.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "female_pillager"), ENTITYID).name("female_pillager").tracker(64, 3, true).egg(-13023672, -7952214).build());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/female_pillager.png");
                }
            };
            // The armor layer draws whatever is in the armor slots; the constructor fills none of
            // them, so nothing shows unless armor is equipped later.
            customRender.func_177094_a(new LayerBipedArmor(customRender) {
                @Override
                protected void func_177177_a() {
                    field_177189_c = new ModelBiped(0.5F);
                    field_177186_d = new ModelBiped(1.0F);
                }
            });
            return customRender;
        });
    }

    public static class EntityCustom extends EntityMob {

        public EntityCustom(World world) {
            super(world);
            func_70105_a(0.6f, 1.8f);
            field_70728_aV = 3;
            field_70178_ae = false;
            func_94061_f(false);
            // Only the main hand is filled, with a Spartan Weaponry iron saber; the offhand and
            // all armor slots stay empty.
            func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.saberIron));
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Chase speed is 1.4, below the exile's 1.6; the reach override uses the same
            // width-based formula, so widths of 0.6 and 0.6 give 0.96.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.4, false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
                }
            });
            // Retaliation target task: the true rallies nearby mobs of the same kind, and the
            // empty array exempts no attacker class.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            // Nearest-target tasks at priorities 6 to 9 require sight (the first true) and cover
            // players, villagers and iron golems in that order.
            this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
            this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
            this.field_70714_bg.func_75776_a(10, new EntityAIOpenDoor(this, true));
            // Sets a flag on the path node processor, which goes with the door task at priority 10
            // so that paths can cross doors.
            this.func_70661_as().func_189566_q().func_186321_b(true);
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        public SoundEvent func_184639_G() {
            // These sounds are looked up in the mod's namespace on every call, so the names must
            // match the sound ids the mod registers.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:female_pillager_ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:female_pillager_hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:female_pillager_death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0f;
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Drops come from the entities/pillager loot table, not from a table named after this
            // entity.
            return new ResourceLocation("new_fantasy_additions", "entities/pillager");
        }

        @Override
        protected void func_110147_ax() {
            // The superclass registers the attributes first; each one is null-checked before its
            // base value is set, so a missing attribute is skipped.
            super.func_110147_ax();

            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                // Base values: 12.0 for field_188791_g, 0.4 for field_111263_d, 22.0 for
                // field_111267_a and 2.0 for field_111264_e.
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(12.0);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(22.0);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0);
            }
        }
    }
}
