// Plain stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity (not the real class).
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public abstract class TileEntity {
	private static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new RegistryNamespaced<>();
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.ORIGIN;
	protected boolean tileEntityInvalid;
	private NBTTagCompound customTileData;

	/** Registers a tile entity class under its save id (Forge's GameRegistry.registerTileEntity calls this). */
	public static void register(String id, Class<? extends TileEntity> clazz) {
		REGISTRY.putObject(new ResourceLocation(id), clazz);
	}

	public static ResourceLocation getKey(Class<? extends TileEntity> clazz) {
		return REGISTRY.func_177774_c(clazz);
	}

	/** A new tile entity of the saved id, read from the tag; null for an unknown id. */
	public static TileEntity create(World world, NBTTagCompound tag) {
		Class<? extends TileEntity> clazz = REGISTRY.func_82594_a(new ResourceLocation(tag.getString("id")));
		if (clazz == null) return null;
		try {
			TileEntity te = clazz.getDeclaredConstructor().newInstance();
			te.setWorld(world);
			te.func_145839_a(tag);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot create tile entity " + clazz, e);
		}
	}

	public World getWorld() { return field_145850_b; }
	public void setWorld(World world) { field_145850_b = world; }
	public boolean hasWorld() { return field_145850_b != null; }
	public void setPos(BlockPos pos) { field_174879_c = pos.toImmutable(); }
	public boolean isInvalid() { return tileEntityInvalid; }
	public void invalidate() { tileEntityInvalid = true; }
	public void validate() { tileEntityInvalid = false; }
	public void onLoad() {}
	public void rotate(Rotation rotation) {}
	public void mirror(Mirror mirror) {}

	/** markDirty: the stand-in saves nothing on its own, so there is nothing to flag */
	public void func_70296_d() {}

	/** Forge: a new tile entity is made when the block changes, not when only its state does. */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return oldState.func_177230_c() != newState.func_177230_c();
	}

	public void func_145839_a(NBTTagCompound tag) {
		field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
		if (tag.func_74764_b("ForgeData")) customTileData = tag.func_74775_l("ForgeData");
	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {
		ResourceLocation id = getKey(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		tag.setString("id", id.toString());
		tag.func_74768_a("x", field_174879_c.func_177958_n());
		tag.func_74768_a("y", field_174879_c.func_177956_o());
		tag.func_74768_a("z", field_174879_c.func_177952_p());
		if (customTileData != null) tag.func_74782_a("ForgeData", customTileData);
		return tag;
	}
}
