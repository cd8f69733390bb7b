package com.galbevo.ua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.NodeAttributes;
import org.opcfoundation.ua.core.VariableAttributes;
import org.opcfoundation.ua.core.VariableTypeAttributes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides methods for creating UA nodes dynamically based on object and
 * variable type nodes and using the configured initialization strategies
 * {@link InstantiationStrategy}.
 * <p>
 * You need to set at least browseName, displayName and nodeId of the builder
 * before calling build()
 * <ul>
 * <li>{@link #setBrowseName(QualifiedName)},<br>
 * or {@link #setName(String)} and {@link #setDefaultNameSpaceIndex(int)}
 * <li>{@link #setDisplayName(LocalizedText)},<br>
 * or {@link #setName(String)}
 * <li>{@link #setNodeId(NodeId)},<br>
 * or {@link #setName(String)} and {@link #setDefaultNameSpaceIndex(int)}
 * <li>{@link #setName(String)},<br>
 * or explicitly set displayName, nodeId and browseName
 * </ul>
 * 
 * @see UaInstance
 * @see InstantiationStrategy
 * 
 */
public final class NodeBuilder<T extends UaInstance> {
	private static final InstantiationStrategy defaultInstantiationStrategy = UaNodeBuilderConfiguration.DEFAULT_INSTANTIATION_STRATEGY;
	private static final Logger logger = LoggerFactory.getLogger(NodeBuilder.class);

	/**
	 * Returns true if the reference type of the declaration is one that is not
	 * copied to the instances (HasModellingRule or GeneratesEvent).
	 * 
	 * @param decl
	 * @return
	 */
	protected static boolean isTypeOnlyReference(ExternalReferenceDeclaration decl) {
		// Declarations with these reference types stay on the type and are not added to built
		// instances.
		return typeOnlyReferenceIds.contains(decl.getReferenceType().getNodeId());
	}

	private QualifiedName browseName;
	private final UaNodeBuilderConfiguration configuration;
	/**
	 * -1 means unset. build derives the browse name and node id only from an index of 0 or more.
	 */
	private int defaultNamespaceIndex = -1;
	private LocalizedText displayName;
	private String name;
	private NodeId nodeId;
	private final NodeManagerUaNode nodeManager;
	private final UaType type;

	/*
	 * Reference type ids of the declaration references, which are not copied
	 * to the target.
	 */
	private static Set<NodeId> typeOnlyReferenceIds;

	static {
		// The static set is filled with the two ids once, when the class is initialized.
		typeOnlyReferenceIds = new HashSet<>();
		typeOnlyReferenceIds.add(Identifiers.HasModellingRule);
		typeOnlyReferenceIds.add(Identifiers.GeneratesEvent);
	}

	/**
	 * Instantiate a builder for objects.
	 * 
	 * @param nodeManager
	 *            an instance of {@link NodeManagerUaNode}
	 * @param configuration
	 * @param type
	 * @throws InvalidTypeNodeException
	 *             if type is not a variable or object type.
	 */
	public NodeBuilder(NodeManagerUaNode nodeManager, UaNodeBuilderConfiguration configuration, UaType type) throws InvalidTypeNodeException {
		super();
		if (nodeManager == null)
			throw new NullPointerException("NodeBuilder: nodeManager");
		if (configuration == null)
			throw new NullPointerException("NodeBuilder: configuration");
		if (type == null)
			throw new NullPointerException("NodeBuilder: type");
		this.nodeManager = nodeManager;
		this.type = type;
		this.configuration = configuration;
		// Only object and variable types can be instantiated; any other node class is rejected
		// after the null checks.
		switch (type.getNodeClass()) {
		case ObjectType:
		case VariableType:
			break;
		default:
			throw new InvalidTypeNodeException("NodeBuilder: Invalid NodeClass of type node.");
		}
	}

	/**
	 * Builds the node.
	 * 
	 * @return the built node, typically type T, but can be another type as well
	 *         depending on the instantiation strategies.
	 * @throws NodeBuilderException
	 */
	@SuppressWarnings("unchecked")
	public final synchronized T build() throws NodeBuilderException {
		// Missing names are derived from name. For example, name "Pump" with index 2 gives browse
		// name 2:Pump, node id ns=2;s=Pump and display name "Pump" with an empty locale. Without
		// an index, only the display name is derived.
		if (this.browseName == null && this.name != null && this.defaultNamespaceIndex >= 0)
			this.setBrowseName(new QualifiedName(this.defaultNamespaceIndex, this.name));
		if (this.displayName == null && this.name != null)
			this.setDisplayName(this.displayName = new LocalizedText(this.name, ""));
		if (this.nodeId == null && this.name != null && this.defaultNamespaceIndex >= 0)
			this.setNodeId(new NodeId(this.defaultNamespaceIndex, this.name));

		// Explicitly set values take precedence over derived ones, and anything still missing is
		// an error.
		if (this.browseName == null)
			throw new NodeBuilderException("Browse name is not set.");
		if (this.displayName == null)
			throw new NodeBuilderException("Display name is not set.");
		if (this.nodeId == null)
			throw new NodeBuilderException("Node id is not set.");
		logger.debug("build: browseName={} type={}", browseName, this.type);
		InstanceDeclarationHierarchy hierarchy = nodeManager.getNodeManagerTable().getInstanceDeclarationHierarchyCache().getForType(type);
		InstanceDeclaration root = hierarchy.getRoot();
		// The root has no path above it, hence the empty crumbs. With no configured strategy, the
		// default is used.
		InstantiationStrategy rootStrategy = this.configuration.getInstantiationStrategy(
				new UaNodeBuilderConfiguration.InstantiationStrategySearchParameters(root, nodeManager.getNamespaceTable(),
						new InstanceDeclaration[0]));
		if (rootStrategy == null)
			rootStrategy = defaultInstantiationStrategy;
		logger.debug("build: rootStrategy={}", rootStrategy);

		T node = (T) rootStrategy.createInstance(new InstantiationParameters(root, nodeManager, this.nodeId, null, this.browseName, this.displayName));
		// The type's description, write masks and value attributes are copied before the type
		// definition is set.
		copyAttributes(type, node);
		node.setTypeDefinition(type);
		if (logger.isDebugEnabled())
			logger.debug("build: rootStrategy.createsCompleteHierarchy()={}", rootStrategy.createsCompleteHierarchy());

		// A strategy that builds the whole tree is left to create the children. The builder is
		// cleared before this return as well.
		if (rootStrategy.createsCompleteHierarchy()) {
			clear();
			return node;
		}

		/* Else create the child hierarchy dynamically */
		final Map<InstanceDeclaration, InstantiationParameters> instantiationParameters = new HashMap<>();
		final Map<InstanceDeclaration, UaNode> instanceNodes = new HashMap<InstanceDeclaration, UaNode>();
		// Seeding the root keeps createNodes from instantiating it again if a declaration path
		// leads back to it.
		instanceNodes.put(root, node);
		createNodes(root, new InstanceDeclaration[] { root }, instanceNodes, node, instantiationParameters);

		/* Then configure the references */
		for (InstanceDeclaration id : instanceNodes.keySet()) {
			UaNode source = instanceNodes.get(id);
			/*
			 * Add references only to nodes that were created here, not to the
			 * declaration nodes that were used as such
			 */
			if (source != id.getNode()) {
				logger.trace("build: references for node={}", source);
				for (ExternalReferenceDeclaration extRef : id.getExternalReferences()) {
					/* Skip the references that only belong to the type */
					if (isTypeOnlyReference(extRef))
						continue;
					logger.trace("build: externalReference={}", extRef);
					NodeId extReferenceTypeId = extRef.getReferenceType().getNodeId();
					// External targets are referenced as they are, not copied.
					source.addReference(extRef.getTarget(), extReferenceTypeId, false);
				}
				for (InstanceReferenceDeclaration instRef : id.getInstanceReferences()) {
					/* Only those created in this build are processed here */
					if (instanceNodes.containsKey(instRef.getInstance())) {
						logger.trace("build: instanceReference={}", instRef);
						NodeId instReferenceTypeId = instRef.getReferenceType().getNodeId();
						source.addReference(instanceNodes.get(instRef.getInstance()), instReferenceTypeId, false);
					}
				}
			}
		}
		/* And finally, set the attributes again */
		for (Map.Entry<InstanceDeclaration, UaNode> entry : instanceNodes.entrySet()) {
			UaNode targetNode = entry.getValue();
			/* Not the root node or a declaration node used as such */
			if (targetNode == node || targetNode == entry.getKey().getNode())
				continue;
			logger.trace("build: attributes for node={}", targetNode);
			// Reapplies the attributes from each node's creation parameters, whatever the strategy
			// or reference steps did to them.
			targetNode.setAttributes(instantiationParameters.get(entry.getKey()).getNodeAttributes());
		}
		/*
		 * If the node needs post initialization after it, give it a chance
		 */
		if (node instanceof GeneratedNode)
			((GeneratedNode) node).afterCreate();
		clear();
		return node;
	}

	/**
	 * Clear this Builder and make it be ready for building a new instance.
	 */
	public final void clear() {
		// Only the per-node settings are reset; the type, configuration and node manager are kept
		// for the next build.
		browseName = null;
		defaultNamespaceIndex = -1;
		displayName = null;
		name = null;
		nodeId = null;
	}

	/**
	 * @param browseName
	 * @return this builder instance
	 */
	public final NodeBuilder<T> setBrowseName(QualifiedName browseName) {
		this.browseName = browseName;
		return this;
	}

	/**
	 * @param i
	 * @return this builder instance
	 */
	public final NodeBuilder<T> setDefaultNameSpaceIndex(int i) {
		this.defaultNamespaceIndex = i;
		return this;
	}

	/**
	 * @param displayName
	 * @return this builder instance
	 */
	public final NodeBuilder<T> setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
		return this;
	}

	/**
	 * @param name
	 *            Name of the node; used to derive default values for browse
	 *            name, display name and nodeId.
	 * @return this builder instance
	 */
	public final NodeBuilder<T> setName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * @param nodeId
	 * @return this builder instance
	 */
	public final NodeBuilder<T> setNodeId(NodeId nodeId) {
		this.nodeId = nodeId;
		return this;
	}

	/**
	 * Copies the description, write masks and, for variables, the value
	 * related attributes of the type to the node.
	 */
	private void copyAttributes(UaType type, UaNode node) {
		NodeAttributes attributes = node.getAttributes();
		// Values are taken from a clone of the type's attributes, not from the type's own object.
		NodeAttributes typeAttributes = type.getAttributes().clone();
		attributes.setDescription(typeAttributes.getDescription());
		attributes.setUserWriteMask(typeAttributes.getUserWriteMask());
		attributes.setWriteMask(typeAttributes.getWriteMask());
		// Value-related attributes are copied only when the node is a variable and the type is a
		// variable type.
		if (attributes instanceof VariableAttributes && typeAttributes instanceof VariableTypeAttributes) {
			VariableAttributes variableAttributes = (VariableAttributes) attributes;
			VariableTypeAttributes variableTypeAttributes = (VariableTypeAttributes) typeAttributes;
			variableAttributes.setArrayDimensions(variableTypeAttributes.getArrayDimensions());
			variableAttributes.setValueRank(variableTypeAttributes.getValueRank());
			variableAttributes.setDataType(variableTypeAttributes.getDataType());
			variableAttributes.setValue(variableTypeAttributes.getValue());
		}
		node.setAttributes(attributes);
	}

	/**
	 * Adds the node to the node manager.
	 */
	private void addNode(UaNode node) throws NodeBuilderException {
		if (node == null)
			throw new NodeBuilderException("Nodebuilder.addNode, node cannot be null");
		try {
			this.nodeManager.addNode(node);
		} catch (StatusException e) {
			// A node manager refusal is rethrown as NodeBuilderException, with the StatusException
			// as cause.
			throw new NodeBuilderException("Could not add node " + node + " to NodeManager", e);
		}
	}

	/**
	 * @param id
	 *            The instance declaration whose next declarations are
	 *            processed.
	 * @param crumbs
	 *            This is the instance navigation path where we are now (the id
	 *            will be the last crumb in this). We store the InstanceDeclaration
	 *            objects in an array instead of the browse path, because the
	 *            current InstantiationStrategy can use this for determining if
	 *            it can make the instance
	 * @param instanceNodes
	 *            Map from the declaration hierarchy root crumb to the actual
	 *            UaNode instances. Here we add all created instances.
	 * @param baseNode
	 *            the parent node of the created nodes
	 * @param instantiationParameters
	 *            Map from the declaration hierarchy root crumb to the
	 *            InstantiationParameter instances used in creating each UaNode
	 *            instance. Here we add all created instances, so that we can
	 *            reset the attributes back in the end, independently from how
	 *            different nodes initialized them.
	 * @throws NodeBuilderException
	 */
	private void createNodes(InstanceDeclaration id, final InstanceDeclaration[] crumbs, Map<InstanceDeclaration, UaNode> instanceNodes,
			UaNode baseNode, Map<InstanceDeclaration, InstantiationParameters> instantiationParameters) throws NodeBuilderException {
		final ArrayList<InstanceDeclaration> nextCrumbs = new ArrayList<InstanceDeclaration>();
		for (InstanceDeclaration next : id.getNextDeclarations()) {
			// A declaration reachable by more than one path is created only once.
			if (instanceNodes.get(next) != null)
				continue;
			InstantiationStrategy strategy = this.configuration.getInstantiationStrategy(
					new UaNodeBuilderConfiguration.InstantiationStrategySearchParameters(next, nodeManager.getNamespaceTable(), crumbs));
			logger.debug("createNodes: instanceDeclaration={} instantiationStrategy={}", next, strategy);
			// Without a configured strategy, only Mandatory declarations are created, using the
			// default strategy. Others are skipped along with their subtrees.
			if (strategy == null && next.getModellingRule() != ModellingRule.Mandatory) {
				logger.debug("createNodes: skipped");
				continue;
			}
			if (strategy == null) {
				strategy = defaultInstantiationStrategy;
			}

			// The child's node id is derived from its parent node and the declaration's browse
			// name.
			NodeId nextNodeId = nodeManager.createNodeId(baseNode, next.getNode().getBrowseName());

			InstantiationParameters ip = new InstantiationParameters(next, nextNodeId, nodeManager, baseNode);
			UaNode node = strategy.createInstance(ip);

			instanceNodes.put(next, node);
			// Parameters are recorded even when the strategy returns the declaration node itself.
			// Only new nodes are added to the manager and descended into.
			instantiationParameters.put(next, ip);
			if (node != next.getNode()) {
				addNode(node);
				/*
				 * If the strategy created the hierarchy already, then do not
				 * process this the hierarchy further; the strategy is
				 * responsible for creating and initializing the sub-tree.
				 */
				if (!strategy.createsCompleteHierarchy()) {
					// The path grows by one: crumbs [root, A] with next B become [root, A, B].
					ArrayList<InstanceDeclaration> newCrumbs = new ArrayList<InstanceDeclaration>();
					for (InstanceDeclaration crumb : crumbs)
						newCrumbs.add(crumb);
					newCrumbs.add(next);
					// The new node becomes the parent for the next level.
					createNodes(next, newCrumbs.toArray(new InstanceDeclaration[0]), instanceNodes, node, instantiationParameters);
				}
			}
		}
	}

}
