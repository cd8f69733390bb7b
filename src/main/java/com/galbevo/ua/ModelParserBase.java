/*
 * Reads an OPC UA NodeSet XML model with a SAX reader into lists of AddNodesItem and
 * AddReferencesItem, and then hands them to subclass hooks that create the nodes and references in
 * an address space. parseFile sets up the reader, skips a leading byte-order mark and registers
 * type names, then drives startElement, characters and endElement through an inner forwarder.
 * These handlers share mutable state: the current node, its attributes, the current reference, a
 * text buffer, a Value nesting depth and reading flags, so they depend on elements arriving in
 * document order. Namespace indexes written in the file are mapped to the subclass's global
 * namespace table through a local table built from the NamespaceUris section. After parsing, nodes
 * without a parent get one from forward hierarchical references. createModel then adds the nodes
 * group by group and finally all references, either collecting errors or stopping at the first
 * one.
 */
package com.galbevo.ua;

import com.galbevo.ua.nodes.UaDataType;
import com.galbevo.ua.nodes.UaNode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.ExtensionObject;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.builtintypes.XmlElement;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.common.ServerTable;
import org.opcfoundation.ua.core.AddNodesItem;
import org.opcfoundation.ua.core.AddReferencesItem;
import org.opcfoundation.ua.core.DataTypeAttributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.MethodAttributes;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.ObjectAttributes;
import org.opcfoundation.ua.core.ObjectTypeAttributes;
import org.opcfoundation.ua.core.ReferenceTypeAttributes;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.VariableAttributes;
import org.opcfoundation.ua.core.VariableTypeAttributes;
import org.opcfoundation.ua.core.ViewAttributes;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.opcfoundation.ua.encoding.EncodingException;
import org.opcfoundation.ua.encoding.xml.XmlDecoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Subclasses supply the global namespace table, node lookup and server table, and override
 * doAddNode and doAddReference, which by default fail every item. The parsed lists, aliases, error
 * list and ignored set accumulate on the instance, and nothing in this class clears them.
 */
public abstract class ModelParserBase {

    /**
     * Local names of the NodeSet elements that the handlers act on. endElement resolves names with
     * valueOf, which throws IllegalArgumentException for any other name, and isElementName checks
     * membership without throwing. "Uri" is not listed; it is handled only inside NamespaceUris.
     */
    private static enum ElementName {
        Alias,
        Aliases,
        Definition,
        Description,
        DisplayName,
        Extension,
        Extensions, Field, InverseName, ModelInfo, NamespaceUris, Reference, References, ServerUris,
        UADataType, UAMethod, UANodeSet, UAObject, UAObjectType, UAReferenceType, UAVariable, UAVariableType,
        UAView, Value
    }

    /**
     * This SAX forwarder implements DefaultHandler, so that we can override only
     * the methods that we need
     */
    private final class SaxForwarder extends DefaultHandler {
        /**
         * The enclosing parser instance, bound once in the constructor, which receives every
         * forwarded SAX callback.
         */
        private ModelParserBase parser;

        /**
         * Private, so only the enclosing parser creates it, and only through its handler field.
         */
        private SaxForwarder() {
            this.parser = ModelParserBase.this;
        }

        /**
         * Forwards character data to the parser.
         */
        @Override
        public final void characters(final char[] ch, final int start, final int length) throws SAXException {
            this.parser.characters(ch, start, length);
        }

        /**
         * Forwards the end of an element to the parser.
         */
        @Override
        public final void endElement(final String uri, final String localName, final String qName) throws SAXException {
            this.parser.endElement(uri, localName, qName);
        }

        /**
         * Stores the Locator in the parser for reporting document locations in
         * errors.
         */
        @Override
        public final void setDocumentLocator(final Locator locator) {
            this.parser.locator = locator;
        }

        /**
         * Forwards the start of an element to the parser.
         */
        @Override
        public final void startElement(final String uri, final String localName, final String qName,
                final Attributes attributes) throws SAXException {
            this.parser.startElement(uri, localName, qName, attributes);
        }
    }

    /**
     * The Unicode byte-order mark character U+FEFF. parseFile compares the first decoded character
     * with it to decide whether that character is skipped or re-read.
     */
    public static final String UTF8_BOM = "\uFEFF";
    private static final Logger logger = LoggerFactory.getLogger(ModelParserBase.class);

    /**
     * Alias attribute of the Alias element being read. endElement pairs it with the element's text
     * to form one entry in aliases.
     */
    private String alias;
    /**
     * A mapping from aliases (AddressSpace_NodeId) to the already parsed real
     * NodeIds
     */
    private final HashMap<String, NodeId> aliases = new HashMap<String, NodeId>();

    /**
     * Supplies the EncoderContext used to binary-encode node attributes and to decode Value
     * contents.
     */
    private final UaApplication application;
    /**
     * When true, handleError throws at once. When false, it appends the message to errors, which
     * are thrown together at the end of parseFile or createModel.
     */
    private boolean failOnFirstError;

    /**
     * Global ExpandedNodeIds, keyed by namespace URI. createModel skips nodes in this set, and
     * addReferences suppresses errors for references that touch one of them.
     */
    private final Set<ExpandedNodeId> ignoredNodes = new TreeSet<ExpandedNodeId>();

    /**
     * Name of the input, used only in debug messages for ignored elements.
     */
    private String sourceName;

    /**
     * Java class mappings from DataType names to class
     */
    private final Map<String, Class<?>> javaClasses = new HashMap<String, Class<?>>();

    /**
     * Locale attribute of the most recent Description, DisplayName or InverseName element, or an
     * empty string when it is absent. It is paired with the element's text in a LocalizedText.
     */
    private String locale;
    /**
     * The namespace table used within the namespace uris in the model file. The
     * figures are valid only within this file and need to be converted to the
     * global indexes
     */
    private final NamespaceTable localNamespaceTable;

    /**
     * Current line and column numbers (for error reporting)
     */
    private Locator locator;

    /**
     * A single forwarder serves as both content handler and error handler for every parse done by
     * this instance.
     */
    private final SaxForwarder handler = new SaxForwarder();
    /**
     * The node being defined in the current UAXXX element
     */
    private AddNodesItem currentNode;
    /**
     * Generic node attributes for the current node element
     */
    private NodeAttributes currentAttributes;
    /**
     * The current Reference being defined
     */
    private AddReferencesItem currentReference;

    /**
     * References of the node being read. They are collected until its References element ends,
     * then sorted and cleared by finalizeReferences.
     */
    private final List<AddReferencesItem> pendingReferences = new ArrayList<AddReferencesItem>();
    /**
     * Every finished node item in document order. createModel regroups them by node class.
     */
    private final List<AddNodesItem> nodes = new ArrayList<AddNodesItem>();
    /**
     * Mapping from each node to the parent-reference to that node. All global
     * IDs.
     */
    private final Map<ExpandedNodeId, AddReferencesItem> parentReferences = new HashMap<ExpandedNodeId, AddReferencesItem>();
    /**
     * Character data gathered since the last startText. SAX may deliver one text node in several
     * calls, so chunks are concatenated.
     */
    private String text;
    /**
     * Enables text gathering in characters. startText sets it, and only the Description,
     * DisplayName, InverseName and Reference ends reset it.
     */
    private boolean readingText;
    private XMLReader xmlReader;
    /**
     * While true, startElement ignores every element and endElement stays silent about unknown
     * names, until the Extensions element closes.
     */
    private boolean readingExtensions;
    /**
     * True between the start and end of NamespaceUris. In that state only Uri elements are
     * handled.
     */
    private boolean readingNamespaces;
    /**
     * Nesting count of Value elements. Any value above zero means every SAX event is being copied
     * into valueHandler instead of being interpreted.
     */
    private int valueDepth = 0;
    /**
     * References to add after all nodes. This includes every non-parent reference and the inverse
     * hierarchical ones of nodes that had more than one.
     */
    private final List<AddReferencesItem> references = new ArrayList<AddReferencesItem>();
    /**
     * Server index put into every global ExpandedNodeId. It is the constant zero.
     */
    private final UnsignedInteger serverIndex = UnsignedInteger.ZERO;

