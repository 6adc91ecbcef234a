/*
 * Defines a consumable scroll that, when used, runs player.func_70674_bp() on the server, plays a
 * sound and starts a cooldown. The module queues ItemCustom in initElements and binds the
 * inventory model to the object holder field block in registerModels. ItemCustom reports RARE
 * rarity, returns true from func_77636_d and adds one translated tooltip line.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemScrollOfPurification extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:scroll_of_purification")
	public static final Item block = null;
	public ItemScrollOfPurification(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 645);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:scroll_of_purification", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("scroll_of_purification");
			setRegistryName("scroll_of_purification");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.RARE;
		}
		@SideOnly(Side.CLIENT)
		public boolean func_77636_d(ItemStack itemstack) {
			return true;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.scroll_of_purification"));
		}
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack stack = player.func_184586_b(hand);
			// The cooldown check runs on both sides before anything else. While this item is on
			// the tracker, both client and server return FAIL and nothing is consumed.
			if(player.func_184811_cZ().func_185141_a(this))
				return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
			if(!world.field_72995_K) {
				// Clear all potion effects from the player
				player.func_70674_bp();
				// The sound event is looked up by the registry name
				// new_fantasy_additions:excalibur_ability and played at the player's coordinates.
				world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:excalibur_ability")), SoundCategory.PLAYERS, 1, 1);
				// The item goes on the tracker with the value 40 after the effects run, so later
				// uses fail the check above until that entry ends.
				player.func_184811_cZ().func_185145_a(this, 40);
				// One scroll is spent per use unless player.field_71075_bZ.field_75098_d is set.
				if(!player.field_71075_bZ.field_75098_d)
					stack.func_190918_g(1);
			}
			// SUCCESS is returned on both sides whenever the cooldown check passes. It carries the
			// same stack reference, which the server branch may have shrunk.
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
		}
	}
}
