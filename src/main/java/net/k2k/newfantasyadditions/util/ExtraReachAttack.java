/*
 * Gives a player an extra band of melee reach with a fixed set of long weapons. executeProcedure
 * receives the entity being hit and the entity hitting it through a string-keyed map. It stops
 * unless the hitter is a player holding one of the listed items in the main hand, and then it
 * measures the squared distance between the two. When that distance lies just past the base reach
 * but within the extended limit, the player attacks the target, on the server side only. The class
 * keeps no state of its own, so each call is judged only from the map and the current world.
 */
package net.k2k.newfantasyadditions.util;

import java.util.Map;

import net.k2k.newfantasyadditions.item.ItemAdamantiteGlaive;
import net.k2k.newfantasyadditions.item.ItemAdamantiteGreatsword;
import net.k2k.newfantasyadditions.item.ItemAdamantiteHalberd;
import net.k2k.newfantasyadditions.item.ItemAdamantiteScythe;
import net.k2k.newfantasyadditions.item.ItemAdamantiteSpear;
import net.k2k.newfantasyadditions.item.ItemAngelGlaive;
import net.k2k.newfantasyadditions.item.ItemAngelGreatsword;
import net.k2k.newfantasyadditions.item.ItemAngelHalberd;
import net.k2k.newfantasyadditions.item.ItemAngelSpear;
import net.k2k.newfantasyadditions.item.ItemBlackIronGreatsword;
import net.k2k.newfantasyadditions.item.ItemBrassGlaive;
import net.k2k.newfantasyadditions.item.ItemBrassGreatsword;
import net.k2k.newfantasyadditions.item.ItemBrassHalberd;
import net.k2k.newfantasyadditions.item.ItemBrassScythe;
import net.k2k.newfantasyadditions.item.ItemBrassSpear;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteGlaive;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteGreatsword;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteHalberd;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteScythe;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteSpear;
import net.k2k.newfantasyadditions.item.ItemCordiumGlaive;
import net.k2k.newfantasyadditions.item.ItemCordiumGreatsword;
import net.k2k.newfantasyadditions.item.ItemCordiumHalberd;
import net.k2k.newfantasyadditions.item.ItemCordiumScythe;
import net.k2k.newfantasyadditions.item.ItemCordiumSpear;
import net.k2k.newfantasyadditions.item.ItemDarkGlaive;
import net.k2k.newfantasyadditions.item.ItemDarkGreatsword;
import net.k2k.newfantasyadditions.item.ItemDarkHalberd;
import net.k2k.newfantasyadditions.item.ItemDarkScythe;
import net.k2k.newfantasyadditions.item.ItemDarkSpear;
import net.k2k.newfantasyadditions.item.ItemDemonicGlaive;
import net.k2k.newfantasyadditions.item.ItemDemonicGreatsword;
import net.k2k.newfantasyadditions.item.ItemDemonicHalberd;
import net.k2k.newfantasyadditions.item.ItemDemonicScythe;
import net.k2k.newfantasyadditions.item.ItemDemonicSpear;
import net.k2k.newfantasyadditions.item.ItemDemonicSwordGram;
import net.k2k.newfantasyadditions.item.ItemEmeraldGlaive;
import net.k2k.newfantasyadditions.item.ItemEmeraldGreatsword;
import net.k2k.newfantasyadditions.item.ItemEmeraldHalberd;
import net.k2k.newfantasyadditions.item.ItemEmeraldScythe;
import net.k2k.newfantasyadditions.item.ItemEmeraldSpear;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneGlaive;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneGreatsword;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneHalberd;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneScythe;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneSpear;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelGlaive;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelGreatsword;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelHalberd;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelScythe;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelSpear;
import net.k2k.newfantasyadditions.item.ItemEthaerithGreatsword;
import net.k2k.newfantasyadditions.item.ItemFallenKnightGlaive;
import net.k2k.newfantasyadditions.item.ItemFallenKnightGreatsword;
import net.k2k.newfantasyadditions.item.ItemFallenKnightHalberd;
import net.k2k.newfantasyadditions.item.ItemFallenKnightSpear;
import net.k2k.newfantasyadditions.item.ItemFallenKnightTrident;
import net.k2k.newfantasyadditions.item.ItemFrostbornGlaive;
import net.k2k.newfantasyadditions.item.ItemFrostbornGreatsword;
import net.k2k.newfantasyadditions.item.ItemFrostbornHalberd;
import net.k2k.newfantasyadditions.item.ItemFrostbornSpear;
import net.k2k.newfantasyadditions.item.ItemGravititeGlaive;
import net.k2k.newfantasyadditions.item.ItemGravititeGreatsword;
import net.k2k.newfantasyadditions.item.ItemGravititeHalberd;
import net.k2k.newfantasyadditions.item.ItemGravititeScythe;
import net.k2k.newfantasyadditions.item.ItemGravititeSpear;
import net.k2k.newfantasyadditions.item.ItemHolySwordExcalibur;
import net.k2k.newfantasyadditions.item.ItemMayaSpear;
import net.k2k.newfantasyadditions.item.ItemMithrilGlaive;
import net.k2k.newfantasyadditions.item.ItemMithrilGreatsword;
import net.k2k.newfantasyadditions.item.ItemMithrilHalberd;
import net.k2k.newfantasyadditions.item.ItemMithrilScythe;
import net.k2k.newfantasyadditions.item.ItemMithrilSpear;
import net.k2k.newfantasyadditions.item.ItemObsidianGlaive;
import net.k2k.newfantasyadditions.item.ItemObsidianGreatsword;
import net.k2k.newfantasyadditions.item.ItemObsidianHalberd;
import net.k2k.newfantasyadditions.item.ItemObsidianScythe;
import net.k2k.newfantasyadditions.item.ItemObsidianSpear;
import net.k2k.newfantasyadditions.item.ItemPhoenixGlaive;
import net.k2k.newfantasyadditions.item.ItemPhoenixGreatsword;
import net.k2k.newfantasyadditions.item.ItemPhoenixHalberd;
import net.k2k.newfantasyadditions.item.ItemPhoenixScythe;
import net.k2k.newfantasyadditions.item.ItemPhoenixSpear;
import net.k2k.newfantasyadditions.item.ItemRubyGlaive;
import net.k2k.newfantasyadditions.item.ItemRubyGreatsword;
import net.k2k.newfantasyadditions.item.ItemRubyHalberd;
import net.k2k.newfantasyadditions.item.ItemRubyScythe;
import net.k2k.newfantasyadditions.item.ItemRubySpear;
import net.k2k.newfantasyadditions.item.ItemSapphireGlaive;
import net.k2k.newfantasyadditions.item.ItemSapphireGreatsword;
import net.k2k.newfantasyadditions.item.ItemSapphireHalberd;
import net.k2k.newfantasyadditions.item.ItemSapphireScythe;
import net.k2k.newfantasyadditions.item.ItemSapphireSpear;
import net.k2k.newfantasyadditions.item.ItemVenomGlaive;
import net.k2k.newfantasyadditions.item.ItemVoidclysmHalberd;
import net.k2k.newfantasyadditions.item.ItemVoidclysmSpear;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Has no fields, and its one method is static, so it is used without creating an instance.
 */
