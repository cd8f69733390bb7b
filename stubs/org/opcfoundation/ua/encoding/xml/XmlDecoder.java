// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.builtintypes.XmlElement;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.IDecoder;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Decodes values in the UA XML encoding, as found in the Value elements of NodeSet files: the
 * builtin types, their ListOf arrays and ExtensionObjects whose body is a structure of the stack
 * (filled through its setters, field by field).
 */
public class XmlDecoder implements IDecoder {

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String CORE_PACKAGE = "org.opcfoundation.ua.core.";

	private final EncoderContext ctx;
	private Element root;
	/** The namespace table the indexes in the XML refer to (null: the context's own). */
	private NamespaceTable namespaceTable;

	/**
	 * In this stub, getVariant is the only way to read values; the stack's XmlDecoder, like its
	 * IDecoder, also has a getter for each builtin type and for encodeables.
	 */
	public XmlDecoder(XmlElement xml, EncoderContext ctx) throws DecodingException {
		this.ctx = ctx;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml.getData()))).getDocumentElement();
		} catch (Exception e) {
			throw new DecodingException(e);
		}
	}

	/**
	 * Sets the table that namespace indexes in the XML refer to; they are translated into
	 * indexes of the context's namespace table.
	 */
	public void setNamespaceTable(NamespaceTable namespaceTable) {
		this.namespaceTable = namespaceTable;
	}

	public void close() {
		root = null;
	}

	/**
	 * Reads a Variant: the element named fieldName (the root element itself for an empty name),
	 * whose child element holds the value (e.g. {@code <Value><Int32>5</Int32></Value>}).
	 */
	public Variant getVariant(String fieldName) throws DecodingException {
		if (root == null)
			throw new DecodingException("decoder closed");
		Element e = root;
		if (fieldName != null && !fieldName.isEmpty() && !fieldName.equals(name(root))) {
			e = child(root, fieldName);
			if (e == null)
				return new Variant(null);
		}
		if (isTypeName(name(e)))
			return new Variant(readValue(e));
		return readVariant(e);
	}

	private Variant readVariant(Element wrapper) throws DecodingException {
		Element content = isNil(wrapper) ? null : firstChild(wrapper);
		return new Variant(content == null ? null : readValue(content));
	}

	/** Reads a value whose element name is its type: a builtin type or ListOf one. */
	private Object readValue(Element e) throws DecodingException {
		String type = name(e);
		if (type.startsWith("ListOf")) {
			String itemType = type.substring("ListOf".length());
			Class<?> itemClass = builtinClass(itemType);
			if (itemClass == null)
				return null;
			List<Element> items = children(e);
			Object array = Array.newInstance(itemClass, items.size());
			for (int i = 0; i < items.size(); i++)
				Array.set(array, i, readBuiltin(itemType, items.get(i)));
			return array;
		}
		return readBuiltin(type, e);
	}

	private static boolean isTypeName(String name) {
		return name.startsWith("ListOf") || builtinClass(name) != null;
	}

	private static final Map<String, Class<?>> BUILTIN = new HashMap<String, Class<?>>();
	private static final Map<Class<?>, String> BUILTIN_NAME = new HashMap<Class<?>, String>();

	private static void builtin(String name, Class<?> clazz) {
		BUILTIN.put(name, clazz);
		BUILTIN_NAME.put(clazz, name);
	}

	static {
		builtin("Boolean", Boolean.class);
		builtin("SByte", Byte.class);
		builtin("Byte", UnsignedByte.class);
		builtin("Int16", Short.class);
		builtin("UInt16", UnsignedShort.class);
		builtin("Int32", Integer.class);
		builtin("UInt32", UnsignedInteger.class);
		builtin("Int64", Long.class);
		builtin("UInt64", UnsignedLong.class);
		builtin("Float", Float.class);
		builtin("Double", Double.class);
		builtin("String", String.class);
		builtin("DateTime", DateTime.class);
		builtin("Guid", UUID.class);
		builtin("ByteString", byte[].class);
		builtin("XmlElement", XmlElement.class);
		builtin("NodeId", NodeId.class);
		builtin("ExpandedNodeId", ExpandedNodeId.class);
		builtin("StatusCode", StatusCode.class);
		builtin("QualifiedName", QualifiedName.class);
		builtin("LocalizedText", LocalizedText.class);
		builtin("ExtensionObject", ExtensionObject.class);
		builtin("DataValue", DataValue.class);
		builtin("Variant", Variant.class);
	}

	private static Class<?> builtinClass(String name) {
		return BUILTIN.get(name);
	}

	private Object readBuiltin(String type, Element e) throws DecodingException {
		if (isNil(e))
			return null;
		String text = e.getTextContent().trim();
		try {
			switch (type) {
			case "Boolean":
				return Boolean.valueOf("true".equals(text) || "1".equals(text));
			case "SByte":
				return Byte.valueOf(text);
			case "Byte":
				return UnsignedByte.parseUnsignedByte(text);
			case "Int16":
				return Short.valueOf(text);
			case "UInt16":
				return UnsignedShort.parseUnsignedShort(text);
			case "Int32":
				return Integer.valueOf(text);
			case "UInt32":
				return UnsignedInteger.parseUnsignedInteger(text);
			case "Int64":
				return Long.valueOf(text);
			case "UInt64":
				return UnsignedLong.parseUnsignedLong(text);
			case "Float":
				return Float.valueOf((float) parseDouble(text));
			case "Double":
				return Double.valueOf(parseDouble(text));
			case "String":
				return e.getTextContent();
			case "DateTime":
				return DateTime.parseDateTime(text);
			case "Guid": {
				Element s = child(e, "String");
				return UUID.fromString(s != null ? s.getTextContent().trim() : text);
			}
			case "ByteString":
				return Base64.getMimeDecoder().decode(text);
			case "XmlElement": {
				Element content = firstChild(e);
				return content == null ? null : new XmlElement(serialize(content));
			}
			case "NodeId":
				return readNodeId(e);
			case "ExpandedNodeId":
				return readExpandedNodeId(e);
			case "StatusCode": {
				Element code = child(e, "Code");
				return new StatusCode(code == null ? UnsignedInteger.ZERO
						: UnsignedInteger.parseUnsignedInteger(code.getTextContent().trim()));
			}
			case "QualifiedName": {
				Element ns = child(e, "NamespaceIndex");
				Element name = child(e, "Name");
				int index = ns == null ? 0 : Integer.parseInt(ns.getTextContent().trim());
				return new QualifiedName(mapIndex(index), name == null ? null : name.getTextContent());
			}
			case "LocalizedText": {
				Element locale = child(e, "Locale");
				Element t = child(e, "Text");
				String l = locale == null ? "" : locale.getTextContent().trim();
				String s = t == null ? null : t.getTextContent();
				return l.isEmpty() ? new LocalizedText(s, LocalizedText.NO_LOCALE) : new LocalizedText(s, l);
			}
			case "ExtensionObject":
				return readExtensionObject(e);
			case "Variant":
				return readVariant(e);
			case "DataValue":
				return readDataValue(e);
			default:
				return null;
			}
		} catch (DecodingException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new DecodingException(new IllegalArgumentException("Cannot decode " + type + " from '" + text + "'", ex));
		}
	}

	private static double parseDouble(String text) {
		if ("INF".equals(text))
			return Double.POSITIVE_INFINITY;
		if ("-INF".equals(text))
			return Double.NEGATIVE_INFINITY;
		return Double.parseDouble(text);
	}

	private NodeId readNodeId(Element e) {
		Element id = child(e, "Identifier");
		String text = (id != null ? id.getTextContent() : e.getTextContent()).trim();
		if (text.isEmpty())
			return NodeId.NULL;
		NodeId nodeId = NodeId.parseNodeId(text);
		int index = mapIndex(nodeId.getNamespaceIndex());
		return index == nodeId.getNamespaceIndex() ? nodeId : NodeId.get(nodeId.getIdType(), index, nodeId.getValue());
	}

	private ExpandedNodeId readExpandedNodeId(Element e) {
		Element id = child(e, "Identifier");
		String text = (id != null ? id.getTextContent() : e.getTextContent()).trim();
		if (text.isEmpty())
			return ExpandedNodeId.NULL;
		ExpandedNodeId nodeId = ExpandedNodeId.parseExpandedNodeId(text);
		if (nodeId.getNamespaceUri() != null)
			return nodeId;
		int index = mapIndex(nodeId.getNamespaceIndex());
		return index == nodeId.getNamespaceIndex() ? nodeId
				: new ExpandedNodeId(NodeId.get(nodeId.getIdType(), index, nodeId.getValue()));
	}

	private DataValue readDataValue(Element e) throws DecodingException {
		Element value = child(e, "Value");
		Element status = child(e, "StatusCode");
		Element source = child(e, "SourceTimestamp");
		Element server = child(e, "ServerTimestamp");
		return new DataValue(value == null ? new Variant(null) : readVariant(value),
				status == null ? StatusCode.GOOD : (StatusCode) readBuiltin("StatusCode", status),
				source == null ? null : (DateTime) readBuiltin("DateTime", source),
				server == null ? null : (DateTime) readBuiltin("DateTime", server));
	}

	/**
	 * An ExtensionObject: the TypeId (a type or encoding id) names the structure class; the Body
	 * holds the structure element. Unknown types decode as null.
	 */
	private ExtensionObject readExtensionObject(Element e) throws DecodingException {
		Element typeId = child(e, "TypeId");
		Element body = child(e, "Body");
		Element content = body == null ? null : firstChild(body);
		if (content == null)
			return null;
		Class<?> clazz = null;
		if (typeId != null) {
			NodeId id = readNodeId(typeId);
			IEncodeableSerializer serializer = ctx == null ? null : ctx.getEncodeableSerializer();
			if (serializer != null && !NodeId.isNull(id)) {
				clazz = serializer.getClass(new ExpandedNodeId(id));
				// A serializer may know the id in its nsu= form only
				if (clazz == null && ctx.getNamespaceTable() != null)
					clazz = serializer.getClass(ctx.getNamespaceTable().toExpandedNodeId(id));
			}
		}
		if (clazz == null)
			try {
				clazz = Class.forName(CORE_PACKAGE + name(content));
			} catch (ClassNotFoundException ex) {
				return null;
			}
		if (!Structure.class.isAssignableFrom(clazz))
			return null;
		Structure structure = (Structure) readStructure(clazz, content);
		try {
			return ExtensionObject.binaryEncode(structure, ctx);
		} catch (Exception ex) {
			throw new DecodingException(ex);
		}
	}

	/** Creates the structure and sets each field found as a child element. */
	private Object readStructure(Class<?> clazz, Element e) throws DecodingException {
		Object result;
		try {
			result = clazz.getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			throw new DecodingException(ex);
		}
		Map<String, Method> setters = new HashMap<String, Method>();
		for (Method m : clazz.getMethods())
			if (m.getName().startsWith("set") && m.getParameterCount() == 1)
				setters.put(m.getName().substring(3), m);
		for (Element field : children(e)) {
			Method setter = setters.get(name(field));
			if (setter == null)
				continue;
			Object value = readField(setter.getParameterTypes()[0], field);
			try {
				setter.invoke(result, value);
			} catch (Exception ex) {
				throw new DecodingException(ex);
			}
		}
		return result;
	}

	private Object readField(Class<?> type, Element e) throws DecodingException {
		if (isNil(e))
			return null;
		String builtin = BUILTIN_NAME.get(type);
		if (builtin != null)
			return readBuiltin(builtin, e);
		if (type.isArray()) {
			List<Element> items = children(e);
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++)
				Array.set(array, i, readField(type.getComponentType(), items.get(i)));
			return array;
		}
		if (type.isEnum())
			return readEnum(type, e.getTextContent().trim());
		if (Structure.class.isAssignableFrom(type))
			return readStructure(type, e);
		return null;
	}

	/** Enumerations are written as Name_Value (e.g. Server_0). */
	private static Object readEnum(Class<?> type, String text) throws DecodingException {
		int sep = text.lastIndexOf('_');
		try {
			if (sep >= 0)
				return type.getMethod("valueOf", int.class).invoke(null, Integer.parseInt(text.substring(sep + 1)));
			for (Object c : type.getEnumConstants())
				if (((Enum<?>) c).name().equals(text))
					return c;
			return null;
		} catch (Exception ex) {
			throw new DecodingException(ex);
		}
	}

	/** Translates a namespace index of the XML into the context's namespace table. */
	private int mapIndex(int index) {
		if (index == 0 || namespaceTable == null || ctx == null || ctx.getNamespaceTable() == null)
			return index;
		String uri = namespaceTable.getUri(index);
		if (uri == null)
			return index;
		int global = ctx.getNamespaceTable().getIndex(uri);
		return global >= 0 ? global : index;
	}

	private static String name(Node n) {
		String local = n.getLocalName();
		if (local != null)
			return local;
		String name = n.getNodeName();
		int colon = name.indexOf(':');
		return colon >= 0 ? name.substring(colon + 1) : name;
	}

	private static boolean isNil(Element e) {
		return "true".equals(e.getAttributeNS(XSI, "nil"));
	}

	private static List<Element> children(Element e) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				result.add((Element) n);
		return result;
	}

	private static Element firstChild(Element e) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	private static Element child(Element e, String name) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && name.equals(name(n)))
				return (Element) n;
		return null;
	}

	private static String serialize(Element e) throws DecodingException {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(e), new StreamResult(w));
			return w.toString();
		} catch (Exception ex) {
			throw new DecodingException(ex);
		}
	}

}
