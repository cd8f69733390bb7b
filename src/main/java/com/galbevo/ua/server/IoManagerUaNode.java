/*
 * Serves Read and Write requests directly from UaNode objects. Non-value attributes are read and
 * written through the node's own readAttribute and writeAttribute. Values go through the same
 * calls, but the index range is applied here. On a read, only the requested slice is kept; on a
 * write, the slice is merged into the node's current value. The constructor hands the base class
 * three listeners: one per node, one per type and a default one. Type listeners are all kept in
 * this class's single TypeIoManagerListener.
 */
package com.galbevo.ua.server;

import com.galbevo.ua.AnnotationException;
import com.galbevo.ua.AnnotationUtils;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.io.IoManagerListener;
import com.galbevo.ua.server.io.TypeIoManagerListener;
import com.galbevo.ua.server.io.UaNodeIoListener;
import com.galbevo.ua.server.io.UaTypeIoListener;
import com.galbevo.ua.types.opcua.BaseInstanceType;

import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.Attributes;
import org.opcfoundation.ua.core.TimestampsToReturn;
import org.opcfoundation.ua.utils.NumericRange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IoManagerUaNode extends IoManager {

    private static Logger logger = LoggerFactory.getLogger(IoManagerUaNode.class);

    private final TypeIoManagerListener typeListener = new TypeIoManagerListener();

    /**
     * Default constructor
     *
     * @param nodeManager
     */
    public IoManagerUaNode(NodeManager nodeManager) {
        super(nodeManager);
        // Field initialisers run after super returns, so typeListener is already set when
        // getTypeListener is called here.
        setListeners(getNodeListener(), getTypeListener(), getDefaultListener());
    }

    public void addNodeListener(UaNode node, UaNodeIoListener listener) {
        // The listener is keyed by the node's NodeId, not by the node object.
        addNodeListener(node.getNodeId(), listener);
    }
    
    /**
     * Adds a type listener for the given annotated type class
     *
     * @param type
     * @param listener
     * @throws AnnotationException
     * @throws ServiceResultException
     */
    public void addTypeListener(Class<? extends BaseInstanceType> type, UaTypeIoListener listener)
            throws AnnotationException, ServiceResultException {
        // The class's annotated type definition id is turned into a NodeId with the server's
        // namespace table. That call is declared to throw ServiceResultException.
        addTypeListener(getNodeManager().getNamespaceTable().toNodeId(AnnotationUtils.readTypeDefinitionId(type)),
                listener);
    }

    /**
     * Adds a type listener for the given typeNodeId
     *
     * @param typeId
     * @param listener
     */
    public void addTypeListener(NodeId typeId, UaTypeIoListener listener) {
        // All type listeners share one TypeIoManagerListener, which keys them by type NodeId.
        typeListener.addListener(typeId, listener);
    }

    public IoManagerListener getTypeListener() {
        return typeListener;
    }

    @Override
    protected void readNonValue(ServiceContext context, Object origin, NodeId nodeId, UaNode node,
            UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
        // Attributes that depend on locale are resolved with the session's default locale.
        node.readAttribute(attributeId, dataValue, context.getSession().getDefaultLocale());
        logger.debug("readValue({}): {}", nodeId, dataValue);
    }

    @Override
    protected void readValue(ServiceContext context, Object origin, NodeId nodeId, UaVariable node,
            NumericRange indexRange, TimestampsToReturn timestampsToReturn, DateTime earliestTimestamp,
            DataValue dataValue) throws StatusException {
        logger.debug("readValue: nodeId={} indexRange={} minTimestamp={}",
                new Object[] {nodeId, indexRange, earliestTimestamp});
        logger.debug("readValue: value={}", dataValue);
        // The node fills dataValue with the whole value; slicing happens below.
        node.readAttribute(Attributes.Value, dataValue, context.getSession().getDefaultLocale());

        long now = DateTime.currentTime().getMilliSeconds();
        // The server timestamp is replaced when it is missing or older than earliestTimestamp. For
        // example, a node stamp of 1000 ms with an earliest of 1500 ms gets a fresh stamp.
        // earliestTimestamp must be non-null whenever the node supplies a stamp.
        if (dataValue.getServerTimestamp() == null
                || dataValue.getServerTimestamp().getMilliSeconds() < earliestTimestamp.getMilliSeconds())
            dataValue.setServerTimestamp(new DateTime(now * 10000));
        // The index range is applied only after the full value has been read.
        applyIndexRangeToReadValue(dataValue, indexRange);

        logger.debug("readValue: result={}", dataValue);

    }

    @Override
    protected boolean requireUaNode() {
        return true;
    }

    @Override
    protected boolean writeNonValue(ServiceContext context, Object origin, NodeId nodeId, UaNode node,
            UnsignedInteger attributeId, DataValue dataValue) throws StatusException {
        // The node's boolean result is returned unchanged.
        return node.writeAttribute(attributeId, dataValue);
    }

    @Override
    protected boolean writeValue(ServiceContext context, Object origin, NodeId nodeId, UaVariable node,
                                 NumericRange indexRange, DataValue dataValue) throws StatusException {
        logger.debug("writeValue: nodeId={} value={}", nodeId, dataValue);

        // A partial write is merged into the node's current value. The node therefore only ever
        // receives a complete value.
        DataValue updatedValue = applyIndexRangeToWriteValue(node.getValue(), dataValue, indexRange);
        boolean returnValue;
        try {
            returnValue = node.writeAttribute(Attributes.Value, updatedValue);
        } catch (StatusException e) {
            logger.debug("writeAttribute failed", e);
            // The exception is logged at debug level and rethrown with its status unchanged.
            throw e;
        }
        logger.debug("writeValue: returnValue={}", returnValue);
        return returnValue;
    }

}
