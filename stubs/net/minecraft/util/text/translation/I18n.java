// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.text.translation.I18n (not the real class).
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarFile;

/** Reads every /assets/<domain>/lang/en_us.lang on the class path once; unknown keys translate to themselves. */
public class I18n {
	private static Map<String, String> table;

	private static synchronized Map<String, String> table() {
		if (table != null) return table;
		table = new HashMap<>();
		ClassLoader cl = I18n.class.getClassLoader();
		try {
			Enumeration<URL> roots = cl.getResources("assets");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if ("file".equals(root.getProtocol())) {
					File[] domains = new File(root.toURI()).listFiles(File::isDirectory);
					if (domains != null) for (File d : domains) load(cl, "assets/" + d.getName() + "/lang/en_us.lang");
				} else if ("jar".equals(root.getProtocol())) {
					String path = root.getPath();
					try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
						jar.stream().map(e -> e.getName()).filter(n -> n.matches("assets/[^/]+/lang/en_us\\.lang"))
								.forEach(n -> load(cl, n));
					}
				}
			}
		} catch (Exception e) {
			// Minecraft's LanguageMap ignores an IOException while reading its language file and
			// keeps the lines read so far; here any failure during the scan throws, and the
			// half-filled table stays cached for later calls.
			throw new IllegalStateException("Cannot read the language files", e);
		}
		return table;
	}

	private static void load(ClassLoader cl, String resource) {
		try (InputStream in = cl.getResourceAsStream(resource)) {
			if (in == null) return;
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = r.readLine()) != null;) {
				int i = line.indexOf('=');
				if (line.isEmpty() || line.charAt(0) == '#' || i < 0) continue;
				table.put(line.substring(0, i), line.substring(i + 1).replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + resource, e);
		}
	}

	public static String func_74838_a(String key) {
		return table().getOrDefault(key, key);
	}

	public static String func_74837_a(String key, Object... format) {
		String s = func_74838_a(key);
		try {
			return String.format(s, format);
		} catch (IllegalFormatException e) {
			return "Format error: " + s;
		}
	}

	public static boolean canTranslate(String key) {
		return table().containsKey(key);
	}
}
