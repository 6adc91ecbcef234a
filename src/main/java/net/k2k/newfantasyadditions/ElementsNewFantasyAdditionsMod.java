package net.k2k.newfantasyadditions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;

/**
 * Builds every class tagged ModElement.Tag, sorted by sortid, and collects what their
 * initElements add. The mod registers the collected suppliers in the registry events.
 */
public class ElementsNewFantasyAdditionsMod {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityEntry>> entities = new ArrayList<>();
	public final List<Supplier<Potion>> potions = new ArrayList<>();
	private final List<ModElement> elementList = new ArrayList<>();

	public ElementsNewFantasyAdditionsMod(ASMDataTable asmData) throws ReflectiveOperationException {
		for (ASMDataTable.ASMData data : asmData.getAll(ModElement.Tag.class.getName()))
			elementList.add((ModElement) Class.forName(data.getClassName())
					.getConstructor(ElementsNewFantasyAdditionsMod.class).newInstance(this));
		Collections.sort(elementList);
		// Runs before any registry event: the creative tabs are made here and item constructors read them.
		for (ModElement element : elementList)
			element.initElements();
	}

	public List<ModElement> getElements() {
		return elementList;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final ElementsNewFantasyAdditionsMod elements;
		protected final int sortid;

		public ModElement(ElementsNewFantasyAdditionsMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void preInit(FMLPreInitializationEvent event) {
		}

		public void init(FMLInitializationEvent event) {
		}

		public void registerModels(ModelRegistryEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(sortid, other.sortid);
		}
	}
}
