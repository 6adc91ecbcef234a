package net.k2k.newfantasyadditions.potion;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.registry.GameRegistry;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class PotionEnderDragonFire extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_fire")
	public static final Potion potion = null;

	public PotionEnderDragonFire(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 701);
	}

	@Override
	public void initElements() {
		elements.potions.add(PotionCustom::new);
	}

	// Not instant: the breath cloud adds it as an effect, so the End Wyvern's func_70687_e can refuse it.
	public static class PotionCustom extends Potion {
		public PotionCustom() {
			super(true, 0xB423D1);
			setRegistryName("ender_dragon_fire");
			func_76390_b("effect.ender_dragon_fire");
		}

		// The weapons apply it for one tick, so it acts on every tick it is held.
		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}

		// As much as a vanilla harming cloud: 3 at amplifier 0.
		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier) {
			entity.func_70097_a(DamageSource.field_76376_m, (float) (3 << amplifier));
		}
	}
}
