// Plain replacement for Electroblob's Wizardry's electroblob.wizardry.spell.Spell (not the real class).
package electroblob.wizardry.spell;

import java.util.HashMap;
import java.util.Map;

import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Spell extends IForgeRegistryEntry.Impl<Spell> {
	// The spell registry ("ebwizardry:spells"); the loader fires its RegistryEvent.Register<Spell>.
	public static final IForgeRegistry<Spell> registry = new ForgeRegistry<>(new ResourceLocation("ebwizardry", "spells"), Spell.class);

	// Real Wizardry reads these from the spell's JSON file; here they are the defaults set in code.
	private final Map<String, Number> properties = new HashMap<>();

	protected Spell(String modID, String name) {
		setRegistryName(modID, name);
	}

	public Number getProperty(String identifier) {
		Number n = properties.get(identifier);
		if (n == null)
			throw new IllegalArgumentException("Spell " + getRegistryName() + " has no property " + identifier);
		return n;
	}

	// Stand-in only (real Wizardry loads it from JSON): sets a base property, e.g. "minion_count".
	public Spell setProperty(String identifier, Number value) {
		properties.put(identifier, value);
		return this;
	}

	// The wand's path: posts SpellCastEvent.Pre with these modifiers, then casts with the same modifiers.
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		if (MinecraftForge.EVENT_BUS.post(new SpellCastEvent.Pre(SpellCastEvent.Source.WAND, this, caster, modifiers)))
			return false;
		return castSpell(world, caster, hand, ticksInUse, modifiers);
	}

	// Stand-in name: the spell's own effect, after the event.
	protected abstract boolean castSpell(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers);
}
