package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.SessionDiagnosticsVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A variable that provides the session level diagnostics data.
 * 
 * 
 * Various information of the current session with a Client.
 */
public abstract class SessionDiagnosticsVariableTypeImplBase extends BaseDataVariableTypeImpl implements SessionDiagnosticsVariableType {

    /**
     * The class is abstract and the constructor is protected, so only subclasses create instances.
     * The four identity values go straight to the superclass. No field is set here: every property
     * below is looked up again through getComponent on each call.
     */
    protected SessionDiagnosticsVariableTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(addressSpace, nodeId, browseName, displayName);
    }

    /**
     * <b>SessionId</b>
     * 
     * The Session ID of the Session. The Session ID is only unique for the address
     * space in the server. The Session ID may be reused for another Client when the
     * original Client has discontinued the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getSessionIdNode() {
        // The child is found by its browse name in the standard namespace URI, not by NodeId. The
        // node therefore has to carry exactly this name in that namespace. If a component with
        // this name has a different type, the cast throws ClassCastException. Every SessionId
        // accessor calls this method each time and keeps nothing in a field, so a child added or
        // removed later is seen on the next call.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionId"));
    }

    /**
     * <b>SessionId</b>
     * 
     * The Session ID of the Session. The Session ID is only unique for the address
     * space in the server. The Session ID may be reused for another Client when the
     * original Client has discontinued the Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.NodeId getSessionId() {
        UaVariable node;
        // The @Mandatory annotation does not guarantee the child is there. If the lookup finds
        // nothing, this getter throws an unchecked RuntimeException instead of returning null.
        // Callers can therefore tell a missing node apart from a node whose value is null.
        if ((node = this.getSessionIdNode()) == null)
            throw new RuntimeException("Mandatory node SessionId does not exist");
        Object value;

        // The value is unwrapped in three steps: the node's data value, then the variant inside
        // it, then the plain Java object the variant carries. The cast is the only type check. A
        // variant holding some other Java type makes this throw ClassCastException. A variant
        // holding null returns null, because casting null always succeeds in Java.
        return (org.opcfoundation.ua.builtintypes.NodeId) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>SessionId</b>
     * 
     * The Session ID of the Session. The Session ID is only unique for the address
     * space in the server. The Session ID may be reused for another Client when the
     * original Client has discontinued the Session.
     * 
     */
    @Override
    @Mandatory
    public void setSessionId(org.opcfoundation.ua.builtintypes.NodeId value) throws StatusException {
        UaVariable node;
        // A missing node stops the setter before anything is written. The failure is an unchecked
        // RuntimeException, not the StatusException the method declares, so a catch block for
        // StatusException alone will not see it.
        if ((node = this.getSessionIdNode()) == null)
            throw new RuntimeException("Setting SessionId failed, the Optional node does not exist");
        // The argument is passed on unchanged, null included. This class never checks the type or
        // range. A StatusException raised by the write reaches the caller unchanged.
        node.setValue(value);
    }

    /**
     * <b>SessionName</b>
     * 
     * The name of the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getSessionNameNode() {
        // Lookup by browse name SessionName in the standard namespace. If nothing is found, this
        // returns null and the getter and setter below then throw.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SessionName"));
    }

    /**
     * <b>SessionName</b>
     * 
     * The name of the Session.
     * 
     */
    @Override
    @Mandatory
    public String getSessionName() {
        UaVariable node;
        if ((node = this.getSessionNameNode()) == null)
            throw new RuntimeException("Mandatory node SessionName does not exist");
        Object value;

        // The cast to String throws ClassCastException if the variant holds a LocalizedText or any
        // other non-String type.
        return (java.lang.String) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>SessionName</b>
     * 
     * The name of the Session.
     * 
     */
    @Override
    @Mandatory
    public void setSessionName(String value) throws StatusException {
        UaVariable node;
        if ((node = this.getSessionNameNode()) == null)
            throw new RuntimeException("Setting SessionName failed, the Optional node does not exist");
        // A null or empty name is written unchanged; this setter checks neither.
        node.setValue(value);
    }

    /**
     * <b>ClientDescription</b>
     * 
     * The application description for the client.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getClientDescriptionNode() {
        // The browse name ClientDescription must match the instantiated child exactly, or this
        // returns null.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientDescription"));
    }

    /**
     * <b>ClientDescription</b>
     * 
     * The application description for the client.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ApplicationDescription getClientDescription() {
        UaVariable node;
        if ((node = this.getClientDescriptionNode()) == null)
            throw new RuntimeException("Mandatory node ClientDescription does not exist");
        Object value;

        // The cast returns the ApplicationDescription structure as held in the variant. A variant
        // that carries the structure in another form, such as an undecoded extension object, fails
        // this cast.
        return (org.opcfoundation.ua.core.ApplicationDescription) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ClientDescription</b>
     * 
     * The application description for the client.
     * 
     */
    @Override
    @Mandatory
    public void setClientDescription(org.opcfoundation.ua.core.ApplicationDescription value) throws StatusException {
        UaVariable node;
        if ((node = this.getClientDescriptionNode()) == null)
            throw new RuntimeException("Setting ClientDescription failed, the Optional node does not exist");
        // The whole ApplicationDescription is written in one call, so every field of the
        // description is replaced together.
        node.setValue(value);
    }

    /**
     * <b>ServerUri</b>
     * 
     * The serverUri from the ApplicationDescription specified by the Client in
     * the CreateSession service call that created the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getServerUriNode() {
        // The browse name here is ServerUri. The value it describes comes from the client's
        // ApplicationDescription, but it is stored as a separate child.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ServerUri"));
    }

    /**
     * <b>ServerUri</b>
     * 
     * The serverUri from the ApplicationDescription specified by the Client in
     * the CreateSession service call that created the Session.
     * 
     */
    @Override
    @Mandatory
    public String getServerUri() {
        UaVariable node;
        if ((node = this.getServerUriNode()) == null)
            throw new RuntimeException("Mandatory node ServerUri does not exist");
        Object value;

        // The result is a plain String cast from the variant. No URI parsing or validation happens
        // in this getter.
        return (java.lang.String) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ServerUri</b>
     * 
     * The serverUri from the ApplicationDescription specified by the Client in
     * the CreateSession service call that created the Session.
     * 
     */
    @Override
    @Mandatory
    public void setServerUri(String value) throws StatusException {
        UaVariable node;
        if ((node = this.getServerUriNode()) == null)
            throw new RuntimeException("Setting ServerUri failed, the Optional node does not exist");
        // The string is stored as given, with no URI syntax check.
        node.setValue(value);
    }

    /**
     * <b>EndpointUrl</b>
     * 
     * The endpoint URL for the Endpoint used by the Client to create the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getEndpointUrlNode() {
        // Looked up under the browse name EndpointUrl in the standard namespace.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "EndpointUrl"));
    }

    /**
     * <b>EndpointUrl</b>
     * 
     * The endpoint URL for the Endpoint used by the Client to create the Session.
     * 
     */
    @Override
    @Mandatory
    public String getEndpointUrl() {
        UaVariable node;
        if ((node = this.getEndpointUrlNode()) == null)
            throw new RuntimeException("Mandatory node EndpointUrl does not exist");
        Object value;

        // The value is returned as a plain String. Nothing here parses or checks it as a URL.
        return (java.lang.String) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>EndpointUrl</b>
     * 
     * The endpoint URL for the Endpoint used by the Client to create the Session.
     * 
     */
    @Override
    @Mandatory
    public void setEndpointUrl(String value) throws StatusException {
        UaVariable node;
        if ((node = this.getEndpointUrlNode()) == null)
            throw new RuntimeException("Setting EndpointUrl failed, the Optional node does not exist");
        // The URL string is written unchanged, null included.
        node.setValue(value);
    }

    /**
     * <b>LocaleIds</b>
     * 
     * The locales requested by the Client for the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getLocaleIdsNode() {
        // LocaleIds is array-valued, and its getter casts to String[], so the node must hold an
        // array and not a scalar string.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "LocaleIds"));
    }

    /**
     * <b>LocaleIds</b>
     * 
     * The locales requested by the Client for the Session.
     * 
     */
    @Override
    @Mandatory
    public String[] getLocaleIds() {
        UaVariable node;
        if ((node = this.getLocaleIdsNode()) == null)
            throw new RuntimeException("Mandatory node LocaleIds does not exist");
        Object value;

        // The cast expects a Java String array. A variant carrying a single String, or an array of
        // another element type, throws ClassCastException here. An empty array comes back
        // unchanged as an empty array.
        return (java.lang.String[]) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>LocaleIds</b>
     * 
     * The locales requested by the Client for the Session.
     * 
     */
    @Override
    @Mandatory
    public void setLocaleIds(String[] value) throws StatusException {
        UaVariable node;
        if ((node = this.getLocaleIdsNode()) == null)
            throw new RuntimeException("Setting LocaleIds failed, the Optional node does not exist");
        // The array reference is handed on as given. A null array and an empty array both reach
        // the node unchanged.
        node.setValue(value);
    }

    /**
     * <b>ActualSessionTimeout</b>
     * 
     * The actual timeout of the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getActualSessionTimeoutNode() {
        // ActualSessionTimeout is held as a Double, so the getter below casts to the boxed type.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ActualSessionTimeout"));
    }

    /**
     * <b>ActualSessionTimeout</b>
     * 
     * The actual timeout of the Session.
     * 
     */
    @Override
    @Mandatory
    public Double getActualSessionTimeout() {
        UaVariable node;
        if ((node = this.getActualSessionTimeoutNode()) == null)
            throw new RuntimeException("Mandatory node ActualSessionTimeout does not exist");
        Object value;

        // The boxed Double lets a null variant come back as null. Unboxing the result into a
        // primitive double would then throw NullPointerException.
        return (java.lang.Double) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ActualSessionTimeout</b>
     * 
     * The actual timeout of the Session.
     * 
     */
    @Override
    @Mandatory
    public void setActualSessionTimeout(Double value) throws StatusException {
        UaVariable node;
        if ((node = this.getActualSessionTimeoutNode()) == null)
            throw new RuntimeException("Setting ActualSessionTimeout failed, the Optional node does not exist");
        // A null Double is passed through unchanged, and no range or sign check is made here.
        node.setValue(value);
    }

    /**
     * <b>MaxResponseMessageSize</b>
     * 
     * The maximum size for a Response Message that the Client has requested for a
     * Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getMaxResponseMessageSizeNode() {
        // Looked up by the browse name MaxResponseMessageSize. A missing child makes the getter
        // and setter throw RuntimeException.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "MaxResponseMessageSize"));
    }

    /**
     * <b>MaxResponseMessageSize</b>
     * 
     * The maximum size for a Response Message that the Client has requested for a
     * Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.UnsignedInteger getMaxResponseMessageSize() {
        UaVariable node;
        if ((node = this.getMaxResponseMessageSizeNode()) == null)
            throw new RuntimeException("Mandatory node MaxResponseMessageSize does not exist");
        Object value;

        // The variant must hold the stack's UnsignedInteger type. A Java Integer or Long in the
        // variant fails this cast.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>MaxResponseMessageSize</b>
     * 
     * The maximum size for a Response Message that the Client has requested for a
     * Session.
     * 
     */
    @Override
    @Mandatory
    public void setMaxResponseMessageSize(org.opcfoundation.ua.builtintypes.UnsignedInteger value) throws StatusException {
        UaVariable node;
        if ((node = this.getMaxResponseMessageSizeNode()) == null)
            throw new RuntimeException("Setting MaxResponseMessageSize failed, the Optional node does not exist");
        // Taking UnsignedInteger makes negative sizes impossible at this call.
        node.setValue(value);
    }

    /**
     * <b>ClientConnectionTime</b>
     * 
     * The time when the Client first connected to the Server.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getClientConnectionTimeNode() {
        // Looked up by the browse name ClientConnectionTime. Each call repeats the search.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientConnectionTime"));
    }

    /**
     * <b>ClientConnectionTime</b>
     * 
     * The time when the Client first connected to the Server.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.DateTime getClientConnectionTime() {
        UaVariable node;
        if ((node = this.getClientConnectionTimeNode()) == null)
            throw new RuntimeException("Mandatory node ClientConnectionTime does not exist");
        Object value;

        // DateTime is the stack's own type, not java.util.Date. A caller needing a Java time value
        // has to convert it.
        return (org.opcfoundation.ua.builtintypes.DateTime) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ClientConnectionTime</b>
     * 
     * The time when the Client first connected to the Server.
     * 
     */
    @Override
    @Mandatory
    public void setClientConnectionTime(org.opcfoundation.ua.builtintypes.DateTime value) throws StatusException {
        UaVariable node;
        if ((node = this.getClientConnectionTimeNode()) == null)
            throw new RuntimeException("Setting ClientConnectionTime failed, the Optional node does not exist");
        // The DateTime is written as given; nothing here compares it with ClientLastContactTime.
        node.setValue(value);
    }

    /**
     * <b>ClientLastContactTime</b>
     * 
     * The time when the Client last made contact with the Server.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getClientLastContactTimeNode() {
        // Looked up by the browse name ClientLastContactTime in the standard namespace.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ClientLastContactTime"));
    }

    /**
     * <b>ClientLastContactTime</b>
     * 
     * The time when the Client last made contact with the Server.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.DateTime getClientLastContactTime() {
        UaVariable node;
        if ((node = this.getClientLastContactTimeNode()) == null)
            throw new RuntimeException("Mandatory node ClientLastContactTime does not exist");
        Object value;

        // This value is read independently of ClientConnectionTime. Two separate calls may come
        // from different moments of the node's state.
        return (org.opcfoundation.ua.builtintypes.DateTime) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ClientLastContactTime</b>
     * 
     * The time when the Client last made contact with the Server.
     * 
     */
    @Override
    @Mandatory
    public void setClientLastContactTime(org.opcfoundation.ua.builtintypes.DateTime value) throws StatusException {
        UaVariable node;
        if ((node = this.getClientLastContactTimeNode()) == null)
            throw new RuntimeException("Setting ClientLastContactTime failed, the Optional node does not exist");
        // No ordering against ClientConnectionTime is enforced when this value is written.
        node.setValue(value);
    }

    /**
     * <b>CurrentSubscriptionsCount</b>
     * 
     * The number of Subscriptions currently assigned to the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCurrentSubscriptionsCountNode() {
        // The browse name is CurrentSubscriptionsCount (plural), which differs from
        // CreateSubscriptionCount further down.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CurrentSubscriptionsCount"));
    }

    /**
     * <b>CurrentSubscriptionsCount</b>
     * 
     * The number of Subscriptions currently assigned to the Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.UnsignedInteger getCurrentSubscriptionsCount() {
        UaVariable node;
        if ((node = this.getCurrentSubscriptionsCountNode()) == null)
            throw new RuntimeException("Mandatory node CurrentSubscriptionsCount does not exist");
        Object value;

        // Cast to UnsignedInteger. A variant carrying a signed Java number fails here.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CurrentSubscriptionsCount</b>
     * 
     * The number of Subscriptions currently assigned to the Session.
     * 
     */
    @Override
    @Mandatory
    public void setCurrentSubscriptionsCount(org.opcfoundation.ua.builtintypes.UnsignedInteger value) throws StatusException {
        UaVariable node;
        if ((node = this.getCurrentSubscriptionsCountNode()) == null)
            throw new RuntimeException("Setting CurrentSubscriptionsCount failed, the Optional node does not exist");
        // The count is written as given; nothing ties it to the actual number of subscriptions.
        node.setValue(value);
    }

    /**
     * <b>CurrentMonitoredItemsCount</b>
     * 
     * The number of MonitoredItems currently assigned to the remaining Subscriptions
     * for Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCurrentMonitoredItemsCountNode() {
        // Looked up by the browse name CurrentMonitoredItemsCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CurrentMonitoredItemsCount"));
    }

    /**
     * <b>CurrentMonitoredItemsCount</b>
     * 
     * The number of MonitoredItems currently assigned to the remaining Subscriptions
     * for Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.UnsignedInteger getCurrentMonitoredItemsCount() {
        UaVariable node;
        if ((node = this.getCurrentMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Mandatory node CurrentMonitoredItemsCount does not exist");
        Object value;

        // Cast to UnsignedInteger, so the getter never returns a negative count.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CurrentMonitoredItemsCount</b>
     * 
     * The number of MonitoredItems currently assigned to the remaining Subscriptions
     * for Session.
     * 
     */
    @Override
    @Mandatory
    public void setCurrentMonitoredItemsCount(org.opcfoundation.ua.builtintypes.UnsignedInteger value) throws StatusException {
        UaVariable node;
        if ((node = this.getCurrentMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Setting CurrentMonitoredItemsCount failed, the Optional node does not exist");
        // Nothing here checks this count against the subscription count.
        node.setValue(value);
    }

    /**
     * <b>CurrentPublishRequestsInQueue</b>
     * 
     * The number of Publish request queued to the Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCurrentPublishRequestsInQueueNode() {
        // Looked up by the browse name CurrentPublishRequestsInQueue.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CurrentPublishRequestsInQueue"));
    }

    /**
     * <b>CurrentPublishRequestsInQueue</b>
     * 
     * The number of Publish request queued to the Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.UnsignedInteger getCurrentPublishRequestsInQueue() {
        UaVariable node;
        if ((node = this.getCurrentPublishRequestsInQueueNode()) == null)
            throw new RuntimeException("Mandatory node CurrentPublishRequestsInQueue does not exist");
        Object value;

        // Cast to UnsignedInteger. A null variant yields null rather than zero.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CurrentPublishRequestsInQueue</b>
     * 
     * The number of Publish request queued to the Session.
     * 
     */
    @Override
    @Mandatory
    public void setCurrentPublishRequestsInQueue(org.opcfoundation.ua.builtintypes.UnsignedInteger value) throws StatusException {
        UaVariable node;
        if ((node = this.getCurrentPublishRequestsInQueueNode()) == null)
            throw new RuntimeException("Setting CurrentPublishRequestsInQueue failed, the Optional node does not exist");
        // The queue length is stored as given. This class keeps no queue of its own.
        node.setValue(value);
    }

    /**
     * <b>TotalRequestCount</b>
     * 
     * This structure contains diagnostic information about service requests
     * received by the Server from this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getTotalRequestCountNode() {
        // The name ends in Count, but the node found here holds a ServiceCounterDataType
        // structure. Its neighbour UnauthorizedRequestCount holds a plain UnsignedInteger.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "TotalRequestCount"));
    }

    /**
     * <b>TotalRequestCount</b>
     * 
     * This structure contains diagnostic information about service requests
     * received by the Server from this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getTotalRequestCount() {
        UaVariable node;
        if ((node = this.getTotalRequestCountNode()) == null)
            throw new RuntimeException("Mandatory node TotalRequestCount does not exist");
        Object value;

        // Unlike UnauthorizedRequestCount, this property is a ServiceCounterDataType structure and
        // not a single number. It holds a total count and an error count. Code that expects an
        // integer needs to read a field of the returned structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>TotalRequestCount</b>
     * 
     * This structure contains diagnostic information about service requests
     * received by the Server from this Session.
     * 
     */
    @Override
    @Mandatory
    public void setTotalRequestCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getTotalRequestCountNode()) == null)
            throw new RuntimeException("Setting TotalRequestCount failed, the Optional node does not exist");
        // The whole counter structure is replaced in one write; there is no per-field update. This
        // class takes no lock between a call to the getter and a later call to this setter. A
        // read-change-write built from the two can therefore lose a concurrent update.
        node.setValue(value);
    }

    /**
     * <b>UnauthorizedRequestCount</b>
     * 
     * The number of service requests that have been rejected since the Session
     * was created because of lack of the required user access rights. This
     * includes service specific User rejected errors.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getUnauthorizedRequestCountNode() {
        // Looked up by the browse name UnauthorizedRequestCount, one of the few counters here that
        // is a single number.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "UnauthorizedRequestCount"));
    }

    /**
     * <b>UnauthorizedRequestCount</b>
     * 
     * The number of service requests that have been rejected since the Session
     * was created because of lack of the required user access rights. This
     * includes service specific User rejected errors.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.builtintypes.UnsignedInteger getUnauthorizedRequestCount() {
        UaVariable node;
        if ((node = this.getUnauthorizedRequestCountNode()) == null)
            throw new RuntimeException("Mandatory node UnauthorizedRequestCount does not exist");
        Object value;

        // This counter is a plain UnsignedInteger, unlike the structured counters around it.
        // UnsignedInteger covers 0 to 4294967295, so a value read from it never needs a sign
        // check.
        return (org.opcfoundation.ua.builtintypes.UnsignedInteger) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>UnauthorizedRequestCount</b>
     * 
     * The number of service requests that have been rejected since the Session
     * was created because of lack of the required user access rights. This
     * includes service specific User rejected errors.
     * 
     */
    @Override
    @Mandatory
    public void setUnauthorizedRequestCount(org.opcfoundation.ua.builtintypes.UnsignedInteger value) throws StatusException {
        UaVariable node;
        if ((node = this.getUnauthorizedRequestCountNode()) == null)
            throw new RuntimeException("Setting UnauthorizedRequestCount failed, the Optional node does not exist");
        // A plain UnsignedInteger is written here, not a ServiceCounterDataType. Passing the
        // structure type is rejected by the compiler, so the two kinds of counter cannot be mixed
        // up at this call.
        node.setValue(value);
    }

    /**
     * <b>ReadCount</b>
     * 
     * This structure contains diagnostic information about read service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getReadCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ReadCount"));
    }

    /**
     * <b>ReadCount</b>
     * 
     * This structure contains diagnostic information about read service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getReadCount() {
        UaVariable node;
        if ((node = this.getReadCountNode()) == null)
            throw new RuntimeException("Mandatory node ReadCount does not exist");
        Object value;

        // The cast returns the read counter structure with its total and error counts; neither is
        // unpacked here.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ReadCount</b>
     * 
     * This structure contains diagnostic information about read service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setReadCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getReadCountNode()) == null)
            throw new RuntimeException("Setting ReadCount failed, the Optional node does not exist");
        // Replaces the complete ReadCount structure in a single write.
        node.setValue(value);
    }

    /**
     * <b>HistoryReadCount</b>
     * 
     * This structure contains diagnostic information about history read service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getHistoryReadCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "HistoryReadCount"));
    }

    /**
     * <b>HistoryReadCount</b>
     * 
     * This structure contains diagnostic information about history read service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getHistoryReadCount() {
        UaVariable node;
        if ((node = this.getHistoryReadCountNode()) == null)
            throw new RuntimeException("Mandatory node HistoryReadCount does not exist");
        Object value;

        // The history read counter is the same structure type as ReadCount, but it comes from its
        // own child node.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>HistoryReadCount</b>
     * 
     * This structure contains diagnostic information about history read service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setHistoryReadCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getHistoryReadCountNode()) == null)
            throw new RuntimeException("Setting HistoryReadCount failed, the Optional node does not exist");
        // Both counts in the HistoryReadCount structure are overwritten together.
        node.setValue(value);
    }

    /**
     * <b>WriteCount</b>
     * 
     * This structure contains diagnostic information about write service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getWriteCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "WriteCount"));
    }

    /**
     * <b>WriteCount</b>
     * 
     * This structure contains diagnostic information about write service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getWriteCount() {
        UaVariable node;
        if ((node = this.getWriteCountNode()) == null)
            throw new RuntimeException("Mandatory node WriteCount does not exist");
        Object value;

        // Returns the WriteCount structure. An absent node throws instead of yielding an empty
        // counter.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>WriteCount</b>
     * 
     * This structure contains diagnostic information about write service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setWriteCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getWriteCountNode()) == null)
            throw new RuntimeException("Setting WriteCount failed, the Optional node does not exist");
        // The WriteCount structure is replaced as a whole.
        node.setValue(value);
    }

    /**
     * <b>HistoryUpdateCount</b>
     * 
     * This structure contains diagnostic information about history update service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getHistoryUpdateCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "HistoryUpdateCount"));
    }

    /**
     * <b>HistoryUpdateCount</b>
     * 
     * This structure contains diagnostic information about history update service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getHistoryUpdateCount() {
        UaVariable node;
        if ((node = this.getHistoryUpdateCountNode()) == null)
            throw new RuntimeException("Mandatory node HistoryUpdateCount does not exist");
        Object value;

        // Cast to ServiceCounterDataType; a null variant value comes back as null.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>HistoryUpdateCount</b>
     * 
     * This structure contains diagnostic information about history update service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setHistoryUpdateCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getHistoryUpdateCountNode()) == null)
            throw new RuntimeException("Setting HistoryUpdateCount failed, the Optional node does not exist");
        // Writes the full HistoryUpdateCount structure.
        node.setValue(value);
    }

    /**
     * <b>CallCount</b>
     * 
     * This structure contains diagnostic information about call service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCallCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CallCount"));
    }

    /**
     * <b>CallCount</b>
     * 
     * This structure contains diagnostic information about call service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getCallCount() {
        UaVariable node;
        if ((node = this.getCallCountNode()) == null)
            throw new RuntimeException("Mandatory node CallCount does not exist");
        Object value;

        // CallCount counts method call service requests. It is returned as the counter structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CallCount</b>
     * 
     * This structure contains diagnostic information about call service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setCallCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getCallCountNode()) == null)
            throw new RuntimeException("Setting CallCount failed, the Optional node does not exist");
        // The CallCount structure is replaced in one write.
        node.setValue(value);
    }

    /**
     * <b>CreateMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about CreateMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCreateMonitoredItemsCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CreateMonitoredItemsCount"));
    }

    /**
     * <b>CreateMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about CreateMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getCreateMonitoredItemsCount() {
        UaVariable node;
        if ((node = this.getCreateMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Mandatory node CreateMonitoredItemsCount does not exist");
        Object value;

        // Returns the counter for create requests only. Modify, delete and mode changes have their
        // own nodes.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CreateMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about CreateMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setCreateMonitoredItemsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getCreateMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Setting CreateMonitoredItemsCount failed, the Optional node does not exist");
        // Only the CreateMonitoredItemsCount node is written. The other monitored-item counters
        // stay as they are.
        node.setValue(value);
    }

    /**
     * <b>ModifyMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about ModifyMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getModifyMonitoredItemsCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ModifyMonitoredItemsCount"));
    }

    /**
     * <b>ModifyMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about ModifyMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getModifyMonitoredItemsCount() {
        UaVariable node;
        if ((node = this.getModifyMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Mandatory node ModifyMonitoredItemsCount does not exist");
        Object value;

        // Separate structure from CreateMonitoredItemsCount, read from its own child.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ModifyMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about ModifyMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setModifyMonitoredItemsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getModifyMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Setting ModifyMonitoredItemsCount failed, the Optional node does not exist");
        // Writes only the ModifyMonitoredItemsCount node.
        node.setValue(value);
    }

    /**
     * <b>SetMonitoringModeCount</b>
     * 
     * This structure contains diagnostic information about SetMonitoringMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getSetMonitoringModeCountNode() {
        // Looked up by the browse name SetMonitoringModeCount, which itself begins with Set.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SetMonitoringModeCount"));
    }

    /**
     * <b>SetMonitoringModeCount</b>
     * 
     * This structure contains diagnostic information about SetMonitoringMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getSetMonitoringModeCount() {
        UaVariable node;
        if ((node = this.getSetMonitoringModeCountNode()) == null)
            throw new RuntimeException("Mandatory node SetMonitoringModeCount does not exist");
        Object value;

        // Returns the SetMonitoringModeCount structure from its own child node.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>SetMonitoringModeCount</b>
     * 
     * This structure contains diagnostic information about SetMonitoringMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setSetMonitoringModeCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getSetMonitoringModeCountNode()) == null)
            throw new RuntimeException("Setting SetMonitoringModeCount failed, the Optional node does not exist");
        // The doubled prefix comes from the property name SetMonitoringModeCount. Renaming either
        // part breaks the @Override against the interface.
        node.setValue(value);
    }

    /**
     * <b>SetTriggeringCount</b>
     * 
     * This structure contains diagnostic information about SetTriggering service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getSetTriggeringCountNode() {
        // Looked up by the browse name SetTriggeringCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SetTriggeringCount"));
    }

    /**
     * <b>SetTriggeringCount</b>
     * 
     * This structure contains diagnostic information about SetTriggering service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getSetTriggeringCount() {
        UaVariable node;
        if ((node = this.getSetTriggeringCountNode()) == null)
            throw new RuntimeException("Mandatory node SetTriggeringCount does not exist");
        Object value;

        // Returns the SetTriggeringCount structure; the cast fails for any other variant content.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>SetTriggeringCount</b>
     * 
     * This structure contains diagnostic information about SetTriggering service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setSetTriggeringCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getSetTriggeringCountNode()) == null)
            throw new RuntimeException("Setting SetTriggeringCount failed, the Optional node does not exist");
        // The doubled prefix comes from the property name SetTriggeringCount, which starts with
        // Set.
        node.setValue(value);
    }

    /**
     * <b>DeleteMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about DeleteMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getDeleteMonitoredItemsCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteMonitoredItemsCount"));
    }

    /**
     * <b>DeleteMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about DeleteMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getDeleteMonitoredItemsCount() {
        UaVariable node;
        if ((node = this.getDeleteMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Mandatory node DeleteMonitoredItemsCount does not exist");
        Object value;

        // DeleteMonitoredItemsCount has its own structure, separate from the count of items
        // currently assigned.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>DeleteMonitoredItemsCount</b>
     * 
     * This structure contains diagnostic information about DeleteMonitoredItems
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setDeleteMonitoredItemsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getDeleteMonitoredItemsCountNode()) == null)
            throw new RuntimeException("Setting DeleteMonitoredItemsCount failed, the Optional node does not exist");
        // Writing this counter leaves CurrentMonitoredItemsCount untouched.
        node.setValue(value);
    }

    /**
     * <b>CreateSubscriptionCount</b>
     * 
     * This structure contains diagnostic information about CreateSubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getCreateSubscriptionCountNode() {
        // The browse name here is singular, CreateSubscriptionCount, unlike
        // CurrentSubscriptionsCount and DeleteSubscriptionsCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "CreateSubscriptionCount"));
    }

    /**
     * <b>CreateSubscriptionCount</b>
     * 
     * This structure contains diagnostic information about CreateSubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getCreateSubscriptionCount() {
        UaVariable node;
        if ((node = this.getCreateSubscriptionCountNode()) == null)
            throw new RuntimeException("Mandatory node CreateSubscriptionCount does not exist");
        Object value;

        // Returns the create counter structure. It is separate from CurrentSubscriptionsCount.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>CreateSubscriptionCount</b>
     * 
     * This structure contains diagnostic information about CreateSubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setCreateSubscriptionCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getCreateSubscriptionCountNode()) == null)
            throw new RuntimeException("Setting CreateSubscriptionCount failed, the Optional node does not exist");
        // Writing this counter leaves CurrentSubscriptionsCount untouched.
        node.setValue(value);
    }

    /**
     * <b>ModifySubscriptionCount</b>
     * 
     * This structure contains diagnostic information about ModifySubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getModifySubscriptionCountNode() {
        // Looked up by the singular browse name ModifySubscriptionCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "ModifySubscriptionCount"));
    }

    /**
     * <b>ModifySubscriptionCount</b>
     * 
     * This structure contains diagnostic information about ModifySubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getModifySubscriptionCount() {
        UaVariable node;
        if ((node = this.getModifySubscriptionCountNode()) == null)
            throw new RuntimeException("Mandatory node ModifySubscriptionCount does not exist");
        Object value;

        // Returns the ModifySubscriptionCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>ModifySubscriptionCount</b>
     * 
     * This structure contains diagnostic information about ModifySubscription
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setModifySubscriptionCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getModifySubscriptionCountNode()) == null)
            throw new RuntimeException("Setting ModifySubscriptionCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>SetPublishingModeCount</b>
     * 
     * This structure contains diagnostic information about SetPublishingMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getSetPublishingModeCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "SetPublishingModeCount"));
    }

    /**
     * <b>SetPublishingModeCount</b>
     * 
     * This structure contains diagnostic information about SetPublishingMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getSetPublishingModeCount() {
        UaVariable node;
        if ((node = this.getSetPublishingModeCountNode()) == null)
            throw new RuntimeException("Mandatory node SetPublishingModeCount does not exist");
        Object value;

        // Returns the SetPublishingModeCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>SetPublishingModeCount</b>
     * 
     * This structure contains diagnostic information about SetPublishingMode
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setSetPublishingModeCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getSetPublishingModeCountNode()) == null)
            throw new RuntimeException("Setting SetPublishingModeCount failed, the Optional node does not exist");
        // The doubled prefix comes from the property name SetPublishingModeCount, which starts
        // with Set.
        node.setValue(value);
    }

    /**
     * <b>PublishCount</b>
     * 
     * This structure contains diagnostic information about Publish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getPublishCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "PublishCount"));
    }

    /**
     * <b>PublishCount</b>
     * 
     * This structure contains diagnostic information about Publish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getPublishCount() {
        UaVariable node;
        if ((node = this.getPublishCountNode()) == null)
            throw new RuntimeException("Mandatory node PublishCount does not exist");
        Object value;

        // PublishCount counts Publish service calls, separate from the number of queued Publish
        // requests.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>PublishCount</b>
     * 
     * This structure contains diagnostic information about Publish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setPublishCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getPublishCountNode()) == null)
            throw new RuntimeException("Setting PublishCount failed, the Optional node does not exist");
        // Writing this counter leaves CurrentPublishRequestsInQueue untouched.
        node.setValue(value);
    }

    /**
     * <b>RepublishCount</b>
     * 
     * This structure contains diagnostic information about Republish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getRepublishCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "RepublishCount"));
    }

    /**
     * <b>RepublishCount</b>
     * 
     * This structure contains diagnostic information about Republish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getRepublishCount() {
        UaVariable node;
        if ((node = this.getRepublishCountNode()) == null)
            throw new RuntimeException("Mandatory node RepublishCount does not exist");
        Object value;

        // Republish requests have their own counter structure, separate from PublishCount.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>RepublishCount</b>
     * 
     * This structure contains diagnostic information about Republish service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setRepublishCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getRepublishCountNode()) == null)
            throw new RuntimeException("Setting RepublishCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>TransferSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about TransferSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getTransferSubscriptionsCountNode() {
        // Looked up by the plural browse name TransferSubscriptionsCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "TransferSubscriptionsCount"));
    }

    /**
     * <b>TransferSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about TransferSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getTransferSubscriptionsCount() {
        UaVariable node;
        if ((node = this.getTransferSubscriptionsCountNode()) == null)
            throw new RuntimeException("Mandatory node TransferSubscriptionsCount does not exist");
        Object value;

        // Returns the TransferSubscriptionsCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>TransferSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about TransferSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setTransferSubscriptionsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getTransferSubscriptionsCountNode()) == null)
            throw new RuntimeException("Setting TransferSubscriptionsCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>DeleteSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about DeleteSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getDeleteSubscriptionsCountNode() {
        // The browse name is plural, DeleteSubscriptionsCount, unlike CreateSubscriptionCount.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteSubscriptionsCount"));
    }

    /**
     * <b>DeleteSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about DeleteSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getDeleteSubscriptionsCount() {
        UaVariable node;
        if ((node = this.getDeleteSubscriptionsCountNode()) == null)
            throw new RuntimeException("Mandatory node DeleteSubscriptionsCount does not exist");
        Object value;

        // Returns the DeleteSubscriptionsCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>DeleteSubscriptionsCount</b>
     * 
     * This structure contains diagnostic information about DeleteSubscriptions
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setDeleteSubscriptionsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getDeleteSubscriptionsCountNode()) == null)
            throw new RuntimeException("Setting DeleteSubscriptionsCount failed, the Optional node does not exist");
        // Writing this counter does not change CurrentSubscriptionsCount.
        node.setValue(value);
    }

    /**
     * <b>AddNodesCount</b>
     * 
     * This structure contains diagnostic information about AddNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getAddNodesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "AddNodesCount"));
    }

    /**
     * <b>AddNodesCount</b>
     * 
     * This structure contains diagnostic information about AddNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getAddNodesCount() {
        UaVariable node;
        if ((node = this.getAddNodesCountNode()) == null)
            throw new RuntimeException("Mandatory node AddNodesCount does not exist");
        Object value;

        // AddNodes requests are counted separately from AddReferences requests.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>AddNodesCount</b>
     * 
     * This structure contains diagnostic information about AddNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setAddNodesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getAddNodesCountNode()) == null)
            throw new RuntimeException("Setting AddNodesCount failed, the Optional node does not exist");
        // Only the AddNodesCount structure is replaced.
        node.setValue(value);
    }

    /**
     * <b>AddReferencesCount</b>
     * 
     * This structure contains diagnostic information about AddReferences service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getAddReferencesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "AddReferencesCount"));
    }

    /**
     * <b>AddReferencesCount</b>
     * 
     * This structure contains diagnostic information about AddReferences service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getAddReferencesCount() {
        UaVariable node;
        if ((node = this.getAddReferencesCountNode()) == null)
            throw new RuntimeException("Mandatory node AddReferencesCount does not exist");
        Object value;

        // Returns the AddReferencesCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>AddReferencesCount</b>
     * 
     * This structure contains diagnostic information about AddReferences service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setAddReferencesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getAddReferencesCountNode()) == null)
            throw new RuntimeException("Setting AddReferencesCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>DeleteNodesCount</b>
     * 
     * This structure contains diagnostic information about DeleteNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getDeleteNodesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteNodesCount"));
    }

    /**
     * <b>DeleteNodesCount</b>
     * 
     * This structure contains diagnostic information about DeleteNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getDeleteNodesCount() {
        UaVariable node;
        if ((node = this.getDeleteNodesCountNode()) == null)
            throw new RuntimeException("Mandatory node DeleteNodesCount does not exist");
        Object value;

        // Returns the DeleteNodesCount structure; DeleteReferences is counted separately.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>DeleteNodesCount</b>
     * 
     * This structure contains diagnostic information about DeleteNodes service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setDeleteNodesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getDeleteNodesCountNode()) == null)
            throw new RuntimeException("Setting DeleteNodesCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>DeleteReferencesCount</b>
     * 
     * This structure contains diagnostic information about DeleteReferences
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getDeleteReferencesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "DeleteReferencesCount"));
    }

    /**
     * <b>DeleteReferencesCount</b>
     * 
     * This structure contains diagnostic information about DeleteReferences
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getDeleteReferencesCount() {
        UaVariable node;
        if ((node = this.getDeleteReferencesCountNode()) == null)
            throw new RuntimeException("Mandatory node DeleteReferencesCount does not exist");
        Object value;

        // Returns the DeleteReferencesCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>DeleteReferencesCount</b>
     * 
     * This structure contains diagnostic information about DeleteReferences
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setDeleteReferencesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getDeleteReferencesCountNode()) == null)
            throw new RuntimeException("Setting DeleteReferencesCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>BrowseCount</b>
     * 
     * This structure contains diagnostic information about Browse service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getBrowseCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "BrowseCount"));
    }

    /**
     * <b>BrowseCount</b>
     * 
     * This structure contains diagnostic information about Browse service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getBrowseCount() {
        UaVariable node;
        if ((node = this.getBrowseCountNode()) == null)
            throw new RuntimeException("Mandatory node BrowseCount does not exist");
        Object value;

        // Browse and BrowseNext requests are counted in two separate structures.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>BrowseCount</b>
     * 
     * This structure contains diagnostic information about Browse service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setBrowseCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getBrowseCountNode()) == null)
            throw new RuntimeException("Setting BrowseCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>BrowseNextCount</b>
     * 
     * This structure contains diagnostic information about BrowseNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getBrowseNextCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "BrowseNextCount"));
    }

    /**
     * <b>BrowseNextCount</b>
     * 
     * This structure contains diagnostic information about BrowseNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getBrowseNextCount() {
        UaVariable node;
        if ((node = this.getBrowseNextCountNode()) == null)
            throw new RuntimeException("Mandatory node BrowseNextCount does not exist");
        Object value;

        // Returns only the continuation requests counted in BrowseNextCount, not the first Browse
        // calls.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>BrowseNextCount</b>
     * 
     * This structure contains diagnostic information about BrowseNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setBrowseNextCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getBrowseNextCountNode()) == null)
            throw new RuntimeException("Setting BrowseNextCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>TranslateBrowsePathsToNodeIdsCount</b>
     * 
     * This structure contains diagnostic information about TranslateBrowsePathsToNodeIds
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getTranslateBrowsePathsToNodeIdsCountNode() {
        // This is the longest browse name in the class and must match the child exactly, or the
        // lookup returns null.
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "TranslateBrowsePathsToNodeIdsCount"));
    }

    /**
     * <b>TranslateBrowsePathsToNodeIdsCount</b>
     * 
     * This structure contains diagnostic information about TranslateBrowsePathsToNodeIds
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getTranslateBrowsePathsToNodeIdsCount() {
        UaVariable node;
        if ((node = this.getTranslateBrowsePathsToNodeIdsCountNode()) == null)
            throw new RuntimeException("Mandatory node TranslateBrowsePathsToNodeIdsCount does not exist");
        Object value;

        // Returns the TranslateBrowsePathsToNodeIdsCount structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>TranslateBrowsePathsToNodeIdsCount</b>
     * 
     * This structure contains diagnostic information about TranslateBrowsePathsToNodeIds
     * service calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setTranslateBrowsePathsToNodeIdsCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getTranslateBrowsePathsToNodeIdsCountNode()) == null)
            throw new RuntimeException("Setting TranslateBrowsePathsToNodeIdsCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>QueryFirstCount</b>
     * 
     * This structure contains diagnostic information about QueryFirst service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getQueryFirstCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "QueryFirstCount"));
    }

    /**
     * <b>QueryFirstCount</b>
     * 
     * This structure contains diagnostic information about QueryFirst service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getQueryFirstCount() {
        UaVariable node;
        if ((node = this.getQueryFirstCountNode()) == null)
            throw new RuntimeException("Mandatory node QueryFirstCount does not exist");
        Object value;

        // QueryFirst and QueryNext are counted separately; this is the first-request counter.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>QueryFirstCount</b>
     * 
     * This structure contains diagnostic information about QueryFirst service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setQueryFirstCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getQueryFirstCountNode()) == null)
            throw new RuntimeException("Setting QueryFirstCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>QueryNextCount</b>
     * 
     * This structure contains diagnostic information about QueryNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getQueryNextCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "QueryNextCount"));
    }

    /**
     * <b>QueryNextCount</b>
     * 
     * This structure contains diagnostic information about QueryNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getQueryNextCount() {
        UaVariable node;
        if ((node = this.getQueryNextCountNode()) == null)
            throw new RuntimeException("Mandatory node QueryNextCount does not exist");
        Object value;

        // Returns the QueryNextCount structure for continuation requests.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>QueryNextCount</b>
     * 
     * This structure contains diagnostic information about QueryNext service calls
     * received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setQueryNextCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getQueryNextCountNode()) == null)
            throw new RuntimeException("Setting QueryNextCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>RegisterNodesCount</b>
     * 
     * This structure contains diagnostic information about RegisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getRegisterNodesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "RegisterNodesCount"));
    }

    /**
     * <b>RegisterNodesCount</b>
     * 
     * This structure contains diagnostic information about RegisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getRegisterNodesCount() {
        UaVariable node;
        if ((node = this.getRegisterNodesCountNode()) == null)
            throw new RuntimeException("Mandatory node RegisterNodesCount does not exist");
        Object value;

        // RegisterNodes and UnregisterNodes each have their own counter structure.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>RegisterNodesCount</b>
     * 
     * This structure contains diagnostic information about RegisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setRegisterNodesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getRegisterNodesCountNode()) == null)
            throw new RuntimeException("Setting RegisterNodesCount failed, the Optional node does not exist");
        node.setValue(value);
    }

    /**
     * <b>UnregisterNodesCount</b>
     * 
     * This structure contains diagnostic information about UnregisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public BaseDataVariableType getUnregisterNodesCountNode() {
        return (BaseDataVariableType) getComponent(this.getQualifiedName("http://opcfoundation.org/UA/", "UnregisterNodesCount"));
    }

    /**
     * <b>UnregisterNodesCount</b>
     * 
     * This structure contains diagnostic information about UnregisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public org.opcfoundation.ua.core.ServiceCounterDataType getUnregisterNodesCount() {
        UaVariable node;
        if ((node = this.getUnregisterNodesCountNode()) == null)
            throw new RuntimeException("Mandatory node UnregisterNodesCount does not exist");
        Object value;

        // Returns the UnregisterNodesCount structure; the RegisterNodes counter is not touched.
        return (org.opcfoundation.ua.core.ServiceCounterDataType) ((value = node.getValue().getValue().getValue()));
    }

    /**
     * <b>UnregisterNodesCount</b>
     * 
     * This structure contains diagnostic information about UnregisterNodes service
     * calls received by the Server for this Session.
     * 
     */
    @Override
    @Mandatory
    public void setUnregisterNodesCount(org.opcfoundation.ua.core.ServiceCounterDataType value) throws StatusException {
        UaVariable node;
        if ((node = this.getUnregisterNodesCountNode()) == null)
            throw new RuntimeException("Setting UnregisterNodesCount failed, the Optional node does not exist");
        // Replaces only the UnregisterNodesCount structure. The throw above covers an absent node
        // before this write runs.
        node.setValue(value);
    }
}
