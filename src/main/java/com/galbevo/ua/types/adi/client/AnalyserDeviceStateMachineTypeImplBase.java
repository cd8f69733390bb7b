/*
 * Abstract base for an analyser device's state machine on the client side. It adds no members to
 * FiniteStateMachineTypeImpl and only declares the AnalyserDeviceStateMachineType interface that
 * the device's getter casts to.
 */
package com.galbevo.ua.types.adi.client;

import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.types.adi.AnalyserDeviceStateMachineType;
import com.galbevo.ua.types.opcua.client.FiniteStateMachineTypeImpl;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * Base class for client side implementation of AnalyserDeviceStateMachineType
 */
public abstract class AnalyserDeviceStateMachineTypeImplBase extends FiniteStateMachineTypeImpl implements AnalyserDeviceStateMachineType {

  /**
  * Constructor, for internal use.
  */
  protected AnalyserDeviceStateMachineTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(addressSpace, nodeId, browseName, displayName);
  }
}
