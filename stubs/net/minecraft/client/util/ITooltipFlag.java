// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag (not the real class).
package net.minecraft.client.util;

public interface ITooltipFlag {
	boolean isAdvanced();

	enum TooltipFlags implements ITooltipFlag {
		NORMAL(false), ADVANCED(true);

		private final boolean isAdvanced;

		TooltipFlags(boolean advanced) {
			this.isAdvanced = advanced;
		}

		@Override
		public boolean isAdvanced() {
			return isAdvanced;
		}
	}
}
