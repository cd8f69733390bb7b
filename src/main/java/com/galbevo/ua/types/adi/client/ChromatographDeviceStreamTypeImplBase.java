/*
 * Abstract base for chromatograph device streams. It declares no members, so all behaviour comes
 * from StreamTypeImpl, and it only adds the ChromatographDeviceStreamType interface.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.ChromatographDeviceStreamType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of ChromatographDeviceStreamType
 */
public abstract class ChromatographDeviceStreamTypeImplBase extends StreamTypeImpl implements ChromatographDeviceStreamType {

  /**
  * Constructor, for internal use.
  */
  protected ChromatographDeviceStreamTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
