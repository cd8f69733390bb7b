/*
 * Abstract base for the diagnostics-array variable node: it joins the data-variable node hierarchy
 * with the matching type interface but declares no components or accessors of its own.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.SamplingIntervalDiagnosticsArrayType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

public abstract class SamplingIntervalDiagnosticsArrayTypeNodeBase extends BaseDataVariableTypeNode implements SamplingIntervalDiagnosticsArrayType {

	protected SamplingIntervalDiagnosticsArrayTypeNodeBase(
			NodeManagerUaNode nodeManager,
			NodeId nodeId,
			QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Adds no steps of its own; the parent's creation work runs unchanged.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
	}

}