    /**
     * Builds a DOM tree of the current Value subtree. A new one is created at each outermost Value
     * start, and it is set to null after the value is decoded.
     */
    private TransformerHandler valueHandler;
    private DOMResult valueResult;
    /**
     * Messages collected when failOnFirstError is false. Both parseFile and createModel throw a
     * ModelException carrying this list if it is non-empty.
     */
    private List<String> errors = new ArrayList<String>();

    /**
     * Creates a new instance
     *
     * @param application
     *            the application interface of which namespace table is used for
     *            converting the URIs to indexes.
     */
    public ModelParserBase(final UaApplication application) {
        // The local namespace table starts empty of file entries and is filled only by
        // addNamespaceUri as Uri elements are read.
        this.application = application;
        this.localNamespaceTable = new NamespaceTable();
    }

    /**
     * Creates the model from the current file
     *
     * @throws ModelException
     * @throws ServiceException
     */
    public void createModel(final boolean failOnError) throws ModelException, ServiceException {
        // Must run after parseFile, because it works only from the already parsed nodes and
        // references.
        logger.debug("Starting model creation..");
        this.setFailOnFirstError(failOnError);

        // Nodes are split by node class so that groups can be added in a fixed order. Within a
        // group, document order is kept.
        final List<AddNodesItem> referenceTypeNodes = new ArrayList<AddNodesItem>();
        final List<AddNodesItem> dataTypeNodes = new ArrayList<AddNodesItem>();
        final List<AddNodesItem> instanceNodes = new ArrayList<AddNodesItem>();
        final List<AddNodesItem> otherNodes = new ArrayList<AddNodesItem>();
        final List<AddNodesItem> instanceTypeNodes = new ArrayList<AddNodesItem>();
        final List<AddNodesItem> methodNodes = new ArrayList<AddNodesItem>();

        for (final AddNodesItem node : this.nodes) {

            // Matching uses the global ExpandedNodeId, so an ignored id must use the namespace URI
            // rather than the file's local index.
            if (this.ignoredNodes.contains(node.getRequestedNewNodeId())) {
                logger.debug("ignored: {} NodeId={}", node.getBrowseName(), node.getRequestedNewNodeId());
                continue;
            }

            switch (node.getNodeClass()) {
            // Unspecified and View nodes share the last group before methods.
            case Unspecified:
                otherNodes.add(node);
                break;
            case Object:
                instanceNodes.add(node);
                break;
            case Variable:
                instanceNodes.add(node);
                break;
            case Method:
                methodNodes.add(node);
                break;
            case ObjectType:
                instanceTypeNodes.add(node);
                break;
            case VariableType:
                instanceTypeNodes.add(node);
                break;
            case ReferenceType:
                referenceTypeNodes.add(node);
                break;
            case View:
                otherNodes.add(node);
                break;
            case DataType:
                dataTypeNodes.add(node);
                break;
            // A node class not matched above is left out of every group and so is never added.
            default:
                break;
            }
        }
        // Reference types and data types are added before anything else.
        // linkTypeNodesAndJavaClasses looks up the standard data type nodes through getNode, so it
        // must come after them and before the instances that use those types.
        this.addNodes(referenceTypeNodes, "ReferenceTypes");
        this.addNodes(dataTypeNodes, "DataTypes");

        linkTypeNodesAndJavaClasses();

        // Types come before the objects and variables that can name them as type definition, and
        // methods are added last of all node groups.
        this.addNodes(instanceTypeNodes, "InstanceTypeNodes");
        this.addNodes(instanceNodes, "InstanceNodes");
        this.addNodes(otherNodes, "OtherNodes");

        this.addNodes(methodNodes, "MethodNodes");

        // References are added only after every node group, so each source and target has already
        // had its chance to be created.
        this.addReferences(this.references);

        logger.debug("createModel: done. Errors={}", this.errors.size());
        // Errors from both addNodes and addReferences are reported together here, but only when
        // failOnFirstError is false. Otherwise the first failure has already thrown.
        if (this.errors.size() > 0) {
            throw new ModelException(this.errors);
        }

    }

    /**
     * Called when a Uri element ends inside NamespaceUris. Surrounding whitespace is trimmed
     * before the URI is registered in both tables.
     */
    public void finalizeUri() {
        this.addNamespaceUri(this.text.trim());
    }

    public EncoderContext getEncoderContext() {
        return this.application.getEncoderContext();
    }

    /**
     * Returns the live list rather than a copy, so messages added later become visible to the
     * caller.
     */
    public List<String> getErrorList() {
        return this.errors;
    }

    /**
     * Returns the live set that createModel and isIgnoredReference consult.
     */
    public Collection<ExpandedNodeId> getIgnoredNodes() {

        return this.ignoredNodes;
    }

    /**
     * The live list of parsed nodes, in document order and including ignored ones.
     */
    public List<AddNodesItem> getNodes() {
        return this.nodes;
    }

    /**
     * The live list of references that createModel will add.
     */
    public List<AddReferencesItem> getReferences() {
        return this.references;
    }

    /**
     * @return true if the parser fails on the first error. If false, the parser
     *         tries to continue to the end and cumulates the errors. All errors
     *         are thrown as ModelException
     *
     * @see #setFailOnFirstError(boolean)
     */
    public boolean isFailOnFirstError() {
        return this.failOnFirstError;
    }

    /**
     * @return the readingExtensions
     */
    public boolean isReadingExtensions() {
        return this.readingExtensions;
    }

    /**
     * Parse input from a stream with the default encoding (UTF8 as specified in
     * OPC UA)
     *
     * @param in
     * @throws SAXException
     * @throws ModelException
     * @throws IOException
     */
    public void parseFile(final InputStream in) throws SAXException, IOException, ModelException {
        // Delegates with UTF-8 as the charset to use when decoding the stream.
        this.parseFile(in, StandardCharsets.UTF_8);
    }

