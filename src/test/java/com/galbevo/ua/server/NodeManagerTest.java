/*
 * Exercises the server's node-management layer through a shared SampleServerFixture, checking what
 * a client sees when browsing, reading and writing. Covers nodes held as objects by the fixture's
 * node manager, instances built from generated types or from a loaded NodeSet, and a NodeManager
 * subclass whose two nodes exist only in code. The browse helper indexes a node's references by
 * browse name so tests can look children up by name. CodeNodeManager answers structural queries
 * from overridden getters and sends value reads and writes through an IoManager listener to a
 * single double field.
 */
package com.galbevo.ua.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.AccessLevel;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeClass;
import org.opcfoundation.ua.core.Range;
import org.opcfoundation.ua.core.ReferenceDescription;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;

import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.WriteAccess;
import com.galbevo.ua.nodes.UaMethod;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaReferenceType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.io.IoManagerListener;
import com.galbevo.ua.server.nodes.PlainProperty;
import com.galbevo.ua.server.nodes.UaObjectNode;
import com.galbevo.ua.types.opcua.server.AnalogItemTypeNode;
import com.galbevo.ua.types.opcua.server.ServerCapabilitiesTypeNode;

/**
 * The fixture is a class rule, so all tests share one server and nodes added by one test remain in
 * its address space for the tests that follow.
 */
public class NodeManagerTest {

	@ClassRule
	public static final SampleServerFixture fixture = new SampleServerFixture();

	/**
	 * Keys ignore the namespace index; when two references share a name, the later one overwrites
	 * the earlier one in the map.
	 */
	private static Map<String, ReferenceDescription> browse(NodeId nodeId) throws Exception {
		Map<String, ReferenceDescription> byName = new HashMap<>();
		for (ReferenceDescription r : fixture.client.getAddressSpace().browse(nodeId))
			byName.put(r.getBrowseName().getName(), r);
		return byName;
	}

	/** An object, its variable and a property of the program's namespace, seen by a client. */
	@Test
	public void nodeManagerUaNodeServesObjectVariableAndProperty() throws Exception {
		// Device is provided by the fixture and already has a Temperature component, as the
		// assertions below rely on.
		UaObjectNode device = (UaObjectNode) fixture.nm.getNode(fixture.id("Device"));
		PlainProperty<String> serial = new PlainProperty<String>(fixture.nm, fixture.id("Serial"), "Serial",
				Locale.ENGLISH);
		serial.setDataTypeId(Identifiers.String);
		serial.setCurrentValue("SN-42");
		device.addProperty(serial);

		// Browse results carry ExpandedNodeIds, so each is converted through the client's
		// namespace table before comparing with a NodeId.
		assertEquals(fixture.id("Device"), fixture.client.getAddressSpace().getNamespaceTable()
				.toNodeId(browse(Identifiers.ObjectsFolder).get("Device").getNodeId()));
		Map<String, ReferenceDescription> children = browse(fixture.id("Device"));
		assertEquals(Identifiers.HasComponent, children.get("Temperature").getReferenceTypeId());
		assertEquals(Identifiers.HasProperty, children.get("Serial").getReferenceTypeId());
		assertEquals(NodeClass.Variable, children.get("Serial").getNodeClass());
		assertEquals("SN-42", fixture.client.readValue(fixture.id("Serial")).getValue().getValue());
	}

	/** A NodeManager subclass answers browse, read and write for nodes that exist only in code. */
	@Test
	public void customNodeManagerAnswersForItsOwnNodes() throws Exception {
		// Construction alone is enough for the client to reach these nodes; nothing else is
		// registered before browsing.
		CodeNodeManager code = new CodeNodeManager(fixture.server);
		NodeId folder = code.id("Folder"), value = code.id("Value");

		List<ReferenceDescription> refs = fixture.client.getAddressSpace().browse(folder);
		// Exactly one reference: the single Folder-to-Value HasComponent reference that
		// getReferences returns.
		assertEquals(1, refs.size());
		ReferenceDescription r = refs.get(0);
		assertEquals(new QualifiedName(code.getNamespaceIndex(), "Value"), r.getBrowseName());
		assertEquals("Value", r.getDisplayName().getText());
		assertEquals(NodeClass.Variable, r.getNodeClass());
		assertEquals(Identifiers.BaseDataVariableType, fixture.client.getAddressSpace().getNamespaceTable()
				.toNodeId(r.getTypeDefinition()));

		// 1.5 is the starting value of current, served by onReadValue; the write then stores 2.5
		// through onWriteValue.
		assertEquals(1.5, fixture.client.readValue(value).getValue().getValue());
		assertTrue(fixture.client.writeValue(value, 2.5));
		assertEquals(2.5, code.current, 0);
		assertEquals(2.5, fixture.client.readValue(value).getValue().getValue());
		try {
			// "Missing" is not one of the two ids hasNode accepts, and the read fails with
			// Bad_NodeIdUnknown.
			fixture.client.readValue(code.id("Missing"));
			fail("missing node read");
		} catch (StatusException e) {
			assertEquals(StatusCodes.Bad_NodeIdUnknown, e.getStatusCode().getValue());
		}
	}

