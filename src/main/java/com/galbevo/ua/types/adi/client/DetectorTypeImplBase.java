/*
 * Abstract base for detectors. It declares no members of its own, so everything comes from
 * AccessoryTypeImpl, and it only adds the DetectorType interface to that class.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.DetectorType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of DetectorType
 */
public abstract class DetectorTypeImplBase extends AccessoryTypeImpl implements DetectorType {

  /**
  * Constructor, for internal use.
  */
  protected DetectorTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
