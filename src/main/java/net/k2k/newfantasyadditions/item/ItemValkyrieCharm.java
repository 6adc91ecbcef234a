/*
 * Registers a single-stack charm that, on right-click, plays the totem-use sound and, on the
 * server, gives its user resistance IV and strength II for 20 seconds. It then uses up the charm
 * unless the player is in creative mode. The outer element hands a supplier of the item to the
 * mod's element list. On the client it binds the inventory model to the item Forge injects into
 * the block field after registration.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
public class ItemValkyrieCharm extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this final field by reflection with the registered item. It stays null until
	 * registration has run, so registerModels depends on running after that.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:valkyrie_charm")
	public static final Item block = null;

	public ItemValkyrieCharm(ElementsNewFantasyAdditionsMod instance) {

		super(instance, 665);

	}

	@Override

	public void initElements() {

		// A supplier is added rather than an instance, so ItemCustom is only built when the
		// element list invokes it.
		elements.items.add(() -> new ItemCustom());

	}

	@SideOnly(Side.CLIENT)

	@Override

	public void registerModels(ModelRegistryEvent event) {

		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:valkyrie_charm", "inventory"));

	}

	public static class ItemCustom extends Item {

		public ItemCustom() {

			// Zero max damage and a stack size of 1 make each charm a single, undamageable item
			// that is used up whole.
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("valkyrie_charm");
			setRegistryName("valkyrie_charm");
			func_77637_a(TabNewFantasyAetherAdditions.tab);

		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {

			return EnumRarity.UNCOMMON;

		}

		@Override

		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer entity, EnumHand hand) {

			ItemStack itemstack = entity.func_184586_b(hand);

			// The sound is fetched from the registry by name and played before the side check, so
			// the call is made on both client and server.
			world.func_184148_a((EntityPlayer) null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.totem.use")), SoundCategory.NEUTRAL, 1.0F, 1.0F);

			// Effects, arm swing and stack shrink happen only on the server, while both sides
			// return SUCCESS.
			if (!world.field_72995_K) {

				// 400 ticks is 20 seconds. Amplifier 3 gives resistance IV here, and amplifier 1
				// on the next line gives strength II.
				entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 400, 3));
				entity.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 400, 1));
				entity.func_184609_a(hand);
				// Creative players keep the charm. Otherwise one is removed, which empties the
				// stack because it holds at most one.
				if (!entity.field_71075_bZ.field_75098_d) {

					itemstack.func_190918_g(1);

				}
			}

			return new ActionResult(EnumActionResult.SUCCESS, itemstack);

		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			// The base class's lines come first, then the localized info line is appended after
			// them.
			super.func_77624_a(itemstack, world, list, flag);
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.valkyrie_charm_info"));


		}
	}
}
