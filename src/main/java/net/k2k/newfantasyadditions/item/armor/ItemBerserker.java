/*
 * Defines the berserker armor set. initElements builds one armor material and queues a supplier
 * for each of the four slots. Forge registers those items and fills the static holders, and
 * registerModels then binds each holder to its inventory model. Each piece adds an attribute
 * modifier under its own UUID, uses one shared texture and also repairs with obsidian ingots.
 * While all four pieces are worn and the player has lost at least 15 health, the chest piece keeps
 * two potion effects topped up on every armor tick.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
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
public class ItemBerserker extends ElementsNewFantasyAdditionsMod.ModElement {
	
	/**
	 * Forge fills each holder with the registered item whose registry name matches. It stays null
	 * until then, so registerModels and the full-set check both depend on registration having run.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:berserkerhelmet")
	public static final BaseArmorItem helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:berserkerbody")
	public static final BaseArmorItem body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:berserkerlegs")
	public static final BaseArmorItem legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:berserkerboots")
	public static final BaseArmorItem boots = null;
	
	public ItemBerserker(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 310);
	}
	
	@Override
	public void initElements() {
	
		// Armor values go in slot-index order feet, legs, chest, head, so the chest gives 9 and
		// the helmet and boots give 3 each. Durability 37 is scaled by the vanilla per-slot base,
		// so the chest lasts 16 * 37 = 592 uses. The last argument is toughness 3.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("BERSERKER",
		"new_fantasy_additions:placeholder",
		37,
		new int[] { 3, 7, 9, 3 },
		9,
		SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
		3f);
		
		// The suppliers put off building each item until the mod's item registration runs. Each
		// piece has its own fixed UUID so the four modifiers add together instead of replacing one
		// another, and at 0.15 each a full set adds 0.6.
		elements.items.add(() -> new BerserkerArmor(material, 0, EntityEquipmentSlot.HEAD, "berserkerhelmet", UUID.fromString("4a17164f-063c-4402-b932-692e5f943ee6"), 0.15));
		elements.items.add(() -> new BerserkerArmor(material, 0, EntityEquipmentSlot.CHEST, "berserkerbody", UUID.fromString("4b82572f-4b57-4cca-a765-5ae2f9a2a567"), 0.15));
		elements.items.add(() -> new BerserkerArmor(material, 0, EntityEquipmentSlot.LEGS, "berserkerlegs", UUID.fromString("8d7f3aed-b412-4084-8b34-98761a688a39"), 0.15));
		elements.items.add(() -> new BerserkerArmor(material, 0, EntityEquipmentSlot.FEET, "berserkerboots", UUID.fromString("e5bb3317-0b6c-43b3-8cdf-c810856f35e0"), 0.15));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
		new ModelResourceLocation("new_fantasy_additions:berserkerhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
		new ModelResourceLocation("new_fantasy_additions:berserkerbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
		new ModelResourceLocation("new_fantasy_additions:berserkerlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
		new ModelResourceLocation("new_fantasy_additions:berserkerboots", "inventory"));
	}
	
	public static class BerserkerArmor extends BaseArmorItem {
		/**
		 * This UUID must stay the same across runs and must differ between pieces, so each piece's
		 * modifier keeps its own identity.
		 */
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;
		
		/**
		 * The identifier becomes both the translation key and the registry name. It has to match
		 * the holder strings above, or the static fields are never filled.
		 */
		public BerserkerArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String identifier, UUID uuid, double armorKnockbackResist) {
			
			super(material, renderIndex, armorType);
			
			this.func_77655_b(identifier);
			this.setRegistryName(identifier);
			this.func_77637_a(TabNewFantasyItems.tab);
			this.KNOCKBACK_UUID = uuid;
			this.armorKnockbackResist = armorKnockbackResist;
		}
		
		/**
		 * The modifier is added only when the query is for the slot this piece belongs to, so
		 * holding the piece in a hand adds nothing. Operation 0 adds the amount as it is.
		 */
		@Override
		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			final Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			if (slot == this.field_77881_a) {
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
			}
			return multimap;
		}
		
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String layer) {
			return "new_fantasy_additions:textures/models/armor/berserker_armor.png";
		}
		
		/**
		 * Only the chest piece runs the check, so the effects are applied once per tick instead of
		 * four times. With 20 max health, the trigger is health at or below 5.
		 */
		@Override
		public void onArmorTick(World world, EntityPlayer player, ItemStack itemstack) {
			super.onArmorTick(world, player, itemstack);
			
			if (itemstack.func_77973_b() == body &&
			player.func_110143_aJ() <= player.func_110138_aP() - 15f && isFullSetEquipped(player)) {
				// Each effect lasts 100 ticks at amplifier 1 (level II) and is ambient, with
				// particles off. Re-adding it every tick keeps it from expiring, and it runs out
				// about 5 seconds after the condition stops holding.
				player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 100, 1, false, false));
				player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 100, 1, false, false));
			}
		}
		
		/**
		 * Each of the four slots must hold a non-empty stack of this set's exact item. An empty
		 * slot or a piece from another set fails the check.
		 */
		private boolean isFullSetEquipped(EntityPlayer player) {
			ItemStack headPart = player.func_184582_a(EntityEquipmentSlot.HEAD);
			ItemStack bodyPart = player.func_184582_a(EntityEquipmentSlot.CHEST);
			ItemStack legsPart = player.func_184582_a(EntityEquipmentSlot.LEGS);
			ItemStack feetPart = player.func_184582_a(EntityEquipmentSlot.FEET);
			
			return !headPart.func_190926_b() && headPart.func_77973_b() == helmet &&
			!bodyPart.func_190926_b() && bodyPart.func_77973_b() == body &&
			!legsPart.func_190926_b() && legsPart.func_77973_b() == legs &&
			!feetPart.func_190926_b() && feetPart.func_77973_b() == boots;
		}
		
		@Override
		public EnumRarity func_77613_e(ItemStack is) {
			return EnumRarity.UNCOMMON;
		}
		
		/**
		 * Holding shift shows the long description and otherwise the short one is shown. Both are
		 * translation keys looked up at display time.
		 */
		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack is, World world, List<String> list, ITooltipFlag flag) {
			if (GuiScreen.func_146272_n()) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.berserker_armor_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.berserker_armor_short"));
			}
		}
		
		/**
		 * An empty repair stack is rejected before any ore dictionary lookup. A stack registered
		 * under ingotObsidian is accepted, and anything else falls back to the parent's rule.
		 */
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			} else {
				final int[] oreIDs = OreDictionary.getOreIDs(repair);
				
				for (final int id : oreIDs) {
					final String oreName = OreDictionary.getOreName(id);
					if ("ingotObsidian".equals(oreName)) {
						return true;
					}
				}
				
				return super.func_82789_a(toRepair, repair);
			}
		}
		
	}
	
}
