/*
 * Defines a consumable scroll that, used on a hostile succubus, swaps it for a friendly succubus
 * bound to the player. The module queues ItemCustom through initElements and binds its inventory
 * model in registerModels from the object holder field block. ItemCustom reports RARE rarity,
 * returns true from func_77636_d for every stack and adds one translated tooltip line. Its work
 * happens in the entity-interaction override.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.entity.EntityFriendlySuccubus;
import net.k2k.newfantasyadditions.entity.EntitySuccubus;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemScrollOfBoundSouls extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:scroll_of_bound_souls")
	public static final Item block = null;
	public ItemScrollOfBoundSouls(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 642);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:scroll_of_bound_souls", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("scroll_of_bound_souls");
			// This registry name must match the path in the object holder and model location
			// strings. If it does not, block stays null and the model binding gets no item.
			setRegistryName("scroll_of_bound_souls");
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
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.scroll_of_bound_souls"));
		}
		@Override
		public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
			// Only EntitySuccubus.EntityCustom targets qualify. Any other entity makes the method
			// return false without side effects.
			if(target instanceof EntitySuccubus.EntityCustom) {
				if(target != null && !target.field_70128_L) {
					World world = target.field_70170_p;
					// The swap runs only where world.field_72995_K is false. Both sides still
					// reach the swing call and return true, so each reports the interaction as
					// handled while only one changes the world.
					if(!world.field_72995_K) {
						// Replace the hostile succubus with a tamed friendly one owned by the player
						EntityFriendlySuccubus.EntityCustom friendly = new EntityFriendlySuccubus.EntityCustom(world);
						// The friendly entity copies the target's three position fields and two
						// rotation fields before the target is removed, so it appears where the
						// succubus stood.
						friendly.func_70012_b(target.field_70165_t, target.field_70163_u, target.field_70161_v, target.field_70177_z, target.field_70125_A);
						// Owner data is written only if the friendly class is an EntityTameable.
						// The owner is the player's func_110124_au() value.
						if(friendly instanceof EntityTameable) {
							((EntityTameable)friendly).func_70903_f(true);
							((EntityTameable)friendly).func_184754_b(player.func_110124_au());
						}
						world.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_191248_br, SoundCategory.PLAYERS, 1, 1);
						// The target is removed before the friendly one is added, so the two never
						// share the world. The sound and particles still read the coordinate
						// fields kept on the removed target object.
						target.func_70106_y();
						world.func_72838_d(friendly);
						// Particles go out only through a WorldServer, placed 1.5 above the
						// target's y field, with the arguments 40, 0.5 on each axis and 0.05.
						if(world instanceof WorldServer)
							((WorldServer)world).func_175739_a(EnumParticleTypes.SPELL_WITCH, target.field_70165_t, target.field_70163_u + 1.5, target.field_70161_v, 40, 0.5D, 0.5D, 0.5D, 0.05D, new int[0]);
						// One scroll is spent per conversion unless
						// player.field_71075_bZ.field_75098_d is set.
						if(!player.field_71075_bZ.field_75098_d)
							stack.func_190918_g(1);
					}
					player.func_184609_a(hand);
					return true;
				}
			}
			return false;
		}
	}
}
