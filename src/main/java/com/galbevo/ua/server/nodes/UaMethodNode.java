/*
 * Represents a Method node in the server address space. The Executable and UserExecutable flags
 * are kept in fields and served through attribute reads, attribute writes and the MethodAttributes
 * snapshot, while every other attribute is passed on to BaseNode. The input and output argument
 * lists are not stored here: they are read on demand from the child properties named
 * InputArguments and OutputArguments and converted by decodeArguments.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.MethodArgumentException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.MethodAttributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.encoding.DecodingException;

public class UaMethodNode extends BaseNode implements UaMethod {
	/**
	 * Browse names of the child properties that getInputArguments and getOutputArguments look up;
	 * a method without such a property reports null arguments.
	 */
	protected static final QualifiedName INPUT_ARGUMENTS = new QualifiedName(
			"InputArguments");
	protected static final QualifiedName OUTPUT_ARGUMENTS = new QualifiedName(
			"OutputArguments");
	/**
	 * Both flags start as true, so a new method is callable until set otherwise; the two flags are
	 * independent of each other.
	 */
	private Boolean executable = true;
	private Boolean userExecutable = true;

	public UaMethodNode(NodeManagerUaNode nm, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nm, nodeId, browseName, displayName);
	}

	public UaMethodNode(NodeManagerUaNode nm, NodeId nodeId, String browseName,
			Locale locale) {
		super(nm, nodeId, browseName, locale);
	}

	@Override
	public NodeAttributes getAttributes() {
		return getAttributes(new MethodAttributes());
	}

	@Override
	public Boolean getExecutable() {
		return executable;
	}

	@Override
	public Argument[] getInputArguments() throws MethodArgumentException {
		return decodeArguments(getProperty(INPUT_ARGUMENTS));
	}

	@Override
	public final NodeClass getNodeClass() {
		return NodeClass.Method;
	}

	@Override
	public Argument[] getOutputArguments() throws MethodArgumentException {
		return decodeArguments(getProperty(OUTPUT_ARGUMENTS));
	}

	@Override
	public Boolean getUserExecutable() {
		return userExecutable;
	}

	@Override
	public void setAttributes(NodeAttributes attributes) {
		// Only Executable is taken from the attributes, and UserExecutable keeps its current
		// value. A NodeAttributes that is not a MethodAttributes makes the cast throw
		// ClassCastException.
		setExecutable(((MethodAttributes) attributes).getExecutable());
		super.setAttributes(attributes);
	}

	@Override
	public void setExecutable(Boolean executable) {
		this.executable = executable;
	}

	@Override
	public void setUserExecutable(Boolean userExecutable) {
		this.userExecutable = userExecutable;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Reads the argument list from the property value, decoding extension
	 * objects when needed.
	 */
	private Argument[] decodeArguments(UaProperty argumentsProperty)
			throws MethodArgumentException {
		// A missing property and a property whose DataValue holds no value both give null, not an
		// empty array.
		if ((argumentsProperty == null) || argumentsProperty.getValue().isNull())
			return null;
		// Unwraps the DataValue, then the Variant, to reach the raw stored object.
		Object value = argumentsProperty.getValue().getValue().getValue();

		// Values already held as Argument[] need no decoding and are returned as they are.
		if (value instanceof Argument[])
			return (Argument[]) value;

		ExtensionObject[] exs;
		try {
			// Any other array or scalar type fails the cast and is reported as a
			// MethodArgumentException.
			exs = (ExtensionObject[]) value;
		} catch (final ClassCastException ce) {
			throw new MethodArgumentException(
					"Property does not contain argument values.");
		}
		// A null ExtensionObject array yields an empty Argument array rather than null.
		final Argument[] args = new Argument[(exs == null) ? 0 : exs.length];
		for (int i = 0; i < args.length; i++) {
			try {
				// Each entry is decoded with the encoder context of the node manager table. If,
				// say, the second of three entries fails, the error reads "Cannot decode argument
				// value #1" and no partial array is returned.
				args[i] = (Argument) exs[i].decode(this.nodeManager
						.getNodeManagerTable().getEncoderContext());
			} catch (final DecodingException e) {
				throw new MethodArgumentException(
						"Cannot decode argument value #" + i);
			}
		}
		return args;
	}

	protected NodeAttributes getAttributes(MethodAttributes attributes) {
		// The base call fills the attributes common to all nodes before the two executable flags
		// are added.
		super.getAttributes(attributes);
		attributes.setExecutable(getExecutable());
		attributes.setUserExecutable(getUserExecutable());
		return attributes;
	}

	@Override
	protected void initSupportedAttributes(List<UnsignedInteger> attributes) {
		super.initSupportedAttributes(attributes);
		attributes.add(Attributes.Executable);
		attributes.add(Attributes.UserExecutable);
	}

	@Override
	protected void readAttributeValue(UnsignedInteger attributeId,
			DataValue dataValue) throws StatusException {
		// Executable and UserExecutable are answered from the fields; all other attribute ids go
		// to the superclass.
		if (attributeId.equals(Attributes.Executable)) {
			dataValue.setValue(new Variant(executable));
		} else if (attributeId.equals(Attributes.UserExecutable)) {
			dataValue.setValue(new Variant(userExecutable));
		} else
			super.readAttributeValue(attributeId, dataValue);
	}

	@Override
	protected void writeAttributeValue(UnsignedInteger attributeId,
			Object newValue, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoSeconds) throws StatusException {
		if (attributeId.equals(Attributes.Executable)) {
			// The new value is cast to Boolean, so a write of any other type throws
			// ClassCastException before the field changes.
			executable = (Boolean) newValue;
		} else if (attributeId.equals(Attributes.UserExecutable)) {
			userExecutable = (Boolean) newValue;
		} else
			super.writeAttributeValue(attributeId, newValue, statusCode,
					sourceTimestamp, sourcePicoSeconds);
	}
}
