/*
 * Registers the succubus_charm potion effect as a mod element. While the effect lasts, its
 * per-tick action makes configured mobs drop both their attack target and their revenge target.
 * Which mobs are affected is read from ModConfig.maleMobsList on each call.
 */
package net.k2k.newfantasyadditions.potion;

import java.util.Arrays;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class PotionSuccubusCharm extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:succubus_charm")
	public static final Potion potion = null;

	public PotionSuccubusCharm(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 702);
	}

	@Override
	public void initElements() {
		elements.potions.add(PotionCustom::new);
	}

	public static class PotionCustom extends Potion {
		public PotionCustom() {
			super(true, 0xE8489B);
			setRegistryName("succubus_charm");
			func_76390_b("effect.succubus_charm");
		}

		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			// True for any duration and amplifier, so the action below runs on every tick the
			// effect is held.
			return true;
		}

		// A charmed mob whose id is in maleMobsList drops its attack and revenge targets every tick.
		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier) {
			ResourceLocation id = EntityList.func_191301_a(entity);
			// Entries in maleMobsList must be full ids in the form toString gives, such as
			// "minecraft:zombie" and not "zombie". The amplifier plays no part, and a living
			// entity that is not an EntityLiving or has no registered id is left alone.
			if (entity instanceof EntityLiving && id != null && Arrays.asList(ModConfig.maleMobsList).contains(id.toString())) {
				((EntityLiving) entity).func_70624_b(null);
				entity.func_70604_c(null);
			}
		}
	}
}
