/*
 * Abstract base for chromatograph devices. It extends the concrete analyser device class rather
 * than its abstract base, so it inherits all of that class's child-node getters without adding its
 * own.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.ChromatographDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of ChromatographDeviceType
 */
public abstract class ChromatographDeviceTypeImplBase extends AnalyserDeviceTypeImpl implements ChromatographDeviceType {

  /**
  * Constructor, for internal use.
  */
  protected ChromatographDeviceTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
