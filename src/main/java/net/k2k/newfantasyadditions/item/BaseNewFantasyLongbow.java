/*
 * Spartan Weaponry longbow with durability, draw time and arrow speed given per instance, placed
 * in the mod's creative tab. Draw time is converted from seconds to ticks once, in the
 * constructor. The display name comes from a translation key built from the registry path.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;
import com.oblivioussp.spartanweaponry.item.ItemLongbow;

import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

public class BaseNewFantasyLongbow extends ItemLongbow {

    private final int finalMaxDamage;
    private final int finalDrawTicks;
    private final float finalArrowSpeed;

    public BaseNewFantasyLongbow(String registryName, ToolMaterialEx material,
                                 int maxDamage, float drawSeconds, float arrowSpeed) {
        super(registryName, "new_fantasy_additions", material);

        this.finalMaxDamage = maxDamage;
        // Converts at 20 ticks per second and truncates, so 1.5 seconds gives 30 ticks and 1.23
        // seconds gives 24, not 24.6.
        this.finalDrawTicks = (int)(drawSeconds * 20F);
        this.finalArrowSpeed = arrowSpeed;

        // set final max damage
        this.func_77656_e(this.finalMaxDamage);

        this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
    }

    public int getDrawTicks() {
        return finalDrawTicks;
    }

    public float getMaxArrowSpeed() {
        return finalArrowSpeed;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        // The key is built from the registry path, so a path of "x" becomes
        // "item.new_fantasy_additions.x.name". The translated text is trimmed of surrounding
        // spaces.
        String key = "item." + "new_fantasy_additions" + "." + this.getRegistryName().func_110623_a() + ".name";
        return I18n.func_74838_a(key).trim();
    }

}
