// Plain stand-in for Forge's net.minecraftforge.common.config.Configuration (not the real class).
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads and writes Forge's .cfg text format: "# comments", categories "name {...}", typed entries
 * "I:name=1", "S:name=x", "B:name=true" and lists "S:name <" one value a line " >". A getter adds a missing
 * entry with its default (the file then counts as changed); values read from the file are kept as they are.
 */
public class Configuration {
	private static final String NEW_LINE = System.lineSeparator();
	private static final String ALLOWED_CHARS = "._-";
	private static final String COMMENT_SEPARATOR = "##########################################################################################################";
	private static final String COMMENT_DASHES = "#--------------------------------------------------------------------------------------------------------#";

	private static final class Property {
		final String name;
		final char type; // 'S', 'I', 'B', 'D' or 0 when the file gave none
		String value;
		String[] values;
		String comment;

		Property(String name, char type, String value, String[] values) {
			this.name = name;
			this.type = type;
			this.value = value;
			this.values = values;
		}
	}

	private static final class Category {
		final String name;
		final Category parent;
		final List<Category> children = new ArrayList<>();
		final Map<String, Property> properties = new LinkedHashMap<>();
		String comment;

		Category(String name, Category parent) {
			this.name = name;
			this.parent = parent;
			if (parent != null)
				parent.children.add(this);
		}

		String qualifiedName() {
			return parent == null ? name : parent.qualifiedName() + "." + name;
		}
	}

	private final File file;
	private Map<String, Category> categories = new TreeMap<>();
	private boolean changed;

	public Configuration(File file) {
		// Unlike Forge, whose constructor loads the file at once and, if it can't parse it, moves
		// it aside and loads afresh, this stub reads nothing until load() is called.
		this.file = file;
	}