    /**
     * Parse input from a stream
     *
     * @param fin
     * @param defaultCharset
     *            the charset used for reading the stream, with or without a
     *            BOM.
     * @throws IOException
     * @throws SAXException
     * @throws ModelException
     */
    public void parseFile(final InputStream fin, final Charset defaultCharset) throws IOException, SAXException,
    ModelException {
        logger.debug("parseFile: charset={}" + defaultCharset);
        this.sourceName = "stream";
        // A fresh XMLReader is created on every call, while all parser state lives on this
        // instance.
        this.xmlReader = XMLReaderFactory.createXMLReader();
        // Do not resolve external entities of the model file
        this.xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        this.xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        this.xmlReader.setContentHandler(this.handler);
        // DefaultHandler as error handler ignores warnings and recoverable errors and rethrows
        // fatal errors, so only malformed XML stops the parse at this level.
        this.xmlReader.setErrorHandler(this.handler);

        // The stream needs mark support so that the first characters can be peeked and then
        // re-read. A BufferedInputStream adds it when the given stream lacks it.
        InputStream in = fin;
        if (!in.markSupported()) {
            in = new BufferedInputStream(in);
        }
        in.mark(10);
        // This reader is used only to peek at the first characters. It is kept for parsing only if
        // those characters were a byte-order mark.
        InputStreamReader reader = new InputStreamReader(in, defaultCharset);
        logger.debug("encoding={}", reader.getEncoding());
        final char[] cbuf = new char[2];
        // getEncoding returns the historical name "UTF8" for UTF-8, so one character is read in
        // that case and two for any other charset. Only the first character is tested below.
        reader.read(cbuf, 0, reader.getEncoding().equals("UTF8") ? 1 : 2);

        if (logger.isDebugEnabled()) {
            logger.debug(String.format("cbuf=%04x %04x bom=%04x", (int) cbuf[0], (int) cbuf[1],
                    (int) ModelParserBase.UTF8_BOM.charAt(0)));
        }
        // If the first character is not the byte-order mark, the stream goes back to the mark and
        // a new reader starts from the beginning, so nothing is lost. If it is the mark, the
        // current reader is kept and the characters already read never reach the SAX parser.
        if (cbuf[0] != ModelParserBase.UTF8_BOM.charAt(0)) {
            in.reset();
            reader = new InputStreamReader(in, defaultCharset);
        }

        // Map standard OPC UA types to the corresponding Java classes
        this.registerJavaClass("SByte", Byte.class);
        this.registerJavaClass("Int16", Short.class);
        this.registerJavaClass("Int32", Integer.class);
        this.registerJavaClass("Int64", Long.class);

        this.registerJavaClass("Byte", UnsignedByte.class);
        this.registerJavaClass("UInt16", UnsignedShort.class);
        this.registerJavaClass("UInt32", UnsignedInteger.class);
        this.registerJavaClass("UInt64", UnsignedLong.class);

        this.registerJavaClass("Float", Float.class);
        this.registerJavaClass("Double", Double.class);
        this.registerJavaClass("Duration", Double.class);

        this.registerJavaClass("Boolean", Boolean.class);

        this.registerJavaClass("ByteString", byte[].class);
        this.registerJavaClass("QualifiedName", QualifiedName.class);
        this.registerJavaClass("String", String.class);
        this.registerJavaClass("LocaleId", Locale.class);
        this.registerJavaClass("Guid", UUID.class);

        this.registerJavaClass("DateTime", DateTime.class);
        this.registerJavaClass("UtcTime", DateTime.class);

        this.registerJavaClass("DataValue", DataValue.class);
        this.registerJavaClass("DiagnosticInfo", DiagnosticInfo.class);
        this.registerJavaClass("LocalizedText", LocalizedText.class);

        this.registerJavaClass("ExpandedNodeId", ExpandedNodeId.class);
        this.registerJavaClass("NodeId", NodeId.class);

        this.registerJavaClass("XmlElement", XmlElement.class);

        // Register extension object handlers
        this.registerJavaClass("ExtensionObject", ExtensionObject.class);

        // Drives every callback through the forwarder. A SAXException thrown by a handler in
        // fail-first mode escapes from here and aborts the parse.
        this.xmlReader.parse(new InputSource(reader));

        // Errors gathered while parsing stop the method here, before any parent backtracking is
        // done.
        if (this.errors.size() > 0) {
            throw new ModelException(this.errors);
        }

        // If there is a parent in ParentReference and there is no Parent
        // then take From from parent reference.
        this.backtrackParents();
    }

