// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTUtil (not the real class).
package net.minecraft.nbt;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public final class NBTUtil {

	/** readBlockState: {Name, Properties}; unknown names give air, unknown values are ignored */
	public static IBlockState readBlockState(NBTTagCompound tag) {
		if (!tag.hasKey("Name", 8)) return Block.field_149771_c.func_82594_a(new ResourceLocation("air")).func_176223_P();
		Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(tag.getString("Name")));
		IBlockState state = block.func_176223_P();
		NBTTagCompound props = tag.func_74775_l("Properties");
		BlockStateContainer container = block.func_176194_O();
		for (String key : props.getKeySet()) {
			IProperty<?> prop = container.func_185920_a(key);
			if (prop != null) state = withValue(state, prop, props.getString(key));
		}
		return state;
	}

	private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> prop, String value) {
		com.google.common.base.Optional<T> v = prop.parseValue(value);
		// A value that does not parse leaves the state unchanged and logs nothing here; Minecraft
		// also logs a warning naming the property and value.
		return v.isPresent() ? state.func_177226_a(prop, v.get()) : state;
	}

	/** writeBlockState */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static NBTTagCompound writeBlockState(NBTTagCompound tag, IBlockState state) {
		tag.setString("Name", Block.field_149771_c.func_177774_c(state.func_177230_c()).toString());
		if (!state.func_177228_b().isEmpty()) {
			NBTTagCompound props = new NBTTagCompound();
			for (Map.Entry<IProperty<?>, Comparable<?>> e : state.func_177228_b().entrySet()) {
				IProperty p = e.getKey();
				props.setString(p.getName(), p.getName((Comparable) e.getValue()));
			}
			tag.func_74782_a("Properties", props);
		}
		return tag;
	}
}
