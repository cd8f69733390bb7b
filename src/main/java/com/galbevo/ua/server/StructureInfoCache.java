package com.galbevo.ua.server;

import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.Structure;

/**
 * Caches the StructureInfo objects in a {@link ConcurrentHashMap}, which is used to quickly look-up
 * the reflection-based information for the fields in the structures
 *
 *
 */
public class StructureInfoCache {

  /**
   * The concurrent cache
   */
  private final ConcurrentHashMap<Class<? extends Structure>, StructureInfo> infoCache = new ConcurrentHashMap<>();

  /**
   * Get the StructureInfo object associated with the structure clazz
   *
   * @param clazz
   *          the class type of the structure object
   * @return the structure info object for the given class object
   */
  public StructureInfo getStructureInfo(final Class<? extends Structure> clazz) {
    // Two threads can both build a StructureInfo for the same class. putIfAbsent keeps the first
    // one stored, and the final get returns that stored instance, so all callers share one
    // StructureInfo per class.
    if (this.infoCache.get(clazz) == null) {
      final StructureInfo newStructureInfo = new StructureInfo(clazz);
      this.infoCache.putIfAbsent(clazz, newStructureInfo);
    }
    return this.infoCache.get(clazz);
  }

}
