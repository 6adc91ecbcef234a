/*
 * Applies a configured potion effect to a living entity based on the item in its main hand, driven
 * by a dependency map. The held item becomes a registry-name-plus-metadata key, which is matched
 * against the semicolon-separated entries in ModConfig.nymphFlowerEffects, and the first valid
 * match is used. On a match the entity swings its arm, a player outside creative loses one item,
 * particles and a mod sound play at the entity, and the effect is applied last.
 */
package net.k2k.newfantasyadditions.util;

import java.util.Map;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class NymphEffects extends ElementsNewFantasyAdditionsMod.ModElement {
   public NymphEffects(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 2);
   }

   /**
    * Both "entity" and "world" must be present and non-null, or nothing happens; their values are
    * cast unchecked, so a wrong type throws ClassCastException.
    */
   public static void executeProcedure(Map<String, Object> dependencies) {
      // 1. Prüfen, ob wichtige Objekte da sind
      if (dependencies.get("entity") != null && dependencies.get("world") != null) {
         Entity entity = (Entity) dependencies.get("entity");
         World world = (World) dependencies.get("world");

         if (entity instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) entity;

            // 2. Item holen
            ItemStack heldItem = living.func_184614_ca();
            if (heldItem.func_190926_b()) return; // Leere Hand ignorieren

            // 3. Item-ID ermitteln (z.B. "minecraft:red_flower:0")
            String itemKey = heldItem.func_77973_b().getRegistryName().toString() + ":" + heldItem.func_77960_j();

            // 4. Config durchsuchen
            PotionEffect effectToApply = null;

            // Entries are scanned in order, and the first one whose item key matches and whose
            // potion name resolves wins; for example
            // "minecraft:red_flower:0;minecraft:regeneration;200;1" gives regeneration for 200
            // ticks at amplifier 1, which is level II. Entries with fewer than four parts are
            // skipped without a message.
            for (String effectString : ModConfig.nymphFlowerEffects) {
               try {
                  String[] parts = effectString.split(";");
                  // Erwartet: ItemID;Effect;Duration;Amplifier
                  if (parts.length >= 4) {
                     String cfgItemID = parts[0];
                     if (cfgItemID.equals(itemKey)) {
                        Potion potion = Potion.func_180142_b(parts[1]);
                        int duration = Integer.parseInt(parts[2]);
                        int amplifier = Integer.parseInt(parts[3]);

                        // An unknown potion name leaves effectToApply null, so the loop goes on to
                        // later entries.
                        if (potion != null) {
                           effectToApply = new PotionEffect(potion, duration, amplifier);
                           break; // Gefunden! Raus aus der Schleife.
                        }
                     }
                  }
               } catch (Exception e) {
                  // A non-numeric duration or amplifier skips only that entry, and the loop
                  // continues.
                  System.err.println(
                        "[New Fantasy Additions] Error parsing Nymph config entry: " + effectString);
               }
            }

            // 5. Aktion ausführen
            if (effectToApply != null) {
               // Item aufbrauchen (außer im Creative)
               living.func_184609_a(EnumHand.MAIN_HAND); // Animation
               // Only players lose an item; other living entities keep their stack.
               if (entity instanceof EntityPlayer) {
                  EntityPlayer player = (EntityPlayer) entity;
                  if (!player.field_71075_bZ.field_75098_d) {
                     heldItem.func_190918_g(1);
                  }
               }

               // 6. Positive Effekte am Spieler
               // Partikel
               double x = entity.field_70165_t;
               // Particles and sound are placed at 80% of the entity's height.
               double y = entity.field_70163_u + entity.field_70131_O * 0.8;
               double z = entity.field_70161_v;
               // Particles are spawned only through a server world, so a client-side call shows
               // none.
               if (world instanceof WorldServer) {
                  ((WorldServer) world).func_175739_a(EnumParticleTypes.VILLAGER_HAPPY, x, y, z, 10, 0.5, 0.5, 0.5,
                        0.02);
               }

               // Sound
               SoundEvent sound = SoundEvent.field_187505_a
                     .func_82594_a(new ResourceLocation("new_fantasy_additions:nymph_ambient"));
               // The sound is looked up by name in the registry; if it is not registered, the
               // sound is skipped but the effect is still applied.
               if (sound != null) {
                  world.func_184148_a((EntityPlayer) null, x, y, z, sound, SoundCategory.NEUTRAL, 1.0F, 1.0F);
               }

               // Trank anwenden
               living.func_70690_d(effectToApply);
            }
         }
      }
   }
}
