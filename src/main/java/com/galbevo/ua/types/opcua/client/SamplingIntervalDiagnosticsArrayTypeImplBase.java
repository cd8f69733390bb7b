/*
 * Abstract base that attaches the SamplingIntervalDiagnosticsArrayType interface to
 * BaseDataVariableTypeImpl, so the array variable reads and writes its value only through the
 * inherited data variable behavior.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.opcua.SamplingIntervalDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Summary information for sampling rates maintained by the server.
 */
public abstract class SamplingIntervalDiagnosticsArrayTypeImplBase extends BaseDataVariableTypeImpl implements SamplingIntervalDiagnosticsArrayType {
  /**
   * Protected so only subclasses build it; all four arguments pass straight to
   * BaseDataVariableTypeImpl.
   */
  protected SamplingIntervalDiagnosticsArrayTypeImplBase(AddressSpace addressSpace, NodeId nodeId,
      QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
