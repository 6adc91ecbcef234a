package net.k2k.newfantasyadditions.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The biped model BaseArmorItem hands to armour stands; it takes the parts of the custom armour
 * model.
 */
@SideOnly(Side.CLIENT)
public class ModelArmorStandFixed extends ModelBiped {
	public ModelArmorStandFixed() {
		super();
	}
}
