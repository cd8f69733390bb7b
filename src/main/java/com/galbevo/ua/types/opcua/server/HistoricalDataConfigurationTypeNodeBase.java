/*
 * Maps the properties and components of a HistoricalDataConfigurationType object onto typed
 * getters and setters. Each accessor finds its child by browse name in the OPC UA namespace,
 * unwraps the current value and casts it to the Java type of that property. The mandatory getter
 * for Stepped throws when its child is missing, while the optional getters return null. Every
 * setter throws when its child is missing and wraps a StatusException from setValue in a
 * RuntimeException. afterCreate passes the creation step on to the two component children.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.HistoricalDataConfigurationType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.ExceptionDeviationFormat;

public abstract class HistoricalDataConfigurationTypeNodeBase extends
		BaseObjectTypeNode implements HistoricalDataConfigurationType {

	protected HistoricalDataConfigurationTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	/**
	 * Runs the parent's creation step first, then forwards afterCreate through
	 * callAfterCreateIfExists to AggregateConfiguration and then to AggregateFunctions.
	 */
	@Override
	public void afterCreate() {
		super.afterCreate();
		callAfterCreateIfExists(getAggregateConfigurationNode());
		callAfterCreateIfExists(getAggregateFunctionsNode());
	}

	/**
	 * Returns whatever getProperty finds, possibly null; isStepped and setStepped turn a null
	 * result into an exception.
	 */
	@Override
	@Mandatory
	public UaProperty getSteppedNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Stepped"));
	}

	@Override
	@Mandatory
	public Boolean isStepped() {
		// Stepped is mandatory, so a missing property is an error here rather than a null result
		// as in the optional getters below.
		UaVariable n = getSteppedNode();
		if (n == null) {
			throw new RuntimeException(
					"Mandatory node Stepped does not exist");
		}
		// The cast throws ClassCastException if the stored value is not a Boolean.
		return (Boolean) n.getValue().getValue().getValue();
	}

	@Override
	@Mandatory
	public void setStepped(Boolean value) {
		UaVariable n = getSteppedNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting Stepped failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		// setValue declares the checked StatusException; it is rethrown unchecked so the interface
		// method keeps a plain signature.
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Stepped failed unexpectedly"
					, e);
		}
	}

	@Override
	@Optional
	public UaProperty getDefinitionNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "Definition"));
	}

	@Override
	@Optional
	public String getDefinition() {
		UaVariable n = getDefinitionNode();
		// Definition is optional, so a missing property yields null instead of an exception.
		if (n == null) {
			return null;
		}
		return (String) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setDefinition(String value) {
		// Unlike the getter, a setter has no result to fall back on, so writing an optional
		// property that this instance was not built with throws.
		UaVariable n = getDefinitionNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting Definition failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException("Setting Definition failed unexpectedly"
					, e);
		}
	}

	@Override
	@Optional
	public UaProperty getMaxTimeIntervalNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MaxTimeInterval"));
	}

	@Override
	@Optional
	public Double getMaxTimeInterval() {
		// A missing MaxTimeInterval gives null; otherwise the stored value must be a Double or the
		// cast below throws.
		UaVariable n = getMaxTimeIntervalNode();
		if (n == null) {
			return null;
		}
		return (Double) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMaxTimeInterval(Double value) {
		UaVariable n = getMaxTimeIntervalNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting MaxTimeInterval failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting MaxTimeInterval failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getMinTimeIntervalNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "MinTimeInterval"));
	}

	@Override
	@Optional
	public Double getMinTimeInterval() {
		// Same pattern as MaxTimeInterval: null when the property is absent, Double cast
		// otherwise.
		UaVariable n = getMinTimeIntervalNode();
		if (n == null) {
			return null;
		}
		return (Double) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setMinTimeInterval(Double value) {
		UaVariable n = getMinTimeIntervalNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting MinTimeInterval failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting MinTimeInterval failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getExceptionDeviationNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ExceptionDeviation"));
	}

	@Override
	@Optional
	public Double getExceptionDeviation() {
		// Optional numeric property read as a Double; absence gives null.
		UaVariable n = getExceptionDeviationNode();
		if (n == null) {
			return null;
		}
		return (Double) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setExceptionDeviation(Double value) {
		UaVariable n = getExceptionDeviationNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting ExceptionDeviation failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting ExceptionDeviation failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getExceptionDeviationFormatNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "ExceptionDeviationFormat"));
	}

	@Override
	@Optional
	public ExceptionDeviationFormat getExceptionDeviationFormat() {
		// The format is looked up like the other optional properties, and absence gives null.
		UaVariable n = getExceptionDeviationFormatNode();
		if (n == null) {
			return null;
		}
		// The property is read as an Integer, which ExceptionDeviationFormat.valueOf turns into
		// the enum constant; a stored value of another type makes the Integer cast throw.
		return ExceptionDeviationFormat.valueOf((Integer) n.getValue().getValue().getValue());
	}

	@Override
	@Optional
	public void setExceptionDeviationFormat(ExceptionDeviationFormat value) {
		UaVariable n = getExceptionDeviationFormatNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting ExceptionDeviationFormat failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			// The enum constant is passed to setValue as it is, whereas the getter above reads an
			// Integer.
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting ExceptionDeviationFormat failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getStartOfArchiveNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartOfArchive"));
	}

	@Override
	@Optional
	public DateTime getStartOfArchive() {
		// StartOfArchive is read as a DateTime; absence gives null rather than an error.
		UaVariable n = getStartOfArchiveNode();
		if (n == null) {
			return null;
		}
		return (DateTime) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setStartOfArchive(DateTime value) {
		UaVariable n = getStartOfArchiveNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting StartOfArchive failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting StartOfArchive failed unexpectedly", e);
		}
	}

	@Override
	@Optional
	public UaProperty getStartOfOnlineArchiveNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "StartOfOnlineArchive"));
	}

	@Override
	@Optional
	public DateTime getStartOfOnlineArchive() {
		// Same shape as StartOfArchive: null if the property is missing, DateTime cast otherwise.
		UaVariable n = getStartOfOnlineArchiveNode();
		if (n == null) {
			return null;
		}
		return (DateTime) n.getValue().getValue().getValue();
	}

	@Override
	@Optional
	public void setStartOfOnlineArchive(DateTime value) {
		// Throws rather than creating the property when it is missing.
		UaVariable n = getStartOfOnlineArchiveNode();
		if (n == null) {
			throw new RuntimeException(
					"Setting StartOfOnlineArchive failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
		}
		try {
			n.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting StartOfOnlineArchive failed unexpectedly", e);
		}
	}

	@Override
	@Mandatory
	public AggregateConfigurationTypeNode getAggregateConfigurationNode() {
		// The result of getComponent is cast to AggregateConfigurationTypeNode: a component of
		// another class under that name throws ClassCastException, and a null result passes the
		// cast unchanged.
		return (AggregateConfigurationTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AggregateConfiguration"));
	}

	@Override
	@Optional
	public FolderTypeNode getAggregateFunctionsNode() {
		// AggregateFunctions is optional; the component is cast to FolderTypeNode, and a null
		// result passes through.
		return (FolderTypeNode) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "AggregateFunctions"));
	}
}
