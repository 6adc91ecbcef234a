// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeModifier (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds to the base, 1 adds base x amount, 2 multiplies the total by (1 + amount). */
public class AttributeModifier {
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;

	public AttributeModifier(String name, double amount, int operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		// Only the operation is checked here; the real constructor also rejects an empty name.
		if (operation < 0 || operation > 2)
			throw new IllegalArgumentException("Invalid operation " + operation);
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID getID() { return id; }
	public String getName() { return name; }
	public double getAmount() { return amount; }
	public int getOperation() { return operation; }

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id);
	}

	@Override
	public int hashCode() { return id.hashCode(); }

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
	}
}
