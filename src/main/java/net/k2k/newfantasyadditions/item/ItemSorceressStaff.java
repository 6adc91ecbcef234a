/*
 * Adds a staff that fires a magic bolt with no gravity, and registers that bolt as an entity.
 * initElements queues suppliers for the RangedItem and the EntityMagicBolt entry. On the client,
 * registerModels binds the injected item to its inventory model and preInit binds a RenderSnowball
 * to the bolt. When an EntityPlayerMP releases the staff, it finds an ammo slot, spawns a bolt in
 * front of the player and takes one ammo item. The bolt counts its updates in life, damages the
 * first living entity it hits and adds one random effect, and removes itself on most impacts,
 * after 80 updates, or once field_70254_i is set.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSorceressStaff extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this static final field with the registered item of this id. registerModels
     * reads it, so it is null until registry injection has run.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:sorceress_staff")
    public static final Item block = null;

    /**
     * Numeric id passed with the magic_bolt resource location when initElements builds the entity
     * entry.
     */
    public static final int ENTITYID = 72;

    public ItemSorceressStaff(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 653);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:sorceress_staff", "inventory"));
    }

    @Override
    public void initElements() {
        // Both entries are suppliers, so the item and the entity entry are built only when the
        // elements holder calls them, not here.
        elements.items.add(() -> new RangedItem());
        // The tracker arguments give a tracking range of 64 blocks, an update interval of 1 tick
        // and velocity updates.
        elements.entities.add(() ->
                EntityEntryBuilder.create()
                        .entity(EntityMagicBolt.class)
                        .id(new ResourceLocation("new_fantasy_additions", "magic_bolt"), ENTITYID)
                        .name("magic_bolt")
                        .tracker(64, 1, true)
                        .build());
    }

    /**
     * The factory lambda runs when the renderer is created, so ItemMagicMissile.block is read at
     * that point. The bolt is then drawn as that item.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void preInit(FMLPreInitializationEvent event) {
        // Используем снежный рендер как грубую проекцию.
        RenderingRegistry.registerEntityRenderingHandler(EntityMagicBolt.class,
                manager -> new RenderSnowball(manager,
                        new ItemStack(ItemMagicMissile.block, 1).func_77973_b(),
                        Minecraft.func_71410_x().func_175599_af()));
    }

    // --------- Предмет -----------
    public static class RangedItem extends Item {

        /**
         * The registry name must match the path in the holder on block, or that field stays null
         * and registerModels gets no item.
         */
        public RangedItem() {
            func_77656_e(256);
            func_77664_n();
            func_77655_b("sorceress_staff");
            setRegistryName("sorceress_staff");
            func_77637_a(TabNewFantasyItems.tab);
            this.field_77777_bU = 1;
        }

        @Override
        public EnumRarity func_77613_e(ItemStack itemstack) {
            return EnumRarity.UNCOMMON;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.sorceress_staff"));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The item is fetched by its id on every call. A null result, as when that id is not
            // registered, leaves only the base rule.
            Item magicCrystal = Item.func_111206_d("ebwizardry:magic_crystal");
            if (magicCrystal != null && repair.func_77973_b() == magicCrystal) return true;
            return super.func_82789_a(toRepair, repair);
        }

        // Проверка наличия снаряда
        private boolean hasAmmo(EntityPlayer player) {
            // Ammo counts as present when findAmmoSlot returns any index, so both methods share
            // one scan order.
            return findAmmoSlot(player) != -1;
        }

        /**
         * Scans field_70462_a from index 0 upward and returns the first slot holding
         * Items.field_151114_aO or an item registered as ebwizardry:crystal_shard, or -1 when none
         * does. For example, shards in slot 9 and the vanilla item in slot 20 give 9.
         */
        private int findAmmoSlot(EntityPlayer player) {
            // Ищем светопыль или ebwizardry:crystal_shard
            for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
                ItemStack st = player.field_71071_by.field_70462_a.get(i);
                if (st != null) {
                    if (st.func_77973_b() == Items.field_151114_aO) return i;
                    // The null check on the registry name guards the toString call that follows
                    // it.
                    if (st.func_77973_b().getRegistryName() != null && st.func_77973_b().getRegistryName().toString().equals("ebwizardry:crystal_shard")) return i;
                }
            }
            return -1;
        }

        @Override
        public void func_77615_a(ItemStack stack, World world, EntityLivingBase entityLiving, int timeLeft) {
            // Any user that is not an EntityPlayerMP gets nothing: no bolt, no durability cost and
            // no sound.
            if (!(entityLiving instanceof EntityPlayerMP)) return;
            EntityPlayerMP player = (EntityPlayerMP) entityLiving;

            // Проверяем наличие патронов / креатив
            int ammoSlot = findAmmoSlot(player);
            // A player who fails the field_75098_d check needs ammo. One who passes it fires even
            // when ammoSlot is -1 and has nothing removed later.
            if (!player.field_71075_bZ.field_75098_d && ammoSlot == -1) return;

            if (!world.field_72995_K) {
                // создаём сущность и запускаем
                EntityMagicBolt bolt = new EntityMagicBolt(world, player);
                // Слегка корректируем положение перед спавном
                Vec3d look = player.func_70040_Z();
                // The spawn point is 1.5 blocks along the look vector from the player, with
                // func_70047_e() added to y. Looking straight along +x therefore moves the bolt
                // 1.5 in x and leaves z unchanged.
                double distance = 1.5D;
                bolt.func_70107_b(
                        player.field_70165_t + look.field_72450_a * distance,
                        player.field_70163_u + player.func_70047_e() + look.field_72448_b * distance,
                        player.field_70161_v + look.field_72449_c * distance
                );

                // The bolt is aimed along the same look vector used for the offset, after it has
                // been placed, so it starts from the offset point.
                bolt.func_70186_c(look.field_72450_a, look.field_72448_b, look.field_72449_c, 2.0F, 0.0F);
                world.func_72838_d(bolt);
            }

            // Повреждение предмета
            stack.func_77972_a(1, player);
            // Снимаем снаряд с инвентаря, если нужно
            if (!player.field_71075_bZ.field_75098_d && ammoSlot != -1) player.field_71071_by.func_70298_a(ammoSlot, 1);

            // Звук
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:magic")), SoundCategory.PLAYERS, 1F, 1F);
        }

        @Override
        public EnumAction func_77661_b(ItemStack stack) {
            // анимация натягивания лука
            return EnumAction.BOW;
        }

        @Override
        public int func_77626_a(ItemStack stack) {
            return 72000;
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            // This only starts using the item in that hand and reports SUCCESS with the held
            // stack. Firing waits for the func_77615_a override.
            player.func_184598_c(hand);
            return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
        }
    }

    // --- Entity снаряда ---
    public static class EntityMagicBolt extends EntityArrow {

        private EntityLivingBase shooter;
        /**
         * Counted up in func_70071_h_ after the parent update. The impact handler uses it to skip
         * entity hits in the first two updates, and the tick method uses it to expire the bolt.
         */
        private int life = 0;

        public EntityMagicBolt(World worldIn) {
            super(worldIn);
            // Set in both constructors, so a bolt built from the world-only constructor still
            // cannot be picked up.
            this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
        }

        public EntityMagicBolt(World worldIn, EntityLivingBase shooter) {
            super(worldIn, shooter);
            // field_70250_c holds the shooter. It is used for the self-hit check and as the
            // indirect cause of the damage.
            this.field_70250_c = shooter;
            this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
        }

        @Override
        public boolean func_70067_L() {
            // Returns the inverse of field_70128_L, the same flag the impact handler checks before
            // it acts.
            return !field_70128_L;
        }

        @Override
        protected ItemStack func_184550_j() {
            // Returns the empty stack, which matches the disallowed pickup status.
            return ItemStack.field_190927_a;
        }

        @Override
        protected void func_184548_a(EntityLivingBase living) {
            // пусто — без дополнительных эффектов стрелы при попадании
        }

        @Override
        public boolean func_189652_ae() {
            // без гравитации
            return true;
        }

        @Override
        protected void func_184549_a(RayTraceResult result) {
            // На клиенте никакой логики; только сервер
            if (field_70170_p.field_72995_K) return;
            // Keeps a second result from acting on a bolt that is already flagged.
            if (this.field_70128_L) return;

            // Первые 2 тика снаряд не сталкивается с сущностями
            if (life < 2 && result.field_72313_a == RayTraceResult.Type.ENTITY) return;

            // Попадание в сущность; в остальных случаях снаряд просто удаляется ниже
            if (result.field_72313_a == RayTraceResult.Type.ENTITY) {

                // An entity result that carries no entity removes the bolt without dealing damage.
                if (result.field_72308_g == null) {
                    if (!field_70170_p.field_72995_K) this.func_70106_y();
                    return;
                }

                // Hitting the shooter, or an entity for which func_70028_i matches the shooter,
                // returns before the removal at the end, so the bolt keeps flying.
                Entity hit = result.field_72308_g;

                // не попадаем в стрелка
                if (hit == this.field_70250_c || hit.func_70028_i(this.field_70250_c)) { return; }

                if (hit instanceof EntityLivingBase) {
                    EntityLivingBase target = (EntityLivingBase) hit;
                    // магический урон, игнорирующий броню
                    DamageSource source = new EntityDamageSourceIndirect("magic_bolt", this, this.field_70250_c)
                            .func_76348_h()
                            .func_82726_p();

                    // The bolt is the direct cause and field_70250_c the indirect one, so the 6.0
                    // damage is credited to the shooter.
                    target.func_70097_a(source, 6.0F);

                    // Случайный эффект
                    int r = this.field_70170_p.field_73012_v.nextInt(5);
                    // nextInt(5) yields 0 to 4 with equal chance, so each effect has a one in five
                    // chance. Durations are in ticks: 6*20 is 120 ticks and 8*20 is 160.
                    switch (r) {
                        // Each case adds its effect only when func_70644_a is false for it, so a
                        // target that already has the rolled effect gets nothing new and its
                        // effect is not refreshed.
                        case 0: if (!target.func_70644_a(MobEffects.field_76436_u)) target.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 6*20, 1)); break;
                        case 1: if (!target.func_70644_a(MobEffects.field_76440_q)) target.func_70690_d(new PotionEffect(MobEffects.field_76440_q, 4*20, 0)); break;
                        case 2: if (!target.func_70644_a(MobEffects.field_76421_d)) target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 8*20, 1)); break;
                        case 3: if (!target.func_70644_a(MobEffects.field_76437_t)) target.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 8*20, 1)); break;
                        case 4: if (!target.func_70644_a(MobEffects.field_188424_y)) target.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 6*20, 1)); break;
                    }
                } else {
                    // объект не LivingBase — просто исчезает (не делаем вреда)
                }
            }

            // на сервере в конце — удалим снаряд
            if (!field_70170_p.field_72995_K) this.func_70106_y();
        }

        @Override
        public void func_70071_h_() {
            // The parent update runs before life is increased on each tick.
            super.func_70071_h_();
            life++;
            // The bolt is removed when life reaches 81, about four seconds at 20 ticks per second,
            // whether or not it has hit anything.
            if (life > 80 && !field_70170_p.field_72995_K) {
                this.func_70106_y();
                return;
            }
            // застрявший в блоке снаряд удаляем
            if (this.field_70254_i && !field_70170_p.field_72995_K) {
                this.func_70106_y();
            }
        }
    } // end EntityMagicBolt

}
