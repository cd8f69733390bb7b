/*
 * Keeps a sorted concurrent map from namespace index to NodeManager and routes every address-space
 * call to the manager that owns the namespace of the node id involved. These calls include adding
 * and deleting nodes and references, browsing, reads and writes, method calls, monitored items and
 * history. Ids given by namespace URI are first resolved through the server's namespace table. The
 * nested SAX handler turns a model design XML file into AddNodesItem and AddReferencesItem lists,
 * taking node ids from a CSV map or from the standard Identifiers constants. Its parseFile must
 * run before createModel, and createModel feeds the items back through this table's addNode and
 * addReference. loadNodesFromXml ties these steps together.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.DataTypeConverter;
import com.galbevo.ua.ModelException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.UaAddressSpace;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaNodeFactoryException;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.nodes.UaExternalNode;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.common.IdentifierDescriptions;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.opcfoundation.ua.core.AggregateFilterResult;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.BrowseDirection;
import org.opcfoundation.ua.core.BrowsePathTarget;
import org.opcfoundation.ua.core.BrowseResultMask;
import org.opcfoundation.ua.core.DataTypeAttributes;
import org.opcfoundation.ua.core.EventFilter;
import org.opcfoundation.ua.core.EventFilterResult;
import org.opcfoundation.ua.core.HistoryReadDetails;
import org.opcfoundation.ua.core.HistoryUpdateDetails;
import org.opcfoundation.ua.core.HistoryUpdateResult;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MethodAttributes;
import org.opcfoundation.ua.core.MonitoringFilter;
import org.opcfoundation.ua.core.MonitoringParameters;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ObjectAttributes;
import org.opcfoundation.ua.core.ObjectTypeAttributes;
import org.opcfoundation.ua.core.QueryFirstRequest;
import org.opcfoundation.ua.core.QueryFirstResponse;
import org.opcfoundation.ua.core.QueryNextRequest;
import org.opcfoundation.ua.core.QueryNextResponse;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.ReferenceTypeAttributes;
import org.opcfoundation.ua.core.RelativePath;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.core.VariableAttributes;
import org.opcfoundation.ua.core.VariableTypeAttributes;
import org.opcfoundation.ua.core.ViewAttributes;
import org.opcfoundation.ua.core.ViewDescription;
import org.opcfoundation.ua.encoding.DecodingException;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Stores the list of nodemanagers and redirects the functions to the proper nodemanager.
 */
@SuppressWarnings("deprecation")
public class NodeManagerTable implements UaAddressSpace {

	/**
	 * SAX handler that parses a UA model design XML file into AddNodes and AddReferences items.
	 */
	public static class ModelParserForUaDefinedTypes extends DefaultHandler {


		/**
		 * Parent node and parent reference type of a node, keyed by symbolic names.
		 */
		public static class ParentDefinition {

			/**
			 * Explicit parent of the node; when non-null, getParentNodeId returns it before it
			 * looks at a BaseType attribute or at the enclosing open node.
			 */
			private final NodeId parent;

			/**
			 * When non-null, addNodeItem uses this as the reference type and skips its choice by
			 * property type or node class.
			 */
			private final NodeId parentReferenceType;

			public ParentDefinition(NodeId parent, NodeId parentReferenceType) {
				super();
				this.parent = parent;
				this.parentReferenceType = parentReferenceType;
			}


			/**
			 * @return the parent
			 */
			public NodeId getParent() {
				return parent;
			}


			/**
			 * @return the parentReferenceType
			 */
			public NodeId getParentReferenceType() {
				return parentReferenceType;
			}

		}


		/**
		 * Every local element name the parser accepts. Both SAX callbacks look names up with
		 * valueOf, so an unlisted element throws out of reader.parse, and parseFile then records
		 * the exception as an error.
		 */
		private enum ElementType {

			Argument,
			BrowseName,
			Children,
			ClassName,
			DataType,
			DefaultValue,
			Description,
			Dictionary,
			DisplayName,
			Encoding,
			Encodings,
			Field,
			Fields,
			InputArguments,
			InverseName,
			Method,
			ModelDesign,
			Namespace,
			Namespaces,
			Object,
			ObjectType,
			OutputArguments,
			Property,
			Reference,
			References,
			ReferenceType,
			TargetId,
			Variable,
			VariableType,
			View
		}

		private static final Logger logger = LoggerFactory.getLogger(ModelParserForUaDefinedTypes.class);

		/**
		 * Type definition that marks properties; addNodeItem compares against it to link such
		 * nodes with HasProperty.
		 */
		private static final ExpandedNodeId propertyTypeId = new ExpandedNodeId(Identifiers.PropertyType);

		/**
		 * Each line is split at commas into name, id and node class. An id that parses as an int
		 * becomes a numeric id, and any other text stays a string id: "Boiler,1001,ObjectType"
		 * gives numeric 1001, while "Pump,PumpA,Object" gives string "PumpA". The class must match
		 * a NodeClass constant exactly, a line with fewer than three columns throws
		 * ArrayIndexOutOfBoundsException, and a repeated name keeps the later line.
		 */
		public static Map<String, PredefinedIdPair> getCsvIds(URL csvFileUrl) throws NumberFormatException, IllegalArgumentException, IOException {

			final Map<String, PredefinedIdPair> result = new HashMap<>();
			final BufferedReader reader = new BufferedReader(new InputStreamReader(csvFileUrl.openStream()));
			String line = null;
			while((line = reader.readLine()) != null) {
				final String[] entries = line.split(",");
				try {
					result.put(entries[0], new PredefinedIdPair(new UnsignedInteger(Integer.parseInt(entries[1])), NodeClass.valueOf(entries[2])));
				} catch (final NumberFormatException ignore) {
					result.put(entries[0], new PredefinedIdPair(entries[1], NodeClass.valueOf(entries[2])));
				}
			}
			return result;
		}

		/**
		 * The returned map contains pairs of Strings and NodeId values. The String is the name of the Field.
		 *
		 * For example NodeId for a Field named Identifiers.BaseDataType gets the name "BaseDataType".
		 *
		 * If the object is not a NodeId, the Field is not used for our purposes.
		 *
		 * @return parsed map of field names -> NodeIds
		 */

		public static synchronized Map<String, PredefinedIdPair> getIdentifierPairs() {
			// Built once under the class lock, and later calls return the same map. Each public
			// static Identifiers field holding a NodeId is stored under its field name with only
			// its raw identifier value and NodeClass.Unspecified, so the constant's namespace
			// index is dropped.
			if(identifierPairs == null) {
				identifierPairs = new ConcurrentHashMap<>();
				final Class identifiersClass = Identifiers.class;
				final Field[] fields = identifiersClass.getFields();
				for(final Field field: fields) {
					Object identifier;
					try {
						identifier = field.get(null);
					} catch (IllegalArgumentException | IllegalAccessException e) {
						//Unable to read the field, skip it
						continue;
					}
					if(identifier instanceof NodeId) identifierPairs.put(field.getName(), new PredefinedIdPair(((NodeId)identifier).getValue(), NodeClass.Unspecified));
				}
			}
			return identifierPairs;
		}

		public static synchronized Map<Object, String> getReverseIdentifierPairs() {
			// Inverse of identifierPairs, from identifier value to field name, built lazily under
			// the same lock. If two constants share a value, the one that getFields returns later
			// overwrites the earlier one.
			if(reverseIdentifierPairs == null) {
				reverseIdentifierPairs = new ConcurrentHashMap<>();
				final Class identifiersClass = Identifiers.class;
				final Field[] fields = identifiersClass.getFields();
				for(final Field field: fields) {
					Object identifier;
					try {
						identifier = field.get(null);
					} catch (IllegalArgumentException | IllegalAccessException e) {
						//Unable to read the field, skip it
						continue;
					}
					if(identifier instanceof NodeId) reverseIdentifierPairs.put(((NodeId)identifier).getValue(), field.getName());
				}
			}
			return reverseIdentifierPairs;
		}

		/**
		 * Returns the shared cached map itself, so a caller that changes it changes the ids seen
		 * by every later parser that uses the standard ids.
		 */
		public static Map<String, PredefinedIdPair> getStandardIds() throws IOException, IllegalArgumentException, IllegalAccessException {

			return getIdentifierPairs();
		}

		/**
		 * Lazily filled caches; they are written only inside the two synchronized getters above.
		 */
		private static Map<String, PredefinedIdPair> identifierPairs = null;

		private static Map<Object, String> reverseIdentifierPairs = null;

		/**
		 * URI under which plain and non-"ua" prefixed symbolic ids are looked up. It is set by
		 * setTargetNamespace, replaced by a ModelDesign TargetNamespace attribute, and defaulted
		 * to the UA namespace by parseFile when still null.
		 */
		private String targetNamespace;

		private final NodeManagerTable nodeManagerTable;

		private final EncoderContext encoderContext;

		private final URL url;

		/**
		 * Created once in the constructor and never cleared, so a second parseFile call on the
		 * same parser also returns the errors of the first.
		 */
		private final List<Exception> errors;

		/**
		 * Open XML elements. startElement adds one, and endElement takes one off only after its
		 * switch has run, so during the switch the closing element is still the last entry.
		 */
		private List<ElementType> elementStack;

		/**
		 * Finished node items in the order their elements close, so a nested node is queued before
		 * the node that contains it.
		 */
		private List<AddNodesItem> nodesToAdd;

		private List<AddReferencesItem> referencesToAdd;

		/**
		 * This list, addNodesItemStack and typeNameStack are kept the same depth: each node
		 * element adds one entry to all three, and the end of that element removes one from each.
		 */
		private List<NodeAttributes> nodeAttributesStack;

		private List<AddNodesItem> addNodesItemStack;

		private List<String> typeNameStack;

		/**
		 * SymbolicName of the last element that had one, written by readCommonAttributes.
		 * addNodeItem and getParentNodeId read it afterwards for the parentDefinitions lookup and
		 * for the type name stack.
		 */
		private String symbolicName;

