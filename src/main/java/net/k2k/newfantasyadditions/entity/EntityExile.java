/*
 * Registers a hostile melee mob, its spawn egg and its client renderer with the mod's element
 * system, and defines how the mob behaves. initElements queues an entity entry built from
 * EntityCustom, and preInit, on the client only, binds a biped renderer with a fixed skin and an
 * armor layer. EntityCustom spawns holding two iron daggers in full ItemExileArmor and targets
 * players, villagers and iron golems. It puts MobEffects.field_76421_d on living things it hits,
 * refuses three effects and one damage source, and reuses the vindication illager sounds.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.armor.ItemExileArmor;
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
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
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
public class EntityExile extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Network id passed to the entity entry; it must differ from every other entity id the mod
     * registers, here 26 against 27 for the female pillager.
     */
    public static final int ENTITYID = 26;

    public EntityExile(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 31);
    }

    @Override
    public void initElements() {
        // The entry is added as a supplier, so the builder runs only when the element list is
        // consumed; tracker(64, 3, true) gives a tracking range of 64, an update interval of 3 and
        // velocity syncing, and the two negative ints are the egg's packed primary and secondary
        // colors.
        elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "exile"), ENTITYID).name("exile").tracker(64, 3, true).egg(-14870242, -12837609).build());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Forge calls this factory with the render manager once rendering is set up, so the
        // renderer is built lazily; the 0.5f is the shadow size.
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    // Every exile renders with this one texture, whichever entity instance is
                    // passed in.
                    return new ResourceLocation("new_fantasy_additions:textures/entity/pillager_exile.png");
                }
            };
            // The armor layer draws the worn ItemExileArmor; its override swaps the layer's two
            // armor models for bipeds built with 0.5F and 1.0F, so the two armor shells are drawn
            // at different sizes around the body.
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
            field_70728_aV = 6;
            field_70178_ae = false;
            func_94061_f(false);
            // Equipment is set in the constructor, so every new exile gets fresh stacks in all six
            // slots: an iron dagger in each hand and one ItemExileArmor piece in each armor slot.
            func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.daggerIron));
            func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(ItemRegistrySW.daggerIron));
            func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemExileArmor.helmet, 1));
            func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemExileArmor.body, 1));
            func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemExileArmor.legs, 1));
            func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemExileArmor.boots, 1));
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // The override computes reach as the attacker's field_70130_N squared plus the
            // target's field_70130_N unsquared; with 0.6 for both that is 0.36 + 0.6 = 0.96, which
            // the melee task compares against squared distance.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.6, false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N;
                }
            });
            // Retaliation target task: the true also rallies nearby mobs of the same kind, and the
            // empty class array exempts no attacker type.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            // Four nearest-target tasks at priorities 6 to 9 pick players, then villagers, then
            // iron golems; the first true requires the target to be in sight.
            this.field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            this.field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
            this.field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
            this.field_70714_bg.func_75776_a(10, new EntityAIOpenDoor(this, true));
            // Sets a flag on the navigator's path node processor, which goes with the door task at
            // priority 10 so that paths can be planned through doors.
            this.func_70661_as().func_189566_q().func_186321_b(true);
        }

        @Override
        public boolean func_70652_k(Entity entityIn) {
            boolean flag = super.func_70652_k(entityIn);

            if (flag && entityIn instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase)entityIn;
                target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 200, 1));
            }
            return flag;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Compared by identity against the shared constant, so every hit of that kind is
            // refused with false before any damage handling; all other sources take the normal
            // path.
            if (source == DamageSource.field_76367_g) {
                return false;
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        public SoundEvent func_184639_G() {
            // Each call looks the sound up in the SoundEvent registry by a vanilla vindication
            // illager name, so the exile shares that mob's voice.
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.ambient"));
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.vindication_illager.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1.0f;
        }

        @Override
        public boolean func_70687_e(PotionEffect effect) {
            // An effect is accepted only if it is none of the three listed and the superclass also
            // accepts it, so the exile cannot be given the same MobEffects.field_76421_d it puts
            // on its victims.
            return effect.func_188419_a() != MobEffects.field_76421_d
                    && effect.func_188419_a() != MobEffects.field_76437_t
                    && effect.func_188419_a() != MobEffects.field_76440_q
                    && super.func_70687_e(effect);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Drops are rolled from the mod's entities/exile loot table.
            return new ResourceLocation("new_fantasy_additions", "entities/exile");
        }

        @Override
        protected void func_110147_ax() {
            // The superclass call must come first because it registers the attributes that the
            // lookups below read; each lookup is null-checked, so an unregistered attribute is
            // skipped instead of throwing.
            super.func_110147_ax();

            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null) {
                // Base values: 9.0 for field_188791_g, 0.35 for field_111263_d, 36.0 for
                // field_111267_a and 4.0 for field_111264_e.
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(9.0);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(36.0);
            }
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0);
            }
        }
    }
}
