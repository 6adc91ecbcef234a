// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation (not the real class).
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String resourceDomain;
	protected final String resourcePath;

	public ResourceLocation(String resourceName) {
		this(splitObjectName(resourceName));
	}

	public ResourceLocation(String resourceDomainIn, String resourcePathIn) {
		this(new String[] {resourceDomainIn, resourcePathIn});
	}

	protected ResourceLocation(String[] parts) {
		this.resourceDomain = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0].toLowerCase(java.util.Locale.ROOT);
		this.resourcePath = parts[1].toLowerCase(java.util.Locale.ROOT);
	}

	protected static String[] splitObjectName(String toSplit) {
		int i = toSplit.indexOf(':');
		// Here "a:b" keeps the domain "a", but Minecraft's version only uses the text before a
		// colon found past index 1, so it gives "minecraft:b".
		return i < 0 ? new String[] {"minecraft", toSplit} : new String[] {toSplit.substring(0, i), toSplit.substring(i + 1)};
	}

	public String func_110623_a() {
		return resourcePath;
	}

	public String getResourceDomain() {
		return resourceDomain;
	}

	@Override
	public String toString() {
		return resourceDomain + ":" + resourcePath;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && resourceDomain.equals(((ResourceLocation) o).resourceDomain)
				&& resourcePath.equals(((ResourceLocation) o).resourcePath);
	}

	@Override
	public int hashCode() {
		return 31 * resourceDomain.hashCode() + resourcePath.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		int i = resourceDomain.compareTo(o.resourceDomain);
		return i != 0 ? i : resourcePath.compareTo(o.resourcePath);
	}
}
