// Plain replacement for Baubles' baubles.api.BaubleType (not the real class).
package baubles.api;

public enum BaubleType {
	AMULET, RING, BELT, BODY
}