    /**
     * Parse input from a file
     *
     * @param uri
     * @throws IOException
     * @throws SAXException
     * @throws ModelException
     */
    public void parseFile(final URI uri) throws SAXException, IOException, ModelException {
        // The URI is logged only when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("parseFile:" + uri);
        }
        this.sourceName = uri.toString();
        // Opens the URI as a URL stream and parses it as UTF-8 through the stream overload.
        this.parseFile(uri.toURL().openStream());
    }

    /**
     * @param failOnFirstError
     *            true if the parser is to be stopped on the first error.
     *            Default is false. A ModelException is thrown if the parsing is
     *            failed.
     *
     * @see #isFailOnFirstError()
     */
    public void setFailOnFirstError(final boolean failOnFirstError) {
        // Also set by createModel from its argument, which replaces any value given earlier.
        this.failOnFirstError = failOnFirstError;
    }

    /**
     * A null collection is ignored. Otherwise the ids are added to those already present and none
     * are removed.
     */
    public void setIgnoredNodes(final Collection<ExpandedNodeId> ignoredNodes) {
        if (ignoredNodes != null) {
            this.ignoredNodes.addAll(ignoredNodes);
        }
    }

    /**
     * Pick the parent from parentReferences map for the nodes that have no
     * parent
     */
    private void backtrackParents() {
        // Only nodes still without a parent after finalizeReferences are changed. For example, if
        // node A lists a forward HasComponent to B and B has no inverse hierarchical reference of
        // its own, B gets A as parent with HasComponent as its reference type.
        for (final AddNodesItem node : this.nodes) {
            if (ExpandedNodeId.isNull(node.getParentNodeId()) && this.parentReferences.containsKey(node.getRequestedNewNodeId())) {
                // TODO if there are multiple parents, only one should be used
                final AddReferencesItem parentReference = this.parentReferences.get(node.getRequestedNewNodeId());
                // The stored source is a NodeId with a global index. It is converted back to an
                // ExpandedNodeId through the global namespace table to match the parent field.
                node.setParentNodeId(this.getNamespaceTable().toExpandedNodeId(parentReference.getSourceNodeId()));
                node.setReferenceTypeId(parentReference.getReferenceTypeId());
                logger.debug("backtracking parent for:{} NodeId={} Parent={} ReferenceType={}", node.getBrowseName(),
                        node.getRequestedNewNodeId().getValue(), node.getParentNodeId().getValue(), node.getReferenceTypeId().getValue());
            }
        }
    }

    /**
     * Throws a ModelException if failOnFirstError is set, otherwise adds the
     * error to the list
     *
     * @throws ModelException
     */
    private void handleError(final boolean failOnFirstError, final List<String> errors, final Exception x, final String message)
            throws ModelException {
        // Every error is logged at warn level with its stack trace, whichever mode is in effect.
        logger.warn("createModel: " + message + " ", x);
        // In fail-first mode the exception is wrapped in a ModelException, carrying the locator's
        // current line when a locator is present.
        if (failOnFirstError) {
            if (this.locator != null) {
                throw new ModelException(message, x, this.locator.getLineNumber());
            } else {
                throw new ModelException(message, x);
            }
        } else {
            if (this.locator != null) {
                errors.add(message + x + " (near line " + this.locator.getLineNumber() + ")");
            } else {
                errors.add(message + x);
            }
        }
    }

    /**
     * Create a node item from the given XML attributes. The actual node is
     * created in doAddNode.
     *
     * @param attrs
     */
    private AddNodesItem createNodeItem(final Attributes attrs) {
        // Only NodeId and BrowseName are read here. The node class and the attribute object are
        // set by the matching startElement branch.
        final AddNodesItem node = new AddNodesItem();

        // The NodeId is required. Its local namespace index is replaced by the namespace URI, so
        // an index missing from the local table fails with IllegalArgumentException.
        final ExpandedNodeId nodeId = this.getExpandedNodeIdAttribute(attrs, "NodeId");
        if (nodeId == null) {
            // This exception is caught by startElement's catch and goes through handleError like
            // any other element error.
            throw new NullPointerException("createNode: NodeId should not be null");
        }
        node.setRequestedNewNodeId(nodeId);
        // The namespace index of the browse name is also mapped from local to global.
        node.setBrowseName(this.getQualifiedNameAttribute(attrs, "BrowseName"));
        logger.debug("Creating node: {}", node.getBrowseName().getName());
        return node;
    }

    /**
     * Runs at the end of each References element and sorts that node's pending references. A
     * forward HasTypeDefinition also sets the type definition. Inverse hierarchical references are
     * parent candidates and go to parentRefs, and to the references list when there is more than
     * one of them. Every other reference goes to the references
     * list. Forward hierarchical references are also recorded in parentReferences, keyed by their
     * target, for backtrackParents.
     */
    private void finalizeReferences() {
        // Collect the inverse hierarchical (parent) references
        List<AddReferencesItem> parentRefs = new ArrayList<AddReferencesItem>();

        // With no references the loop below does nothing and the node keeps no parent from this
        // element.
        if (this.pendingReferences.size() == 0) {
            logger.debug("Zero references..");
        }

        for (final AddReferencesItem pendRef : this.pendingReferences) {
            // Only a forward HasTypeDefinition sets the type definition. Either direction still
            // falls through to the checks below and reaches references.
            if (pendRef.getReferenceTypeId().equals(Identifiers.HasTypeDefinition)) {
                if (pendRef.getIsForward()) {
                    this.currentNode.setTypeDefinition(pendRef.getTargetNodeId());
                }
            }

            // Inverse hierarchical references point from this node to a parent, so they are held
            // back as parent candidates. Everything else, including forward hierarchical
            // references, goes to references.
            if (!pendRef.getIsForward() && isHierarchicalReference(pendRef.getReferenceTypeId())) {
                logger.debug("parentReferences.add {}", describeReference(pendRef));
                parentRefs.add(pendRef);
            } else {
                this.references.add(pendRef);
            }

            // A forward hierarchical reference is added to references above and is also recorded
            // here under its target, so backtrackParents can give the child a parent when the
            // child lists none.
            if (pendRef.getIsForward() && isHierarchicalReference(pendRef.getReferenceTypeId())) {
                logger.debug("mapToParentMap {}", describeReference(pendRef));

                // Create the mapping for our parent map (we want the
                // AddReferenceItem on the parent object
                final ExpandedNodeId childId = pendRef.getTargetNodeId();
                if (this.parentReferences.containsKey(childId) == true) {
                    logger.debug("ParentMap Should only have one AddReferenceItem per node");
                    // The continue only skips the map update, because nothing else follows in the
                    // loop body. If A and later C both list B as a forward child, A stays the
                    // recorded parent.
                    continue;
                }
                logger.debug("adding to parentmap; source:{} to target:{} typeofref:{}", pendRef.getSourceNodeId(),
                        pendRef.getTargetNodeId(), pendRef.getReferenceTypeId());
                this.parentReferences.put(childId, pendRef);
            }

        }

        // If there is a parent set it.

        if (parentRefs.size() == 1) {
            final AddReferencesItem parentRef = parentRefs.get(0);

            logger.debug("setParent: node={} ref={}", this.currentNode.getBrowseName(), describeReference(parentRef));
            // An existing parent is reported in the log but still replaced.
            if (ExpandedNodeId.isNull(this.currentNode.getParentNodeId()) == false) {
                logger.warn("setParent: already defined!");
            }
            this.currentNode.setParentNodeId(parentRef.getTargetNodeId());
            this.currentNode.setReferenceTypeId(parentRef.getReferenceTypeId());
        } else if (parentRefs.size() == 0) {
            logger.debug("Zero parent references");
        } else {
            // With several candidates none is chosen. All of them become ordinary references, and
            // the parent may still be filled in later by backtrackParents.
            logger.debug("More than one parent reference");
            this.references.addAll(parentRefs);
        }

        // Cleared so the next node's References element starts with an empty list.
        this.pendingReferences.clear();

    }

    /**
     * @return the comma separated values of the attribute, or null if the
     *         value is empty or cannot be parsed
     */
    private static UnsignedInteger[] getUnsignedIntegersAttribute(final Attributes attrs, final String name,
            final String defaultValue) {
        // The attribute name is matched case-insensitively against local names, and the first
        // match wins.
        String value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                value = attrs.getValue(i);
                break;
            }
        }
        // An absent attribute uses the default. An empty default, as passed by every caller here,
        // then yields null.
        if ("".equals(value) || (value == null)) {
            return null;
        }
        // Examples: "5" gives [5], and "3,4" gives [3, 4]. If any part fails to parse, the whole
        // result is null rather than a partial array.
        if (value.indexOf(",") < 0) {
            try {
                final UnsignedInteger[] result = new UnsignedInteger[1];
                result[0] = UnsignedInteger.parseUnsignedInteger(value);
                return result;
            } catch (final Exception e) {
                return null;
            }
        } else {
            final String[] parts = value.split(",");
            try {
                final UnsignedInteger[] result = new UnsignedInteger[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    result[i] = UnsignedInteger.parseUnsignedInteger(parts[i]);
                }
                return result;
            } catch (final Exception e) {
                return null;
            }
        }
    }

    private static Boolean getBooleanAttribute(final Attributes attrs, final String name, final boolean defaultValue) {
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other text, such as
        // "yes" or "1", gives false even when the default is true.
        Boolean value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                value = Boolean.parseBoolean(attrs.getValue(i));
                break;
            }
        }
        return value;
    }

    private static Double getDoubleAttribute(final Attributes attrs, final String name, final double defaultValue) {
        double value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                // Invalid text throws NumberFormatException, which the calling element handler
                // catches and reports through handleError.
                value = Double.parseDouble(attrs.getValue(i));
                break;
            }
        }
        return value;
    }

    private ExpandedNodeId getExpandedNodeIdAttribute(final Attributes attrs, final String name) {
        // Returns null when the attribute is absent. The parsed id is not checked against aliases.
        ExpandedNodeId value = null;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                final NodeId id = NodeId.parseNodeId(attrs.getValue(i));
                // The id contains a local namespace index, so we must
                // convert it to a global id
                value = this.toGlobalExpandedNodeId(id);

                break;
            }
        }
        return value;
    }

    private static Integer getIntegerAttribute(final Attributes attrs, final String name, final int defaultValue) {
        int value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                // Invalid text throws NumberFormatException, which the calling element handler
                // reports like other errors.
                value = Integer.parseInt(attrs.getValue(i));
                break;
            }
        }
        return value;
    }

    /**
     * Read the generic attributes that are in all nodes
     *
     * @param attrs
     * @param attributes
     */

    private void readCommonAttributes(final Attributes attrs, final NodeAttributes attributes) {
        // Both masks default to zero when the attributes are absent.
        attributes.setUserWriteMask(this.getUnsignedIntegerAttribute(attrs, "UserWriteMask", UnsignedInteger.ZERO));
        attributes.setWriteMask(this.getUnsignedIntegerAttribute(attrs, "WriteMask", UnsignedInteger.ZERO));
    }

    private NodeId getNodeIdAttribute(final Attributes attrs, final String name, final NodeId defaultValue) {
        // The result keeps local namespace indexes. Every caller passes it through toGlobalNodeId.
        NodeId value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                final String id = attrs.getValue(i);
                // An alias name such as one defined earlier in Aliases is replaced by its stored
                // NodeId. Any other text is parsed as a NodeId string.
                value = this.resolveNodeId(id, true);
                break;
            }
        }
        return value;
    }

    private NodeId resolveNodeId(final String id, final boolean resolveAlias) {
        // resolveAlias is false only while an alias definition is being read, so an alias's own
        // value text is always parsed literally.
        if (resolveAlias && this.aliases.containsKey(id)) {
            return this.aliases.get(id);
        }
        return NodeId.parseNodeId(id);
    }

    /**
     * "1:Name" keeps its name, and the namespace index is remapped through toGlobalNamespaceIndex.
     * Returns null when the attribute is absent.
     */
    private QualifiedName getQualifiedNameAttribute(final Attributes attrs, final String name) {
        QualifiedName browseName = null;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                final QualifiedName qname = QualifiedName.parseQualifiedName(attrs.getValue(i));
                browseName = new QualifiedName(this.toGlobalNamespaceIndex(qname.getNamespaceIndex()), qname.getName());
                break;
            }
        }
        return browseName;
    }

    private static String getStringAttribute(final Attributes attrs, final String name, final String defaultValue) {
        // Returns the default when no attribute has the given local name, ignoring case.
        String value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                value = attrs.getValue(i);
                break;
            }
        }
        return value;
    }

    private static UnsignedByte getUnsignedByteAttribute(final Attributes attrs, final String name, final UnsignedByte defaultValue) {
        UnsignedByte value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                // Parse failures propagate to the element handler's catch.
                value = UnsignedByte.parseUnsignedByte(attrs.getValue(i));
                break;
            }
        }
        return value;
    }

    private static UnsignedInteger getUnsignedIntegerAttribute(final Attributes attrs, final String name,
            final UnsignedInteger defaultValue) {
        UnsignedInteger value = defaultValue;
        for (int i = 0; i < attrs.getLength(); i++) {
            final String localName = attrs.getLocalName(i);
            if (localName.equalsIgnoreCase(name) == true) {
                // Parse failures propagate to the element handler's catch.
                value = UnsignedInteger.parseUnsignedInteger(attrs.getValue(i));
                break;
            }
        }
        return value;
    }

    /**
     * Register a Java class for the DataType name. This mapping is used for
     * getting correct types for the Variant values
     *
     * @param nodeName
     * @param javaClass
     */
    private void registerJavaClass(final String nodeName, final Class<?> javaClass) {
        // For example, "UInt32" is stored under the key "uint32".
        this.javaClasses.put(nodeName.toLowerCase(), javaClass);
    }

    private static boolean isHierarchicalReference(final NodeId referenceTypeId) {
        // Only these six exact reference type ids count. Any other id, including subtypes of
        // these, is treated as non-hierarchical by finalizeReferences.
        return referenceTypeId.equals(Identifiers.HasComponent) || referenceTypeId.equals(Identifiers.HasOrderedComponent)
                || referenceTypeId.equals(Identifiers.HasProperty)
                || referenceTypeId.equals(Identifiers.Organizes)
                || referenceTypeId.equals(Identifiers.HasSubtype)
                || referenceTypeId.equals(Identifiers.HasEncoding);

    }

    private boolean isReadingValue() {
        // True from an outermost Value start tag until its matching end tag.
        return this.valueDepth > 0;
    }

    private static boolean isElementName(final String name) {
        // Exact, case-sensitive match against the enum constant names, used to tell unknown
        // elements apart from other IllegalArgumentException sources.
        for (final ElementName e : ElementName.values()) {
            if (e.name().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private void linkTypeNodesAndJavaClasses() {
        // Sets the Java class on each standard data type node already present in the address
        // space. Unlike the name registry in parseFile, this list includes Enumeration as Integer
        // and leaves out ExtensionObject.
        logger.debug("linkTypeNodesAndJavaClasses");
        // Now that we have all the nodes (types), we can set the corresponding
        // Java classes
        this.setDataTypeJavaClass(Identifiers.SByte, Byte.class);
        this.setDataTypeJavaClass(Identifiers.Int16, Short.class);
        this.setDataTypeJavaClass(Identifiers.Int32, Integer.class);
        this.setDataTypeJavaClass(Identifiers.Int64, Long.class);

        this.setDataTypeJavaClass(Identifiers.Byte, UnsignedByte.class);
        this.setDataTypeJavaClass(Identifiers.UInt16, UnsignedShort.class);
        this.setDataTypeJavaClass(Identifiers.UInt32, UnsignedInteger.class);
        this.setDataTypeJavaClass(Identifiers.UInt64, UnsignedLong.class);

        this.setDataTypeJavaClass(Identifiers.Float, Float.class);
        this.setDataTypeJavaClass(Identifiers.Double, Double.class);
        this.setDataTypeJavaClass(Identifiers.Duration, Double.class);

        this.setDataTypeJavaClass(Identifiers.Boolean, Boolean.class);

        this.setDataTypeJavaClass(Identifiers.ByteString, byte[].class);
        this.setDataTypeJavaClass(Identifiers.Enumeration, Integer.class);
        this.setDataTypeJavaClass(Identifiers.QualifiedName, QualifiedName.class);
        this.setDataTypeJavaClass(Identifiers.String, String.class);
        this.setDataTypeJavaClass(Identifiers.LocaleId, Locale.class);
        this.setDataTypeJavaClass(Identifiers.Guid, UUID.class);

        this.setDataTypeJavaClass(Identifiers.DateTime, DateTime.class);
        this.setDataTypeJavaClass(Identifiers.UtcTime, DateTime.class);

        this.setDataTypeJavaClass(Identifiers.DataValue, DataValue.class);
        this.setDataTypeJavaClass(Identifiers.DiagnosticInfo, DiagnosticInfo.class);
        this.setDataTypeJavaClass(Identifiers.LocalizedText, LocalizedText.class);

        this.setDataTypeJavaClass(Identifiers.ExpandedNodeId, ExpandedNodeId.class);
        this.setDataTypeJavaClass(Identifiers.NodeId, NodeId.class);

        this.setDataTypeJavaClass(Identifiers.XmlElement, XmlElement.class);
    }

    private void setDataTypeJavaClass(final NodeId dataTypeId, final Class<?> javaClass) {
        // A StatusException from getNode becomes a RuntimeException, and a node that is not a
        // UaDataType fails the cast. Either one escapes createModel directly instead of being
        // collected in errors.
        try {
            ((UaDataType) this.getNode(dataTypeId)).setJavaClass(javaClass);
        } catch (final StatusException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts a namespace index of the model file to the global namespace
     * index
     *
     * @param namespaceIndex
     * @return the global namespace index
     */
    private int toGlobalNamespaceIndex(final int namespaceIndex) {
        // Example: if local index 1 holds URI U and the global table holds U at index 3, the
        // result is 3.
        final String uri = this.localNamespaceTable.getUri(namespaceIndex);
        return this.getNamespaceTable().getIndex(uri);
    }

    private void startText() {
        // The buffer is reset so that only the element that just started contributes text.
        this.readingText = true;
        this.text = "";
    }

    /**
     * @param attrs
     */
    private void readAlias(final Attributes attrs) {
        // An absent attribute stores an empty string as the alias key.
        this.alias = getStringAttribute(attrs, "Alias", "");

    }

    /**
     * @param attrs
     */
    private void readLocale(final Attributes attrs) {
        // An absent attribute gives an empty locale for the LocalizedText built when the element
        // ends.
        this.locale = getStringAttribute(attrs, "Locale", "");
    }

    private static String describeReference(final AddReferencesItem nodeReference) {
        // Used only in debug logs. The prefix is the same whichever method calls it.
        return String.format("finalizeReference: %s->%s (isForward=%s)", nodeReference.getSourceNodeId(),
                nodeReference.getTargetNodeId(), nodeReference.getIsForward());
    }

    private void forwardValueStartElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        // Copies one start tag into the DOM being built for the current Value.
        logger.debug("valueStartElement: {}", localName);
        try {
            this.valueHandler.startElement(uri, localName, qName, attributes);
        } catch (final SAXException e) {
            // A failure is only logged, so the rest of the value keeps being copied.
            logger.error("Error in valueStartElement", e);
        }
    }

    /**
     * @param localNamespaceUri
     */
    protected void addNamespaceUri(final String localNamespaceUri) {
        // The localIndex for this namespace. Note: it is assumed that the file
        // defines the namespace table always in same order (in the beginning of
        // the file)
        this.localNamespaceTable.add(localNamespaceUri);
        // The corresponding global namespace index
        this.getNamespaceTable().add(localNamespaceUri);
    }

    /**
     * @param nodes
     * @param errorContext
     * @throws ModelException
     * @throws ServiceException
     */
    protected void addNodes(final List<AddNodesItem> nodes, final String errorContext) throws ModelException, ServiceException {
        // The errorContext text is only logged.
        logger.debug("addNodes: {}", errorContext);
        for (final AddNodesItem node : nodes) {
            try {
                // Each node is added on its own. A failure goes to handleError, which in
                // fail-first mode stops this group and every later group.
                final NodeId id = this.doAddNode(node);
                // Only the identifier values are compared, so a difference that lies only in the
                // namespace is logged as a match.
                if (id.getValue().equals(node.getRequestedNewNodeId().getValue())) {
                    logger.debug("addNode:{} requested NodeId={}", node.getBrowseName(), node.getRequestedNewNodeId());
                } else {
                    logger.warn("addNode: {} requested NodeId={} actual NodeId={}", node.getBrowseName(), node.getRequestedNewNodeId(), id);
                }
            } catch (final Exception x) {
                this.handleError(this.failOnFirstError, this.errors, x, "Failed to create node: " + node.getBrowseName() + " with id:"
                        + node.getRequestedNewNodeId());
            }
        }
    }

    /**
     * Add references to the address space
     *
     * @param references
     * @throws ModelException
     */
    protected void addReferences(final List<AddReferencesItem> references) throws ModelException {
        // References are added in list order, one at a time, with the same error handling as
        // nodes.
        for (final AddReferencesItem itemReference : references) {
            try {
                this.doAddReference(itemReference);
                if (logger.isDebugEnabled()) {
                    logger.debug("createModel: Adding refitem: " + itemReference.getSourceNodeId().toString() + " --> "
                            + itemReference.getTargetNodeId().toString() + " forward:" + itemReference.getIsForward() + " type: "
                            + itemReference.getReferenceTypeId());
                }
            } catch (final Exception x) {
                // A failure involving an ignored node is expected and is dropped without logging
                // or recording.
                if (!this.isIgnoredReference(itemReference)) {
                    this.handleError(this.failOnFirstError, this.errors, x, "Failed to create reference: "
                            + itemReference.getSourceNodeId() + "--->" + itemReference.getTargetNodeId() + " forward:"
                            + itemReference.getIsForward() + " type: " + itemReference.getReferenceTypeId());
                }
            }
        }
    }

    protected void afterCreate(final AddNodesItem node) {
    }

    /**
     * Handles character data: forwards it to the value handler while reading a
     * Value element, otherwise collects it as the current text.
     *
     * @param ch
     * @param start
     * @param length
     */
    protected void characters(final char[] ch, final int start, final int length) {
        // Runs for every text chunk. Value content goes to the DOM builder, and other text goes to
        // the buffer only while readingText is set.
        try {
            if (this.isReadingValue()) {
                try {
                    // Whitespace-only chunks inside a value, such as indentation between tags, are
                    // not copied into the DOM.
                    if (new String(ch, start, length).trim().isEmpty()) {
                        return;
                    }

                    logger.debug("valueCharacters: {}", new String(ch, start, length).trim());
                    // A non-blank chunk is passed on unchanged, with its original spacing.
                    this.valueHandler.characters(ch, start, length);
                } catch (final SAXException e) {
                    logger.error("Error in valueCharacters, start=" + start + " ,length=" + length + " ch len=" + ch.length, e);
                } catch (final Exception e) {
                    logger.error(
                            "Error in valueCharacters, start=" + start + " ,length=" + length + " ch len=" + ch.length + " chars:"
                                    + (new String(ch, start, length).trim().isEmpty() ? "isEmpty()=true" : new String(ch, start, length)
                                            .trim()), e);
                }
                // Value text never reaches the plain text buffer.
                return;
            }
            if (this.readingText) {
                this.text += new String(ch, start, length);
            }
        } catch (final Exception e) {
            logger.error("Error in ModelParser2.characters, start=" + start + ", length=" + length, e);
        }
    }

    /**
     * Create the node in corresponding address space
     *
     * @param nodeItem
     * @throws StatusException
     *
     * @throws ServiceException
     */
    protected NodeId doAddNode(final AddNodesItem nodeItem) throws StatusException, ServiceException {
        throw new StatusException(StatusCodes.Bad_NotImplemented);
    }

    /**
     * Create the reference in corresponding address space
     *
     * @param refItem
     * @throws StatusException
     *
     * @throws ServiceException
     */
    protected void doAddReference(final AddReferencesItem refItem) throws StatusException, ServiceException {
        throw new StatusException(StatusCodes.Bad_NotImplemented);
    }

    /**
     * Receive notification of the end of an element.
     */
    protected void endElement(final String uri, final String localName, final String qName) throws SAXException {
        logger.debug("endElement: {}", localName);
        try {
            // In value mode every end tag, including the closing Value, is copied into the DOM
            // before the depth is checked.
            if (this.isReadingValue()) {

                logger.debug("valueEndElement: localName={}", localName);
                try {
                    this.valueHandler.endElement(uri, localName, qName);
                } catch (final SAXException e) {
                    logger.error("Error in valueEndElement: localName=" + localName, e);
                } catch (final EmptyStackException e) {
                    logger.error("Error in valueEndElement: localName=" + localName, e);
                }

                // Only Value tags change the depth. For nested Values it goes 1, 2, 1, 0, and the
                // value is finished only when the outermost one closes.
                if (localName.equals("Value")) {
                    logger.debug("endElement: readingValue={}", this.valueDepth);
                    this.valueDepth--;
                    if (this.valueDepth <= 0) {
                        // The DOM is completed and serialized without an XML declaration, because
                        // XmlDecoder takes its input as XML text in an XmlElement.
                        this.valueHandler.endDocument();
                        logger.debug("finalizing value:{}", this.valueResult.getNode());

                        // XML output
                        final StringWriter writer = new StringWriter();
                        final TransformerFactory factory = TransformerFactory.newInstance();
                        final Transformer transformer = factory.newTransformer();
                        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
                        transformer.transform(new DOMSource(this.valueResult.getNode()), new StreamResult(writer));
                        final String value = writer.toString();
                        logger.debug("Parsed XML of value:\n{}", value);
                        final XmlElement elem = new XmlElement(value);
                        final XmlDecoder decoder = new XmlDecoder(elem, this.getEncoderContext());
                        try {
                            // We need to convert indexes in values to global
                            decoder.setNamespaceTable(this.localNamespaceTable);
                            final Variant result = decoder.getVariant("");

                            // The decoded value is kept only for Variable and VariableType nodes.
                            // For any other node, or a Value outside a node, it is discarded.
                            if (this.currentAttributes != null) {
                                logger.debug("addValue: {}", result);
                                if (this.currentAttributes instanceof VariableAttributes) {
                                    ((VariableAttributes) this.currentAttributes).setValue(result);
                                }
                                if (this.currentAttributes instanceof VariableTypeAttributes) {
                                    ((VariableTypeAttributes) this.currentAttributes).setValue(result);
                                }

                            }
                        } finally {
                            decoder.close();
                        }
                        // Cleared so the next outermost Value creates a fresh handler and DOM.
                        this.valueHandler = null;
                    }
                }
                // End tags handled in value mode never reach the element switch below.
                return;
            }

            // Uri is not an ElementName, so it has to be handled before valueOf.
            if (this.isReadingNamespaces() && localName.equals("Uri")) {
                this.finalizeUri();
                return;
            }
            // A name outside the enum makes valueOf throw IllegalArgumentException. The matching
            // catch below treats that case as an unknown element rather than an error.
            final ElementName element = ElementName.valueOf(localName);

            switch (element) {
            case NamespaceUris:
                this.readingNamespaces = false;
                break;
            case Alias:
                // The text is not trimmed before parsing. readingText stays set after an Alias
                // ends.
                this.aliases.put(this.alias, this.resolveNodeId(this.text, false));
                break;
            case Description:
                // Text is used only if this element started gathering it. A later Description
                // replaces an earlier one.
                if (this.readingText) {
                    if (this.currentAttributes != null) {
                        this.currentAttributes.setDescription(new LocalizedText(this.text, this.locale));
                    }
                }
                this.readingText = false;
                break;
            case DisplayName:
                if (this.readingText) {
                    if (this.currentAttributes != null) {
                        this.currentAttributes.setDisplayName(new LocalizedText(this.text, this.locale));
                    }
                }
                this.readingText = false;
                break;
            case InverseName:
                if (this.readingText) {
                    if (this.currentAttributes != null) {
                        ((ReferenceTypeAttributes) this.currentAttributes).setInverseName(new LocalizedText(this.text, this.locale));
                    }
                }
                this.readingText = false;
                break;
            case Reference:
                // A Reference outside a node has no currentReference, so its text is dropped.
                if (this.currentReference != null) {
                    if (this.readingText) {
                        // The target text is parsed directly, without alias lookup, and stored as
                        // a global ExpandedNodeId. An unknown namespace index throws
                        // IllegalArgumentException.
                        this.currentReference.setTargetNodeId(this.toGlobalExpandedNodeId(NodeId.parseNodeId(this.text)));
                    }
                    this.readingText = false;
                    logger.debug("referenceToString(nodeReference): ", describeReference(this.currentReference));
                    this.pendingReferences.add(this.currentReference);
                    this.currentReference = null;
                }
                break;
            case References:
                // References must end while their node element is still open, because
                // finalizeReferences writes into currentNode.
                this.finalizeReferences();
                break;
            case Value:
                // Normally unreachable, because a Value start always switches to value mode.
                logger.error("endElement reached Value with readingValue false, localName={}", localName);
                break;

            case Extensions:
                this.readingExtensions = false;
                logger.debug("Read extensions");
                // Returns so that nothing else happens for the closing Extensions tag.
                return;

            case UADataType:
            case UAMethod:
            case UAObject:
            case UAObjectType:
            case UAReferenceType:
            case UAVariable:
            case UAVariableType:
            case UAView:
                // A node is stored only if its attribute object was created at its start tag.
                if (this.currentAttributes != null) {

                    ExtensionObject attributes = null;
                    try {
                        // On an encoding error the node is still added, with null node attributes.
                        attributes = ExtensionObject.binaryEncode(this.currentAttributes, this.getEncoderContext());
                    } catch (final EncodingException e) {
                        logger.error("Encoding error in finalizing node:", e);
                    }
                    this.currentNode.setNodeAttributes(attributes);

                    // We should now have the reference type
                    this.nodes.add(this.currentNode);
                    // Cleared so that a Reference or Value appearing after this node is not
                    // attached to it.
                    this.currentNode = null;
                    this.currentAttributes = null;
                }

                break;
            default:
                break;
            }
        } catch (final IllegalArgumentException e) {
            // An IllegalArgumentException for a known name comes from processing, for example an
            // unknown namespace index, and is reported as an error. An unknown name is only
            // logged, and not at all inside Extensions.
            if (isElementName(localName)) {
                try {
                    this.handleError(this.failOnFirstError, this.errors, e, "Error in ModelParser2.endElement: localName=" + localName);
                } catch (final ModelException e1) {
                    throw new SAXException("Error in ModelParser2.endElement: localName=" + localName, e1);
                }
            } else if (!this.isReadingExtensions()) {
                logger.info("Unknown element in XML: " + localName);
            }
        } catch (final Exception e) {
            try {
                this.handleError(this.failOnFirstError, this.errors, e, "Error in ModelParser2.endElement: localName=" + localName);
            } catch (final ModelException e1) {
                // In fail-first mode the ModelException is wrapped in a SAXException, which aborts
                // the SAX parse and leaves parseFile through xmlReader.parse.
                throw new SAXException("Error in ModelParser2.endElement: localName=" + localName, e1);
            }
        }
    }

    /**
     * The global namespace table, which every local index is mapped onto.
     */
    protected abstract NamespaceTable getNamespaceTable();

    /**
     * Used to find the standard data type nodes after the DataTypes group has been added.
     */
    protected abstract UaNode getNode(final NodeId nodeId) throws StatusException;

    protected abstract ServerTable getServerTable();

    protected boolean isIgnoredReference(final AddReferencesItem itemReference) {
        // The source is a global NodeId and is expanded through the global table. The target is
        // already a global ExpandedNodeId, so both compare in the same form as ignoredNodes.
        return this.ignoredNodes.contains(this.getNamespaceTable().toExpandedNodeId(itemReference.getSourceNodeId()))
                || this.ignoredNodes.contains(itemReference.getTargetNodeId());
    }

    /**
     * @return the readingNamespaces
     */
    protected boolean isReadingNamespaces() {
        return this.readingNamespaces;
    }

    /**
     * Receive notification of the start of an element.
     */
    protected void startElement(final String uri, final String localName, final String qName, final Attributes attrs)
            throws SAXException {
        logger.debug("startElement: {} readingValue={}", localName, this.valueDepth);
        try {

            // In value mode every start tag is copied into the DOM. A nested Value also raises the
            // depth so its end tag is not taken for the outer one.
            if (this.isReadingValue()) {
                if (localName.equals("Value")) {
                    this.valueDepth++;
                }

                this.forwardValueStartElement(uri, localName, qName, attrs);

                return;
            }

            // Inside NamespaceUris only Uri starts text gathering. Every other element there is
            // ignored.
            if (this.isReadingNamespaces()) {
                if (localName.equals("Uri")) {
                    this.startText();
                }
                return;
            }

            // Inside Extensions every element, known or not, is skipped.
            if (this.isReadingExtensions()) {
                return;

            }

            // A start tag whose local name is not an ElementName constant is only logged and
            // skipped, as in endElement.
            if (!isElementName(localName)) {
                logger.debug("Ignoring element {} in {}", localName, this.sourceName);
                return;
            }
            final ElementName element = ElementName.valueOf(localName);

            switch (element) {
            case NamespaceUris:
                this.readingNamespaces = true;
                return;
            case Alias:
                // The alias name comes from the attribute and its NodeId from the text. Both are
                // paired when the element ends.
                this.readAlias(attrs);
                this.startText();
                break;
            case Description:
            case DisplayName:
            case InverseName:
                // The locale is read at the start, and the text gathered until the end becomes the
                // LocalizedText.
                this.readLocale(attrs);
                this.startText();
                break;
            case Value:
                // Depth becomes 1. A new transformer handler writes into a new DOMResult, and the
                // Value element itself becomes the root of that DOM.
                this.valueDepth++;
                // We have found the Value element. We need to parse the
                // contents manually with the XML Decoder
                final SAXTransformerFactory factory = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
                this.valueResult = new DOMResult();
                this.valueHandler = factory.newTransformerHandler();
                this.valueHandler.setResult(this.valueResult);
                this.valueHandler.startDocument();
                logger.debug("Created valueHandler");

                this.forwardValueStartElement(uri, localName, qName, attrs);
                logger.debug("Start - readingValue={}, element={}", this.valueDepth, localName);
                break;
            case Reference:
                // A source is known only inside a node element, so no reference object is created
                // otherwise. Text gathering starts either way.
                if (this.currentNode != null) {
                    this.currentReference = new AddReferencesItem();
                    // IsForward defaults to true when absent.
                    this.currentReference.setIsForward(getBooleanAttribute(attrs, "IsForward", true));
                    // A missing ReferenceType defaults to References. An alias or literal NodeId
                    // is resolved first, then mapped from the local to the global namespace index.
                    this.currentReference.setReferenceTypeId(this.toGlobalNodeId(this.getNodeIdAttribute(attrs, "ReferenceType",
                            Identifiers.References)));
                    // The source is the current node's requested id, turned back into a NodeId
                    // with a global index.
                    final NodeId nodeId = this.toGlobalNodeId(this.currentNode.getRequestedNewNodeId());
                    this.currentReference.setSourceNodeId(nodeId);
                }
                this.startText();
                break;

            case UADataType:
                // Each node element replaces the current node and attributes. The matching end tag
                // stores them into nodes.
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new DataTypeAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((DataTypeAttributes) this.currentAttributes).setIsAbstract(getBooleanAttribute(attrs, "IsAbstract", false));
                this.currentNode.setNodeClass(NodeClass.DataType);
                break;
            case UAMethod:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new MethodAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((MethodAttributes) this.currentAttributes).setExecutable(getBooleanAttribute(attrs, "Executable", true));
                ((MethodAttributes) this.currentAttributes).setUserExecutable(getBooleanAttribute(attrs, "UserExecutable", true));
                this.currentNode.setNodeClass(NodeClass.Method);
                break;
            case UAObject:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new ObjectAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((ObjectAttributes) this.currentAttributes).setEventNotifier(getUnsignedByteAttribute(attrs, "EventNotifier",
                        UnsignedByte.ZERO));
                this.currentNode.setNodeClass(NodeClass.Object);
                break;
            case UAObjectType:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new ObjectTypeAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((ObjectTypeAttributes) this.currentAttributes).setIsAbstract(getBooleanAttribute(attrs, "IsAbstract", false));
                this.currentNode.setNodeClass(NodeClass.ObjectType);
                break;
            case UAReferenceType:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new ReferenceTypeAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((ReferenceTypeAttributes) this.currentAttributes).setIsAbstract(getBooleanAttribute(attrs, "IsAbstract", false));
                ((ReferenceTypeAttributes) this.currentAttributes).setSymmetric(getBooleanAttribute(attrs, "Symmetric", false));
                this.currentNode.setNodeClass(NodeClass.ReferenceType);
                break;
            case UAVariable:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new VariableAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((VariableAttributes) this.currentAttributes).setAccessLevel(getUnsignedByteAttribute(attrs, "AccessLevel",
                        UnsignedByte.valueOf(1)));
                ((VariableAttributes) this.currentAttributes).setArrayDimensions(getUnsignedIntegersAttribute(attrs, "ArrayDimensions", ""));
                ((VariableAttributes) this.currentAttributes).setDataType(this.toGlobalNodeId(this.getNodeIdAttribute(attrs, "DataType",
                        Identifiers.BaseDataType)));
                ((VariableAttributes) this.currentAttributes).setHistorizing(getBooleanAttribute(attrs, "Historizing", false));
                ((VariableAttributes) this.currentAttributes).setMinimumSamplingInterval(getDoubleAttribute(attrs,
                        "MinimumSamplingInterval", 0.0));
                ((VariableAttributes) this.currentAttributes).setUserAccessLevel(getUnsignedByteAttribute(attrs, "UserAccessLevel",
                        UnsignedByte.valueOf(1)));
                ((VariableAttributes) this.currentAttributes).setValueRank(getIntegerAttribute(attrs, "ValueRank", ValueRanks.Any));
                this.currentNode.setNodeClass(NodeClass.Variable);
                break;
            case UAVariableType:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new VariableTypeAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((VariableTypeAttributes) this.currentAttributes).setIsAbstract(getBooleanAttribute(attrs, "IsAbstract", false));
                ((VariableTypeAttributes) this.currentAttributes).setValueRank(getIntegerAttribute(attrs, "ValueRank", ValueRanks.Any));
                ((VariableTypeAttributes) this.currentAttributes).setArrayDimensions(getUnsignedIntegersAttribute(attrs, "ArrayDimensions", ""));
                ((VariableTypeAttributes) this.currentAttributes).setDataType(this.toGlobalNodeId(this.getNodeIdAttribute(attrs, "DataType",
                        Identifiers.BaseDataType)));
                this.currentNode.setNodeClass(NodeClass.VariableType);
                break;
            case UAView:
                this.currentNode = this.createNodeItem(attrs);
                this.currentAttributes = new ViewAttributes();
                this.readCommonAttributes(attrs, this.currentAttributes);
                ((ViewAttributes) this.currentAttributes).setContainsNoLoops(getBooleanAttribute(attrs, "ContainsNoLoops", false));
                this.currentNode.setNodeClass(NodeClass.View);
                break;
            case Extensions:
                // Elements inside Extensions are skipped until the end of the
                // Extensions element
                this.readingExtensions = true;
                logger.debug("Reading extensions");
                return;

            case References:
            // These are known containers. Their content is not stored, and their start tags are
            // skipped without logging.
            case Definition:
            case Field:
                return;

            default:
                // Other known names, such as UANodeSet, Aliases, ModelInfo or ServerUris, need no
                // action at their start.
                logger.debug("Ignoring element {} in {}", localName, this.sourceName);
                break;
            }
        } catch (final Exception e) {
            try {
                this.handleError(this.failOnFirstError, this.errors, e, "Error in ModelParser2.startElement: localName=" + localName);
            } catch (final ModelException e1) {
                throw new SAXException("Error in ModelParser2.startElement: localName=" + localName, e1);
            }
        }
    }

    /**
     * Converts local NodeId to global ExpandedNodeId
     *
     * @param id
     *            with local namespace index
     * @return ExpandedNodeId with the namespace URI
     */
    protected ExpandedNodeId toGlobalExpandedNodeId(final NodeId id) {
        // Example: a NodeId with local index 2 whose local URI is U becomes an ExpandedNodeId with
        // server index 0, URI U and the same identifier value.
        final UnsignedInteger index = this.serverIndex;
        final String namespaceUri = this.localNamespaceTable.getUri(id.getNamespaceIndex());
        if (namespaceUri == null) {
            throw new IllegalArgumentException("Invalid NamespaceIndex for nodeId=" + id + " localNamespaceTable="
                    + this.localNamespaceTable);
        }
        return new ExpandedNodeId(index, namespaceUri, id.getValue());
    }

    /**
     * @param id
     * @return NodeId with global namespace index
     */
    protected NodeId toGlobalNodeId(final ExpandedNodeId id) {
        // The namespace URI is looked up in the global table, and the identifier type and value
        // are kept.
        return NodeId.get(id.getIdType(), this.getNamespaceTable().getIndex(id.getNamespaceUri()), id.getValue());
    }

    /**
     * Converts local NodeId to global NodeId
     *
     * @param id
     *            with local namespace index
     * @return NodeId with global namespace index
     */
    protected NodeId toGlobalNodeId(final NodeId id) {
        // The local index is mapped to its URI and then to the global index. The identifier type
        // and value are kept.
        return NodeId.get(id.getIdType(), this.toGlobalNamespaceIndex(id.getNamespaceIndex()), id.getValue());
    }

}
