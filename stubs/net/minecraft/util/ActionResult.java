// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.ActionResult (not the real class).
package net.minecraft.util;

public class ActionResult<T> {
	private final EnumActionResult type;
	private final T result;

	public ActionResult(EnumActionResult typeIn, T resultIn) {
		this.type = typeIn;
		this.result = resultIn;
	}

	public EnumActionResult getType() {
		return type;
	}

	public T getResult() {
		return result;
	}
}
