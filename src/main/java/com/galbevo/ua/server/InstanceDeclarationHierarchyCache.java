package com.galbevo.ua.server;

import com.galbevo.ua.nodes.UaType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lazy-loaded cache of {@link InstanceDeclarationHierarchy}. An instance is
 * created when {@link #getForType(UaType)} is called for a specific type.
 * 
 */
public class InstanceDeclarationHierarchyCache {

	/**
	 * Keyed by UaType, so lookups rely on that type's equals and hashCode. After clear(), every
	 * hierarchy is rebuilt on its next request.
	 */
	private final Map<UaType, InstanceDeclarationHierarchy> hierarchies = new ConcurrentHashMap<UaType, InstanceDeclarationHierarchy>();

	/**
	 * Clears the cache.
	 */
	public void clear() {
		hierarchies.clear();
	}

	/**
	 * Gets an existing {@link InstanceDeclarationHierarchy} or creates if
	 * {@code ObjectType}/{@code VariableType} declaration is not cached
	 * 
	 * @param type
	 *            the type used to create the {@link InstanceDeclarationHierarchy}
	 * @return cached object if exists, otherwise new object
	 */
	public InstanceDeclarationHierarchy getForType(UaType type) {
		if (hierarchies.containsKey(type)) {
			return hierarchies.get(type);
		}

		// Construction walks the whole supertype chain and links every declaration. The result is
		// stored for later calls.
		final InstanceDeclarationHierarchy idh = new InstanceDeclarationHierarchy(type);
		hierarchies.put(type, idh);

		return idh;
	}
}
