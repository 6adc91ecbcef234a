// Plain stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools (not the real class).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
	/** readCompressed: a gzipped root compound */
	public static NBTTagCompound readCompressed(InputStream in) throws IOException {
		try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
			return read((DataInput) data);
		}
	}

	/** writeCompressed */
	public static void writeCompressed(NBTTagCompound tag, OutputStream out) throws IOException {
		try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
			write(tag, data);
		}
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in, 0);
		return tag;
	}

	/** write an uncompressed root compound */
	public static void write(NBTTagCompound tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		tag.write(out);
	}

	/** read a gzipped file; null when it does not exist */
	public static NBTTagCompound readCompressed(File file) throws IOException {
		if (!file.exists()) return null;
		try (InputStream in = new FileInputStream(file)) {
			return readCompressed(in);
		}
	}

	public static void writeCompressed(NBTTagCompound tag, File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			writeCompressed(tag, out);
		}
	}
}
