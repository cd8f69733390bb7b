/*
 * Models an OPC UA Method node on the client side. The node holds its Executable and
 * UserExecutable flags as fields, which are read and written through the attribute hooks and
 * copied into or out of MethodAttributes. The base node class handles every other attribute. Input
 * and output arguments are not stored here: each getter looks up the matching property by browse
 * name and converts that property's array value into Argument[]. ExtensionObject elements are
 * decoded with the client's encoder context, which comes from the address space.
 */
package com.galbevo.ua.client.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.MethodArgumentException;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaProperty;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.MethodAttributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.encoding.DecodingException;

public class UaMethodImpl extends UaNodeImpl implements UaMethod {
    /**
     * Browse names used by the two argument getters to find their properties among the node's
     * properties.
     */
    private static final QualifiedName inputArgumentsName = new QualifiedName("InputArguments");
    private static final QualifiedName outputArgumentsName = new QualifiedName("OutputArguments");
    /**
     * Both flags start as true with the shorter constructors. The full constructor overwrites them
     * with whatever it is given, including null.
     */
    private Boolean executable = true;
    private Boolean userExecutable = true;

    public UaMethodImpl(final AddressSpace addressSpace, final NodeId nodeId, final QualifiedName browseName,
            final LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    public UaMethodImpl(final AddressSpace addressSpace,
            final NodeId nodeId,
            final QualifiedName browseName,
            final LocalizedText displayName,
            final LocalizedText description,
            final EnumSet<WriteAccess> writeMask,
            final EnumSet<WriteAccess> userWriteMask,
            final UaClientReference[] references,
            final UaProperty[] properties,
            final Boolean executable,
            final Boolean userExecutable) {
        super(addressSpace, nodeId, browseName, displayName, description, writeMask, userWriteMask, references,
                properties);
        this.executable = executable;
        this.userExecutable = userExecutable;
    }

    public UaMethodImpl(final AddressSpace addressSpace, final NodeId nodeId, final String displayName,
            final Locale locale) {
        super(addressSpace, nodeId, displayName, locale);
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
        // A node without an InputArguments property yields null, not an empty array, through
        // toArguments.
        final UaProperty property = getProperty(inputArgumentsName);
        return toArguments(property);
    }

    @Override
    public final NodeClass getNodeClass() {
        return NodeClass.Method;
    }

    @Override
    public Argument[] getOutputArguments() throws MethodArgumentException {
        // Works the same way as getInputArguments, but uses the OutputArguments property.
        final UaProperty property = getProperty(outputArgumentsName);
        return toArguments(property);
    }

    @Override
    public Boolean getUserExecutable() {
        return userExecutable;
    }

    /**
     * Copies the base attributes and then Executable only. UserExecutable is not taken from the
     * MethodAttributes here, so it keeps its current value.
     */
    public void setAttributes(final MethodAttributes attributes) {
        super.setAttributes(attributes);
        setExecutable(attributes.getExecutable());
    }

    @Override
    public void setExecutable(final Boolean executable) {
        this.executable = executable;
    }

    @Override
    public void setUserExecutable(final Boolean userExecutable) {
        this.userExecutable = userExecutable;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // Converts the array value of an argument property (Argument, Structure or ExtensionObject elements)
    private Argument[] toArguments(final UaProperty property) throws MethodArgumentException {
        Object[] objs;

        // A missing property or a null data value returns null instead of throwing, so callers
        // must check for null before iterating.
        if ((property == null) || (property.getValue().isNull())) {
            return null;
        }
        // A scalar value is rejected even when it holds a single Argument; only arrays are
        // accepted.
        if (!property.getValue().getValue().isArray()) {
            throw new MethodArgumentException("Property is not an array: " + property.getBrowseName());
        }
        final Object extObj = property.getValue().getValue().getValue();
        objs = (Object[]) extObj;
        // An array whose runtime type is already Argument[] is returned directly without
        // per-element conversion.
        if (objs instanceof Argument[]) {
            return (Argument[]) objs;
        }
        // The result keeps the source length and order. For example, three ExtensionObjects give a
        // three-element array whose element i is decoded from source element i.
        final Argument[] r = new Argument[objs.length];
        if (objs instanceof Structure[]) {
            final Structure[] args = (Structure[]) objs;
            for (int i = 0; i < args.length; ++i) {
                try {
                    // Every Structure must really be an Argument. The first element that is not
                    // stops the conversion, and the error reports its index.
                    r[i] = (Argument) args[i];
                } catch (final ClassCastException e) {
                    throw new MethodArgumentException("Cannot cast argument value #" + i + " " + args[i]);
                }
            }
        } else if (objs instanceof ExtensionObject[]) {
            final ExtensionObject[] extObjs = (ExtensionObject[]) objs;
            for (int i = 0; i < extObjs.length; ++i) {
                try {
                    // Decoding needs addressSpace to provide a client with an encoder context. A
                    // decoding failure is reported with the element index, and the cause is not
                    // attached.
                    r[i] = (Argument) extObjs[i].decode(addressSpace.getClient().getEncoderContext());
                } catch (final DecodingException e) {
                    throw new MethodArgumentException("Cannot decode argument value #" + i);
                }
            }
        } else {
            // Any other element type, such as a plain Object[] array, ends up here.
            throw new MethodArgumentException("Cannot cast arguments from " + objs);
        }

        return r;
    }

    /**
     * The base fills the common fields first, then the two flags are added through their getters.
     * getAttributes() passes in a fresh MethodAttributes.
     */
    protected NodeAttributes getAttributes(final MethodAttributes attributes) {
        super.getAttributes(attributes);
        attributes.setExecutable(getExecutable());
        attributes.setUserExecutable(getUserExecutable());
        return attributes;
    }

    @Override
    protected void initSupportedAttributes(final List<UnsignedInteger> attrList) {
        // The two method attributes are appended after the base list, so the inherited attribute
        // ids come first.
        super.initSupportedAttributes(attrList);
        attrList.add(Attributes.Executable);
        attrList.add(Attributes.UserExecutable);
    }

    @Override
    protected void readAttributeValue(final UnsignedInteger attributeId, final DataValue v) throws StatusException {
        // Only the two flags are answered from fields here. Every other attribute id goes to the
        // base implementation, which may throw StatusException.
        if (attributeId.equals(Attributes.Executable)) {
            v.setValue(new Variant(executable));
        } else if (attributeId.equals(Attributes.UserExecutable)) {
            v.setValue(new Variant(userExecutable));
        } else {
            super.readAttributeValue(attributeId, v);
        }
    }

    @Override
    protected void writeAttributeValue(final UnsignedInteger attributeId, final Object value,
            final StatusCode statusCode, final DateTime sourceTimestamp, final UnsignedShort sourcePicoseconds) throws StatusException {
        if (attributeId.equals(Attributes.Executable)) {
            // The value must be a Boolean or the cast throws; statusCode, sourceTimestamp and sourcePicoseconds are not
            // used for these two attributes.
            executable = (Boolean) value;
        } else if (attributeId.equals(Attributes.UserExecutable)) {
            // Works the same way as the Executable branch: a non-Boolean value makes the cast
            // throw ClassCastException before the field changes.
            userExecutable = (Boolean) value;
        } else {
            // Any attribute other than the two flags is written by the base class with the full
            // set of arguments.
            super.writeAttributeValue(attributeId, value, statusCode, sourceTimestamp, sourcePicoseconds);
        }
    }
}
