package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Optional;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.LimitAlarmType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A server-side node representing an instance of {@link LimitAlarmType}.
 */
public abstract class LimitAlarmTypeNodeBase extends AlarmConditionTypeNode
		implements LimitAlarmType {

	/**
	 * Constructor
	 * 
	 * @param nodeManager
	 * @param nodeId
	 * @param browseName
	 * @param displayName
	 */
	protected LimitAlarmTypeNodeBase(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
	}

	/**
	 * <p>
	 * The HighHighLimit property.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the instance, or null if it does not exist.
	 */
	@Override
	@Optional
	public UaProperty getHighHighLimitNode() {
		// The property is looked up by browse name in the standard namespace on every call, not
		// cached. The result is null when the optional property was not created for this node.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "HighHighLimit"));
	}

	/**
	 * <p>
	 * See {@link #getHighHighLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the property value, or null if it does not exist.
	 */
	@Override
	@Optional
	public Double getHighHighLimit() {
		UaVariable p = getHighHighLimitNode();
		// Null means the property is absent. The cast assumes the stored value is a Double or
		// null, and any other type throws ClassCastException.
		return p == null ? null : (Double) p.getValue().getValue().getValue();
	}

	/**
	 * <p>
	 * See {@link #getHighHighLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @param value
	 *            new property value.
	 */
	@Override
	@Optional
	public void setHighHighLimit(Double value) {
		UaVariable p = getHighHighLimitNode();
		// An absent optional property is treated as a programming error and raised as an unchecked
		// exception, not a status code. The property has to be created when the node is built.
		if (p == null)
			throw new RuntimeException(
					"Setting HighHighLimit failed: does not exist "
							+ "(Optional Nodes must be configured "
							+ "in NodeBuilder)");
		try {
			// A null argument is passed straight to the property.
			p.setValue(value);
		} catch (StatusException e) {
			// The setter declares no checked exception, so a StatusException is wrapped, with the
			// original kept as the cause.
			throw new RuntimeException(
					"Setting HighHighLimit failed unexpectedly", e);
		}
	}

	/**
	 * <p>
	 * The HighLimit property.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the instance, or null if it does not exist.
	 */
	@Override
	@Optional
	public UaProperty getHighLimitNode() {
		// This uses the same lookup as getHighHighLimitNode, with the browse name HighLimit.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "HighLimit"));
	}

	/**
	 * <p>
	 * See {@link #getHighLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the property value, or null if it does not exist.
	 */
	@Override
	@Optional
	public Double getHighLimit() {
		UaVariable p = getHighLimitNode();
		return p == null ? null : (Double) p.getValue().getValue().getValue();
	}

	/**
	 * <p>
	 * See {@link #getHighLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @param value
	 *            new property value.
	 */
	@Override
	@Optional
	public void setHighLimit(Double value) {
		// This uses the same absent-property and wrapping rules as setHighHighLimit.
		UaVariable p = getHighLimitNode();
		if (p == null)
			throw new RuntimeException(
					"Setting HighLimit failed: does not exist "
							+ "(Optional Nodes must be configured "
							+ "in NodeBuilder)");
		try {
			p.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting HighLimit failed unexpectedly", e);
		}
	}

	/**
	 * <p>
	 * The LowLimit property.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the instance, or null if it does not exist.
	 */
	@Override
	@Optional
	public UaProperty getLowLimitNode() {
		// This uses the same lookup as getHighHighLimitNode, with the browse name LowLimit.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "LowLimit"));
	}

	/**
	 * <p>
	 * See {@link #getLowLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the property value, or null if it does not exist.
	 */
	@Override
	@Optional
	public Double getLowLimit() {
		UaVariable p = getLowLimitNode();
		return p == null ? null : (Double) p.getValue().getValue().getValue();
	}

	/**
	 * <p>
	 * See {@link #getLowLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @param value
	 *            new property value.
	 */
	@Override
	@Optional
	public void setLowLimit(Double value) {
		// This uses the same absent-property and wrapping rules as setHighHighLimit.
		UaVariable p = getLowLimitNode();
		if (p == null)
			throw new RuntimeException(
					"Setting LowLimit failed: does not exist "
							+ "(Optional Nodes must be configured "
							+ "in NodeBuilder)");
		try {
			p.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting LowLimit failed unexpectedly", e);
		}
	}

	/**
	 * <p>
	 * The LowLowLimit property.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the instance, or null if it does not exist.
	 */
	@Override
	@Optional
	public UaProperty getLowLowLimitNode() {
		// This uses the same lookup as getHighHighLimitNode, with the browse name LowLowLimit.
		return getProperty(getQualifiedName(
				"http://opcfoundation.org/UA/", "LowLowLimit"));
	}

	/**
	 * <p>
	 * See {@link #getLowLowLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @return the property value, or null if it does not exist.
	 */
	@Override
	@Optional
	public Double getLowLowLimit() {
		UaVariable p = getLowLowLimitNode();
		return p == null ? null : (Double) p.getValue().getValue().getValue();
	}

	/**
	 * <p>
	 * See {@link #getLowLowLimitNode()} for description.
	 * <p>
	 * This property is optional.
	 * 
	 * @param value
	 *            new property value.
	 */
	@Override
	@Optional
	public void setLowLowLimit(Double value) {
		// This uses the same absent-property and wrapping rules as setHighHighLimit.
		UaVariable p = getLowLowLimitNode();
		if (p == null)
			throw new RuntimeException(
					"Setting LowLowLimit failed: does not exist "
							+ "(Optional Nodes must be configured "
							+ "in NodeBuilder)");
		try {
			p.setValue(value);
		} catch (StatusException e) {
			throw new RuntimeException(
					"Setting LowLowLimit failed unexpectedly", e);
		}
	}
}
