/*
 * Builds the neptune sword as an anonymous ItemSword on a new tool material and adds it lazily to
 * the element list, with its client model. On each hit it looks up the target's entity registry id
 * and, if ModConfig.fireMobs lists that id, deals 4 extra damage before the normal hit handling.
 * The config array is read on every hit, so a change to it applies to later hits.
 */
package net.k2k.newfantasyadditions.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemNeptuneSword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:neptune_sword")
	public static final Item block = null;

	public ItemNeptuneSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 546);
	}

	@Override
	public void initElements() {
		// No neptune set exists: the gravitite material, and damage 3.5 is the gravitite
		// spear's 6.5 less 3. It is repaired in the Aether enchanter (compat/AetherEnchantments).
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("NEPTUNE_SWORD", 3, 1561, 8f, 3.5f, 10)) {
			{
				this.func_77655_b("neptune_sword");
				this.setRegistryName("neptune_sword");
				this.func_77637_a(TabNewFantasyAetherAdditions.tab);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// One-entry map built per call; only its key, sword, is returned, and the 3 stored
				// as its value is dropped.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Entities whose registry id is listed in ModConfig.fireMobs take 4 extra damage.
				ResourceLocation id = EntityList.func_191301_a(target);
				// A target with no registry id, or an unset list, is skipped; otherwise the id's
				// string form, namespace:path, must equal an entry exactly. Arrays.asList wraps
				// the array on each hit and contains scans it in order, so the cost grows with the
				// length of the list.
				if (id != null && ModConfig.fireMobs != null && Arrays.asList(ModConfig.fireMobs).contains(id.toString())) {
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4f);
				}
				// Called whether or not the bonus applied, so the parent's handling and result are
				// the same in both cases.
				return super.func_77644_a(stack, target, attacker);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:neptune_sword", "inventory"));
	}
}
