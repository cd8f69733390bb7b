package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ConditionType;
import com.galbevo.ua.types.opcua.ConditionVariableType;
import com.galbevo.ua.types.opcua.TwoStateVariableType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
* The ConditionType is the base event type for all Condition events.
*
 */
public abstract class ConditionTypeImplBase extends BaseEventTypeImpl implements ConditionType {
	/**
	 * Every argument goes unchanged to BaseEventTypeImpl; properties, components and methods are
	 * all looked up by browse name when they are needed.
	 */
	protected ConditionTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	*
	* <html><pre>
	* A NodeId that specifies the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getConditionClassIdNode() {
		// Properties are fetched with getProperty and need no cast, unlike components such as
		// EnabledState, which are cast to their variable type.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ConditionClassId"));
	}

	/**
	*
	* <html><pre>
	* A NodeId that specifies the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public NodeId getConditionClassId(){
			UaProperty node;
			// A missing property yields null instead of an exception, even though it is marked
			// mandatory, so callers cannot tell a missing property from a null value.
			if ((node=getConditionClassIdNode())==null) return null;
			// The stored value is unwrapped to the raw object; a stored type other than NodeId
			// makes the cast throw ClassCastException.
			return (NodeId) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* A NodeId that specifies the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setConditionClassId(NodeId value) throws StatusException{
			UaVariable node;
			// The setter is stricter than the getter: a missing property throws an unchecked
			// RuntimeException rather than being ignored.
			if ((node = getConditionClassIdNode())==null) throw new RuntimeException("Setting ConditionClassId failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The display name of the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getConditionClassNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ConditionClassName"));
	}

	/**
	*
	* <html><pre>
	* The display name of the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public LocalizedText getConditionClassName(){
			UaProperty node;
			if ((node=getConditionClassNameNode())==null) return null;
			// The raw value must be a LocalizedText; a plain String stored by the server would
			// make this cast throw ClassCastException.
			return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The display name of the condition class.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setConditionClassName(LocalizedText value) throws StatusException{
			UaVariable node;
			if ((node = getConditionClassNameNode())==null) throw new RuntimeException("Setting ConditionClassName failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The display name of the condition instance. Note that a Condition Instance may
	* have a temporary name that only identifies the Condition but does not identify
	* the specific type of Condition occurrence. Also note that this can change in
	* some systems, for example if the Condition is re-purposed.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getConditionNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ConditionName"));
	}

	/**
	*
	* <html><pre>
	* The display name of the condition instance. Note that a Condition Instance may
	* have a temporary name that only identifies the Condition but does not identify
	* the specific type of Condition occurrence. Also note that this can change in
	* some systems, for example if the Condition is re-purposed.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public String getConditionName(){
			UaProperty node;
			if ((node=getConditionNameNode())==null) return null;
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The display name of the condition instance. Note that a Condition Instance may
	* have a temporary name that only identifies the Condition but does not identify
	* the specific type of Condition occurrence. Also note that this can change in
	* some systems, for example if the Condition is re-purposed.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setConditionName(String value) throws StatusException{
			UaVariable node;
			if ((node = getConditionNameNode())==null) throw new RuntimeException("Setting ConditionName failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The identifier for this branch. Null indicates that this is the current branch.
	* For a non-branch the null value should be used.
	*
	* Other valid values are only relevant for servers that provide Historical Access
	* to branched events.
	*
	* If the Condition is branched, this value is a NodeId that identifies the branch.
	*
	* Clients that are not designed to process branched Conditions can ignore all
	* Condition Events where the BranchId is not null.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getBranchIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","BranchId"));
	}

	/**
	*
	* <html><pre>
	* The identifier for this branch. Null indicates that this is the current branch.
	* For a non-branch the null value should be used.
	*
	* Other valid values are only relevant for servers that provide Historical Access
	* to branched events.
	*
	* If the Condition is branched, this value is a NodeId that identifies the branch.
	*
	* Clients that are not designed to process branched Conditions can ignore all
	* Condition Events where the BranchId is not null.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public NodeId getBranchId(){
			UaProperty node;
			// A null result has two meanings here: a missing BranchId property, or the null value
			// that marks the current, non-branched state.
			if ((node=getBranchIdNode())==null) return null;
			return (NodeId) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The identifier for this branch. Null indicates that this is the current branch.
	* For a non-branch the null value should be used.
	*
	* Other valid values are only relevant for servers that provide Historical Access
	* to branched events.
	*
	* If the Condition is branched, this value is a NodeId that identifies the branch.
	*
	* Clients that are not designed to process branched Conditions can ignore all
	* Condition Events where the BranchId is not null.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setBranchId(NodeId value) throws StatusException{
			UaVariable node;
			if ((node = getBranchIdNode())==null) throw new RuntimeException("Setting BranchId failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The retain value reflects the value of the Retain field, and thus identifies a
	* Condition in an alarm state a client may wish to monitor. Conditions that are not
	* inactive or acknowledgeable, and which have the Retain field set to False can be
	* ignored.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getRetainNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","Retain"));
	}

	/**
	*
	* <html><pre>
	* The retain value reflects the value of the Retain field, and thus identifies a
	* Condition in an alarm state a client may wish to monitor. Conditions that are not
	* inactive or acknowledgeable, and which have the Retain field set to False can be
	* ignored.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public Boolean isRetain(){
			UaProperty node;
			// The result is a boxed Boolean that can be null, so callers that unbox it to boolean
			// must check for null first or get a NullPointerException.
			if ((node=getRetainNode())==null) return null;
			return (Boolean) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The retain value reflects the value of the Retain field, and thus identifies a
	* Condition in an alarm state a client may wish to monitor. Conditions that are not
	* inactive or acknowledgeable, and which have the Retain field set to False can be
	* ignored.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setRetain(Boolean value) throws StatusException{
			UaVariable node;
			if ((node = getRetainNode())==null) throw new RuntimeException("Setting Retain failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* Identifier of the user that has acknowledged, confirmed or disabled the Condition.
	* The value of the property when the Condition instance is first created is null or
	* empty string.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public UaProperty getClientUserIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/","ClientUserId"));
	}

	/**
	*
	* <html><pre>
	* Identifier of the user that has acknowledged, confirmed or disabled the Condition.
	* The value of the property when the Condition instance is first created is null or
	* empty string.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public String getClientUserId(){
			UaProperty node;
			// Null can mean a missing property or the initial value of a new Condition; an empty
			// string is also a valid initial value.
			if ((node=getClientUserIdNode())==null) return null;
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* Identifier of the user that has acknowledged, confirmed or disabled the Condition.
	* The value of the property when the Condition instance is first created is null or
	* empty string.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setClientUserId(String value) throws StatusException{
			UaVariable node;
			if ((node = getClientUserIdNode())==null) throw new RuntimeException("Setting ClientUserId failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* EnabledState indicates whether this Condition instance is enabled or disabled.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public TwoStateVariableType getEnabledStateNode() {
		// EnabledState is a component, not a property, so it is cast to TwoStateVariableType; a
		// component of another type makes this cast throw ClassCastException.
		return (TwoStateVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","EnabledState"));
	}

	/**
	*
	* <html><pre>
	* EnabledState indicates whether this Condition instance is enabled or disabled.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public LocalizedText getEnabledState(){
			 UaVariable node;
			// Component getters throw when the node is missing, while the property getters above
			// return null; keep this in mind when moving a field between the two kinds.
			if ((node = getEnabledStateNode())==null) throw new RuntimeException("Mandatory node EnabledState does not exist");
			// This reads the LocalizedText value of the two-state variable itself, so the state
			// text comes back rather than a boolean.
			return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* EnabledState indicates whether this Condition instance is enabled or disabled.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setEnabledState(LocalizedText value) throws StatusException{
			 UaVariable node;
			if ((node = getEnabledStateNode())==null) throw new RuntimeException("Setting EnabledState failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The Status of the ConditionVariable value.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public ConditionVariableType getQualityNode() {
		return (ConditionVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","Quality"));
	}

	/**
	*
	* <html><pre>
	* The Status of the ConditionVariable value.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public StatusCode getQuality(){
			 UaVariable node;
			if ((node = getQualityNode())==null) throw new RuntimeException("Mandatory node Quality does not exist");
			// The raw value must be a StatusCode; any other stored type makes this cast throw
			// ClassCastException.
			return (StatusCode) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The Status of the ConditionVariable value.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setQuality(StatusCode value) throws StatusException{
			 UaVariable node;
			if ((node = getQualityNode())==null) throw new RuntimeException("Setting Quality failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The last Severity for which a Condition occurred.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public ConditionVariableType getLastSeverityNode() {
		return (ConditionVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","LastSeverity"));
	}

	/**
	*
	* <html><pre>
	* The last Severity for which a Condition occurred.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public UnsignedShort getLastSeverity(){
			 UaVariable node;
			if ((node = getLastSeverityNode())==null) throw new RuntimeException("Mandatory node LastSeverity does not exist");
			// Severity is held as UnsignedShort, so its values are limited to 0 through 65535.
			return (UnsignedShort) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The last Severity for which a Condition occurred.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setLastSeverity(UnsignedShort value) throws StatusException{
			 UaVariable node;
			if ((node = getLastSeverityNode())==null) throw new RuntimeException("Setting LastSeverity failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The last comment that was added by a user.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public ConditionVariableType getCommentNode() {
		return (ConditionVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","Comment"));
	}

	/**
	*
	* <html><pre>
	* The last comment that was added by a user.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public LocalizedText getComment(){
			 UaVariable node;
			if ((node = getCommentNode())==null) throw new RuntimeException("Mandatory node Comment does not exist");
			return (LocalizedText) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The last comment that was added by a user.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setComment(LocalizedText value) throws StatusException{
			 UaVariable node;
			if ((node = getCommentNode())==null) throw new RuntimeException("Setting Comment failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* Disable the Condition.
	* </pre></html>
	*
	*/
	@Override
	public void disable() throws MethodCallStatusException, ServiceException {
		// Disable takes no input arguments, so an empty array is passed rather than null.
		Object _inputs[] = new Object[]{
			};

		// The method is located by browse name in the base OPC UA namespace; a failed call
		// surfaces as MethodCallStatusException or ServiceException.
		callMethod(getQualifiedName("http://opcfoundation.org/UA/","Disable"), _inputs);
	}

