/*
 * Defines a hostile humanoid mob and hooks it into the mod's element system. The element class
 * queues an entity entry with id, name, tracking settings and spawn-egg colours in initElements,
 * and preInit binds a biped renderer with a texture and an armour layer on the client only. The
 * nested mob class holds the behaviour: its AI setup adds melee, wander, idle, swim and door tasks
 * plus two target tasks, and it also sets base attributes, overrides sounds and loot, and filters
 * damage. Its target predicate depends on the creature attribute the mob reports for itself, so
 * the order of checks there matters.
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
import net.minecraft.entity.monster.EntityMob;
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
public class EntitySwordsman extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Network id 63 passed to the entry builder; it has to differ from every other entity id this
     * mod registers, or the entries collide.
     */
    public static final int ENTITYID = 64 - 1;

    public EntitySwordsman(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 65);
    }

    @Override
    public void initElements() {
        // The entry is queued as a supplier, so the builder runs only when the element list is
        // consumed. The tracker arguments are range 64, update frequency 3 and velocity updates
        // on, and the two egg ints are the primary and secondary colours.
        elements.entities.add(() -> EntityEntryBuilder.create()
                .entity(EntityCustom.class)
                .id(new ResourceLocation("new_fantasy_additions", "swordsman"), ENTITYID)
                .name("swordsman")
                .tracker(64, 3, true)
                .egg(-10590358, -4535085)
                .build());
    }

    /**
     * SideOnly strips this method from a dedicated server, which keeps client-only renderer
     * classes from loading there.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(EntityCustom.class, renderManager -> {
            // The texture lookup is overridden so every instance, whatever its state, draws with
            // the same soldier texture; 0.5f is the shadow size.
            RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5f) {
                @Override
                protected ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("new_fantasy_additions:textures/entity/soldier.png");
                }
            };
            // The armour layer's override replaces its two armour models with bipeds inflated by
            // 0.5 and 1.0, so the two armour layers render at different offsets over the body.
            customRender.func_177094_a(new LayerBipedArmor(customRender) {
                @Override
                protected void func_177177_a() {
                    field_177189_c = new ModelBiped(0.5f);
                    field_177186_d = new ModelBiped(1.0f);
                }
            });
            return customRender;
        });
    }

    public static class EntityCustom extends EntityMob {
        public EntityCustom(World world) {
            super(world);
            this.func_70105_a(0.6f, 1.8f);
            field_70728_aV = 4;
            field_70178_ae = false;
            func_94061_f(false);
            func_110163_bv();
            this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l, 1));
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // Melee task at speed multiplier 1.2; with false, the task stops pursuing once the
            // navigator has no path to the target.
            this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, (boolean) false) {
                @Override
                protected double func_179512_a(EntityLivingBase entity) {
                    // Reach is the attacker's value squared plus the target's value unsquared, so
                    // with 0.6 for both it gives 0.36 + 0.6 = 0.96, which is compared against
                    // squared distance.
                    return (double) (this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + entity.field_70130_N);
                }
            });
            // True lets this task call nearby mobs of the same class to help; the empty array
            // excludes no attacker classes.
            this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, (boolean) true, new Class[0]));
            this.field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            this.field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            this.field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            this.field_70714_bg.func_75776_a(6, new EntityAIOpenDoor(this, true));
            this.func_70661_as().func_189566_q().func_186321_b(true);
            // Targets players, undead and illagers, but never allied soldier types
            this.field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, (int) 10, (boolean) true, (boolean) false, he -> {
                // The 10 means the task scans on only about one tick in ten, and line of sight is
                // required. Each candidate then runs through these checks in order, and the first
                // match decides.
                EntityLivingBase target = (EntityLivingBase) he;
                if (target == null)
                    return false;
                // Needed because this class reports itself as ILLAGER below; without it, swordsmen
                // would pass the final attribute test and attack each other.
                if (target.getClass() == this.getClass())
                    return false;
                if ((target) instanceof EntityArcher.EntityCustom)
                    return false;
                if ((target) instanceof EntityPaladinKnight.EntityCustom)
                    return false;
                if ((target) instanceof EntityKnight.EntityCustom)
                    return false;
                // Players are accepted before the attribute test, whatever attribute they report.
                if (target instanceof EntityPlayer)
                    return true;
                if (target instanceof EntityPlayerMP)
                    return true;
                // Any other mob qualifies only by attribute: one reporting UNDEAD is a target, one
                // reporting the default attribute is not.
                EnumCreatureAttribute attr = ((EntityLivingBase) he).func_70668_bt();
                return attr == EnumCreatureAttribute.UNDEAD || attr == EnumCreatureAttribute.ILLAGER;
            }));
        }

        @Override
        public EnumCreatureAttribute func_70668_bt() {
            // Reporting ILLAGER puts this mob in the group that its own predicate targets, which
            // is why the same-class check runs first.
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        protected boolean func_70692_ba() {
            return false;
        }

        @Override
        public SoundEvent func_184601_bQ(DamageSource ds) {
            // Both sounds are looked up by name in the sound event registry on every call, and the
            // hurt sound ignores the damage source.
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("entity.villager.death"));
        }

        @Override
        protected float func_70599_aP() {
            return 1;
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // This one damage source is rejected by returning false before the parent runs, so it
            // has no effect; every other source gets normal handling.
            if (source == DamageSource.field_76367_g)
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot table id under the mod's namespace at entities/swordsman.
            return new ResourceLocation("new_fantasy_additions", "entities/swordsman");
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            // Each attribute is set only if this mob has it, so a missing one is skipped rather
            // than causing a null pointer error. These values replace the ones the parent set in
            // the call above, so super has to run first.
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(14);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(24);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
        }
    }
}
