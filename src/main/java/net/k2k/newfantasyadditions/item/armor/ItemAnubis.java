/*
 * Defines a single helmet with situational potion effects and registers it. initElements creates a
 * material that gives armor only in the head slot and queues one supplier for the helmet.
 * registerModels binds the injected helmet to its inventory model on the client. While the helmet
 * is worn, onArmorTick keeps one effect topped up when the player's position fails the
 * func_175678_i check. It keeps a second, amplified effect topped up in either of two biomes.
 * Repair accepts ore-dictionary gold ingots.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAnubis extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Stays null until Forge injects the item registered as anubishelmet, which is the name passed
     * to the constructor in initElements.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:anubishelmet")
    public static final Item helmet = null;

    public ItemAnubis(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 306);
    }

    @Override
    public void initElements() {
        // Only the last array entry, the head slot in feet-legs-chest-head order, is nonzero, so
        // the helmet gets 3 armor points. 31 is the durability factor, 25 the enchantability and 1
        // the toughness.
        ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial("ANUBIS",
                "new_fantasy_additions:placeholder", 31,
                new int[]{0, 0, 0, 3}, 25,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
                1F);

        this.elements.items.add((Supplier<Item>)
                () -> new Anubis(armorMaterial,0, EntityEquipmentSlot.HEAD, "anubishelmet"));

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:anubishelmet", "inventory"));
    }

    public static class Anubis extends BaseArmorItem {

        /**
         * name is used both for func_77655_b and as the registry path, so it must stay equal to
         * the ObjectHolder string.
         */
        public Anubis(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn
                , String name) {
            super(materialIn, renderIndexIn, equipmentSlotIn);

            String unlocalizedName = name;
            this.func_77655_b(unlocalizedName);
            this.setRegistryName(name);
            this.func_77637_a(TabNewFantasyItems.tab);

        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/anubis_helmet.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }

        /**
         * Returns at once when world.field_72995_K is true, so the effects are applied only when
         * it is false. The check position is a BlockPos built from three player fields.
         */
        @Override
        public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
            if (world.field_72995_K)
                return;

            BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            // The position counts as underground whenever func_175678_i is false for it.
            boolean isUnderGround = !world.func_175678_i(pos);
            if (isUnderGround) {
                PotionEffect nightVision = player.func_70660_b(MobEffects.field_76439_r);
                // The effect is re-added for 220 ticks, amplifier 0, no ambient flag and no
                // particles. This happens only when none is active or its func_76459_b value is
                // under 210, so it is not re-applied on every tick.
                if (nightVision == null || nightVision.func_76459_b() < 210) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76439_r,220, 0, false, false));
                }
            }

            Biome biome = world.func_180494_b(pos);
            // The second effect is granted only in these two biomes and uses amplifier 1, one
            // level above the base.
            if (biome == Biomes.field_76769_d || biome == Biomes.field_76786_s) {
                PotionEffect haste = player.func_70660_b(MobEffects.field_76422_e);
                if (haste == null || haste.func_76459_b() < 210) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76422_e,220, 1 , false, false));
                }
            }
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            super.func_77624_a(stack, worldIn, list, flagIn);
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.anubis_helmet_info_short"));
            if (GuiScreen.func_146272_n()) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.anubis_helmet_info_full"));
            }
            else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
            }
        }

        /**
         * An empty stack returns false. The first ore name equal to ingotGold returns true.
         * Otherwise the superclass decides.
         */
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            if (repair.func_190926_b()) {
                return false;
            } else {
                int[] aint = OreDictionary.getOreIDs(repair);

                for (int i : aint) {
                    String s = OreDictionary.getOreName(i);

                    if ("ingotGold".equals(s)) {
                        return true;
                    }
                }

                return super.func_82789_a(toRepair, repair);
            }
        }
    }
}
