/*
 * Keeps one subscription diagnostics child node per server subscription under an array-valued
 * variable. addSubscription creates a child named after the subscription id, copies the
 * subscription's settings into it, and records it both in a list and as a component;
 * removeSubscription rebuilds that name, finds the child and drops it from both. afterCreate gives
 * the variable an empty SubscriptionDiagnosticsDataType array value with the matching data type,
 * one dimension and array dimension zero.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.ValueRanks;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.Subscription;
import com.galbevo.ua.server.UaInstantiationException;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsArrayType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.SubscriptionDiagnosticsDataType;
import org.opcfoundation.ua.utils.MultiDimensionArrayUtils;

/**
 * Publishing and other subscription diagnostics for each Subscription owned by the Server. 
<p>NodeClass : VariableType
<p>NodeId : i=2171
*/
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2171")
public  class SubscriptionDiagnosticsArrayTypeNode extends SubscriptionDiagnosticsArrayTypeNodeBase {

	private static final Logger logger = Logger.getLogger(SubscriptionDiagnosticsArrayType.class);
	/**
	 * Copy-on-write list: readers iterate a snapshot while adds and removes from other threads go
	 * ahead.
	 */
	private final List<SubscriptionDiagnosticsTypeNode> subscriptionNodes = new CopyOnWriteArrayList<>();

       /**
       * @param nodeManager Reference to the node manager.
       * @param nodeId NodeId of the node, 
       * @param browseName QualifiedName of the node.
       * @param displayName LocalizedText of the node.
       */
	protected SubscriptionDiagnosticsArrayTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public void addSubscription(Subscription s) {
		SubscriptionDiagnosticsTypeNode sub;
        try {
            // The subscription id text passed here is what removeSubscription later turns into a
            // QualifiedName to find this child; the NodeId is a random GUID in this node manager's
            // namespace.
            sub = getNodeManager().createInstance(SubscriptionDiagnosticsTypeNode.class, s.getSubscriptionId().toString(), NodeId.randomGUID(getNodeManager().getNamespaceIndex()));
        } catch (UaInstantiationException e) {
            // Instantiation failure is rethrown unchecked, so nothing is added to the list or the
            // components.
            throw new RuntimeException(e);
        }
        // Subscription values are copied into the child once, at this point.
        sub.setSubscription(s);
        subscriptionNodes.add(sub);
		addComponent(sub);
		if (logger.isDebugEnabled())
			logger.debug("Created SubscriptoionDiagnosticsTypeNode node:" + MultiDimensionArrayUtils.toString(sub));
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		// Zero-length array, matching the array dimension of zero set below, which per OPC UA
		// marks the length as not fixed.
		SubscriptionDiagnosticsDataType[] arr = new SubscriptionDiagnosticsDataType[0];
		try {
            setValue(arr);
        } catch (StatusException e) {
            throw new RuntimeException(e);
        }
		setDataTypeId(Identifiers.SubscriptionDiagnosticsDataType);
		setArrayDimensions(new UnsignedInteger[] { UnsignedInteger.ZERO });
		setValueRank(ValueRanks.OneDimension);
	}

	public void removeSubscription(Subscription s) {
		// Rebuilds the name used at creation; an id with no matching child yields null below and
		// the call returns with nothing changed.
		QualifiedName bn = new QualifiedName(s.getSubscriptionId().toString());
		if (logger.isDebugEnabled())
			logger.debug("removeSubscription, name=" + bn);
		UaNode sub= getComponent(bn);
		if (sub == null)
			return;
		// The same node found among the components is removed from the list, keeping both
		// collections in step.
		subscriptionNodes.remove(sub);
		removeComponent(sub);
		if (logger.isDebugEnabled())
			logger.debug("Removed SubscriptionDiagnosticsType node:" + MultiDimensionArrayUtils.toString(sub));
	}

}
