/*
 * Builds the Skald armor set as four pieces that share one armor material, registered through the
 * mod's element list. initElements creates the material and queues one supplier per slot. Forge
 * fills the static holders once the items are registered, and registerModels then binds each
 * holder to its inventory model, so it relies on that registration having run. SkaldArmor picks
 * the worn texture by slot, gives potion effects on the server for the helmet and chestplate, adds
 * tooltips for those two slots, and accepts any stack listed as nuggetAngelic for repair in
 * addition to whatever the parent allows.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSkald extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge fills these final, null-initialised fields from the registry entry with this exact ID,
	 * so each ID must equal the registry name given to the matching SkaldArmor in initElements.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:skaldhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:skaldbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:skaldlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:skaldboots")
	public static final Item boots = null;
	
	public ItemSkald(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 648);
	}
	
	@Override
	public void initElements()
	{
		// The protection array follows vanilla slot order from feet to head: boots 3, leggings 6,
		// chestplate 8, helmet 3. Durability 32 is multiplied by the vanilla per-slot base, so the
		// helmet gets 11 × 32 = 352 uses and the chestplate 16 × 32 = 512.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("SKALD",
				"new_fantasy_additions:placeholder", 32, new int[]{3, 6, 8, 3}, 15,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_leather")), 1.5F);
		// The lambdas are stored here, not called, and all four capture the same material
		// instance.
		elements.items.add((Supplier<Item>) () -> new SkaldArmor(material, 0, EntityEquipmentSlot.HEAD, "skaldhelmet"));
		elements.items.add((Supplier<Item>) () -> new SkaldArmor(material, 0, EntityEquipmentSlot.CHEST, "skaldbody"));
		elements.items.add((Supplier<Item>) () -> new SkaldArmor(material, 0, EntityEquipmentSlot.LEGS, "skaldlegs"));
		elements.items.add((Supplier<Item>) () -> new SkaldArmor(material, 0, EntityEquipmentSlot.FEET, "skaldboots"));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:skaldhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("new_fantasy_additions:skaldbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("new_fantasy_additions:skaldlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("new_fantasy_additions:skaldboots", "inventory"));
	}
	
	/**
	 * One class serves all four pieces, and the slot passed to the constructor decides which
	 * branch of each override applies.
	 */
	public static class SkaldArmor extends BaseArmorItem
	{
		public SkaldArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot,
				String name)
		{
			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyAetherAdditions.tab);
		}
		
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
		{
			// Chestplate and boots share the first layer sheet, leggings use the second, and hand
			// slots fall through to null.
			if(slot == EntityEquipmentSlot.HEAD)
			{
				return "new_fantasy_additions:textures/models/armor/skald_helmet.png";
			} else if(slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET)
			{
				return "new_fantasy_additions:textures/models/armor/skald_layer_1.png";
			} else if(slot == EntityEquipmentSlot.LEGS)
			{
				return "new_fantasy_additions:textures/models/armor/skald_layer_2.png";
			} else
			{
				return null;
			}
		}
		
		@Override
		public EnumRarity func_77613_e(ItemStack stack)
		{
			return EnumRarity.UNCOMMON;
		}
		
		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack)
		{
			// Effects are applied only when the world's client flag is false, so only the server
			// changes potion state.
			if(!world.field_72995_K)
			{
				// Helmet: strength while worn.
				if(field_77881_a == EntityEquipmentSlot.HEAD
						&& player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == this)
				{
					// The 100-tick effect is re-added every tick while the helmet is worn, so it
					// never runs out; once the helmet is removed it lasts at most 100 more ticks,
					// about 5 seconds. Amplifier 1 is level II, and the two false flags make it
					// non-ambient with hidden particles.
					player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 100, 1, false, false));
				}
				// Chestplate: resistance while wounded, removed at full health.
				if(field_77881_a == EntityEquipmentSlot.CHEST
						&& player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == this)
				{
					if(player.func_110143_aJ() < player.func_110138_aP())
					{
						player
								.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 0, false, false));
					} else
					{
						player.func_184589_d(MobEffects.field_76429_m);
					}
				}
			}
		}
		
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag)
		{
			// Leggings and boots match neither branch and add no tooltip line.
			if(field_77881_a == EntityEquipmentSlot.HEAD)
			{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.skald_helmet_info"));
			} else if(field_77881_a == EntityEquipmentSlot.CHEST)
			{
				// Holding Shift swaps the short song text for the full one.
				if(GuiScreen.func_146272_n())
				{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.skaldic_song_full"));
				} else
				{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.skaldic_song_short"));
				}
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
			// An empty repair stack is rejected before any ore dictionary lookup.
			if(repair.func_190926_b())
			{
				return false;
			} else
			{
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				// A stack can carry several ore names, and a match on any one of them is enough.
				for(int id : oreIDs)
				{
					String oreName = OreDictionary.getOreName(id);
					// If valid Ore.
					if("nuggetAngelic".equals(oreName))
					{
						return true;
					}
				}
				// If not valid Ore.
				return super.func_82789_a(toRepair, repair);
			}
		}
	}
}
