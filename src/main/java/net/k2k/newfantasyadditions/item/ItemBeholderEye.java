package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntryBuilder;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The beholder's eye, dropped as a material, and the fiery projectile the beholder shoots.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemBeholderEye extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:beholder_eye")
	public static final Item block = null;

	// Network id of the projectile within this mod (ids 1-74 are taken).
	public static final int ENTITYID = 75;

	public ItemBeholderEye(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 308);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
		elements.entities.add(() -> EntityEntryBuilder.create().entity(EntityArrowCustom.class)
				.id(new ResourceLocation("new_fantasy_additions", "beholder_eye_projectile"), ENTITYID)
				.name("beholder_eye_projectile").tracker(64, 1, true).build());
	}

	// Client only: the projectile is drawn as a flat sprite of the eye item.
	@SideOnly(Side.CLIENT)
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(EntityArrowCustom.class,
				manager -> new RenderSnowball(manager, new ItemStack(block, 1).func_77973_b(), Minecraft.func_71410_x().func_175599_af()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:beholder_eye", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("beholder_eye");
			// The registry name must match the holder path above, or the static field stays null.
			setRegistryName("beholder_eye");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
	}

	// Shot by EntityBeholder: an arrow-like bolt with gravity that deals arrow damage and sets the
	// struck mob on fire.
	public static class EntityArrowCustom extends EntityArrow {
		// Pickup is disallowed in both constructors, so a shot can never be collected.
		public EntityArrowCustom(World worldIn) {
			super(worldIn);
			this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
		}

		public EntityArrowCustom(World worldIn, EntityLivingBase shooter) {
			super(worldIn, shooter);
			this.field_70251_a = EntityArrow.PickupStatus.DISALLOWED;
		}

		@Override
		protected ItemStack func_184550_j() {
			// Empty stack: a shot yields no item.
			return ItemStack.field_190927_a;
		}

		@Override
		protected void func_184548_a(EntityLivingBase living) {
			// After the arrow damage: 5 seconds of fire.
			living.func_70015_d(5);
		}

		@Override
		public void func_70071_h_() {
			super.func_70071_h_();
			// A shot stuck in a block is removed on the server.
			if (this.field_70254_i && !this.field_70170_p.field_72995_K)
				this.func_70106_y();
		}
	}
}