public class ExtraReachAttack {

	/**
	 * Reads the keys "entity" (the one being hit) and "sourceentity" (the one hitting); other keys
	 * are ignored and the map is never modified. Every failed check returns with no effect, so an
	 * unrelated hit passes through unchanged.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {

		// Both entries must be present and non-null. A missing key reads as null from get, so an
		// incomplete map ends the call here before any cast.
		if (dependencies.get("entity") == null || dependencies.get("sourceentity") == null)
			return;

		// The values are cast without a type check, so the caller must store Entity objects under
		// both keys or a ClassCastException is thrown.
		Entity target = (Entity) dependencies.get("entity");
		Entity source = (Entity) dependencies.get("sourceentity");

		// A non-player source, such as a mob, ends the call, since the weapon check below needs a
		// player's main hand.
		if (!(source instanceof EntityPlayer))
			return;

		// The instanceof test just above guarantees this cast succeeds.
		EntityPlayer player = (EntityPlayer) source;
		// Only the main-hand stack counts, so a listed weapon held in the off hand gives no extra
		// reach.
		ItemStack held = player.func_184614_ca();

		// An empty hand yields an empty stack rather than null, so emptiness is tested explicitly
		// before the item comparisons.
		if (held.func_190926_b())
			return;

		// Compares the held item by identity against the static block field of each weapon class.
		// The list spans glaives, greatswords, halberds, spears, scythes and a few other weapons.
		// A new long weapon gets the extra reach only if another clause is appended here, and any
		// item left off the list keeps normal reach.
		if (held.func_77973_b() == ItemAngelGlaive.block || held.func_77973_b() == ItemAngelGreatsword.block
				|| held.func_77973_b() == ItemAngelHalberd.block || held.func_77973_b() == ItemAngelSpear.block
				|| held.func_77973_b() == ItemCincinnasiteGlaive.block
				|| held.func_77973_b() == ItemCincinnasiteGreatsword.block
				|| held.func_77973_b() == ItemCincinnasiteHalberd.block
				|| held.func_77973_b() == ItemCincinnasiteSpear.block
				|| held.func_77973_b() == ItemCincinnasiteScythe.block
				|| held.func_77973_b() == ItemCordiumGlaive.block
				|| held.func_77973_b() == ItemCordiumGreatsword.block || held.func_77973_b() == ItemCordiumHalberd.block
				|| held.func_77973_b() == ItemCordiumSpear.block || held.func_77973_b() == ItemCordiumScythe.block
				|| held.func_77973_b() == ItemDemonicGlaive.block || held.func_77973_b() == ItemDemonicGreatsword.block
				|| held.func_77973_b() == ItemDemonicHalberd.block || held.func_77973_b() == ItemDemonicScythe.block
				|| held.func_77973_b() == ItemDemonicSpear.block || held.func_77973_b() == ItemEmeraldGlaive.block
				|| held.func_77973_b() == ItemEmeraldGreatsword.block || held.func_77973_b() == ItemEmeraldHalberd.block
				|| held.func_77973_b() == ItemEmeraldSpear.block || held.func_77973_b() == ItemEmeraldScythe.block
				|| held.func_77973_b() == ItemEnderDragonBoneGlaive.block
				|| held.func_77973_b() == ItemEnderDragonBoneGreatsword.block
				|| held.func_77973_b() == ItemEnderDragonBoneHalberd.block
				|| held.func_77973_b() == ItemEnderDragonBoneSpear.block
				|| held.func_77973_b() == ItemEnderDragonBoneScythe.block
				|| held.func_77973_b() == ItemFallenKnightGlaive.block
				|| held.func_77973_b() == ItemFallenKnightGreatsword.block
				|| held.func_77973_b() == ItemFallenKnightHalberd.block
				|| held.func_77973_b() == ItemFallenKnightSpear.block
				|| held.func_77973_b() == ItemFallenKnightTrident.block
				|| held.func_77973_b() == ItemFrostbornGlaive.block
				|| held.func_77973_b() == ItemFrostbornGreatsword.block
				|| held.func_77973_b() == ItemFrostbornHalberd.block
				|| held.func_77973_b() == ItemFrostbornSpear.block || held.func_77973_b() == ItemMithrilGlaive.block
				|| held.func_77973_b() == ItemMithrilGreatsword.block || held.func_77973_b() == ItemMithrilHalberd.block
				|| held.func_77973_b() == ItemMithrilSpear.block || held.func_77973_b() == ItemMithrilScythe.block
				|| held.func_77973_b() == ItemObsidianGlaive.block
				|| held.func_77973_b() == ItemObsidianGreatsword.block
				|| held.func_77973_b() == ItemObsidianHalberd.block
				|| held.func_77973_b() == ItemObsidianSpear.block || held.func_77973_b() == ItemObsidianScythe.block
				|| held.func_77973_b() == ItemRubyGlaive.block || held.func_77973_b() == ItemRubyGreatsword.block
				|| held.func_77973_b() == ItemRubyHalberd.block || held.func_77973_b() == ItemRubySpear.block
				|| held.func_77973_b() == ItemRubyScythe.block || held.func_77973_b() == ItemVenomGlaive.block
				|| held.func_77973_b() == ItemBlackIronGreatsword.block
				|| held.func_77973_b() == ItemEthaerithGreatsword.block
				|| held.func_77973_b() == ItemDemonicSwordGram.block
				|| held.func_77973_b() == ItemHolySwordExcalibur.block || held.func_77973_b() == ItemPhoenixSpear.block
				|| held.func_77973_b() == ItemPhoenixHalberd.block || held.func_77973_b() == ItemPhoenixGreatsword.block
				|| held.func_77973_b() == ItemPhoenixGlaive.block || held.func_77973_b() == ItemPhoenixScythe.block
				|| held.func_77973_b() == ItemEnderDragonsteelSpear.block
				|| held.func_77973_b() == ItemEnderDragonsteelScythe.block
				|| held.func_77973_b() == ItemEnderDragonsteelGlaive.block
				|| held.func_77973_b() == ItemEnderDragonsteelGreatsword.block
				|| held.func_77973_b() == ItemEnderDragonsteelHalberd.block
				|| held.func_77973_b() == ItemAdamantiteSpear.block || held.func_77973_b() == ItemAdamantiteScythe.block
				|| held.func_77973_b() == ItemAdamantiteGlaive.block
				|| held.func_77973_b() == ItemAdamantiteGreatsword.block
				|| held.func_77973_b() == ItemAdamantiteHalberd.block || held.func_77973_b() == ItemMayaSpear.block
				|| held.func_77973_b() == ItemSapphireGreatsword.block || held.func_77973_b() == ItemSapphireSpear.block
				|| held.func_77973_b() == ItemSapphireGlaive.block || held.func_77973_b() == ItemSapphireScythe.block
				|| held.func_77973_b() == ItemSapphireHalberd.block || held.func_77973_b() == ItemVoidclysmHalberd.block
				|| held.func_77973_b() == ItemVoidclysmSpear.block || held.func_77973_b() == ItemBrassSpear.block
				|| held.func_77973_b() == ItemBrassScythe.block || held.func_77973_b() == ItemBrassGreatsword.block
				|| held.func_77973_b() == ItemBrassGlaive.block || held.func_77973_b() == ItemBrassHalberd.block
				|| held.func_77973_b() == ItemGravititeSpear.block
				|| held.func_77973_b() == ItemGravititeGreatsword.block
				|| held.func_77973_b() == ItemGravititeScythe.block
				|| held.func_77973_b() == ItemGravititeGlaive.block
				|| held.func_77973_b() == ItemGravititeHalberd.block || held.func_77973_b() == ItemDarkSpear.block
				|| held.func_77973_b() == ItemDarkScythe.block || held.func_77973_b() == ItemDarkHalberd.block
				|| held.func_77973_b() == ItemDarkGlaive.block || held.func_77973_b() == ItemDarkGreatsword.block) {

			// Squared straight-line distance between the two entities' positions; comparing
			// squares against squared limits avoids taking a square root.
			double distSq = player.func_70068_e(target);
			// 9.0 is 3 squared and marks the inner edge of the band, so hits at 3 blocks or closer
			// are left to the normal attack.
			double baseReachSq = 9.0; // vanilla ~3 블록
			// Together the two limits form a band from just over 3 blocks up to 4 blocks. Raising
			// this value widens the band, and lowering it to 9 or below closes the band entirely.
			double extendedReachSq = 16.0; // 추가 1 블록

			// The band excludes its inner edge and includes its outer one. A target 3.5 blocks
			// away gives 12.25, which is above 9 and at most 16, so the attack fires. Exactly 3
			// blocks gives 9, which fails the strict check, and 4.2 blocks gives 17.64, which is
			// past 16, so nothing happens in either case. The isRemote check limits the attack to
			// the server world, so a call made on the client side does nothing.
			if (distSq > baseReachSq && distSq <= extendedReachSq && !player.field_70170_p.field_72995_K) {
				// Runs the player's standard melee attack with the current main-hand item against
				// the target, so the weapon's own damage and attack handling apply just as they
				// would for a hit within normal range.
				player.func_71059_n(target);
			}
		}
	}
}
