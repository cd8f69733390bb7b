/*
 * Exposes the children of a subscription diagnostics variable node as typed properties. For each
 * child, a node getter finds the component by its browse name in the base OPC UA namespace, a
 * value getter calls that node getter and then unwraps and casts the stored value, and a setter
 * calls the same node getter and writes the new value into the child. The class declares no
 * fields, so every read and write goes back to the child nodes themselves. Only subclasses can be
 * created, since the class is abstract and its constructor protected.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.SubscriptionDiagnosticsType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * This is a basic implementation of SubscriptionDiagnosticsType.
 */
public abstract class SubscriptionDiagnosticsTypeImplBase extends BaseDataVariableTypeImpl implements SubscriptionDiagnosticsType 
{
	/**
	 * Passes all four arguments to the superclass unchanged; because this class adds no fields,
	 * nothing else has to be set up before the accessors are used.
	 */
	protected SubscriptionDiagnosticsTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super (addressSpace, nodeId, browseName, displayName);
	}

    /**
     * Builds a qualified name from the base namespace and the browse name SessionId, asks for the
     * component under that name, and casts it to BaseDataVariableType. A component of another type
     * makes the cast throw ClassCastException, while a null result passes through the cast as
     * null, which the value getter and setter then check for.
     */
    @Override
	@Mandatory 
    public BaseDataVariableType getSessionIdNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
    }
    
	@Override
	@Mandatory 
	public NodeId getSessionId()
	{
	    // The node is fetched afresh on every call; no reference to it is cached in this class.
	    // The assignment to UaVariable compiles because BaseDataVariableType is a subtype of it.
	    UaVariable child = getSessionIdNode();
		// A missing mandatory child is reported as an unchecked RuntimeException, so callers of
		// the getter are not forced to catch anything, unlike the StatusException that the setters
		// declare.
		if (child == null)
			throw new RuntimeException("Mandatory node SessionId does not exist");
		// Three chained getValue calls reach the raw stored object. A null at either of the two
		// intermediate levels ends in NullPointerException here rather than in a null result.
		Object value = child.getValue().getValue().getValue();
	    // The cast does no conversion: a stored object that is not a NodeId fails with
	    // ClassCastException, and a stored null is returned as null.
	    return (NodeId)value;
	}
	
	/**
	 * Finds the child the same way the getter does. The null check runs before any write, so a
	 * missing child produces the RuntimeException and nothing is changed.
	 */
	@Override
	@Mandatory 
	public void setSessionId(final NodeId sessionId) throws StatusException
	{
	    UaVariable child = getSessionIdNode();
		if (child == null)
			throw new RuntimeException("Setting SessionId failed, the Optional node does not exist");
	    // The declared StatusException can only come from this write, because nothing else in the
	    // method throws a checked exception; it reaches the caller unchanged.
	    child.setValue(sessionId);
	}
    
    /**
     * Every node getter in this class differs from the others only in the browse name string it
     * passes. If that string does not match a child, the lookup misses and both accessors for the
     * property throw the RuntimeException.
     */
    @Override
	@Mandatory 
    public BaseDataVariableType getSubscriptionIdNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "SubscriptionId"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getSubscriptionId()
	{
	    UaVariable child = getSubscriptionIdNode();
		if (child == null)
			throw new RuntimeException("Mandatory node SubscriptionId does not exist");
		Object value = child.getValue().getValue().getValue();
	    // The value is expected as an UnsignedInteger already; if the node held, say, a Long of 7,
	    // this cast would throw ClassCastException instead of converting it.
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setSubscriptionId(final UnsignedInteger subscriptionId) throws StatusException
	{
	    // The argument is not checked for null here; whatever is given, null included, is handed
	    // straight to the child's setValue.
	    UaVariable child = getSubscriptionIdNode();
		if (child == null)
			throw new RuntimeException("Setting SubscriptionId failed, the Optional node does not exist");
	    child.setValue(subscriptionId);
	}
    
    /**
     * Returns the node itself rather than its value, so a caller can pass the node on to code that
     * needs more than the value.
     */
    @Override
	@Mandatory 
    public BaseDataVariableType getPriorityNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "Priority"));
    }
    
	@Override
	@Mandatory 
	public UnsignedByte getPriority()
	{
	    UaVariable child = getPriorityNode();
		if (child == null)
			throw new RuntimeException("Mandatory node Priority does not exist");
		Object value = child.getValue().getValue().getValue();
	    // The stored object must be an UnsignedByte exactly: an Integer holding 5 would still fail
	    // this cast, even though 5 fits in a byte.
	    return (UnsignedByte)value;
	}
	
	@Override
	@Mandatory 
	public void setPriority(final UnsignedByte priority) throws StatusException
	{
	    UaVariable child = getPriorityNode();
		if (child == null)
			throw new RuntimeException("Setting Priority failed, the Optional node does not exist");
	    // No range check happens in this method; the only limit on the written value is what an
	    // UnsignedByte can hold.
	    child.setValue(priority);
	}
    
    /**
     * Same lookup as the other node getters, with the browse name PublishingInterval; the result
     * is the only property node here whose value is read as a floating-point number.
     */
    @Override
	@Mandatory 
    public BaseDataVariableType getPublishingIntervalNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingInterval"));
    }
    
	@Override
	@Mandatory 
	public Double getPublishingInterval()
	{
	    UaVariable child = getPublishingIntervalNode();
		if (child == null)
			throw new RuntimeException("Mandatory node PublishingInterval does not exist");
		Object value = child.getValue().getValue().getValue();
	    // The value comes back boxed, so a stored null is returned as null, and a caller that
	    // unboxes it into a double gets NullPointerException at that point.
	    return (Double)value;
	}
	
	@Override
	@Mandatory 
	public void setPublishingInterval(final Double publishingInterval) throws StatusException
	{
	    UaVariable child = getPublishingIntervalNode();
		if (child == null)
			throw new RuntimeException("Setting PublishingInterval failed, the Optional node does not exist");
	    // The boxed Double is written as given; this method does not reject null, negative or
	    // non-finite values.
	    child.setValue(publishingInterval);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getMaxKeepAliveCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxKeepAliveCount"));
    }
    
	/**
	 * The exception message names the property, so a failure can be traced to the
	 * MaxKeepAliveCount child from the message alone.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getMaxKeepAliveCount()
	{
	    UaVariable child = getMaxKeepAliveCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node MaxKeepAliveCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setMaxKeepAliveCount(final UnsignedInteger maxKeepAliveCount) throws StatusException
	{
	    UaVariable child = getMaxKeepAliveCountNode();
		if (child == null)
			throw new RuntimeException("Setting MaxKeepAliveCount failed, the Optional node does not exist");
	    // Writes only the maximum; the matching current value lives in a separate child,
	    // CurrentKeepAliveCount, and is not touched by this call.
	    child.setValue(maxKeepAliveCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getMaxLifetimeCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxLifetimeCount"));
    }
    
	/**
	 * Reading MaxLifetimeCount and CurrentLifetimeCount are two independent lookups and reads;
	 * this class keeps no relation between the two values.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getMaxLifetimeCount()
	{
	    UaVariable child = getMaxLifetimeCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node MaxLifetimeCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setMaxLifetimeCount(final UnsignedInteger maxLifetimeCount) throws StatusException
	{
	    UaVariable child = getMaxLifetimeCountNode();
		if (child == null)
			throw new RuntimeException("Setting MaxLifetimeCount failed, the Optional node does not exist");
	    child.setValue(maxLifetimeCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getMaxNotificationsPerPublishNode()
    {
		// Looked up by the browse name MaxNotificationsPerPublish in the base namespace, like
		// every other child here.
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MaxNotificationsPerPublish"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getMaxNotificationsPerPublish()
	{
	    UaVariable child = getMaxNotificationsPerPublishNode();
		if (child == null)
			throw new RuntimeException("Mandatory node MaxNotificationsPerPublish does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setMaxNotificationsPerPublish(final UnsignedInteger maxNotificationsPerPublish) throws StatusException
	{
	    UaVariable child = getMaxNotificationsPerPublishNode();
		if (child == null)
			throw new RuntimeException("Setting MaxNotificationsPerPublish failed, the Optional node does not exist");
	    child.setValue(maxNotificationsPerPublish);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getPublishingEnabledNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishingEnabled"));
    }
    
	/**
	 * The getter can return true, false or null; the null case only arises when the stored value
	 * itself is null.
	 */
	@Override
	@Mandatory 
	public Boolean getPublishingEnabled()
	{
	    UaVariable child = getPublishingEnabledNode();
		if (child == null)
			throw new RuntimeException("Mandatory node PublishingEnabled does not exist");
		Object value = child.getValue().getValue().getValue();
	    // Unboxing this result into a boolean without a null check throws NullPointerException
	    // when the child holds no value.
	    return (Boolean)value;
	}
	
	@Override
	@Mandatory 
	public void setPublishingEnabled(final Boolean publishingEnabled) throws StatusException
	{
	    UaVariable child = getPublishingEnabledNode();
		if (child == null)
			throw new RuntimeException("Setting PublishingEnabled failed, the Optional node does not exist");
	    // Writes the flag only; nothing in this class reacts to the change or updates any counter.
	    child.setValue(publishingEnabled);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getModifyCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "ModifyCount"));
    }
    
	/**
	 * For a counter such as ModifyCount the read and the write are separate calls with no lock in
	 * this class. Raising it from 3 to 4 means reading 3, building an UnsignedInteger of 4 and
	 * calling the setter; two callers doing this at once can both write 4.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getModifyCount()
	{
	    UaVariable child = getModifyCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node ModifyCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setModifyCount(final UnsignedInteger modifyCount) throws StatusException
	{
	    UaVariable child = getModifyCountNode();
		if (child == null)
			throw new RuntimeException("Setting ModifyCount failed, the Optional node does not exist");
	    // The setter overwrites the whole value; it never adds to the current count.
	    child.setValue(modifyCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getEnableCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EnableCount"));
    }
    
	/**
	 * EnableCount and DisableCount are separate children, so setting one never changes the other.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getEnableCount()
	{
	    UaVariable child = getEnableCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node EnableCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setEnableCount(final UnsignedInteger enableCount) throws StatusException
	{
	    UaVariable child = getEnableCountNode();
		if (child == null)
			throw new RuntimeException("Setting EnableCount failed, the Optional node does not exist");
	    child.setValue(enableCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getDisableCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisableCount"));
    }
    
	/**
	 * Fetches the DisableCount child afresh, independent of any earlier lookup of EnableCount.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getDisableCount()
	{
	    UaVariable child = getDisableCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node DisableCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setDisableCount(final UnsignedInteger disableCount) throws StatusException
	{
	    UaVariable child = getDisableCountNode();
		if (child == null)
			throw new RuntimeException("Setting DisableCount failed, the Optional node does not exist");
	    child.setValue(disableCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getRepublishRequestCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishRequestCount"));
    }
    
	/**
	 * Three republish-related children follow, each with its own node, getter and setter; none of
	 * them reads or writes another.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getRepublishRequestCount()
	{
	    UaVariable child = getRepublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node RepublishRequestCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setRepublishRequestCount(final UnsignedInteger republishRequestCount) throws StatusException
	{
	    UaVariable child = getRepublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Setting RepublishRequestCount failed, the Optional node does not exist");
	    child.setValue(republishRequestCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getRepublishMessageRequestCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishMessageRequestCount"));
    }
    
	/**
	 * Throws the RuntimeException if RepublishMessageRequestCount is missing, even when other
	 * republish children exist.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getRepublishMessageRequestCount()
	{
	    UaVariable child = getRepublishMessageRequestCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node RepublishMessageRequestCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setRepublishMessageRequestCount(final UnsignedInteger republishMessageRequestCount) throws StatusException
	{
	    UaVariable child = getRepublishMessageRequestCountNode();
		if (child == null)
			throw new RuntimeException("Setting RepublishMessageRequestCount failed, the Optional node does not exist");
	    child.setValue(republishMessageRequestCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getRepublishMessageCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "RepublishMessageCount"));
    }
    
	/**
	 * A stored value that is not an UnsignedInteger makes this getter fail with
	 * ClassCastException; the setter accepts only UnsignedInteger, but other code may still write
	 * to the node.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getRepublishMessageCount()
	{
	    UaVariable child = getRepublishMessageCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node RepublishMessageCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setRepublishMessageCount(final UnsignedInteger republishMessageCount) throws StatusException
	{
	    UaVariable child = getRepublishMessageCountNode();
		if (child == null)
			throw new RuntimeException("Setting RepublishMessageCount failed, the Optional node does not exist");
	    child.setValue(republishMessageCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getTransferRequestCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferRequestCount"));
    }
    
	/**
	 * TransferRequestCount and the two transferred counts that follow are looked up and stored
	 * independently; this class does not keep them in step.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getTransferRequestCount()
	{
	    UaVariable child = getTransferRequestCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node TransferRequestCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setTransferRequestCount(final UnsignedInteger transferRequestCount) throws StatusException
	{
	    UaVariable child = getTransferRequestCountNode();
		if (child == null)
			throw new RuntimeException("Setting TransferRequestCount failed, the Optional node does not exist");
	    // The StatusException from the write propagates; the child is not looked up a second time
	    // after a failure.
	    child.setValue(transferRequestCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getTransferredToAltClientCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferredToAltClientCount"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getTransferredToAltClientCount()
	{
	    // Same unchecked cast as the other counters; a null stored value is returned as null.
	    UaVariable child = getTransferredToAltClientCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node TransferredToAltClientCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setTransferredToAltClientCount(final UnsignedInteger transferredToAltClientCount) throws StatusException
	{
	    UaVariable child = getTransferredToAltClientCountNode();
		if (child == null)
			throw new RuntimeException("Setting TransferredToAltClientCount failed, the Optional node does not exist");
	    child.setValue(transferredToAltClientCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getTransferredToSameClientCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "TransferredToSameClientCount"));
    }
    
	/**
	 * Fetched fresh per call, so two reads in a row can see different values if something else
	 * writes in between.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getTransferredToSameClientCount()
	{
	    UaVariable child = getTransferredToSameClientCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node TransferredToSameClientCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setTransferredToSameClientCount(final UnsignedInteger transferredToSameClientCount) throws StatusException
	{
	    UaVariable child = getTransferredToSameClientCountNode();
		if (child == null)
			throw new RuntimeException("Setting TransferredToSameClientCount failed, the Optional node does not exist");
	    child.setValue(transferredToSameClientCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getPublishRequestCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "PublishRequestCount"));
    }
    
	/**
	 * Each read goes through the node getter, so a missing PublishRequestCount child fails every
	 * read rather than only the first.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getPublishRequestCount()
	{
	    UaVariable child = getPublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node PublishRequestCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setPublishRequestCount(final UnsignedInteger publishRequestCount) throws StatusException
	{
	    UaVariable child = getPublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Setting PublishRequestCount failed, the Optional node does not exist");
	    child.setValue(publishRequestCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getDataChangeNotificationsCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DataChangeNotificationsCount"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getDataChangeNotificationsCount()
	{
	    // Returns the data change count on its own; combining it with the event count is left to
	    // the caller.
	    UaVariable child = getDataChangeNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node DataChangeNotificationsCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setDataChangeNotificationsCount(final UnsignedInteger dataChangeNotificationsCount) throws StatusException
	{
	    UaVariable child = getDataChangeNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Setting DataChangeNotificationsCount failed, the Optional node does not exist");
	    child.setValue(dataChangeNotificationsCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getEventNotificationsCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EventNotificationsCount"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getEventNotificationsCount()
	{
	    // Follows the same lookup, null check and cast as DataChangeNotificationsCount, under the
	    // browse name EventNotificationsCount.
	    UaVariable child = getEventNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node EventNotificationsCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setEventNotificationsCount(final UnsignedInteger eventNotificationsCount) throws StatusException
	{
	    UaVariable child = getEventNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Setting EventNotificationsCount failed, the Optional node does not exist");
	    child.setValue(eventNotificationsCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getNotificationsCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NotificationsCount"));
    }
    
	/**
	 * Reading the data change, event and total notification counts takes three separate lookups
	 * and reads with no lock here, so a writer running at the same time can change one of them
	 * between the reads and the three need not agree.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getNotificationsCount()
	{
	    UaVariable child = getNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node NotificationsCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setNotificationsCount(final UnsignedInteger notificationsCount) throws StatusException
	{
	    UaVariable child = getNotificationsCountNode();
		if (child == null)
			throw new RuntimeException("Setting NotificationsCount failed, the Optional node does not exist");
	    child.setValue(notificationsCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getLatePublishRequestCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "LatePublishRequestCount"));
    }
    
	/**
	 * An UnsignedInteger holds 0 to 4294967295; this getter returns whatever the node holds and
	 * never saturates or wraps it.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getLatePublishRequestCount()
	{
	    UaVariable child = getLatePublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node LatePublishRequestCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setLatePublishRequestCount(final UnsignedInteger latePublishRequestCount) throws StatusException
	{
	    UaVariable child = getLatePublishRequestCountNode();
		if (child == null)
			throw new RuntimeException("Setting LatePublishRequestCount failed, the Optional node does not exist");
	    // The write does not check that the new count is higher than the old one; any
	    // UnsignedInteger is accepted.
	    child.setValue(latePublishRequestCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getCurrentKeepAliveCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentKeepAliveCount"));
    }
    
	/**
	 * The current keep-alive count is read independently of MaxKeepAliveCount; nothing here
	 * compares the two.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getCurrentKeepAliveCount()
	{
	    UaVariable child = getCurrentKeepAliveCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node CurrentKeepAliveCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setCurrentKeepAliveCount(final UnsignedInteger currentKeepAliveCount) throws StatusException
	{
	    UaVariable child = getCurrentKeepAliveCountNode();
		if (child == null)
			throw new RuntimeException("Setting CurrentKeepAliveCount failed, the Optional node does not exist");
	    child.setValue(currentKeepAliveCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getCurrentLifetimeCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "CurrentLifetimeCount"));
    }
    
	/**
	 * The lookup uses the browse name CurrentLifetimeCount; a node holding another type fails the
	 * cast in this getter, not in the node getter.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getCurrentLifetimeCount()
	{
	    UaVariable child = getCurrentLifetimeCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node CurrentLifetimeCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setCurrentLifetimeCount(final UnsignedInteger currentLifetimeCount) throws StatusException
	{
	    UaVariable child = getCurrentLifetimeCountNode();
		if (child == null)
			throw new RuntimeException("Setting CurrentLifetimeCount failed, the Optional node does not exist");
	    child.setValue(currentLifetimeCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getUnacknowledgedMessageCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "UnacknowledgedMessageCount"));
    }
    
	/**
	 * Returns the stored count directly; this class does not count messages itself.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getUnacknowledgedMessageCount()
	{
	    UaVariable child = getUnacknowledgedMessageCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node UnacknowledgedMessageCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setUnacknowledgedMessageCount(final UnsignedInteger unacknowledgedMessageCount) throws StatusException
	{
	    UaVariable child = getUnacknowledgedMessageCountNode();
		if (child == null)
			throw new RuntimeException("Setting UnacknowledgedMessageCount failed, the Optional node does not exist");
	    child.setValue(unacknowledgedMessageCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getDiscardedMessageCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DiscardedMessageCount"));
    }
    
	/**
	 * A missing DiscardedMessageCount child makes this getter throw the RuntimeException before
	 * any value is read.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getDiscardedMessageCount()
	{
	    UaVariable child = getDiscardedMessageCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node DiscardedMessageCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setDiscardedMessageCount(final UnsignedInteger discardedMessageCount) throws StatusException
	{
	    UaVariable child = getDiscardedMessageCountNode();
		if (child == null)
			throw new RuntimeException("Setting DiscardedMessageCount failed, the Optional node does not exist");
	    child.setValue(discardedMessageCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getMonitoredItemCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MonitoredItemCount"));
    }
    
	/**
	 * MonitoredItemCount and DisabledMonitoredItemCount are separate children; nothing here keeps
	 * the disabled count at or below the total.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getMonitoredItemCount()
	{
	    UaVariable child = getMonitoredItemCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node MonitoredItemCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setMonitoredItemCount(final UnsignedInteger monitoredItemCount) throws StatusException
	{
	    UaVariable child = getMonitoredItemCountNode();
		if (child == null)
			throw new RuntimeException("Setting MonitoredItemCount failed, the Optional node does not exist");
	    child.setValue(monitoredItemCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getDisabledMonitoredItemCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "DisabledMonitoredItemCount"));
    }
    
	@Override
	@Mandatory 
	public UnsignedInteger getDisabledMonitoredItemCount()
	{
	    UaVariable child = getDisabledMonitoredItemCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node DisabledMonitoredItemCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setDisabledMonitoredItemCount(final UnsignedInteger disabledMonitoredItemCount) throws StatusException
	{
	    UaVariable child = getDisabledMonitoredItemCountNode();
		if (child == null)
			throw new RuntimeException("Setting DisabledMonitoredItemCount failed, the Optional node does not exist");
	    // Writes the disabled count only, leaving MonitoredItemCount as it was.
	    child.setValue(disabledMonitoredItemCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getMonitoringQueueOverflowCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "MonitoringQueueOverflowCount"));
    }
    
	/**
	 * Looked up under the browse name MonitoringQueueOverflowCount, spelled as written here.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getMonitoringQueueOverflowCount()
	{
	    UaVariable child = getMonitoringQueueOverflowCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node MonitoringQueueOverflowCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setMonitoringQueueOverflowCount(final UnsignedInteger monitoringQueueOverflowCount) throws StatusException
	{
	    UaVariable child = getMonitoringQueueOverflowCountNode();
		if (child == null)
			throw new RuntimeException("Setting MonitoringQueueOverflowCount failed, the Optional node does not exist");
	    child.setValue(monitoringQueueOverflowCount);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getNextSequenceNumberNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "NextSequenceNumber"));
    }
    
	/**
	 * The getter returns the stored value as is; this class never advances the sequence number, so
	 * it only changes through the setter or other code writing to the node.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getNextSequenceNumber()
	{
	    UaVariable child = getNextSequenceNumberNode();
		if (child == null)
			throw new RuntimeException("Mandatory node NextSequenceNumber does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setNextSequenceNumber(final UnsignedInteger nextSequenceNumber) throws StatusException
	{
	    UaVariable child = getNextSequenceNumberNode();
		if (child == null)
			throw new RuntimeException("Setting NextSequenceNumber failed, the Optional node does not exist");
	    // Overwrites the stored number with the given value; a value lower than the current one is
	    // accepted, since no comparison is made.
	    child.setValue(nextSequenceNumber);
	}
    
    @Override
	@Mandatory 
    public BaseDataVariableType getEventQueueOverFlowCountNode()
    {
		return (BaseDataVariableType) getComponent(getQualifiedName("http://opcfoundation.org/UA/", "EventQueueOverFlowCount"));
    }
    
	/**
	 * Looked up under the browse name exactly as written in the string below; getting the name
	 * wrong would make both accessors for this property throw.
	 */
	@Override
	@Mandatory 
	public UnsignedInteger getEventQueueOverFlowCount()
	{
	    UaVariable child = getEventQueueOverFlowCountNode();
		if (child == null)
			throw new RuntimeException("Mandatory node EventQueueOverFlowCount does not exist");
		Object value = child.getValue().getValue().getValue();
	    return (UnsignedInteger)value;
	}
	
	@Override
	@Mandatory 
	public void setEventQueueOverFlowCount(final UnsignedInteger eventQueueOverFlowCount) throws StatusException
	{
	    UaVariable child = getEventQueueOverFlowCountNode();
		if (child == null)
			throw new RuntimeException("Setting EventQueueOverFlowCount failed, the Optional node does not exist");
	    // As with every setter here, the write is the last step and nothing runs after it, so a
	    // failed write leaves no further work half done.
	    child.setValue(eventQueueOverFlowCount);
	}
    
}
