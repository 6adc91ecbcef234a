// Plain replacement for Electroblob's Wizardry's electroblob.wizardry.event.SpellCastEvent (not the real class).
package electroblob.wizardry.event;

import javax.annotation.Nullable;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class SpellCastEvent extends Event {
	public enum Source {
		WAND, SCROLL, NPC, DISPENSER, COMMAND, OTHER
	}

	private final Source source;
	private final Spell spell;
	private final EntityLivingBase caster;
	private final SpellModifiers modifiers;

	protected SpellCastEvent(Source source, Spell spell, @Nullable EntityLivingBase caster, SpellModifiers modifiers) {
		this.source = source;
		this.spell = spell;
		this.caster = caster;
		this.modifiers = modifiers;
	}

	public Source getSource() {
		return source;
	}

	// Null for casts without a caster (dispensers, commands at a position).
	@Nullable
	public EntityLivingBase getCaster() {
		return caster;
	}

	// The modifiers the cast then uses; handlers may change them.
	public SpellModifiers getModifiers() {
		return modifiers;
	}

	// Posted before a spell is cast; cancelled → the spell is not cast.
	@Cancelable
	public static class Pre extends SpellCastEvent {
		public Pre(Source source, Spell spell, @Nullable EntityLivingBase caster, SpellModifiers modifiers) {
			super(source, spell, caster, modifiers);
		}
	}
}
