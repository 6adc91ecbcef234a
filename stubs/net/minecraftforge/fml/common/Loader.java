// Plain stand-in for Forge's net.minecraftforge.fml.common.Loader (not the real class).
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.init.Bootstrap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Does the host's part of loading, as Forge does: finds the @Mod classes on the class path, scans their
 * class-path root for annotations, builds the mods, registers @Mod.EventBusSubscriber classes, fires
 * pre-init, the registry events (injecting @ObjectHolder fields after each), the client's
 * ModelRegistryEvent, init and post-init. Loads once per JVM: later calls of load do nothing.
 */
public class Loader {
	private static final Loader INSTANCE = new Loader();
	// The other mods' stand-in replacements: mod id, then the class set up (static init) and put on the bus.
	private static final String[][] REPLACEMENTS = {
			{"baubles", "baubles.api.cap.BaublesContainer"},
			{"ebwizardry", "electroblob.wizardry.spell.Spell"},
			{"ebwizardry", "electroblob.wizardry.registry.WizardrySounds"},
			{"wizardryutils", "com.windanesz.wizardryutils.capability.SummonedCreatureData"},
			{"spartanweaponry", "com.oblivioussp.spartanweaponry.init.ItemRegistrySW"},
			{"aether_legacy", "com.gildedgames.the_aether.api.enchantments.AetherEnchantment"},
			{"aether_legacy", "com.gildedgames.the_aether.blocks.BlocksAether"}};
	private static final String[] STAND_IN_PACKAGES = {"net/minecraft/", "net/minecraftforge/", "baubles/", "electroblob/",
			"com/windanesz/", "com/oblivioussp/", "com/gildedgames/"};
	private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);

	private final Map<String, Object> mods = new LinkedHashMap<>();
	private final Map<String, String> classOwner = new HashMap<>();
	private final List<Field> holders = new ArrayList<>();
	private final ASMDataTable asmData = new ASMDataTable();
	private String activeModId;
	private boolean loaded;

	public static Loader instance() {
		return INSTANCE;
	}

	/**
	 * The ids in REPLACEMENTS count as loaded here even though no mod object is built for them,
	 * whereas Forge answers only from the mods it actually found and loaded.
	 */
	public static boolean isModLoaded(String modname) {
		for (String[] r : REPLACEMENTS)
			if (r[0].equals(modname))
				return true;
		return INSTANCE.mods.containsKey(modname);
	}

	// The id of the mod whose code runs now (its handlers, its construction), or null.
	public String activeModId() {
		return activeModId;
	}

	// Returns the previous active mod id.
	public String setActiveModId(String modId) {
		String previous = activeModId;
		activeModId = modId;
		return previous;
	}

	public static synchronized void load(File gameDir, Side side) {
		if (INSTANCE.loaded)
			return;
		INSTANCE.loaded = true;
		try {
			INSTANCE.loadMods(gameDir, side);
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("Loading the mods failed", e);
		}
	}

	private void loadMods(File gameDir, Side side) throws ReflectiveOperationException, IOException {
		ClassLoader cl = Loader.class.getClassLoader();
		Bootstrap.register();
		ForgeRegistries.BLOCKS.getClass(); // wraps the vanilla registries: blocks first, then items...
		for (String[] r : REPLACEMENTS)
			asMod(r[0], () -> MinecraftForge.EVENT_BUS.register(forName(r[1], cl)));

		Map<String, List<String>> modClassesByRoot = new LinkedHashMap<>();
		Set<String> found = new HashSet<>();
		for (File root : classPathRoots()) {
			List<String> modClasses = new ArrayList<>();
			forEachClass(root, (name, bytes) -> {
				if (name.indexOf('$') < 0 && contains(bytes, MOD_DESCRIPTOR) && isModClass(name, cl) && found.add(name))
					modClasses.add(name);
			});
			if (!modClasses.isEmpty()) {
				modClassesByRoot.put(root.getPath(), modClasses);
				String owner = Class.forName(modClasses.get(0), false, cl).getAnnotation(Mod.class).modid();
				forEachClass(root, (name, bytes) -> {
					classOwner.put(name, owner);
					scan(name, cl);
				});
			}
		}
		for (List<String> modClasses : modClassesByRoot.values())
			for (String name : modClasses) {
				Class<?> c = Class.forName(name, false, cl);
				String modId = c.getAnnotation(Mod.class).modid();
				classOwner.put(name, modId);
				asMod(modId, () -> mods.put(modId, construct(c)));
			}

		for (ASMDataTable.ASMData d : asmData.getAll(Mod.Instance.class.getName())) {
			String target = (String) d.getAnnotationInfo().get("value");
			Object mod = mods.get(target.isEmpty() ? classOwner.get(d.getClassName()) : target);
			if (mod != null)
				setStatic(forName(d.getClassName(), cl).getDeclaredField(d.getObjectName()), mod);
		}
		for (ASMDataTable.ASMData d : asmData.getAll(Mod.EventBusSubscriber.class.getName())) {
			if (!Arrays.asList((Side[]) d.getAnnotationInfo().get("value")).contains(side))
				continue;
			String modId = (String) d.getAnnotationInfo().get("modid");
			asMod(modId.isEmpty() ? classOwner.get(d.getClassName()) : modId,
					() -> MinecraftForge.EVENT_BUS.register(Class.forName(d.getClassName(), false, cl)));
		}
		findObjectHolders(cl);

		File configDir = new File(gameDir, "config");
		configDir.mkdirs();
		// Mods receive the lifecycle events in discovery order (class-path roots in order, then
		// each root's classes by name), and the dependencies attribute of @Mod is never read,
		// whereas Forge sorts mods by their declared dependencies before firing these events.
		for (String modId : mods.keySet())
			fire(modId, new FMLPreInitializationEvent(side, asmData, configDir, modId));
		fireRegistryEvents();
		if (side == Side.CLIENT)
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		for (String modId : mods.keySet())
			fire(modId, new FMLInitializationEvent(side));
		for (String modId : mods.keySet())
			fire(modId, new FMLPostInitializationEvent(side));
	}

	// Blocks, items, then every other registry by name (as Forge), including ones made meanwhile.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void fireRegistryEvents() {
		Set<ForgeRegistry<?>> fired = new HashSet<>();
		while (true) {
			List<ForgeRegistry<?>> todo = new ArrayList<>(ForgeRegistry.getAll());
			todo.removeAll(fired);
			if (todo.isEmpty())
				return;
			todo.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> r == ForgeRegistries.BLOCKS ? 0 : r == ForgeRegistries.ITEMS ? 1 : 2)
					.thenComparing(r -> r.getRegistryName().toString().toLowerCase()));
			for (ForgeRegistry registry : todo) {
				fired.add(registry);
				MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register(registry.getRegistryName(), registry));
				injectObjectHolders();
			}
		}
	}

	private void findObjectHolders(ClassLoader cl) throws ReflectiveOperationException {
		for (ASMDataTable.ASMData d : asmData.getAll(GameRegistry.ObjectHolder.class.getName())) {
			Class<?> c = forName(d.getClassName(), cl);
			if (!d.getObjectName().equals(d.getClassName())) {
				holders.add(c.getDeclaredField(d.getObjectName()));
				continue;
			}
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isPublic(m) && Modifier.isStatic(m) && Modifier.isFinal(m) && !f.isAnnotationPresent(GameRegistry.ObjectHolder.class))
					holders.add(f);
			}
		}
	}

	// Sets every holder field whose name is registered in the registry of its type.
	@SuppressWarnings({"rawtypes", "unchecked"})
	private void injectObjectHolders() {
		for (Field f : holders) {
			GameRegistry.ObjectHolder own = f.getAnnotation(GameRegistry.ObjectHolder.class);
			String name = own != null ? own.value() : f.getDeclaringClass().getAnnotation(GameRegistry.ObjectHolder.class).value() + ":" + f.getName();
			ResourceLocation key = new ResourceLocation(name);
			for (ForgeRegistry registry : ForgeRegistry.getAll()) {
				if (!registry.getRegistrySuperType().isAssignableFrom(f.getType()) || !registry.containsKey(key))
					continue;
				Object value = registry.getValue(key);
				if (f.getType().isInstance(value))
					setStatic(f, value);
			}
		}
	}

	private void fire(String modId, Object event) {
		Object mod = mods.get(modId);
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
				asMod(modId, () -> m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event));
	}

	private interface Action {
		void run() throws ReflectiveOperationException;
	}

	private void asMod(String modId, Action action) {
		String previous = setActiveModId(modId);
		try {
			action.run();
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Error)
				throw (Error) t;
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			setActiveModId(previous);
		}
	}

	private static boolean isModClass(String name, ClassLoader cl) {
		try {
			return Class.forName(name, false, cl).isAnnotationPresent(Mod.class);
		} catch (LinkageError | ClassNotFoundException e) {
			return false;
		}
	}

	private static Object construct(Class<?> c) throws ReflectiveOperationException {
		java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
		ctor.setAccessible(true);
		return ctor.newInstance();
	}

	private static Class<?> forName(String name, ClassLoader cl) throws ClassNotFoundException {
		return Class.forName(name, true, cl);
	}

	// Records the annotations of a class, its fields and methods, as Forge's ASM scan does.
	private void scan(String name, ClassLoader cl) {
		try {
			// Forge parses class bytes with ASM and never loads the class, but here the class is
			// loaded (uninitialised) and read by reflection, so only annotations with
			// RetentionPolicy.RUNTIME reach the table.
			Class<?> c = Class.forName(name, false, cl);
			record(name, name, c);
			for (Field f : c.getDeclaredFields())
				record(name, f.getName(), f);
			for (Method m : c.getDeclaredMethods())
				record(name, m.getName(), m);
		} catch (LinkageError | ClassNotFoundException e) {
			// A class that cannot be loaded carries no usable annotations.
		}
	}

	private void record(String className, String objectName, AnnotatedElement element) {
		for (Annotation a : element.getDeclaredAnnotations()) {
			Map<String, Object> info = new HashMap<>();
			// Every annotation member is stored, defaults included, as its live Java value, so
			// enums stay enum constants and arrays stay arrays, and the EventBusSubscriber lookup
			// relies on this when it casts to Side[]. Forge's ASM-built info holds only the values
			// written in the source, with enum constants as holder objects and arrays as lists.
			for (Method m : a.annotationType().getDeclaredMethods()) {
				try {
					info.put(m.getName(), m.invoke(a));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
			asmData.addASMData(a.annotationType().getName(), className, objectName, info);
		}
	}

	// Directories and jars of the class path (following jar manifests' Class-Path), not the JDK's.
	private static List<File> classPathRoots() throws IOException {
		List<File> roots = new ArrayList<>();
		Set<File> seen = new HashSet<>();
		Deque<File> todo = new ArrayDeque<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			if (!entry.isEmpty())
				todo.add(new File(entry));
		// A host that loads the game in a class loader of its own (as Maven's exec:java does).
		if (Loader.class.getClassLoader() instanceof java.net.URLClassLoader)
			for (URL url : ((java.net.URLClassLoader) Loader.class.getClassLoader()).getURLs())
				todo.add(new File(url.getPath()));
		String javaHome = new File(System.getProperty("java.home")).getCanonicalPath();
		while (!todo.isEmpty()) {
			File f = todo.poll().getCanonicalFile();
			if (!seen.add(f) || f.getPath().startsWith(javaHome))
				continue;
			if (f.isDirectory())
				roots.add(f);
			else if (f.isFile() && f.getName().endsWith(".jar")) {
				roots.add(f);
				try (JarFile jar = new JarFile(f)) {
					Manifest mf = jar.getManifest();
					String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
					if (cp != null)
						for (String e : cp.trim().split("\\s+"))
							if (!e.isEmpty()) {
								try {
									todo.add(Paths.get(new URL(f.toURI().toURL(), e).toURI()).toFile());
								} catch (Exception ignored) {
									// Not a local file entry.
								}
							}
				}
			}
		}
		return roots;
	}

	private interface ClassVisitor {
		void visit(String name, byte[] bytes) throws ReflectiveOperationException;
	}

	// Visits the classes under a root (directory or jar), outside the stand-in packages, by name.
	private static void forEachClass(File root, ClassVisitor visitor) throws IOException, ReflectiveOperationException {
		Map<String, Object> entries = new java.util.TreeMap<>();
		if (root.isDirectory()) {
			Path base = root.toPath();
			try (Stream<Path> s = Files.walk(base)) {
				s.filter(p -> p.toString().endsWith(".class")).forEach(p -> entries.put(base.relativize(p).toString().replace(File.separatorChar, '/'), p));
			}
			for (Map.Entry<String, Object> e : entries.entrySet())
				if (isModClassPath(e.getKey()))
					visitor.visit(className(e.getKey()), Files.readAllBytes((Path) e.getValue()));
			return;
		}
		try (JarFile jar = new JarFile(root)) {
			for (JarEntry e : java.util.Collections.list(jar.entries()))
				if (e.getName().endsWith(".class") && isModClassPath(e.getName()))
					entries.put(e.getName(), e);
			for (Map.Entry<String, Object> e : entries.entrySet())
				try (InputStream in = jar.getInputStream((JarEntry) e.getValue())) {
					visitor.visit(className(e.getKey()), in.readAllBytes());
				}
		}
	}

	private static boolean isModClassPath(String p) {
		if (p.startsWith("META-INF/") || p.endsWith("module-info.class") || p.endsWith("package-info.class"))
			return false;
		for (String pkg : STAND_IN_PACKAGES)
			if (p.startsWith(pkg))
				return false;
		return true;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - 6).replace('/', '.');
	}

	private static boolean contains(byte[] data, byte[] pattern) {
		outer:
		for (int i = 0; i + pattern.length <= data.length; i++) {
			for (int j = 0; j < pattern.length; j++)
				if (data[i + j] != pattern[j])
					continue outer;
			return true;
		}
		return false;
	}

	private static final sun.misc.Unsafe UNSAFE = unsafe();

	private static sun.misc.Unsafe unsafe() {
		try {
			Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			return (sun.misc.Unsafe) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// Sets a static field even when it is final (Forge does the same for @ObjectHolder fields).
	private static void setStatic(Field f, Object value) {
		UNSAFE.putObjectVolatile(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f), value);
	}
}
