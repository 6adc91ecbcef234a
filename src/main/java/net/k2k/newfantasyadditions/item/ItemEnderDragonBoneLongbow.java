/*
 * Defines a longbow item on BaseNewFantasyLongbow and registers it as a mod element. Unlike the
 * other items, initElements builds one instance up front and stores it in itemObject. The supplier
 * returns that same object every time it is called. registerModels uses itemObject first and falls
 * back to the registry-filled block field. Dragon bone from IceAndFire repairs it along with the
 * base rule.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the Ender Dragon Bone Longbow item.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Typed as the concrete longbow class rather than Item. The ObjectHolder annotation fills it
     * by registry name.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_longbow")
    public static final EnderDragonBoneLongbow block = null;

    // Keep a static reference so the item instance can be registered
    public static EnderDragonBoneLongbow itemObject;

    public ItemEnderDragonBoneLongbow(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 436);
    }

    @Override
    public void initElements() {
        // The item is created as soon as initElements runs, so itemObject is set before any
        // supplier call.
        itemObject = new EnderDragonBoneLongbow();
        // Returns the stored instance, not a new one, so repeated calls yield the same item.
        elements.items.add((Supplier<Item>) () -> itemObject);
    }

    /**
     * Client only. If both itemObject and block are null, no model is bound.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Prefer 'itemObject' if it exists; fallback to registry entry 'block'
        if (itemObject != null) {
            ModelLoader.setCustomModelResourceLocation(itemObject, 0,
                    new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_longbow", "inventory"));
        } else if (block != null) {
            ModelLoader.setCustomModelResourceLocation(block, 0,
                    new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_longbow", "inventory"));
        }
    }

    /**
     * The material is static, so one ToolMaterialEx is shared by every instance of this class.
     */
    public static class EnderDragonBoneLongbow extends BaseNewFantasyLongbow {
        // Custom tool material; the material name key needs a localization entry to be translated
        private static final ToolMaterialEx ENDER_DRAGON_BONE_MAT =
                new ToolMaterialEx("ender_dragon_bone", "new_fantasy_additions",
                        "material.new_fantasy_additions.ender_dragon_bone",
                        3, 0, 22, 0x2A1A3D, 8.0F, 4.0F, 0);

        public EnderDragonBoneLongbow() {
            // durability 3000
            super("ender_dragon_bone_longbow", ENDER_DRAGON_BONE_MAT, 3000, 1.35F, 1.35F);
        }

        // Allow repairing Ender Dragon Bone Longbow with IceAndFire Dragon Bone
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The bone item is looked up by name each call. A null lookup falls through to the
            // base class.
            net.minecraft.item.Item dragonsBone = net.minecraft.item.Item.func_111206_d("iceandfire:dragonbone");
            return (dragonsBone != null && repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
        }
    }
}
