// Plain replacement for Electroblob's Wizardry's electroblob.wizardry.registry.WizardrySounds (not the real class).
package electroblob.wizardry.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class WizardrySounds {
	public static final SoundEvent ENTITY_FORCE_ARROW_HIT = create("entity.force_arrow.hit");
	public static final SoundEvent ENTITY_REMNANT_AMBIENT = create("entity.remnant.ambient");

	private static SoundEvent create(String name) {
		ResourceLocation rl = new ResourceLocation("ebwizardry", name);
		return new SoundEvent(rl).setRegistryName(rl);
	}

	@SubscribeEvent
	public static void register(RegistryEvent.Register<SoundEvent> event) {
		// Wizardry registers many more sounds; this stub registers only these two.
		event.getRegistry().registerAll(ENTITY_FORCE_ARROW_HIT, ENTITY_REMNANT_AMBIENT);
	}
}
