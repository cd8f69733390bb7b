// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A table of URIs by index. Indexes are stable: removing a URI leaves its slot empty. Thread safe.
 */
public class UriTable {

	private final List<String> uris = new ArrayList<String>();

	/**
	 * Adds a URI. With a negative index, a URI already in the table keeps its index and a new one
	 * is appended; with an index of 0 or more, the URI is put at that index (the table grows as
	 * needed).
	 *
	 * @return the index of the URI
	 */
	public synchronized int add(int index, String uri) {
		if (uri == null)
			throw new IllegalArgumentException("uri is null");
		if (index < 0) {
			final int existing = uris.indexOf(uri);
			if (existing >= 0)
				return existing;
			uris.add(uri);
			return uris.size() - 1;
		}
		while (uris.size() <= index)
			uris.add(null);
		uris.set(index, uri);
		return index;
	}

	/** Adds a URI at the end unless it is in the table already. @return its index */
	public int add(String uri) {
		return add(-1, uri);
	}

	/** @return the index of the URI, or -1 if it is not in the table */
	public synchronized int getIndex(String uri) {
		if (uri == null)
			return -1;
		return uris.indexOf(uri);
	}

	/** @return the URI at the index, or null if there is none */
	public synchronized String getUri(int index) {
		if (index < 0 || index >= uris.size())
			return null;
		return uris.get(index);
	}

	/** Empties the slot of the index; the other indexes stay as they are. */
	public synchronized void remove(int index) {
		if (index < 0 || index >= uris.size())
			return;
		if (index == uris.size() - 1) {
			uris.remove(index);
			while (!uris.isEmpty() && uris.get(uris.size() - 1) == null)
				uris.remove(uris.size() - 1);
		} else
			uris.set(index, null);
	}

	/** The URIs in index order (an empty slot is null). */
	public synchronized String[] toArray() {
		return uris.toArray(new String[uris.size()]);
	}

	/** Replaces the content with the URIs, in order. */
	protected synchronized void addAll(String[] array) {
		uris.clear();
		if (array != null)
			uris.addAll(Arrays.asList(array));
	}

	@Override
	public synchronized String toString() {
		return uris.toString();
	}
}
