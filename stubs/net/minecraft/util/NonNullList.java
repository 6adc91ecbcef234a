// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.NonNullList (not the real class).
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that rejects null; a fixed-size list made by withSize can only be set, not grown. */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E defaultElement;

	protected NonNullList(List<E> delegate, E defaultElement) {
		this.delegate = delegate;
		this.defaultElement = defaultElement;
	}

	public static <E> NonNullList<E> create() {
		return new NonNullList<>(new ArrayList<>(), null);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {
		Objects.requireNonNull(fill);
		Object[] a = new Object[size];
		Arrays.fill(a, fill);
		return new NonNullList<>((List<E>) Arrays.asList(a), fill);
	}

	@Override
	public E get(int index) {
		return delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		return delegate.set(index, Objects.requireNonNull(element));
	}

	@Override
	public void add(int index, E element) {
		delegate.add(index, Objects.requireNonNull(element));
	}

	@Override
	public E remove(int index) {
		return delegate.remove(index);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	/** Fixed-size lists are reset to their fill element. */
	@Override
	public void clear() {
		if (defaultElement == null) delegate.clear();
		else for (int i = 0; i < size(); i++) set(i, defaultElement);
	}
}
