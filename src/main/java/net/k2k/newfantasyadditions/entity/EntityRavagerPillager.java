/*
 * Defines a hostile biped mob and registers it with the mod's element system, plus a client-side
 * renderer for it. initElements queues a builder that binds EntityCustom to a fixed id, name,
 * tracking values and egg colours. preInit registers a biped renderer with one fixed texture and
 * an armour layer. EntityCustom then fixes its own size, full equipment set, AI task lists,
 * sounds, loot table, one damage immunity and base attributes, so every instance built from a
 * World alone comes out the same.
 */
package net.k2k.newfantasyadditions.entity;

import com.oblivioussp.spartanweaponry.init.ItemRegistrySW;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.armor.ItemRavager;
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
public class EntityRavagerPillager extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Numeric id handed to the entity entry builder; it is separate from the 58 passed to the
     * superclass constructor.
     */
    public static final int ENTITYID = 55;
	
    public EntityRavagerPillager(ElementsNewFantasyAdditionsMod instance) {
        // 58 goes to the ModElement superclass as this element's own number, not as the entity id.
        super(instance, 58);
    }

    @Override
    public void initElements() {
        // The entry is added as a supplier, so the builder chain runs only when that entity list
        // is consumed, not when this method is called.
        elements.entities.add(() ->
                EntityEntryBuilder.create()
                        .entity(EntityCustom.class)
						.id(new ResourceLocation("new_fantasy_additions", "ravager_pillager"), ENTITYID)
                        .name("ravager_pillager")
                        .tracker(64, 3, true)
                        .egg(-13023672, -7952214)
                        .build()
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void preInit(FMLPreInitializationEvent event) {
        // Client-only because of the SideOnly annotation; the factory builds a fresh RenderBiped
        // for the render manager it is given.
        RenderingRegistry.registerEntityRenderingHandler(
                EntityCustom.class,
                renderManager -> {
                    // The anonymous subclass ignores the entity argument and always returns the
                    // same texture, so every instance looks alike.
                    RenderBiped customRender = new RenderBiped(renderManager, new ModelBiped(), 0.5F) {
                        @Override
                        protected ResourceLocation func_110775_a(Entity entity) {
                            return new ResourceLocation("new_fantasy_additions:textures/entity/pillager.png");
                        }
                    };

                    // The layer's model set-up is overridden to use ModelBiped instances inflated
                    // by 0.5F and 1.0F, so armour pieces are drawn slightly larger than the
                    // 0.5F-shadowed base model they cover.
                    customRender.func_177094_a(new LayerBipedArmor(customRender) {
                        @Override
                        protected void func_177177_a() {
                            this.field_177189_c = new ModelBiped(0.5F);
                            this.field_177186_d = new ModelBiped(1.0F);
                        }
                    });

                    return customRender;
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
            // Equipment is set in the constructor, so each instance, however it is created, starts
            // with the iron warhammer and all four ravager armour pieces as new stacks.
            func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemRegistrySW.warhammerIron));
            func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ItemRavager.helmet,1));
            func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ItemRavager.body,1));
            func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(ItemRavager.legs,1));
            func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(ItemRavager.boots,1));
        }

        /**
         * The superclass call comes first so its tasks remain, then actions and target selectors
         * go into two separate lists; within each list the number is the priority.
         */
        @Override
        protected void func_184651_r() {
            super.func_184651_r();
            // The override returns this mob's field_70130_N squared plus the target's
            // field_70130_N; with 0.6 for both that is 0.36 + 0.6 = 0.96.
            field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.2, false){
                @Override
                protected double func_179512_a(EntityLivingBase e){
                    return this.field_75441_b.field_70130_N * this.field_75441_b.field_70130_N + e.field_70130_N;
                }
            });
            field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true, new Class[] {}));
			field_70714_bg.func_75776_a(3, new EntityAIWander(this, 0.8));
            field_70714_bg.func_75776_a(4, new EntityAILookIdle(this));
            field_70714_bg.func_75776_a(5, new EntityAISwimming(this));
            // Entries 6 and 7 both target players, since EntityPlayerMP is a subclass of
            // EntityPlayer; villagers and iron golems follow at lower priority.
            field_70715_bh.func_75776_a(6, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true, false));
            field_70715_bh.func_75776_a(7, new EntityAINearestAttackableTarget(this, EntityPlayerMP.class, true, false));
            field_70715_bh.func_75776_a(8, new EntityAINearestAttackableTarget(this, EntityVillager.class, true, false));
            field_70715_bh.func_75776_a(9, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true, false));
            field_70714_bg.func_75776_a(10, new EntityAIOpenDoor(this, true));
            func_70661_as().func_189566_q().func_186321_b(true);
        }
		
        @Override
        public EnumCreatureAttribute func_70668_bt() {
            return EnumCreatureAttribute.ILLAGER;
        }

        @Override
        public SoundEvent func_184639_G() {
            // Each call looks the sound up by name in the registry, reusing vindicator ambient,
            // hurt and death sounds; the hurt variant ignores the damage source.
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

        protected float func_70599_aP() {
            return 1.0F;
        }
        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // This single DamageSource constant is compared by identity and refused without
            // reaching the superclass; every other source goes through normal handling.
            if (source == DamageSource.field_76367_g) {
                return false;
            }
            return super.func_70097_a(source, amount);
        }

        @Override
        protected ResourceLocation func_184647_J() {
            // Loot table path inside this mod's namespace, sharing the "pillager" name used by the
            // texture.
            return new ResourceLocation("new_fantasy_additions","entities/pillager");
        }
		
        @Override
        protected void func_110147_ax() {
            // Each attribute is null-checked before its base value is set, so one that is missing
            // is skipped instead of throwing; the values are 4, 0.3, 36 and 4.
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
      	        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(36.0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);		
        }
    }
}
