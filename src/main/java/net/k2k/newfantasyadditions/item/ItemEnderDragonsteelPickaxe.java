/*
 * Registers a rare dragonsteel pickaxe item and its inventory model with the mod's element loader.
 * initElements queues a supplier that builds an anonymous ItemPickaxe subclass, and Forge later
 * fills the static block field that registerModels reads. Each hit adds 8 damage against three
 * named dragon entity types. On about 40% of hits where field_72995_K is false, it also spawns a
 * dragon-breath cloud and deals 8 damage to every living entity in a 6-block cube around the
 * target, except the attacker.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteelPickaxe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge's ObjectHolder injection sets this field to the item registered under this name, so
     * reading it before registration gives null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_pickaxe")
    public static final Item block = null;

    public ItemEnderDragonsteelPickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 456);
    }

    @Override
    public void initElements() {
        // Only a supplier is queued, so the material and the item are created when the loader
        // calls it. The material arguments follow Forge's order: harvest level 5, 3000 uses,
        // efficiency 11, damage 21, enchantability 23.
        elements.items.add(() -> ((Item) new ItemPickaxe(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_PICKAXE", 5, 3000, 11f, 21f, 23)) {

            {
                // This instance initializer runs after the ItemPickaxe constructor, so -2.8
                // overwrites whatever that constructor put in field_185065_c.
                this.field_185065_c = -2.8f;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set leaves this method, so callers see the single class "pickaxe";
                // the 5 stored as its value is not returned.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("pickaxe", 5);
                return ret.keySet();
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

                // A target with no registry name yields null and skips the dragon bonus entirely.
                ResourceLocation resource = EntityList.func_191301_a(target);
                if (resource != null) {
                    String targetMobName = resource.toString();
                    if (targetMobName.equals("iceandfire:firedragon") || targetMobName.equals("iceandfire:icedragon") || targetMobName.equals("iceandfire:lightningdragon")) {
                        // For fire, ice and lightning dragons, field_70172_ad is zeroed first, and
                        // then an extra 8 damage is dealt with a source built from the attacker.
                        target.field_70172_ad = 0;
                        target.func_70097_a(DamageSource.func_76358_a(attacker), 8f);
                    }
                }

                // Requires field_72995_K to be false and the attacker's random float to fall below
                // 0.4, so roughly 4 in 10 such hits pass.
                if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                    double ax = target.field_70165_t;
                    double ay = target.field_70163_u;
                    double az = target.field_70161_v;
                    float radius = 3.0F;

                    // The cloud is centred on the target with radius 3, the values 80 and -0.03,
                    // dragon-breath particles, and the attacker passed to func_184481_a. It
                    // carries one PotionEnderDragonFire effect with duration 1 and amplifier 0.
                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(attacker.field_70170_p, ax, ay, az);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03F);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                    attacker.field_70170_p.func_72838_d(cloud);

                    // The box is a cube of half-width 3. A target at (10, 64, -5) gives (7, 61,
                    // -8) to (13, 67, -2), so an entity at offset (3, 3, 3), about 5.2 blocks
                    // away, still counts.
                    AxisAlignedBB area = new AxisAlignedBB(
                        ax - radius, ay - radius, az - radius,
                        ax + radius, ay + radius, az + radius
                    );

                    // The query asks only for EntityLivingBase, so the cloud just spawned is not
                    // in this list.
                    List<EntityLivingBase> affected = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, area);

                    for (EntityLivingBase entity : affected) {
                        if (entity == attacker) {
                            continue;
                        }
                        // The target is not skipped: its field_70172_ad is zeroed again and it
                        // takes this 8 as well. A dragon target can therefore take 8 twice in one
                        // call.
                        if (entity == target) entity.field_70172_ad = 0;
                        entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }
                }

                // Wears the stack by 1 on every call, whether or not the cloud fired, and then
                // returns true.
                stack.func_77972_a(1, attacker);
                return true;
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }
            
            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, list, flagIn);
                // Both translated lines are appended after whatever the parent added.
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Repair accepts the ender dragonsteel ingot item, or anything the parent's check
                // accepts.
                return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("ender_dragonsteel_pickaxe").setRegistryName("ender_dragonsteel_pickaxe")).func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 of the injected item to the "inventory" variant of its model; this runs
        // only on the client.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_pickaxe", "inventory"));
    }
}