	/** createInstance and NodeBuilder build a generated type with its mandatory (and chosen) children. */
	@Test
	public void instancesOfGeneratedTypesHaveTheirChildren() throws Exception {
		UaObjectNode device = (UaObjectNode) fixture.nm.getNode(fixture.id("Device"));
		// createInstance adds only mandatory children: EURange is present while the optional
		// EngineeringUnits is not.
		AnalogItemTypeNode level = fixture.nm.createInstance(AnalogItemTypeNode.class, "Level", fixture.id("Level"));
		level.setEuRange(new Range(0.0, 100.0));
		device.addComponent(level);
		Map<String, ReferenceDescription> children = browse(fixture.id("Level"));
		assertTrue(children.containsKey("EURange"));
		assertFalse(children.containsKey("EngineeringUnits"));
		assertEquals(Identifiers.AnalogItemType, fixture.client.getAddressSpace().getNamespaceTable()
				.toNodeId(browse(fixture.id("Device")).get("Level").getTypeDefinition()));
		Range range = (Range) fixture.client.readValue(fixture.client.getAddressSpace().getNamespaceTable()
				.toNodeId(children.get("EURange").getNodeId())).getValue().getValue();
		assertEquals(100.0, range.getHigh(), 0);

		NodeBuilderConfiguration conf = new NodeBuilderConfiguration();
		// Opts in an optional child by its browse name, so the built node has EngineeringUnits as
		// well as EURange.
		conf.addOptional("EngineeringUnits");
		NodeBuilder<AnalogItemTypeNode> builder = new NodeBuilder<AnalogItemTypeNode>(fixture.nm, conf,
				fixture.nm.getType(Identifiers.AnalogItemType));
		// The builder picks the node id, so the test browses via flow.getNodeId() rather than a
		// fixture id.
		AnalogItemTypeNode flow = builder.setName("Flow").setDefaultNameSpaceIndex(fixture.ns).build();
		device.addComponent(flow);
		children = browse(flow.getNodeId());
		assertTrue(children.containsKey("EURange"));
		assertTrue(children.containsKey("EngineeringUnits"));

		// Optional components that were not chosen are absent, and creation does not need them
		assertNull(fixture.nm.createInstance(ServerCapabilitiesTypeNode.class, "Capabilities",
				fixture.id("Capabilities")).getOperationLimitsNode());
	}

	/** A component that the subtype makes Mandatory over its supertype's Optional one is instantiated. */
	@Test
	public void subtypeMandatoryOverrideIsInstantiated() throws Exception {
		// The namespace index is assigned when the model loads, so it is looked up by URI
		// afterwards.
		fixture.server.getAddressSpace().loadModel(getClass().getResource("Kettle.NodeSet2.xml").toURI());
		int ns = fixture.server.getNamespaceTable().getIndex("http://www.galbevo.com/test/kettle");
		// Both builders use an empty configuration, so only mandatory children are created and Lid
		// appears only where the type makes it mandatory.
		UaObjectNode kettle = new NodeBuilder<UaObjectNode>(fixture.nm, new NodeBuilderConfiguration(),
				fixture.nm.getType(new NodeId(ns, "KettleType"))).setName("BrewKettle")
				.setDefaultNameSpaceIndex(fixture.ns).build();
		assertTrue(kettle.getComponent(new QualifiedName(ns, "Lid")) != null);
		UaObjectNode vessel = new NodeBuilder<UaObjectNode>(fixture.nm, new NodeBuilderConfiguration(),
				fixture.nm.getType(new NodeId(ns, "VesselType"))).setName("Pot").setDefaultNameSpaceIndex(fixture.ns)
				.build();
		assertTrue(vessel.getComponent(new QualifiedName(ns, "Lid")) == null);
	}

	/** A manager without node objects: two nodes, answered from code. */
	static class CodeNodeManager extends NodeManager {
		/**
		 * Shared by the read and write callbacks; it is the only storage for the Value variable.
		 */
		double current = 1.5;