		/**
		 * Reference under construction between a Reference start and end; the nested ReferenceType
		 * and TargetId texts fill in its type and target.
		 */
		private AddReferencesItem referenceItem;

		/**
		 * Text gathered by characters while collectingText is true. startText resets it, and the
		 * end of each text element clears the flag.
		 */
		private String text;

		private boolean collectingText;

		/**
		 * Arguments of the current InputArguments or OutputArguments block; the list is cleared
		 * when such a block starts.
		 */
		private List<Argument> arguments;

		/**
		 * Symbolic name to predefined id and node class. Node ids, argument lists and data types
		 * are all resolved through it, and a missing name makes get return null, so the following
		 * getId throws NullPointerException.
		 */
		private final Map<String, PredefinedIdPair> predefinedIdPairs;

		/**
		 * Locale given to every LocalizedText built from DisplayName, Description and InverseName
		 * text; parseFile sets it to English.
		 */
		private Locale locale;

		private final NamespaceTable namespaceTable;
		private String namespaceName;

		/**
		 * Null when the four-argument constructor is used, in which case parents and reference
		 * types come only from attributes, the open elements and defaults.
		 */
		private Map<String, ParentDefinition> parentDefinitions;

		/**
		 * Reads the encoder context from the table once. parseFile creates the working lists, so
		 * it must run before createModel.
		 */
		public ModelParserForUaDefinedTypes(NodeManagerTable nodeManagerTable, URL file, Map<String, PredefinedIdPair> predefinedIdPairs, NamespaceTable namespaceTable) {
			this.nodeManagerTable = nodeManagerTable;
			encoderContext = nodeManagerTable.getEncoderContext();
			url = file;
			this.predefinedIdPairs = predefinedIdPairs;
			this.namespaceTable = namespaceTable;
			errors = new ArrayList<>();
		}

		public ModelParserForUaDefinedTypes(NodeManagerTable nodeManagerTable, URL file, Map<String, PredefinedIdPair> predefinedIdPairs,
				NamespaceTable namespaceTable, Map<String, ParentDefinition> parentDefinitions) {
			this(nodeManagerTable, file, predefinedIdPairs, namespaceTable);
			this.parentDefinitions = parentDefinitions;
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		@Override
		public void characters(char[] ch, int index, int length) throws SAXException {
			// SAX may deliver one text node in several chunks, so each chunk is appended to what
			// was gathered so far.
			if(collectingText) this.text += new String(ch, index, length);
		}

		/**
		 * Adds all parsed nodes (reference types first) and references to the NodeManagerTable.
		 *
		 * @throws ServiceResultException
		 * @throws StatusException
		 */
		public void createModel() throws ServiceResultException, StatusException {
			// Reference types are added in a first pass, so they exist before the other nodes and
			// the references that use them; all other nodes keep their parse order. References are
			// added last. The first StatusException stops the run and leaves the nodes already
			// added in place.
			List<AddNodesItem> tempNodesToAdd = new ArrayList<>();
			for(AddNodesItem addNodesItem : nodesToAdd) {
				if(addNodesItem.getNodeClass().equals(NodeClass.ReferenceType)) {
					nodeManagerTable.addNode(ServiceContext.INTERNAL_OPERATION_CONTEXT, addNodesItem);
				} else tempNodesToAdd.add(addNodesItem);
			}
			for(AddNodesItem addNodesItem: tempNodesToAdd) {
				nodeManagerTable.addNode(ServiceContext.INTERNAL_OPERATION_CONTEXT, addNodesItem);
			}
			for(AddReferencesItem addReferencesItem : referencesToAdd) {
				nodeManagerTable.addReference(ServiceContext.INTERNAL_OPERATION_CONTEXT, addReferencesItem);				}
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// valueOf needs the local name to match an ElementType constant exactly, including
			// case. Any other element name makes it throw IllegalArgumentException.
			final ElementType elementType = ElementType.valueOf(localName);
			String parsedText;
			ExpandedNodeId referenceTypeId = null;
			ExtensionObject extensionObject = null;
			switch (elementType) {
			// A Description whose parent element is Argument describes the most recently added
			// argument; otherwise it goes to the open node's attributes. The check looks one below
			// the top of elementStack, because Description itself is still the last entry.
			case Description:
				if(collectingText) {
					parsedText = this.text;
					if((elementStack.size() >= 2 ? elementStack.get(elementStack.size() - 2) : null).equals(ElementType.Argument)) {
						final Argument argument = arguments.size() != 0 ? arguments.get(arguments.size() - 1) : null;
						argument.setDescription(new LocalizedText(parsedText, locale));

					}
					else peekNodeAttributes().setDescription(new LocalizedText(parsedText, locale));
				}
				collectingText = false;
				break;
			// Only stops text collection; a variable's value comes from the DefaultValue attribute
			// in createVariableAttributes instead.
			case DefaultValue:
				collectingText = false;
				break;
			case DisplayName:
				if(collectingText) {
					parsedText = this.text;
					peekNodeAttributes().setDisplayName(new LocalizedText(parsedText, locale));
				}
				collectingText = false;
				break;
			// Every node-defining element finishes here. The node's attributes, which nested
			// DisplayName, Description or similar elements may have changed since addNodeItem
			// encoded them, are encoded again into the item. The node's entries then come off all
			// three stacks, and the item is queued in nodesToAdd.
			case Property:
			case Variable:
			case Method:
			case Object:
			case ObjectType:
			case VariableType:
			case DataType:
			case View:

			case InputArguments:
			case OutputArguments:
			case ReferenceType:
				// Inside an open node, a ReferenceType element is the type text of a Reference
				// rather than a type definition. collectingText tells the cases apart, because
				// startElement started text only for that case and every text element clears the
				// flag when it ends.
				if(elementType == ElementType.ReferenceType && collectingText == true && addNodesItemStack.size() != 0) {
					parsedText = this.text;
					referenceTypeId = parseExpandedNodeId(parsedText);
					try {
						referenceItem.setReferenceTypeId(namespaceTable.toNodeId(referenceTypeId));
					} catch (ServiceResultException e) {
						addError(e);
					}
					collectingText = false;
					break;
				}
				// An argument block becomes a one-dimensional Argument array; two Argument
				// elements give a Variant of two Arguments with ArrayDimensions [2].
				if(elementType.equals(ElementType.InputArguments) || elementType.equals(ElementType.OutputArguments)) {
					final Argument[] argumentArray = arguments.toArray(new Argument[] {});
					((VariableAttributes)peekNodeAttributes()).setValue(new Variant(argumentArray));
					((VariableAttributes)peekNodeAttributes()).setValueRank(ValueRanks.OneDimension);
					((VariableAttributes)peekNodeAttributes()).setArrayDimensions(new UnsignedInteger[] {new UnsignedInteger(argumentArray.length)});
				}

				// If encoding fails, the error is recorded and the item gets a null attributes
				// object.
				try {
					extensionObject = ExtensionObject.binaryEncode(peekNodeAttributes(), encoderContext);
				} catch (EncodingException e) {
					addError(e);
				}

				peekAddNodesItem().setNodeAttributes(extensionObject);

				final AddNodesItem addNodesItem = peekAddNodesItem();
				if(addNodesItem != null) {
					addNodesItemStack.remove(addNodesItem);
				}

				final AddNodesItem newItem = addNodesItem;
				// Properties get PropertyType as their type definition, mapped through the
				// namespace table.
				if(ElementType.valueOf(localName) == ElementType.Property) {
					newItem.setTypeDefinition(namespaceTable.toExpandedNodeId(Identifiers.PropertyType));
				}
				nodesToAdd.add(newItem);

				// Taking off the type name and attributes that were pushed with this node makes
				// the enclosing node the top again for its later children.
				String typeName = (typeNameStack.size() != 0) ? typeNameStack.get(typeNameStack.size() - 1) : null;
				if(typeName != null)
					typeNameStack.remove(typeName);

				NodeAttributes nodeAttributes = peekNodeAttributes();
				if(nodeAttributes != null)
					nodeAttributesStack.remove(nodeAttributes);
				break;
			case BrowseName:
				if(collectingText) {
					parsedText = this.text;
					peekAddNodesItem().setBrowseName(new QualifiedName(parsedText));
				}
				collectingText = false;
				break;
			// Links the enclosing open node to the parsed target using the clone of the item built
			// at the Reference start, which keeps the direction from IsInverse. If the namespace
			// table can't map the source id, the error is recorded and the reference is dropped.
			case Reference:
				final ExpandedNodeId parentId = peekAddNodesItem().getRequestedNewNodeId();
				final ExpandedNodeId targetId = referenceItem.getTargetNodeId();

				final AddReferencesItem reverseReference = referenceItem.clone();

				try {
					logger.debug("sourceId={}", parentId);
					reverseReference.setSourceNodeId(toLocalNodeId(parentId));
				} catch (ServiceResultException e) {
					addError(e);
					break;
				}
				reverseReference.setTargetNodeId(targetId);

				referencesToAdd.add(reverseReference);
				break;
			// Meant for a ReferenceType definition, whose attributes are ReferenceTypeAttributes;
			// inside another node type the cast throws ClassCastException.
			case InverseName:
				if(collectingText) {
					parsedText = this.text;
					((ReferenceTypeAttributes)peekNodeAttributes()).setInverseName(new LocalizedText(parsedText, locale));
				}
				collectingText = false;
				break;
			case TargetId:
				if(collectingText) {
					parsedText = this.text;
					referenceItem.setTargetNodeId(parseExpandedNodeId(parsedText));
					collectingText = false;
				}
				break;
			// Each Namespace text is registered in the shared namespace table, so later lookups by
			// URI can find an index. Failures are recorded, not thrown.
			case Namespace:
				if(collectingText) {
					try {
						parsedText = this.text;
						namespaceTable.add(-1, parsedText);
					} catch (Exception e) {
						addError(e);
					}
					collectingText = false;
				}
				break;
			default:
				break;
			}

			// Done after the switch because the Description case reads the parent from
			// elementStack while the closing element is still in it.
			ElementType closedElement = null;
			closedElement = elementStack.size() != 0 ? elementStack.get(elementStack.size() - 1) : null;
			if(closedElement != null) {
				elementStack.remove(closedElement);
			}
		}

		/**
		 * Creates fresh working lists, then parses the URL as UTF-8 with this object as both
		 * content and error handler. Recoverable XML errors go to the inherited DefaultHandler
		 * methods, which ignore them. Failing to create the reader, to open the stream or to parse
		 * is returned in the error list rather than thrown, and an empty list means nothing was
		 * recorded.
		 */
		public List<Exception> parseFile() {


			arguments = new ArrayList<>();
			nodesToAdd = new ArrayList<>();
			referencesToAdd = new ArrayList<>();
			elementStack = new ArrayList<>();
			nodeAttributesStack = new ArrayList<>();
			addNodesItemStack = new ArrayList<>();
			typeNameStack = new ArrayList<>();
			locale = Locale.ENGLISH;
			// Without a set or parsed target namespace, plain symbolic ids resolve in the UA
			// namespace.
			if(targetNamespace == null)
				targetNamespace = "http://opcfoundation.org/UA/";
			XMLReader reader = null;

			try {
				reader = XMLReaderFactory.createXMLReader();
			} catch (Exception e) {
				addError(e);
				return errors;
			}
			logger.debug("XMLReader class: {}", reader.getClass());

			// Do not resolve external entities
			try {
				// External general and parameter entities are switched off so the model file can't
				// pull in outside content. A reader that rejects either feature is still used,
				// with only a debug log.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				logger.debug("Unable to disable external entities", e);
			}

			reader.setContentHandler(this);
			reader.setErrorHandler(this);
			InputStreamReader inputStreamReader = null;

			try {
				inputStreamReader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8);
			} catch (FileNotFoundException e) {
				addError(e);
				return errors;
			} catch (IOException e) {
				addError(e);
				return errors;
			}

			try {
				reader.parse(new InputSource(inputStreamReader));
			} catch (Exception e) {
				addError(e);
			}

			return errors;
		}

