// Plain stand-in for Forge's net.minecraftforge.fml.common.discovery.ASMDataTable (not the real class).
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// The annotations found on the mod's classes, by annotation class name (binary name, e.g. "a.B$C").
public class ASMDataTable {
	public static final class ASMData {
		private final String annotationName;
		private final String className;
		private final String objectName;
		private final Map<String, Object> annotationInfo;

		public ASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo) {
			this.annotationName = annotationName;
			this.className = className;
			this.objectName = objectName;
			this.annotationInfo = annotationInfo;
		}

		public String getClassName() {
			return className;
		}

		// The annotated field's or method's name, or the class name for a class annotation.
		public String getObjectName() {
			return objectName;
		}

		public Map<String, Object> getAnnotationInfo() {
			return annotationInfo;
		}
	}

	private final Map<String, Set<ASMData>> data = new HashMap<>();

	public void addASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo) {
		data.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(annotationName, className, objectName, annotationInfo));
	}

	public Set<ASMData> getAll(String annotation) {
		Set<ASMData> set = data.get(annotation);
		return set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
	}
}