		CodeNodeManager(UaServer server) {
			super(server, "urn:test:code");
			// Reports every node's AccessLevel as READWRITE and leaves other non-value attributes
			// unset, so clients see Value as readable and writable.
			new IoManager(this) {
				@Override
				protected void readNonValue(ServiceContext context, Object operation, NodeId nodeId, UaNode node,
						UnsignedInteger attributeId, DataValue dataValue) {
					if (attributeId.equals(Attributes.AccessLevel))
						dataValue.setValue(new Variant(AccessLevel.getMask(AccessLevel.READWRITE)));
				}
			}.addListeners(new IoManagerListener() {
				public EnumSet<AccessLevel> onGetUserAccessLevel(ServiceContext c, NodeId n, UaVariable v) {
					return null;
				}

				public Boolean onGetUserExecutable(ServiceContext c, NodeId n, UaMethod m) {
					return null;
				}

				public EnumSet<WriteAccess> onGetUserWriteMask(ServiceContext c, NodeId n, UaNode node) {
					return null;
				}

				public boolean onReadNonValue(ServiceContext c, NodeId n, UaNode node, UnsignedInteger a,
						DataValue dv) {
					return false;
				}

				public boolean onReadValue(ServiceContext c, NodeId n, UaVariable v, NumericRange r,
						TimestampsToReturn t, DateTime min, DataValue dv) {
					// Every value read returns current, whatever node, index range or timestamps
					// were requested.
					dv.setValue(new Variant(current));
					return true;
				}

				public boolean onWriteNonValue(ServiceContext c, NodeId n, UaNode node, UnsignedInteger a,
						DataValue dv) {
					return false;
				}

				public boolean onWriteValue(ServiceContext c, NodeId n, UaVariable v, NumericRange r, DataValue dv) {
					// The written variant is cast to Double, matching the Double data type that
					// getVariableDataType reports for every variable.
					current = (Double) dv.getValue().getValue();
					return true;
				}
			});
		}

		/**
		 * Ids are string NodeIds in this manager's namespace, so "Value" here equals the browse
		 * name's identifier.
		 */
		NodeId id(String name) {
			return new NodeId(getNamespaceIndex(), name);
		}

		/**
		 * Uses the identifier's string form, e.g. the Value node gives "Value", which becomes both
		 * browse and display name.
		 */
		private static String name(ExpandedNodeId nodeId) {
			return String.valueOf(nodeId.getValue());
		}

		@Override
		public boolean hasNode(NodeId nodeId) {
			return nodeId.equals(id("Folder")) || nodeId.equals(id("Value"));
		}

		@Override
		protected NodeClass getNodeClass(NodeId nodeId, UaNode node) {
			// Unknown ids give Unspecified, Folder gives Object, and the other accepted id gives
			// Variable.
			return !hasNode(nodeId) ? NodeClass.Unspecified
					: nodeId.equals(id("Folder")) ? NodeClass.Object : NodeClass.Variable;
		}

		@Override
		protected QualifiedName getBrowseName(ExpandedNodeId nodeId, UaNode node) {
			return new QualifiedName(getNamespaceIndex(), name(nodeId));
		}

		@Override
		protected LocalizedText getDisplayName(ExpandedNodeId nodeId, UaNode node, Locale locale) {
			return new LocalizedText(name(nodeId), Locale.ENGLISH);
		}

		@Override
		protected UaReference[] getReferences(NodeId nodeId, UaNode node) {
			// The same single reference is returned for any node; getIsInverse is false only when
			// asked from Folder, so from Value it appears as an inverse HasComponent.
			final NodeId source = id("Folder"), target = id("Value");
			return new UaReference[] { new UaReference() {
				public void delete() {
				}

				public boolean getIsInverse(NodeId n) {
					return !source.equals(n);
				}

				public boolean getIsInverse(UaNode n) {
					return getIsInverse(n.getNodeId());
				}

				public UaReferenceType getReferenceType() {
					// No reference type object or node objects exist; callers get only the
					// HasComponent id and the source and target ids.
					return null;
				}

				public NodeId getReferenceTypeId() {
					return Identifiers.HasComponent;
				}

				public ExpandedNodeId getSourceId() {
					return new ExpandedNodeId(source);
				}

				public UaNode getSourceNode() {
					return null;
				}

				public ExpandedNodeId getTargetId() {
					return new ExpandedNodeId(target);
				}

				public UaNode getTargetNode() {
					return null;
				}
			} };
		}

		@Override
		protected ExpandedNodeId getTypeDefinition(ExpandedNodeId nodeId, UaNode node) {
			// FolderType for the Folder identifier and BaseDataVariableType for any other, which
			// the browse of Folder checks for Value.
			return new ExpandedNodeId(
					name(nodeId).equals("Folder") ? Identifiers.FolderType : Identifiers.BaseDataVariableType);
		}

		@Override
		public NodeId getVariableDataType(NodeId nodeId, UaVariable node) {
			return Identifiers.Double;
		}
	}
}
