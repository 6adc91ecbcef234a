/*
 * Defines a sword on ItemSword with its own tool material and binds its inventory model. The
 * anonymous subclass adds main-hand attribute modifiers, a hit handler, tool classes, rarity, two
 * tooltip lines and an extra repair item. Forge injects the registered item into block, which
 * registerModels reads. The hit handler works like the ender dragonsteel spear's, with an 8-damage
 * bonus for three dragon ids and a 40% chance of a cloud plus 8 damage around the target. It then
 * takes 1 durability off the stack.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteelSword extends ElementsNewFantasyAdditionsMod.ModElement
{
    public ItemEnderDragonsteelSword(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 462);
    }

    @Override
    public void initElements()
    {
        // The material gets harvest level 5, 3000 uses, efficiency 11, damage 21 and
        // enchantability 23. func_77655_b and setRegistryName both receive ender_dragonsteel_sword
        // before the creative tab is set.
        this.elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_SWORD", 5, 3000, 11f, 21, 23))
        {
            @Override
            public com.google.common.collect.Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                // The map starts from ItemSword's own map rather than an empty one. For MAINHAND
                // it then adds two more operation-0 modifiers: func_150931_i() under UUID
                // field_111210_e and -2.4 under field_185050_h. Every other slot returns super's
                // map unchanged.
                com.google.common.collect.Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
                if (slot == EntityEquipmentSlot.MAINHAND)
                {
                    multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) this.func_150931_i(), 0));
                    multimap.put(net.minecraft.entity.SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4d, 0));
                }
                return multimap;
            }
            @Override
            public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase sourceentity)
            {
                // Bonus damage against Ice and Fire dragons
                net.minecraft.util.ResourceLocation key = net.minecraft.entity.EntityList.func_191301_a(entity);
                if (key != null)
                {
                    String id = key.toString();
                    // Only an exact id match earns the bonus, and a null key from func_191301_a
                    // skips it.
                    if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon"))
                    {
                        // field_70172_ad is zeroed just before the 8-damage call. The spread loop
                        // repeats the reset only for the struck entity.
                        entity.field_70172_ad = 0;
                        entity.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(sourceentity), 8f);
                    }
                }
                // 40% chance to spread Ender Dragon Fire
                if (!sourceentity.field_70170_p.field_72995_K && sourceentity.func_70681_au().nextFloat() < 0.4f)
                {
                    // This branch is reached only when field_72995_K is false and nextFloat()
                    // falls below 0.4. A dragon hit that also passes the roll takes 8 + 8 besides
                    // the sword's own damage.
                    double x = entity.field_70165_t;
                    double y = entity.field_70163_u;
                    double z = entity.field_70161_v;
                    float spreadRadius = 3f;
                    // The cloud sits at the target's position in the attacker's world and uses
                    // spreadRadius and DRAGON_BREATH particles. It carries a PotionEnderDragonFire
                    // effect built with 1 and 0.
                    net.minecraft.entity.EntityAreaEffectCloud cloud = new net.minecraft.entity.EntityAreaEffectCloud(sourceentity.field_70170_p, x, y, z);
                    cloud.func_184483_a(spreadRadius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03f);
                    cloud.func_184491_a(net.minecraft.util.EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(sourceentity);
                    cloud.func_184496_a(new net.minecraft.potion.PotionEffect(net.k2k.newfantasyadditions.potion.PotionEnderDragonFire.potion, 1, 0));
                    sourceentity.field_70170_p.func_72838_d(cloud);
                    // Damage nearby entities immediately
                    net.minecraft.util.math.AxisAlignedBB box = new net.minecraft.util.math.AxisAlignedBB(x - spreadRadius, y - spreadRadius, z - spreadRadius, x + spreadRadius, y + spreadRadius, z + spreadRadius);
                    // With spreadRadius 3, the box spans 6 blocks per axis. For example, a target
                    // at (0, 70, 0) gives a box from (-3, 67, -3) to (3, 73, 3).
                    java.util.List<EntityLivingBase> nearby = sourceentity.field_70170_p.func_72872_a(EntityLivingBase.class, box);
                    for (EntityLivingBase other : nearby)
                    {
                        // Only the attacker is excluded, so other players and bystanders in the
                        // box are hit too.
                        if (other == sourceentity) continue;
                        if (other == entity) other.field_70172_ad = 0;
                        other.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(sourceentity), 8f);
                    }
                }
                // One durability is spent per hit whether or not either effect fired, and the
                // method then returns true.
                itemstack.func_77972_a(1, sourceentity);
                return true;
            }
            public java.util.Set<String> getToolClasses(ItemStack stack)
            {
                // Returns the one-element set {"sword"}.
                HashMap ret = new HashMap();
                ret.put("sword", 5);
                return ret.keySet();
            }
            public EnumRarity func_77613_e(ItemStack stack)
            {
                return EnumRarity.RARE;
            }
            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack itemstack, net.minecraft.world.World world, java.util.List<String> list, ITooltipFlag flag)
            {
                // Keeps whatever super adds, then appends the full dragon-slayer and dragon-breath
                // lines. Unlike the spear, there is no short form and no fireproof line.
                super.func_77624_a(itemstack, world, list, flag);
                list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            }

            @Override
            public boolean func_82789_a(ItemStack toolStack, ItemStack repairAgent)
            {
                // Allow repairing with ender dragonsteel ingots
                if (repairAgent.func_77973_b() == ItemEnderDragonsteelIngot.block)
                    return true;
                // ItemEnderDragonsteelIngot.block repairs the sword, and any other item goes to
                // ItemSword's own check.
                return super.func_82789_a(toolStack, repairAgent);
            }
        }.func_77655_b("ender_dragonsteel_sword").setRegistryName("ender_dragonsteel_sword")).func_77637_a(TabNewFantasyItems.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_sword", "inventory"));
    }

    /**
     * Forge injects the item registered under this id here, and registerModels needs the field set
     * before it runs.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_sword")
    public static final Item block = null;
}