	/**
	*
	* <html><pre>
	* Enable the Condition.
	* </pre></html>
	*
	*/
	@Override
	public void enable() throws MethodCallStatusException, ServiceException {
		Object _inputs[] = new Object[]{
			};

		// Enable also takes no arguments and gets the same empty input array.
		callMethod(getQualifiedName("http://opcfoundation.org/UA/","Enable"), _inputs);
	}

	/**
	*
	* <html><pre>
	* Adds a comment to the Condition.
	* </pre></html>
	*
	*/
	@Override
	public void addComment(byte[] EventId, LocalizedText Comment) throws MethodCallStatusException, ServiceException {
		// The inputs are positional, so EventId must come before Comment to match the method's
		// input arguments.
		Object _inputs[] = new Object[]{
				EventId,
				Comment
			};

		callMethod(getQualifiedName("http://opcfoundation.org/UA/","AddComment"), _inputs);
	}

	/**
	*
	* <html><pre>
	* Asks the Condition to re-send its current state to the Client.
	* </pre></html>
	*
	*/
	@Override
	public void conditionRefresh(UnsignedInteger SubscriptionId) throws MethodCallStatusException, ServiceException {
		// SubscriptionId is the only input and is passed on as given, with no range check here.
		Object _inputs[] = new Object[]{
				SubscriptionId
			};

		callMethod(getQualifiedName("http://opcfoundation.org/UA/","ConditionRefresh"), _inputs);
	}
}
