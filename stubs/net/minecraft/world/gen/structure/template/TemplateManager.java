// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.gen.structure.template.TemplateManager (not the real class).
package net.minecraft.world.gen.structure.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/**
 * Templates by path (like vanilla, the domain only picks the class-path folder): first the world folder's
 * structures/<path>.nbt, then /assets/<domain>/structures/<path>.nbt on the class path.
 */
public class TemplateManager {
	private final Map<String, Template> templates = new HashMap<>();
	private final String baseFolder;

	public TemplateManager(String baseFolder) {
		this.baseFolder = baseFolder;
	}

	/** getTemplate: never null; a missing file gives (and keeps) an empty template */
	public Template func_186237_a(MinecraftServer server, ResourceLocation id) {
		Template t = func_189942_b(server, id);
		if (t == null) {
			t = new Template();
			templates.put(id.func_110623_a(), t);
		}
		return t;
	}

	/** get: the template, or null when no file has it. */
	public Template func_189942_b(MinecraftServer server, ResourceLocation id) {
		String path = id.func_110623_a();
		if (!templates.containsKey(path)) readTemplate(id);
		return templates.get(path);
	}

	public boolean readTemplate(ResourceLocation id) {
		File file = new File(baseFolder, id.func_110623_a() + ".nbt");
		if (!file.isFile()) return readTemplateFromJar(id);
		try (InputStream in = new FileInputStream(file)) {
			return readTemplateFromStream(id.func_110623_a(), in);
		} catch (IOException e) {
			System.err.println("Couldn't load structure " + id + ": " + e);
			return false;
		}
	}

	private boolean readTemplateFromJar(ResourceLocation id) {
		String resource = "/assets/" + id.getResourceDomain() + "/structures/" + id.func_110623_a() + ".nbt";
		try (InputStream in = MinecraftServer.class.getResourceAsStream(resource)) {
			return in != null && readTemplateFromStream(id.func_110623_a(), in);
		} catch (IOException e) {
			System.err.println("Couldn't load structure from " + resource + ": " + e);
			return false;
		}
	}

	private boolean readTemplateFromStream(String path, InputStream in) throws IOException {
		NBTTagCompound tag = CompressedStreamTools.readCompressed(in);
		Template t = new Template();
		t.read(tag);
		templates.put(path, t);
		return true;
	}

	/** Saves a loaded template into the world folder. */
	public boolean writeTemplate(MinecraftServer server, ResourceLocation id) {
		Template t = templates.get(id.func_110623_a());
		if (t == null) return false;
		File file = new File(baseFolder, id.func_110623_a() + ".nbt");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			CompressedStreamTools.writeCompressed(t.writeToNBT(new NBTTagCompound()), out);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void remove(ResourceLocation id) {
		templates.remove(id.func_110623_a());
	}
}