	// Reads the file (created empty when missing); afterwards nothing counts as changed.
	public void load() {
		categories = new TreeMap<>();
		try {
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			if (!file.exists())
				file.createNewFile();
			// The reader does not skip a byte-order mark as Forge does, so a file that starts with
			// one fails on its first line with an unknown character.
			try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				parse(in);
			}
		} catch (IOException e) {
			throw new RuntimeException("Error while loading config file " + file, e);
		}
		changed = false;
	}

	private void parse(BufferedReader in) throws IOException {
		Category current = null;
		char type = 0;
		List<String> list = null;
		String name = null;
		String line;
		int lineNum = 0;
		while ((line = in.readLine()) != null) {
			lineNum++;
			int nameStart = -1, nameEnd = -1;
			boolean skip = false, quoted = false, first = true;
			for (int i = 0; i < line.length() && !skip; i++) {
				char c = line.charAt(i);
				if (Character.isLetterOrDigit(c) || ALLOWED_CHARS.indexOf(c) != -1 || (quoted && c != '"')) {
					if (nameStart == -1)
						nameStart = i;
					nameEnd = i;
					first = false;
					continue;
				}
				if (Character.isWhitespace(c))
					continue;
				if (list != null && c != '>' && c != '<') {
					first = false;
					continue;
				}
				switch (c) {
				case '#':
					skip = true;
					continue;
				case '"':
					if (quoted)
						quoted = false;
					else if (nameStart == -1)
						quoted = true;
					break;
				case '{': {
					String catName = line.substring(nameStart, nameEnd + 1);
					String qualified = current == null ? catName : current.qualifiedName() + "." + catName;
					Category cat = categories.get(qualified);
					if (cat == null) {
						cat = new Category(catName, current);
						categories.put(qualified, cat);
					}
					current = cat;
					break;
				}
				case '}':
					if (current == null)
						throw new RuntimeException("Config file corrupt, attempted to close to many categories '" + file + ":" + lineNum + "'");
					current = current.parent;
					break;
				case '=': {
					name = line.substring(nameStart, nameEnd + 1);
					if (current == null)
						throw new RuntimeException("'" + name + "' has no scope in '" + file + ":" + lineNum + "'");
					current.properties.put(name, new Property(name, type, line.substring(i + 1), null));
					i = line.length();
					name = null;
					type = 0;
					break;
				}
				case ':':
					type = line.substring(nameStart, nameEnd + 1).charAt(0);
					nameStart = nameEnd = -1;
					break;
				case '<':
					if ((list != null && i + 1 == line.length()) || (list == null && i + 1 != line.length()))
						throw new RuntimeException("Malformed list property \"" + file + ":" + lineNum + "\"");
					if (list == null) {
						name = line.substring(nameStart, nameEnd + 1);
						if (current == null)
							throw new RuntimeException("'" + name + "' has no scope in '" + file + ":" + lineNum + "'");
						list = new ArrayList<>();
						skip = true;
					}
					break;
				case '>':
					if (list == null)
						throw new RuntimeException("Malformed list property \"" + file + ":" + lineNum + "\"");
					if (first) {
						current.properties.put(name, new Property(name, type, null, list.toArray(new String[0])));
						name = null;
						list = null;
						type = 0;
						skip = true;
					}
					break;
				default:
					throw new RuntimeException("Unknown character '" + c + "' in '" + file + ":" + lineNum + "'");
				}
				first = false;
			}
			if (quoted)
				throw new RuntimeException("Unmatched quote in '" + file + ":" + lineNum + "'");
			if (list != null && !skip)
				list.add(line.trim());
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	// Writes every category, sorted by name, in Forge's layout.
	public void save() {
		try (BufferedWriter out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			out.write("# Configuration file" + NEW_LINE + NEW_LINE);
			for (Category cat : categories.values())
				if (cat.parent == null) {
					write(out, cat, 0);
					out.newLine();
				}
		} catch (IOException e) {
			throw new RuntimeException("Error while saving config file " + file, e);
		}
		changed = false;
	}

	private static void write(BufferedWriter out, Category cat, int indent) throws IOException {
		String pad0 = "    ".repeat(indent), pad1 = "    ".repeat(indent + 1), pad2 = "    ".repeat(indent + 2);
		if (cat.comment != null && !cat.comment.isEmpty()) {
			line(out, pad0, COMMENT_SEPARATOR);
			line(out, pad0, "# ", cat.name);
			line(out, pad0, COMMENT_DASHES);
			for (String l : cat.comment.split("\r?\n"))
				line(out, pad0, "# ", l);
			line(out, pad0, COMMENT_SEPARATOR, NEW_LINE);
		}
		line(out, pad0, quote(cat.name), " {");
		int x = 0;
		for (Property p : cat.properties.values()) {
			if (p.comment != null && !p.comment.isEmpty()) {
				if (x != 0)
					out.newLine();
				for (String l : p.comment.split("\r?\n"))
					line(out, pad1, "# ", l);
			}
			String prefix = p.type == 0 ? "" : p.type + ":";
			if (p.values != null) {
				line(out, pad1, prefix, quote(p.name), " <");
				for (String v : p.values)
					line(out, pad2, v);
				line(out, pad1, " >");
			} else
				line(out, pad1, prefix, quote(p.name), "=", p.value);
			x++;
		}
		if (!cat.children.isEmpty())
			out.newLine();
		for (Category child : cat.children)
			write(out, child, indent + 1);
		line(out, pad0, "}", NEW_LINE);
	}

	private static String quote(String name) {
		for (char c : name.toCharArray())
			if (!Character.isLetterOrDigit(c) && ALLOWED_CHARS.indexOf(c) == -1)
				return '"' + name + '"';
		return name;
	}

	private static void line(BufferedWriter out, String... parts) throws IOException {
		for (String p : parts)
			out.write(p);
		out.write(NEW_LINE);
	}

	private Category category(String name) {
		Category cat = categories.get(name);
		if (cat == null) {
			int dot = name.lastIndexOf('.');
			cat = new Category(dot < 0 ? name : name.substring(dot + 1), dot < 0 ? null : category(name.substring(0, dot)));
			categories.put(name, cat);
			changed = true;
		}
		return cat;
	}

	public void addCustomCategoryComment(String category, String comment) {
		category(category).comment = comment;
	}

	// The entry, added with the default when missing; an entry the file gave without a type takes this one.
	private Property get(String category, String name, char type, String defaultValue, String[] defaultValues, String comment) {
		Category cat = category(category);
		Property p = cat.properties.get(name);
		if (p == null || p.type == 0) {
			p = p != null ? new Property(name, type, p.value, p.values)
					: new Property(name, type, defaultValue, defaultValues == null ? null : defaultValues.clone());
			cat.properties.put(name, p);
			changed = true;
		}
		p.comment = comment;
		return p;
	}

	// The stored value clamped to [minValue, maxValue]; the default when the entry is not a number.
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		Property p = get(category, name, 'I', Integer.toString(defaultValue), null, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
		int value;
		try {
			value = Integer.parseInt(p.value == null ? "" : p.value.trim());
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		Property p = get(category, name, 'B', Boolean.toString(defaultValue), null, comment + " [default: " + defaultValue + "]");
		String v = p.value == null ? "" : p.value.trim();
		return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && defaultValue);
	}

	public String getString(String name, String category, String defaultValue, String comment) {
		Property p = get(category, name, 'S', defaultValue, null, comment + " [default: " + defaultValue + "]");
		return p.value != null ? p.value : String.join("", p.values);
	}

	public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
		StringBuilder shown = new StringBuilder();
		for (String v : defaultValues)
			shown.append(shown.length() == 0 ? "" : ", ").append('[').append(v).append(']');
		Property p = get(category, name, 'S', null, defaultValues, comment + " [default: " + shown + "]");
		return p.values != null ? p.values.clone() : p.value.isEmpty() ? new String[0] : new String[] {p.value};
	}

	@Override
	public String toString() {
		return file.getAbsolutePath() + " " + Arrays.toString(categories.keySet().toArray());
	}
}
