/*
 * Abstract base for acoustic spectrometer device nodes. It sits under AnalyserDeviceTypeNode and
 * implements the matching interface, so all children and their creation order come from that
 * superclass. The protected constructor forwards the node manager, id and names unchanged.
 */
package com.galbevo.ua.types.adi.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.adi.AcousticSpectrometerDeviceType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link AcousticSpectrometerDeviceType}.
 */
public abstract class AcousticSpectrometerDeviceTypeNodeBase extends AnalyserDeviceTypeNode implements
		AcousticSpectrometerDeviceType {

	protected AcousticSpectrometerDeviceTypeNodeBase(NodeManagerUaNode nodeManager,
			NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * The type declares no children of its own, so only the inherited setup runs.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}
}