		/**
		 * @param targetNamespace the targetNamespace to set
		 */
		public void setTargetNamespace(String targetNamespace) {
			// Must be set before parseFile to take effect; a null value leaves the UA namespace
			// default, and a ModelDesign TargetNamespace attribute replaces whatever was set.
			this.targetNamespace = targetNamespace;
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			// Every element must be listed in ElementType. The element is pushed here and popped
			// at the end of endElement, so the two calls stay paired.
			final ElementType element = ElementType.valueOf(localName);
			elementStack.add(element);
			switch (element) {
			// The attribute name is matched ignoring case, and the last match wins.
			case ModelDesign:
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getLocalName(i).equalsIgnoreCase("TargetNamespace")) {
						targetNamespace = attributes.getValue(i);
					}
				}
				break;
			case Field:
				break;
			case Method:
				// Each node type builds its attributes first, which also records its SymbolicName
				// through readCommonAttributes, and addTypedNode then reads that name.
				addTypedNode(attributes, createMethodAttributes(attributes), NodeClass.Method);
				break;
			case ObjectType:
				final ObjectTypeAttributes objectTypeAttributes = new ObjectTypeAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getLocalName(i).equalsIgnoreCase("IsAbstract")) {
						objectTypeAttributes.setIsAbstract(Boolean.parseBoolean(attributes.getValue(i)));
					}
				}
				readCommonAttributes(objectTypeAttributes, attributes);
				addTypedNode(attributes, objectTypeAttributes, NodeClass.ObjectType);
				break;
			case VariableType:
				addTypedNode(attributes, createVariableTypeAttributes(attributes), NodeClass.VariableType);
				break;
			case Object:
				addTypedNode(attributes, createObjectAttributes(attributes), NodeClass.Object);
				break;
			case Variable:
				addTypedNode(attributes, createVariableAttributes(attributes), NodeClass.Variable);
				break;
			case Property:
				// Properties bypass addTypedNode and get PropertyType as their type definition,
				// which also makes addNodeItem choose HasProperty.
				addNodeItem(attributes, createVariableAttributes(attributes), NodeClass.Variable, propertyTypeId);
				break;
			case ReferenceType:
				// Only at top level, with no open node, does a ReferenceType element define a new
				// reference type.
				if(peekAddNodesItem() != null) {
					//It is reference type value
					startText();
					break;
				}
				addTypedNode(attributes, createReferenceTypeAttributes(attributes), NodeClass.ReferenceType);
				break;
			case DataType:
				addTypedNode(attributes, createDataTypeAttributes(attributes), NodeClass.DataType);
				break;
			case BrowseName:
				startText();
				break;
			case DisplayName:
				startText();
				break;
			case DefaultValue:
				startText();
				break;
			case InverseName:
				startText();
				break;

			case Description:
				startText();
				break;
			case Dictionary:
				break;
			case Encoding:
				break;
			case Encodings:
				break;
			case Fields:
				break;
			case InputArguments:
			case OutputArguments:
				// The argument list becomes a Variable child of the open node, linked by
				// HasProperty and typed PropertyType, whose Argument array value is set when the
				// block ends.
				final VariableAttributes variableAttributes = new VariableAttributes();
				variableAttributes.setDataType(Identifiers.Argument);
				pushNodeAttributes(variableAttributes);

				final ExpandedNodeId argumentsParent = peekAddNodesItem().getRequestedNewNodeId();
				String parentName = "";
				// Input and output arguments take their id from the joined names of all open
				// types. Example: type names
				// ["tns:BoilerType", "Start"] give "BoilerType_Start_InputArguments". The joined
				// name must exist in predefinedIdPairs.
				if(element == ElementType.InputArguments) parentName = joinTypeNames() + "_InputArguments";
				else parentName = joinTypeNames() + "_OutputArguments";
				// A joined name missing from predefinedIdPairs throws NullPointerException out of
				// this callback, which ends the parse with that error.
				final ExpandedNodeId argumentsId = new ExpandedNodeId(UnsignedInteger.ZERO, targetNamespace, predefinedIdPairs.get(parentName).getId());
				final ExpandedNodeId argumentsType =namespaceTable.toExpandedNodeId(Identifiers.PropertyType);
				final NodeId argumentsReferenceTypeId = Identifiers.HasProperty;
				final AddNodesItem item = new AddNodesItem(argumentsParent, argumentsReferenceTypeId, argumentsId, new QualifiedName(0, element == ElementType.InputArguments ? "InputArguments" : "OutputArguments"), NodeClass.Variable, null, argumentsType);
				pushAddNodesItem(item);
				// Pushes the last SymbolicName read rather than a name for the argument list, so
				// the three stacks stay the same depth for endElement.
				pushTypeName(symbolicName);

				arguments.clear();
				break;
			case References:
				break;
			case Reference:
				// The item lives in referenceItem until the Reference element ends.
				referenceItem = createReferenceItem(attributes);
				break;
			case Children:
				break;
			case TargetId:
				startText();
				break;
			case ClassName:
				break;
			case Namespace:
				// The Name attribute is stored, and the element's text is then collected for
				// registration at its end.
				readNamespace(attributes);
				startText();
				break;
			case Namespaces:
				break;
			case View:
				addTypedNode(attributes, createViewAttributes(attributes), NodeClass.View);
				break;
			case Argument:
				addArgument(attributes);
				break;
			}
		}

		/**
		 * Builds a scalar argument with no dimensions or description yet; a nested Description
		 * fills in the description later. If the DataType can't be mapped to a local NodeId, an
		 * error is recorded and the argument is left out, so the array holds fewer entries than
		 * the XML.
		 */
		private void addArgument(Attributes attributes) {
			String name = null;
			String dataType = null;

			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("Name")) {
					name = attributes.getValue(i);
				}
				if (attributes.getLocalName(i).equalsIgnoreCase("DataType")) {
					dataType = attributes.getValue(i);
				}
			}

			Argument argument;
			try {
				argument = new Argument(
						name,
						namespaceTable.toNodeId(parseExpandedNodeId(dataType)),
						ValueRanks.Scalar,
						null,
						null);
			} catch (ServiceResultException e) {
				errors.add(new Exception("Unable to get a data type for argument=" + name + ", data type="+ dataType));
				return;
			}
			arguments.add(argument);
		}

		private void addError(Exception e) {
			errors.add(e);
		}

		/**
		 * Reads only the TypeDefinition attribute, parsed like any symbolic id; without one, the
		 * item's type definition is null.
		 */
		private void addTypedNode (Attributes attributes, NodeAttributes nodeAttributes, NodeClass nodeClass) {
			String typeDefinition = null;
			String localName;
			for (int i = 0; i < attributes.getLength(); i++) {
				if ((localName = attributes.getLocalName(i)).equalsIgnoreCase("TypeDefinition")) {
					typeDefinition = attributes.getValue(i);
				}

			}
			addNodeItem(attributes, nodeAttributes, nodeClass, typeDefinition != null ? parseExpandedNodeId(typeDefinition) : null);
		}

		/**
		 * Node attributes, item and type name are pushed together. getParentNodeId and
		 * getDesignNodeId run before this node's item is pushed, so for them the top item is still
		 * the enclosing node. The reference type comes from parentDefinitions when one is given.
		 * Otherwise it is HasProperty for properties, or chosen by node class: Object gives
		 * HasComponent, ObjectType gives HasSubtype, View gives Organizes.
		 */
		private void addNodeItem(Attributes attributes, NodeAttributes nodeAttributes, NodeClass nodeClass, ExpandedNodeId expandedNodeId) {
			if (nodeAttributes == null) {
				return;
			}

			pushNodeAttributes(nodeAttributes);

			final ExpandedNodeId parentId = getParentNodeId(nodeClass, attributes);

			ExpandedNodeId typeDefinition = null;

			// The local typeDefinition holds the node's own design id and fills the
			// requested-new-id slot of AddNodesItem, while expandedNodeId fills the type
			// definition slot, as in the argument-list item built in startElement.
			typeDefinition = getDesignNodeId(attributes);


			NodeId refTypeId = null;
			boolean parentRefTypeDefined = false;
			if (parentDefinitions != null) {
				ParentDefinition parentDef;
				parentDef = parentDefinitions.get(symbolicName);
				if (parentDef != null) {
					final NodeId parentRefType = parentDef.getParentReferenceType();
					if (parentRefType != null) {
						refTypeId = parentRefType;
						parentRefTypeDefined = true;
					}
				}
			}

			if (!parentRefTypeDefined) {
				if (propertyTypeId.equals(expandedNodeId)) {
					refTypeId = Identifiers.HasProperty;
				} else {
					switch (nodeClass) {
					case Method:
					case Object:
					case Variable:
						refTypeId = Identifiers.HasComponent;
						break;
					case DataType:
					case ObjectType:
					case ReferenceType:
					case VariableType:
						refTypeId = Identifiers.HasSubtype;
						break;
					case View:
						refTypeId = Identifiers.Organizes;
						break;
					default:
						refTypeId = null;
						break;
					}
				}
			}


			// The attributes are encoded here once; endElement encodes them again after nested
			// elements have changed them. A failure here is only logged.
			ExtensionObject extensionObject = null;
			try {
				extensionObject = ExtensionObject.binaryEncode(nodeAttributes, encoderContext);
			} catch (EncodingException e) {
				logger.error("EncodingException: ", e);
			}

			// The browse name is the SymbolicName without its prefix.
			pushAddNodesItem(new AddNodesItem(parentId, refTypeId, typeDefinition, getSymbolicBrowseName(attributes), nodeClass, extensionObject, expandedNodeId));
			pushTypeName(symbolicName);
		}

		/**
		 * IsInverse="true" gives isForward false, and an absent attribute keeps it true. Source,
		 * type and target start null and are filled by the nested ReferenceType and TargetId
		 * elements and by the Reference end.
		 */
		private AddReferencesItem createReferenceItem(Attributes attributes) {
			boolean isForward  = true;
			boolean isOneWay  = false;

			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("IsInverse")) {
					isForward = !Boolean.parseBoolean(attributes.getValue(i));
				}
				if (attributes.getLocalName(i).equalsIgnoreCase("IsOneWay")) {
					isOneWay = Boolean.parseBoolean(attributes.getValue(i));
				}
			}
			AddReferencesItem addReferencesItem = new AddReferencesItem(null, null, Boolean.valueOf(isForward), null, null, null);

			return addReferencesItem;
		}

		/**
		 * Last-resort parent by node class, such as ObjectsFolder for objects and
		 * ObjectTypesFolder for methods. Variables have none, so an error is recorded and
		 * NodeId.NULL returned; other unmapped classes also get NodeId.NULL.
		 */
		private NodeId getDefaultParentId(NodeClass type) {
			switch (type) {
			case DataType:
				return Identifiers.DataTypesFolder;
			case Method:
				return Identifiers.ObjectTypesFolder;
			case Object:
				return Identifiers.ObjectsFolder;
			case ObjectType:
				return Identifiers.BaseObjectType;
			case View:
				return Identifiers.ViewsFolder;
			case ReferenceType:
				return Identifiers.ReferenceTypesFolder;
			case Variable:
				addError(new Exception("No default parent id for Variables"));
				return NodeId.NULL;
			case VariableType:
				return Identifiers.BaseVariableType;
			default:
				return NodeId.NULL;
			}
		}

		/**
		 * Keeps only the part after the last colon: "tns:Boiler" gives "Boiler" and "a:b:c" gives
		 * "c". Without a SymbolicName attribute, the browse name is empty.
		 */
		private static QualifiedName getSymbolicBrowseName(Attributes attributes) {

			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("SymbolicName")) {
					final String parts[] = attributes.getValue(i).split(":");
					return new QualifiedName(parts[parts.length - 1]);
				}
			}
			return new QualifiedName("");
		}

		/**
		 * Builds a numeric or string NodeId in the given namespace from the predefined entry, so
		 * an entry with id 1001 and index 2 gives numeric NodeId 1001 in namespace 2. An unknown
		 * name throws NullPointerException, which getParentNodeId catches in order to try another
		 * name.
		 */
		private NodeId createNodeId(int namespaceIndex, String identifier) {
			Object predefinedNodeId = predefinedIdPairs.get(identifier).getId();
			NodeId nodeId;
			//Check if the identifier is a numeric id (UnsignedInteger) or string id
			if(predefinedNodeId instanceof UnsignedInteger) {
				nodeId = new NodeId(namespaceIndex, (UnsignedInteger)predefinedNodeId);
			} else if (predefinedNodeId instanceof String) {
				nodeId = new NodeId(namespaceIndex, (String)predefinedNodeId);
			} else throw new RuntimeException("Other Id types than UnsignedIntegers and Strings are not yet supported");
			return nodeId;
		}

		/**
		 * Joins the prefix-stripped names of every open node with this node's name using
		 * underscores: with open types "tns:BoilerType" and "Drum" and SymbolicName "tns:Level",
		 * it looks up "BoilerType_Drum_Level". No SymbolicName gives ExpandedNodeId.NULL, and an
		 * unknown id records an error and returns null. The loop indexes typeNameStack by the
		 * depth of addNodesItemStack, so both must be the same size.
		 */
		private ExpandedNodeId getDesignNodeId(Attributes attributes) {
			String parts[] = null;
			String name = null;

			String symbolicName = null;
			if ((symbolicName = attributes.getValue("", "SymbolicName")) == null) return ExpandedNodeId.NULL;
			parts = symbolicName.split(":");
			name = parts[parts.length - 1];

			final StringBuilder builder = new StringBuilder();

			for(int i = 0; i < addNodesItemStack.size(); i++) {
				parts = typeNameStack.get(i).split(":");
				builder.append(parts[parts.length - 1]);
				builder.append("_");
			}
			builder.append(name);

			String designId = builder.toString();

			ExpandedNodeId expandedNodeId = null;
			try {
				expandedNodeId = new ExpandedNodeId(UnsignedInteger.ZERO, targetNamespace, predefinedIdPairs.get(designId).getId());
			} catch (Exception e) {
				addError(new RuntimeException("NodeId not found for designId=" + designId, e));
				return null;
			}
			return expandedNodeId;
		}


		/**
		 * Tries sources in order, and the first that yields an id wins: parentDefinitions for the
		 * current symbolicName, a BaseType attribute, the enclosing open node, a parent named by
		 * the symbolic name, and finally the default for the node class. For BaseType
		 * "tns:BaseObjectType", the predefined id of "BaseObjectType" is taken in namespace 0 and
		 * mapped through the namespace table.
		 */
		private ExpandedNodeId getParentNodeId(NodeClass nodeClass, Attributes attributes) {

			String baseType = null;

			ExpandedNodeId parentId = null;
			ParentDefinition parentDef;
			if(parentDefinitions != null && (parentDef = parentDefinitions.get(symbolicName)) != null) {
				final NodeId parent = parentDef.getParent();
				if(parent != null) {
					return namespaceTable.toExpandedNodeId(parent);
				}
			}

			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("BaseType")) {
					baseType = attributes.getValue(i);
					baseType = baseType.replaceAll("tns:", "");
					parentId = namespaceTable.toExpandedNodeId(createNodeId(0, baseType));
					break;
				}
			}

			if (parentId != null) {
				return parentId;
			}

			if (addNodesItemStack.size() > 0) {
				parentId = peekAddNodesItem().getRequestedNewNodeId();
			}

			if (parentId != null) {
				return parentId;
			}


			final String parts[] = symbolicName.split("_");

			// A symbolic name with underscores names its parent in the part before the last underscore

			if (parts.length > 1) {
				// "tns:Boiler_Drum" drops every "_Drum" and "tns:" to give "Boiler", which is
				// looked up first, and then "BoilerType". When neither exists, the error is
				// recorded and the default parent for the top item's class is used.
				final String parentSymbolicName = symbolicName.replaceAll("_" + parts[parts.length - 1], "").replaceAll("tns:", "");
				try {
					parentId = new ExpandedNodeId(createNodeId(0, parentSymbolicName));
				} catch (Exception e) {
					try {
						parentId = new ExpandedNodeId(createNodeId(0, parentSymbolicName + "Type"));
					} catch (Exception ex) {
						addError(new Exception("Unable to find implicit parent " + parentSymbolicName));
						parentId = namespaceTable.toExpandedNodeId(getDefaultParentId(peekAddNodesItem().getNodeClass()));
					}
				}
			}

			if (parentId != null) {
				return parentId;
			}

			NodeId parentNodeId = getDefaultParentId(nodeClass);
			// Rebuilt from the default's namespace index and value, with server index zero.
			parentId = new ExpandedNodeId(UnsignedInteger.ZERO, parentNodeId.getNamespaceIndex(), parentNodeId.getValue());

			return parentId;
		}

		/**
		 * Joins the prefix-stripped names of every open type with underscores, so ["tns:Pump",
		 * "ua:Run"] gives "Pump_Run". An empty stack returns null, which string concatenation in
		 * the caller turns into "null_InputArguments".
		 */
		private String joinTypeNames() {
			String parts[];
			String typeName = null;
			if(typeNameStack.size() != 0) {
				final StringBuilder builder = new StringBuilder();
				for(int i = 0; i < typeNameStack.size(); i++) {
					parts = typeNameStack.get(i).split(":");
					typeName = parts[parts.length - 1];
					if(i > 0) builder.append("_");
					builder.append(typeName);
				}
				return builder.toString();
			}
			return null;
		}

		/**
		 * Example: "Drum" is looked up in the id map under the target namespace. "ua:BaseDataType",
		 * and "tns:X" when the target namespace is the UA namespace, are resolved as standard
		 * identifier names in the UA namespace. Any other prefix looks up the part after the colon
		 * in the id map. Text with two or more colons
		 * gives NULL.
		 */
		private ExpandedNodeId parseExpandedNodeId(String text) {

			final String parts[] = text.split(":");

			if (parts.length == 1) {
				return new ExpandedNodeId(createNodeId(namespaceTable.getIndex(targetNamespace), text));
			}

			else if (parts.length == 2) {
				if(parts[0].equals("ua") || (parts[0].equals("tns") && "http://opcfoundation.org/UA/".equals(targetNamespace))) {
					// IdentifierDescriptions resolves the standard name to its NodeId, and only
					// its identifier value is kept, paired with the UA namespace URI.
					NodeId nodeId = IdentifierDescriptions.toNodeId(parts[1]);
					return new ExpandedNodeId(UnsignedInteger.ZERO, "http://opcfoundation.org/UA/", nodeId.getValue());
				} else return new ExpandedNodeId(createNodeId(namespaceTable.getIndex(targetNamespace), parts[1]));
			} else {
				return ExpandedNodeId.NULL;
			}
		}

		/**
		 * DataType is mapped to a local NodeId. DefaultValue text is parsed for that type by the
		 * root manager's DataTypeConverter, or wrapped as a plain Variant when either value is
		 * missing. AccessLevel defaults to CurrentRead when unset or zero. If mapping or parsing
		 * fails, the error is recorded and attributes holding only the common values are returned.
		 */
		private VariableAttributes createVariableAttributes(Attributes attributes) {
			try {
				final VariableAttributes variableAttributes = new VariableAttributes();
				Variant variant = null;
				String defaultValue = null;
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getLocalName(i).equalsIgnoreCase("DataType")) {
						final ExpandedNodeId expandedNodeId = parseExpandedNodeId(attributes.getValue(i));
						final NodeId nodeId = namespaceTable.toNodeId(expandedNodeId);
						variableAttributes.setDataType(nodeId);
					}
					if (attributes.getLocalName(i).equalsIgnoreCase("Historizing")) {
						variableAttributes.setHistorizing(Boolean.parseBoolean(attributes.getValue(i)));
					}
					if (attributes.getLocalName(i).equalsIgnoreCase("MinimumSamplingInterval")) {
						variableAttributes.setMinimumSamplingInterval(Double.parseDouble(attributes.getValue(i)));
					}
					if (attributes.getLocalName(i).equalsIgnoreCase("DefaultValue")) {
						defaultValue = attributes.getValue(i);
					}
				}

				final NodeId dataTypeNodeId = variableAttributes.getDataType();

				if(defaultValue == null || dataTypeNodeId == null) {
					variant = new Variant(defaultValue);
				} else {
					variant = nodeManagerTable.getNodeManagerRoot().getDataTypeConverter().parseVariant(defaultValue, dataTypeNodeId);
				}

				variableAttributes.setValue(variant);

				readCommonAttributes(variableAttributes, attributes);
				if(variableAttributes.getAccessLevel() ==null || variableAttributes.getAccessLevel().intValue() == 0) {
					variableAttributes.setAccessLevel(AccessLevel.getMask(AccessLevel.CurrentRead));
				}
				return variableAttributes;
			} catch (ServiceResultException e) {
				logger.error("ServiceResultException: ", e);
				addError(e);
			}
			final VariableAttributes fallbackAttributes = new VariableAttributes();
			readCommonAttributes(fallbackAttributes, attributes);
			return fallbackAttributes;
		}

		/**
		 * Top of the stack, or null when it is empty; several callers dereference the result
		 * directly and so expect an open node.
		 */
		private NodeAttributes peekNodeAttributes() {
			return nodeAttributesStack.size() != 0 ? nodeAttributesStack.get(nodeAttributesStack.size() - 1) : null;
		}

		private AddNodesItem peekAddNodesItem() {
			return addNodesItemStack.size() != 0 ? addNodesItemStack.get(addNodesItemStack.size() - 1) : null;
		}

		/**
		 * Resets the buffer so each text element starts from an empty string, not from the
		 * previous element's text.
		 */
		private void startText() {
			collectingText = true;
			text = "";
		}

		private void pushNodeAttributes(NodeAttributes attributes) {
			nodeAttributesStack.add(attributes);

		}

		private void pushAddNodesItem(AddNodesItem addNodesItem) {
			addNodesItemStack.add(addNodesItem);

		}

		private void pushTypeName(String typeName) {
			typeNameStack.add(typeName);
		}
		/**
		 * IsAbstract is parsed with Boolean.parseBoolean, so any value other than a
		 * case-insensitive "true" gives false.
		 */
		private DataTypeAttributes createDataTypeAttributes(Attributes attributes) {
			final DataTypeAttributes dataTypeAttributes = new DataTypeAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("IsAbstract")) {
					dataTypeAttributes.setIsAbstract(Boolean.parseBoolean(attributes.getValue(i)));
				}
			}
			readCommonAttributes(dataTypeAttributes, attributes);
			return dataTypeAttributes;
		}

		/**
		 * NonExecutable="true" gives Executable false; without the attribute, Executable is left
		 * unset.
		 */
		private MethodAttributes createMethodAttributes(Attributes attributes) {
			final MethodAttributes methodAttributes = new MethodAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("NonExecutable")) {
					methodAttributes.setExecutable(!Boolean.parseBoolean(attributes.getValue(i)));
				}
			}
			readCommonAttributes(methodAttributes, attributes);
			return methodAttributes;
		}

		/**
		 * Stores the Name attribute; a later match in the same element replaces an earlier one.
		 */
		private void readNamespace(Attributes attributes) {
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("Name")) {
					namespaceName = attributes.getValue(i);
				}
			}
		}

		/**
		 * Also sets the shared symbolicName field, which addNodeItem and getParentNodeId read
		 * after each create method returns; every create method calls this before its node is
		 * pushed. WriteAccess is parsed as a decimal long into the write mask, and a non-number
		 * throws NumberFormatException.
		 */
		private void readCommonAttributes(NodeAttributes nodeAttributes, Attributes attributes) {
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("SymbolicName")) {
					symbolicName = attributes.getValue(i);
				}
				if (attributes.getLocalName(i).equalsIgnoreCase("WriteAccess")) {
					nodeAttributes.setWriteMask(new UnsignedInteger(Long.parseLong(attributes.getValue(i))));
				}
			}
		}

		private ObjectAttributes createObjectAttributes(Attributes attributes) {
			final ObjectAttributes objectAttributes = new ObjectAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
			}
			readCommonAttributes(objectAttributes, attributes);
			return objectAttributes;
		}

		/**
		 * IsAbstract and Symmetric are read independently, and each stays unset when its attribute
		 * is absent.
		 */
		private ReferenceTypeAttributes createReferenceTypeAttributes(Attributes attributes) {
			final ReferenceTypeAttributes referenceTypeAttributes = new ReferenceTypeAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("IsAbstract")) {
					referenceTypeAttributes.setIsAbstract(Boolean.parseBoolean(attributes.getValue(i)));
				}
				if (attributes.getLocalName(i).equalsIgnoreCase("Symmetric")) {
					referenceTypeAttributes.setSymmetric(Boolean.parseBoolean(attributes.getValue(i)));
				}
			}
			readCommonAttributes(referenceTypeAttributes, attributes);
			return referenceTypeAttributes;
		}

		/**
		 * Only IsAbstract is read beyond the common attributes.
		 */
		private VariableTypeAttributes createVariableTypeAttributes(Attributes attributes) {
			final VariableTypeAttributes variableTypeAttributes = new VariableTypeAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("IsAbstract")) {
					variableTypeAttributes.setIsAbstract(Boolean.parseBoolean(attributes.getValue(i)));
				}
			}
			readCommonAttributes(variableTypeAttributes, attributes);
			return variableTypeAttributes;
		}

		/**
		 * ContainsNoLoops is the only view-specific attribute read.
		 */
		private ViewAttributes createViewAttributes(Attributes attributes) {
			final ViewAttributes viewAttributes = new ViewAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				if (attributes.getLocalName(i).equalsIgnoreCase("ContainsNoLoops")) {
					viewAttributes.setContainsNoLoops(Boolean.parseBoolean(attributes.getValue(i)));
				}
			}
			readCommonAttributes(viewAttributes, attributes);
			return viewAttributes;
		}

		/**
		 * Maps an expanded id to a local NodeId through the namespace table; a mapping failure is
		 * passed on to the caller.
		 */
		private NodeId toLocalNodeId(ExpandedNodeId nodeId) throws ServiceResultException {
			try {
				return namespaceTable.toNodeId(nodeId);
			} catch (ServiceResultException e) {
				throw e;
			}
		}

	}
	private static final Logger logger = LoggerFactory.getLogger(NodeManagerTable.class);

	/**
	 * Source of the namespace table, the encoder context and the root node manager; every
	 * namespace lookup in this class goes through it.
	 */
	private final UaServer server;

	/**
	 * Keyed by namespace index. The skip-list map keeps iteration in ascending index order, so
	 * init, start and close visit managers from the lowest index up.
	 */
	private final Map<Integer, NodeManager> nodeManagers = new ConcurrentSkipListMap<>();

	/**
	 * When false, node management calls from non-internal contexts fail with Bad_NotSupported, or
	 * with Bad_NodeIdRejected when a new manager would be needed.
	 */
	private boolean nodeManagementEnabled;

	/**
	 * Handles QueryFirst and QueryNext; while it is null, both fail with Bad_NotImplemented.
	 */
	private NodeManagerTableListener listener = null;

	private final StructureInfoCache structureInfoCache = new StructureInfoCache();

	private final InstanceDeclarationHierarchyCache instanceDeclarationHierarchyCache = new InstanceDeclarationHierarchyCache();

	private DataTypeConverter dataTypeConverter;

	/**
	 * Resolves nodes that no local manager holds; it is given this table when constructed.
	 */
	private final ExternalNodeManager externalNodeManager;


	public NodeManagerTable(UaServer server) {
		this.server = server;
		this.externalNodeManager = new ExternalNodeManager(this);
	}

	/**
	 * Does nothing when no manager owns the node's namespace, and a StatusException from the
	 * manager is only logged.
	 */
	@Override
	public void addNode(UaNode node) {
		NodeManager nodeManager;

		if((nodeManager = nodeManagers.get(node.getNodeId().getNamespaceIndex())) != null) {
			try {
				nodeManager.addNode(node);
			} catch (StatusException e) {
				logger.error("Could not add node", e);
			}
		}
	}

	/**
	 * Adds a node manager (NodeManager) to the table. A node namespace should be unique among the namespaces added to this NodeManagerTable.
	 *
	 * @return index of the added NodeManager in this NodeManagerTable.
	 */
	public int addNodeManager(int preferredIndex, NodeManager nodeManager) {
		final String nsUri = nodeManager.getNamespaceUri();
		int index = getNamespaceTable().getIndex(nsUri);
		if (index == -1) {
			index = getNamespaceTable().add(preferredIndex, nsUri);
		}
		nodeManagers.put(Integer.valueOf(index), nodeManager);
		if (server.isRunning()) {
			server.updateNamespaceArray();
		}
		return index;
	}

	/**
	 * Closes the managers in ascending namespace index order.
	 */
	public void close() {
		for (final NodeManager nodeManager : nodeManagers.values()) {
			nodeManager.close();
		}
	}

	@Override
	public UaNode findNode(NodeId nodeId) {
		if (NodeId.isNull(nodeId))
			return null;
		NodeManager nm;
		try {
			nm = getNodeManager(nodeId);
			return nm.findNode(nodeId);
		} catch (StatusException e) {
			return null;
		}
	}

	@Override
	public DataTypeConverter getDataTypeConverter() {
		if (dataTypeConverter == null) {
			dataTypeConverter = new DataTypeConverter(this);
		}
		return dataTypeConverter;
	}

	@Override
	public EncoderContext getEncoderContext() {
		return server.getEncoderContext();
	}

	public UaNode getExternalNode(NodeId nodeId) throws StatusException {
		return externalNodeManager.getNode(nodeId);
	}

	public ExternalNodeManager getExternalNodeManager() {
		return externalNodeManager;
	}

	/**
	 * Throws Bad_NodeIdUnknown when no manager owns the namespace, and Bad_NotSupported when the
	 * manager has no history manager.
	 */
	public HistoryManager getHistoryManager(NodeId nodeId) throws StatusException {
		final HistoryManager hm = getNodeManager(nodeId).getHistoryManager();
		if (hm == null) {
			throw new StatusException(StatusCodes.Bad_NotSupported);
		}
		return hm;
	}

	public InstanceDeclarationHierarchyCache getInstanceDeclarationHierarchyCache() {
		return instanceDeclarationHierarchyCache;
	}

	/**
	 * Throws the same status codes as getHistoryManager, but for the IoManager that serves reads,
	 * writes and data item initialization.
	 */
	public IoManager getIoManager(NodeId nodeId) throws StatusException {
		final IoManager iom = getNodeManager(nodeId).getIoManager();
		if (iom == null) {
			throw new StatusException(StatusCodes.Bad_NotSupported);
		}
		return iom;
	}

	public NodeManagerTableListener getListener() {
		return listener;
	}

	@Override
	public NamespaceTable getNamespaceTable() {
		return getServer().getNamespaceTable();
	}

	/**
	 * Fails with Bad_NodeIdUnknown when the manager requires UaNode objects but finds none or only
	 * a UaExternalNode. Otherwise it returns the found node, possibly null, only when the
	 * manager's hasNode confirms the id, so managers without node objects can report existing ids.
	 */
	public UaNode getNode(NodeId nodeId) throws StatusException {
		if (NodeId.isNull(nodeId))
			throw new StatusException("nodeId==null", StatusCodes.Bad_NodeIdUnknown);

		NodeManager nm;
		UaNode node;

		nm = getNodeManager(nodeId);
		if (((node = nm.findNode(nodeId)) == null || (node instanceof UaExternalNode))
				&& nm.requireUaNode())
			;
		else if (nm.hasNode(nodeId)) {
			return node;
		}

		logger.debug("getNode: nodeId={} nodeManager={}", nodeId, nm);
		throw new StatusException("nodeId=" + nodeId, StatusCodes.Bad_NodeIdUnknown);
	}

	/**
	 * Unspecified when no manager owns the namespace; otherwise the owning manager decides.
	 */
	public NodeClass getNodeClass(ExpandedNodeId expandedNodeId, UaNode node) {
		try {
			return getNodeManager(expandedNodeId).getNodeClass(expandedNodeId, node);
		} catch (StatusException e) {
			return NodeClass.Unspecified;
		}
	}

	public NodeClass getNodeClass(NodeId nodeId, UaNode node) {
		try {
			return getNodeManager(nodeId).getNodeClass(nodeId, node);
		} catch (StatusException e) {
			return NodeClass.Unspecified;
		}
	}

	public boolean getNodeManagementEnabled() {
		return nodeManagementEnabled;
	}

	/**
	 * An index of 0 is resolved again through the namespace table, so an id given by namespace URI
	 * reaches the manager registered for that URI. A failed resolve becomes a StatusException.
	 */
	public NodeManager getNodeManager(ExpandedNodeId expandedNodeId) throws StatusException {
		int ni = expandedNodeId.getNamespaceIndex();
		if (ni == 0) {
			try {
				ni = getNamespaceTable().toNodeId(expandedNodeId).getNamespaceIndex();
			} catch (ServiceResultException e) {
				throw new StatusException(e);
			}
		}

		return getNodeManager(ni);
	}

	/**
	 * Every routed call below ends here, and an unowned index gives Bad_NodeIdUnknown.
	 */
	public NodeManager getNodeManager(int namespaceIndex) throws StatusException {
		final NodeManager nodeManager = nodeManagers.get(Integer.valueOf(namespaceIndex));
		if (nodeManager == null) {
			throw new StatusException(StatusCodes.Bad_NodeIdUnknown);
		}
		return nodeManager;
	}

	public NodeManager getNodeManager(NodeId nodeId) throws StatusException {
		return getNodeManager(nodeId.getNamespaceIndex());
	}

	/**
	 * Resolves the URI to an index first, and then looks up the manager by that index as above.
	 */
	public NodeManager getNodeManager(String namespace) throws StatusException {
		final int ns = getNamespaceTable().getIndex(namespace);
		return getNodeManager(ns);
	}

	public NodeManagerRoot getNodeManagerRoot() {
		return server.getNodeManagerRoot();
	}

	/**
	 * Falls back to the ExternalNodeManager both when the owning manager has no such node and when
	 * no manager owns the namespace.
	 */
	public UaNode getNodeOrExternal(NodeId nodeId) throws StatusException {
		try {
			final UaNode node = getNodeManager(nodeId).findNode(nodeId);
			if (node != null) {
				return node;
			}
			//No such node exists at this server, try the external server
			final UaNode extNode = getExternalNode(nodeId);
			return extNode;
		} catch (StatusException e) {
			return externalNodeManager.getNode(nodeId);
		}
	}

	public UaServer getServer() {
		return server;
	}

	public ServerTable getServerTable() {
		return getEncoderContext().getServerTable();
	}

	public StructureInfoCache getStructureInfoCache() {
		return structureInfoCache;
	}

	/**
	 * Throws ClassCastException when the node found is not a UaType.
	 */
	public UaType getType(NodeId typeId) throws StatusException {
		final UaType type = (UaType) getNode(typeId);
		return type;
	}

	/**
	 * False rather than an exception when no manager owns the namespace.
	 */
	public boolean hasNode(NodeId nodeId) {
		try {
			return getNodeManager(nodeId).hasNode(nodeId);
		} catch (StatusException e) {
			return false;
		}
	}

	/**
	 * @return true, if the NodeManagerTable contains a NodeManager for the given namespaceUri
	 */
	public boolean hasNodeManager(String namespaceUri) {
		final int ni = getNamespaceTable().getIndex(namespaceUri);
		final NodeManager nm = nodeManagers.get(Integer.valueOf(ni));
		if (nm != null) {
			return true;
		}
		return false;
	}

	public HistoryResult historyRead(
			ServiceContext serviceContext, Object context,
			TimestampsToReturn timestampsToReturn, NodeId nodeId, NumericRange indexRange,
			HistoryContinuationPoint continuationPoint, HistoryReadDetails details, int highestNumberToReturn) throws StatusException {
		return getHistoryManager(nodeId).historyRead(serviceContext, context, timestampsToReturn, nodeId, indexRange, continuationPoint, details, highestNumberToReturn);
	}

	public void historyUpdate(ServiceContext serviceContext, Object context, HistoryUpdateDetails updateDetails,
			HistoryUpdateResult result) throws StatusException {
		getHistoryManager(updateDetails.getNodeId()).historyUpdate(serviceContext, context, updateDetails, result);
	}

	/**
	 * Checks if the first node is of the type given by the second node, using the NodeManager of the first node.
	 *
	 * @param refId1
	 * @param ref1
	 * @param refId2
	 * @param ref2
	 * @return
	 * @throws StatusException
	 */
	public boolean isTypeOf(NodeId refId1, UaType ref1, NodeId refId2, UaType ref2) throws StatusException {
		return getNodeManager(refId1).getIsOfType(refId1, ref1, refId2, ref2);
	}

	@Override
	public void loadModel(InputStream inputStream) throws SAXException, IOException, ModelException {
		loadModel(inputStream, null, false);
	}

	/**
	 * Loads model from an inputstream
	 * @param inputStream
	 * @param ignoredNodes
	 * @param hasCustomTypes
	 * @throws SAXException
	 * @throws IOException
	 * @throws ModelException
	 */
	public void loadModel(InputStream inputStream, Collection<ExpandedNodeId> ignoredNodes, boolean hasCustomTypes) throws SAXException, ModelException, IOException {

		// Parses first and then creates the model; a ServiceException during creation is logged
		// and rethrown unchecked. This overload is not synchronized on the table, unlike the URI
		// one.
		logger.info("Loading model from inputStream");
		final ModelParser modelParser = new ModelParser(this);
		modelParser.setIgnoredNodes(ignoredNodes);

		logger.debug("loadModel: Parsing XML");
		modelParser.parseFile(inputStream);

		logger.debug("loadModel: Creating model");

		try {
			modelParser.createModel(hasCustomTypes);
			logger.debug("loadModel: Completed");
		} catch (ServiceException e) {
			logger.warn("Failed to load model from stream", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void loadModel(URI modelFile) throws SAXException, IOException, ModelException {
		// Same as the three-argument form with no ignored nodes and no custom types.
		loadModel(modelFile, null, false);
	}

	/**
	 * Loads model from an xml-file
	 * @param modelFile
	 * @param ignoredNodes
	 * @param hasCustomTypes
	 * @throws SAXException
	 * @throws IOException
	 * @throws ModelException
	 */
	public synchronized void loadModel(URI modelFile, Collection<ExpandedNodeId> ignoredNodes, boolean hasCustomTypes) throws SAXException, IOException, ModelException {

		// Synchronized on the table, so two URI model loads do not interleave; creation failures
		// are rethrown unchecked after a warning.
		logger.info("Loading model from {}", modelFile);

		final ModelParser modelParser = new ModelParser(this);
		modelParser.setIgnoredNodes(ignoredNodes);
		logger.debug("loadModel: Parsing XML");
		modelParser.parseFile(modelFile);
		logger.debug("loadModel: Creating model");
		try {
			modelParser.createModel(hasCustomTypes);
			logger.debug("loadModel: Completed");
		} catch (ServiceException e) {
			final String m = "Failed to load model from " + modelFile;
			logger.warn(m, e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * See loadNodesFromXml(definitionXmlUrl, csvFile, parentDefinitions, null)
	 *
	 * @param definitionXmlUrl
	 * @param csvFile
	 * @param parentDefinitions
	 * @throws NumberFormatException
	 * @throws IllegalArgumentException
	 * @throws IOException
	 * @throws IllegalAccessException
	 */
	public void loadNodesFromXml(URL definitionXmlUrl, URL csvFile, Map<String, ModelParserForUaDefinedTypes.ParentDefinition> parentDefinitions) throws NumberFormatException, IllegalArgumentException, IOException, IllegalAccessException {
		// Leaves the target namespace null, so the parser resolves plain ids in the UA namespace.
		loadNodesFromXml(definitionXmlUrl, csvFile, parentDefinitions, null);
	}

	/**
	 * Loads Ua-defined nodes from given file and adds them to the NodeManagerTable.
	 * parentDefinitions is a map describing NodeIds of parent nodes by their SymbolicNames as key.
	 * The ids are read from csvFile, or from the standard identifiers if csvFile is null.
	 *
	 *
	 * @param definitionXmlUrl
	 * @param csvFile
	 * @param parentDefinitions
	 * @param namespaceUri - the uri of the namespace which provides the raw-ids in definitionXmlUrl
	 * @throws NumberFormatException
	 * @throws IllegalArgumentException
	 * @throws IOException
	 * @throws IllegalAccessException
	 */
	public synchronized void loadNodesFromXml(URL definitionXmlUrl, URL csvFile, Map<String, ModelParserForUaDefinedTypes.ParentDefinition> parentDefinitions, String namespaceUri) throws NumberFormatException, IllegalArgumentException, IOException, IllegalAccessException {

		// A CSV read failure or bad CSV line throws from here before any parsing starts.
		final ModelParserForUaDefinedTypes modelParser = new ModelParserForUaDefinedTypes(this,
				definitionXmlUrl,
				csvFile != null ? ModelParserForUaDefinedTypes.getCsvIds(csvFile) : ModelParserForUaDefinedTypes.getStandardIds(),
				getNamespaceTable(),
				parentDefinitions);
		modelParser.setTargetNamespace(namespaceUri);

		List<Exception> errors;
		// Any error recorded while parsing, even one that left the rest of the file usable, is
		// logged and stops the load before a single node is added.
		if(!(errors = modelParser.parseFile()).isEmpty()) {
			for(Exception exception : errors) {
				logger.error("Parsing error - " + definitionXmlUrl + " - ", exception);
			}
			return;
		}

		// Creation failures are logged, not thrown, and nodes added before the failure stay in the
		// address space.
		try {
			modelParser.createModel();
		} catch (ServiceFaultException e) {
			logger.error("Model creation failed due to ServiceFaultException - " + definitionXmlUrl + " - ", e);
		} catch (ServiceResultException e) {
			logger.error("Model creation failed due to ServiceResultException - " + definitionXmlUrl + " - ", e);
		} catch (StatusException e) {
			logger.error("Model creation failed due to StatusException - " + definitionXmlUrl + " - ", e);
		}

	}

	/**
	 * Removes the URI from the shared namespace table as well as the manager stored under that
	 * index.
	 */
	public NodeManager removeNodeManager(int namespaceIndex) {
		getNamespaceTable().remove(namespaceIndex);
		return nodeManagers.remove(Integer.valueOf(namespaceIndex));
	}

	public void setListener(NodeManagerTableListener listener) {
		this.listener  = listener;
	}

	/**
	 * @param nodeManagementEnabled the nodeManagementEnabled to set
	 */
	public void setNodeManagementEnabled(boolean nodeManagementEnabled) {
		this.nodeManagementEnabled = nodeManagementEnabled;
	}

	public BrowsePathTarget[] translateBrowsePathToNodeIds(NodeId startingNode, RelativePath relativePath) throws StatusException, ServiceException {
		// Runs with the internal context, so it skips the checks made for client requests.
		return translateBrowsePath(ServiceContext.INTERNAL_OPERATION_CONTEXT, startingNode, relativePath);
	}

	/**** NODE MANAGER FUNCTIONS, sends the functions to the proper nodemanager ****/
	protected NodeId addNode(ServiceContext serviceContext, AddNodesItem addNodesItem) throws StatusException {
		// Checks permission, then maps the requested id to a local NodeId. If that namespace is
		// unknown, it asks the server for a new manager for the URI and retries. It then maps the
		// parent, decodes the attributes with the encoder context and passes everything to the
		// manager that owns the new node. Failures become Bad_NodeIdInvalid,
		// Bad_ParentNodeIdInvalid or Bad_NodeAttributesInvalid.
		checkNodeManagementEnabled(serviceContext);
		final ExpandedNodeId expandedNodeId = addNodesItem.getRequestedNewNodeId();
		NodeId requestedNewNodeId = null;
		try {
			requestedNewNodeId = getNamespaceTable().toNodeId(expandedNodeId);
		} catch (ServiceResultException e) {
			logger.debug("addNode: NodeManager for namespace {} not found: trying to create", expandedNodeId.getNamespaceUri());
			createNewNodeManager(serviceContext, expandedNodeId.getNamespaceUri());
			try {
				requestedNewNodeId = getNamespaceTable().toNodeId(expandedNodeId);
			} catch (ServiceResultException e2) {
				logger.error("addNode: ", e2);
				throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
			}
		}
		NodeId parentNodeId = null;
		try {
			parentNodeId = getNamespaceTable().toNodeId(addNodesItem.getParentNodeId());
		} catch (ServiceResultException e2) {
			logger.error("addNode: ", e2);
			throw new StatusException(StatusCodes.Bad_ParentNodeIdInvalid);
		}
		NodeAttributes nodeAttributes = null;
		try {
			nodeAttributes = (NodeAttributes) addNodesItem.getNodeAttributes().decode(getEncoderContext());
		} catch (DecodingException e) {
			logger.error("addNode: ", e);
			throw new StatusException(StatusCodes.Bad_NodeAttributesInvalid);
		}
		final ExpandedNodeId typeDefinitionId = addNodesItem.getTypeDefinition();
		final NodeId ref = addNodesItem.getReferenceTypeId();

		return addNode(serviceContext, requestedNewNodeId, parentNodeId, addNodesItem.getBrowseName(), addNodesItem.getNodeClass(),
				typeDefinitionId, nodeAttributes, ref);
	}

	protected NodeId addNode(ServiceContext serviceContext, NodeId nodeId, NodeId parentNodeId,
			QualifiedName browseName, NodeClass nodeClass, ExpandedNodeId typeDefinitionId,
			NodeAttributes nodeAttributes, NodeId referenceTypeId) throws StatusException {
		try {
			// Routed by the new node's namespace, not the parent's; the exception is printed and
			// rethrown unchanged.
			return getNodeManager(nodeId).addNode(serviceContext, nodeId, parentNodeId, browseName, nodeClass, typeDefinitionId, nodeAttributes, referenceTypeId);
		} catch (StatusException e) {
			e.printStackTrace();
			throw e;
		}
	}

	protected void addReference(ServiceContext serviceContext, AddReferencesItem addReferencesItem) throws StatusException {
		// Routed by the source node's namespace only, so here only the source's manager records
		// the reference.
		checkNodeManagementEnabled(serviceContext);
		final NodeId sourceNodeId = addReferencesItem.getSourceNodeId();
		final ExpandedNodeId targetId = addReferencesItem.getTargetNodeId();
		final NodeId referenceTypeId = addReferencesItem.getReferenceTypeId();
		final boolean isForward = addReferencesItem.getIsForward();
		final NodeClass targetNodeClass = addReferencesItem.getTargetNodeClass();
		final String targetServerUri = addReferencesItem.getTargetServerUri();
		getNodeManager(addReferencesItem.getSourceNodeId()).addReference(serviceContext, sourceNodeId, targetId, referenceTypeId,
				isForward, targetNodeClass, targetServerUri);
	}

	protected void afterCreateMonitoredDataItem(ServiceContext serviceContext,
			Subscription subscription, MonitoredDataItem item) throws StatusException {
		// The monitored item hooks below each route by the item's node id.
		getNodeManager(item.getNodeId()).afterCreateMonitoredDataItem(serviceContext, subscription, item);
	}

	protected void afterCreateMonitoredEventItem(ServiceContext serviceContext,
			Subscription subscription, MonitoredEventItem item) throws StatusException {
		getNodeManager(item.getNodeId()).afterCreateMonitoredEventItem(serviceContext, subscription, item);
	}

	protected void afterDeleteMonitoredItem(ServiceContext serviceContext,
			Subscription subscription, MonitoredItem item) throws StatusException {
		getNodeManager(item.getNodeId()).afterDeleteMonitoredItem(serviceContext, subscription, item);
	}

	protected void afterModifyMonitoredDataItem(ServiceContext serviceContext,
			Subscription subscription, MonitoredDataItem item) throws StatusException {
		getNodeManager(item.getNodeId()).afterModifyMonitoredDataItem(serviceContext, subscription, item);
	}

	protected void afterModifyMonitoredEventItem(ServiceContext serviceContext,
			Subscription subscription, MonitoredEventItem item) throws StatusException {
		getNodeManager(item.getNodeId()).afterModifyMonitoredEventItem(serviceContext, subscription, item);
	}

	protected BrowseContinuationPoint browseNode(ServiceContext serviceContext, List<ReferenceDescription> browseResult, NodeId nodeId, int maxReferencesPerNode,
			BrowseDirection browseDirection, NodeId referenceTypeId, Boolean includeSubtypes, QualifiedName browseName,
			EnumSet<NodeClass> targetNodeClass, EnumSet<BrowseResultMask> uaResultMask, ViewDescription view, int startIndex) throws ServiceException, StatusException {
		// Routed by the namespace of the node being browsed.
		return getNodeManager(nodeId).browseNode(serviceContext, browseResult, nodeId, maxReferencesPerNode, browseDirection,
				referenceTypeId, includeSubtypes, browseName, targetNodeClass, uaResultMask, view, startIndex);
	}

	protected Variant[] callMethod(ServiceContext serviceContext, NodeId objectId, NodeId methodId,
			Variant[] inputArguments, StatusCode[] inputArgumentResults, DiagnosticInfo[] inputArgumentDiagnosticInfos)
					throws StatusException {
		logger.debug("callMethod: objectId={}; methodId={}", objectId, methodId);
		logger.debug(" inputArguments={}", Arrays.toString(inputArguments));
		// Routed by the object's namespace, not the method's.
		return getNodeManager(objectId).callMethod(serviceContext, objectId, methodId, inputArguments, inputArgumentResults, inputArgumentDiagnosticInfos);
	}

	protected void checkNodeManagementEnabled(ServiceContext serviceContext) throws StatusException {
		// Internal contexts always pass, whatever nodeManagementEnabled is set to.
		if (!serviceContext.isInternal() && !getNodeManagementEnabled())
			throw new StatusException(StatusCodes.Bad_NotSupported);
	}

	protected void createMonitoredDataItem(ServiceContext serviceContext, Subscription subscription, NodeId itemToMonitor,
			UnsignedInteger attributeId, NumericRange indexRange, MonitoringParameters parameters,
			MonitoringFilter filter, AggregateFilterResult filterResult) throws StatusException {
		getNodeManager(itemToMonitor).createMonitoredDataItem(serviceContext, subscription, itemToMonitor,
				attributeId, indexRange, parameters, filter, filterResult);
	}

	protected void createMonitoredEventItem(ServiceContext serviceContext, Subscription subscription, NodeId itemToMonitor,
			EventFilter filter, EventFilterResult result) throws StatusException {
		getNodeManager(itemToMonitor).createMonitoredEventItem(serviceContext, subscription, itemToMonitor, filter, result);
	}

	protected void createNewNodeManager(ServiceContext serviceContext, String namespaceUri) throws StatusException {
		// The server decides whether to create a manager for the URI, and null means it refused.
		// The new manager is registered under its own namespace index, and the namespace array is
		// refreshed.
		if (!serviceContext.isInternal() && !getNodeManagementEnabled())
			throw new StatusException(StatusCodes.Bad_NodeIdRejected);
		final NodeManager newNodeManager = server.createNewNodeManager(serviceContext, namespaceUri);
		if (newNodeManager != null) {
			addNodeManager(newNodeManager.getNamespaceIndex(), newNodeManager);
			server.updateNamespaceArray();
		} else {
			throw new StatusException(StatusCodes.Bad_NodeIdRejected);
		}
		logger.debug("createNewNodeManager: newNodeManager={}", newNodeManager);
	}

	protected void deleteMonitoredItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredItem item) throws StatusException {
		getNodeManager(item.getNodeId()).deleteMonitoredItem(serviceContext, subscription, item);
	}

	protected void deleteNode(ServiceContext serviceContext, ExpandedNodeId nodeToDelete, boolean deleteTargetReferences)
			throws StatusException {
		checkNodeManagementEnabled(serviceContext);
		NodeId nodeId = null;
		// Mapping first means a URI unknown to the namespace table gives Bad_NodeIdInvalid before
		// any manager is looked up.
		try {
			nodeId = getNamespaceTable().toNodeId(nodeToDelete);
		} catch (ServiceResultException e) {
			throw new StatusException(StatusCodes.Bad_NodeIdInvalid);
		}
		getNodeManager(nodeToDelete).deleteNode(serviceContext, nodeId, deleteTargetReferences);
	}

	protected void deleteNode(ServiceContext serviceContext, NodeId nodeToDelete, Boolean deleteTargetReferences) throws StatusException {
		checkNodeManagementEnabled(serviceContext);
		getNodeManager(nodeToDelete).deleteNode(serviceContext, nodeToDelete, deleteTargetReferences);
	}

	protected void deleteReference(ServiceContext serviceContext, NodeId sourceNodeId, ExpandedNodeId targetNodeId,
			NodeId referenceTypeId, Boolean isForward, Boolean deleteBidirectional)
					throws StatusException {
		checkNodeManagementEnabled(serviceContext);
		// The source's manager deletes first; the call below adds the target's manager when the
		// namespaces differ.
		getNodeManager(sourceNodeId).deleteReference(serviceContext, sourceNodeId, targetNodeId,
				referenceTypeId, isForward, deleteBidirectional);
		if (!getNamespaceTable().namespaceEquals(sourceNodeId, targetNodeId))
			// The target is in another namespace: let its NodeManager delete the reference too
			getNodeManager(targetNodeId).deleteReference(serviceContext, sourceNodeId, targetNodeId,
					referenceTypeId, isForward, deleteBidirectional);
	}

	protected void init() throws StatusException, UaNodeFactoryException {
		// Initializes the managers in ascending namespace index order; any failure stops the loop.
		for (final NodeManager nodeManager : nodeManagers.values()) {
			logger.debug("Initializing NodeManager: {}", nodeManager);
			nodeManager.init();
		}
	}

	protected void initializeMonitoredDataItem(ServiceContext serviceContext, MonitoredDataItem item,
			DataValue value) throws StatusException {
		// Goes to the IoManager, so a manager without one gives Bad_NotSupported.
		getIoManager(item.getNodeId()).initializeMonitoredDataItem(serviceContext, item, value);
	}

	protected void modifyMonitoredDataItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredDataItem item, MonitoringParameters parameters, MonitoringFilter filter,
			AggregateFilterResult result) throws StatusException {
		getNodeManager(item.getNodeId()).modifyMonitoredDataItem(serviceContext, subscription, item, parameters, filter, result);
	}

	protected void modifyMonitoredEventItem(ServiceContext serviceContext, Subscription subscription,
			MonitoredEventItem item, EventFilter filter, EventFilterResult result) throws StatusException {
		getNodeManager(item.getNodeId()).modifyMonitoredEventItem(serviceContext, subscription, item, filter, result);
	}

	protected void queryFirst(ServiceContext serviceContext, QueryFirstRequest request,
			QueryFirstResponse result) throws ServiceException {
		// Queries are not routed by namespace; the single listener handles all of them.
		if (listener == null) {
			// For querying, we need a NodeManagerTableListener
			throw new ServiceException(StatusCodes.Bad_NotImplemented);
		}
		listener.queryFirst(serviceContext, request, result);
	}

	protected void queryNext(ServiceContext serviceContext, QueryNextRequest request,
			QueryNextResponse result) throws ServiceException {
		if (listener == null) {
			// For querying, we need a NodeManagerTableListener
			throw new ServiceException(StatusCodes.Bad_NotImplemented);
		}
		listener.queryNext(serviceContext, request, result);
	}

	protected void readAttribute(ServiceContext serviceContext, Object context, NodeId nodeId,
			UnsignedInteger attributeId, NumericRange indexRange, TimestampsToReturn ttr, DateTime minTimestamp, DataValue value) throws StatusException {
		// Reads and writes go to the owning manager's IoManager, with the same errors as
		// getIoManager.
		getIoManager(nodeId).readAttribute(serviceContext, context, nodeId, attributeId, indexRange, ttr, minTimestamp, value);
	}

	protected NodeId registerNode(ServiceContext serviceContext, NodeId node) throws StatusException {
		// Routed by the namespace of the node being registered.
		return getNodeManager(node).registerNode(serviceContext, node);
	}

	protected void releaseHistoryContinuationPoint(ServiceContext serviceContext, NodeId nodeId, byte[] historyContinuationPoint) throws StatusException {
		getHistoryManager(nodeId).releaseHistoryContinuationPoint(serviceContext, nodeId, historyContinuationPoint);
	}

	protected void start() throws StatusException, UaNodeFactoryException {
		// Starts the managers in ascending namespace index order; any failure stops the loop.
		for (final NodeManager nodeManager : nodeManagers.values()) {
			nodeManager.start();
		}
	}

	protected BrowsePathTarget[] translateBrowsePath(ServiceContext serviceContext, NodeId startingNode, RelativePath relativePath) throws StatusException, ServiceException {
		// Routed by the starting node's namespace only.
		return getNodeManager(startingNode).translateBrowsePath(serviceContext, startingNode, relativePath);
	}

	protected void unregisterNode(ServiceContext serviceContext, NodeId nodeId) throws StatusException {
		getNodeManager(nodeId).unregisterNode(serviceContext, nodeId);
	}

	protected boolean writeAttribute(ServiceContext serviceContext, Object context, NodeId nodeId,
			UnsignedInteger attributeId, NumericRange indexRange, DataValue value) throws StatusException {
		return getIoManager(nodeId).writeAttribute(serviceContext, context, nodeId, attributeId, indexRange, value);
	}

}
