package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.ProgramDiagnosticType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.StatusResult;

/**
 * Client-side view of a program diagnostic variable. The class keeps no fields, so every accessor
 * looks its child property up again by browse name and sees the node as it is in the address space
 * at that moment.
 */
public abstract class ProgramDiagnosticTypeImplBase extends BaseDataVariableTypeImpl implements ProgramDiagnosticType {
	/**
	 * Only subclasses create instances; the arguments are passed unchanged to the base variable
	 * type.
	 */
	protected ProgramDiagnosticTypeImplBase(AddressSpace addressSpace, 
		NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	* Read node for the CreateSessionId property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getCreateSessionIdNode() {
		// The child is matched by the base namespace URI and this exact browse name. Callers treat
		// a null result as an absent property, so a misspelt name shows up as null values rather
		// than as an error.
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CreateSessionId"));
	}

	/**
	* Read value of the CreateSessionId property.
	* @return the value
	*/
	@Override
	@Mandatory
	public NodeId getCreateSessionId() {
		// A missing property node gives null here, not an exception. Callers cannot tell an absent
		// node from an empty value by the return alone.
		UaProperty child = getCreateSessionIdNode();
		// The chained calls unwrap the stored value down to the raw object. If the server holds
		// any type other than NodeId, the cast throws ClassCastException.
		return (child == null) ? null: (NodeId) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the CreateSessionId property.
	* @param createSessionId the value
	*/
	@Override
	@Mandatory
	public void setCreateSessionId(NodeId createSessionId) throws StatusException {
		// The setter is stricter than the getter: a missing node ends in an unchecked
		// RuntimeException, not a StatusException, and nothing is written.
		UaVariable child = getCreateSessionIdNode();
		if (child == null)
			throw new RuntimeException("Setting CreateSessionId failed, the Optional node does not exist");
		// The value is handed to the node as given, including null.
		child.setValue(createSessionId);
	}

	/**
	* Read node for the CreateClientName property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getCreateClientNameNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CreateClientName"));
	}

	/**
	* Read value of the CreateClientName property.
	* @return the value
	*/
	@Override
	@Mandatory
	public String getCreateClientName() {
		UaProperty child = getCreateClientNameNode();
		// If the stored value is not a String, the cast throws ClassCastException. A missing node
		// still yields null.
		return (child == null) ? null: (String) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the CreateClientName property.
	* @param createClientName the value
	*/
	@Override
	@Mandatory
	public void setCreateClientName(String createClientName) throws StatusException {
		UaVariable child = getCreateClientNameNode();
		if (child == null)
			throw new RuntimeException("Setting CreateClientName failed, the Optional node does not exist");
		child.setValue(createClientName);
	}

	/**
	* Read node for the InvocationCreationTime property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getInvocationCreationTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InvocationCreationTime"));
	}

	/**
	* Read value of the InvocationCreationTime property.
	* @return the value
	*/
	@Override
	@Mandatory
	public DateTime getInvocationCreationTime() {
		UaProperty child = getInvocationCreationTimeNode();
		// The cast requires a DateTime. The same pattern serves LastTransitionTime and
		// LastMethodCallTime below.
		return (child == null) ? null: (DateTime) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the InvocationCreationTime property.
	* @param invocationCreationTime the value
	*/
	@Override
	@Mandatory
	public void setInvocationCreationTime(DateTime invocationCreationTime) throws StatusException {
		UaVariable child = getInvocationCreationTimeNode();
		if (child == null)
			throw new RuntimeException("Setting InvocationCreationTime failed, the Optional node does not exist");
		child.setValue(invocationCreationTime);
	}

	/**
	* Read node for the LastTransitionTime property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastTransitionTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastTransitionTime"));
	}

	/**
	* Read value of the LastTransitionTime property.
	* @return the value
	*/
	@Override
	@Mandatory
	public DateTime getLastTransitionTime() {
		UaProperty child = getLastTransitionTimeNode();
		return (child == null) ? null: (DateTime) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastTransitionTime property.
	* @param lastTransitionTime the value
	*/
	@Override
	@Mandatory
	public void setLastTransitionTime(DateTime lastTransitionTime) throws StatusException {
		UaVariable child = getLastTransitionTimeNode();
		if (child == null)
			throw new RuntimeException("Setting LastTransitionTime failed, the Optional node does not exist");
		child.setValue(lastTransitionTime);
	}

	/**
	* Read node for the LastMethodCall property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodCallNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodCall"));
	}

	/**
	* Read value of the LastMethodCall property.
	* @return the value
	*/
	@Override
	@Mandatory
	public String getLastMethodCall() {
		UaProperty child = getLastMethodCallNode();
		return (child == null) ? null: (String) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodCall property.
	* @param lastMethodCall the value
	*/
	@Override
	@Mandatory
	public void setLastMethodCall(String lastMethodCall) throws StatusException {
		UaVariable child = getLastMethodCallNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodCall failed, the Optional node does not exist");
		child.setValue(lastMethodCall);
	}

	/**
	* Read node for the LastMethodSessionId property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodSessionIdNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodSessionId"));
	}

	/**
	* Read value of the LastMethodSessionId property.
	* @return the value
	*/
	@Override
	@Mandatory
	public NodeId getLastMethodSessionId() {
		UaProperty child = getLastMethodSessionIdNode();
		// The value has the same NodeId type as CreateSessionId and is read the same way.
		return (child == null) ? null: (NodeId) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodSessionId property.
	* @param lastMethodSessionId the value
	*/
	@Override
	@Mandatory
	public void setLastMethodSessionId(NodeId lastMethodSessionId) throws StatusException {
		UaVariable child = getLastMethodSessionIdNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodSessionId failed, the Optional node does not exist");
		child.setValue(lastMethodSessionId);
	}

	/**
	* Read node for the LastMethodInputArguments property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodInputArgumentsNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodInputArguments"));
	}

	/**
	* Read value of the LastMethodInputArguments property.
	* @return the value
	*/
	@Override
	@Mandatory
	public Argument[] getLastMethodInputArguments() {
		UaProperty child = getLastMethodInputArgumentsNode();
		// The cast needs an actual Argument[] array. An Object[] whose elements happen to be
		// Argument instances would still throw ClassCastException.
		return (child == null) ? null: (Argument[]) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodInputArguments property.
	* @param lastMethodInputArguments the value
	*/
	@Override
	@Mandatory
	public void setLastMethodInputArguments(Argument[] lastMethodInputArguments) throws StatusException {
		UaVariable child = getLastMethodInputArgumentsNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodInputArguments failed, the Optional node does not exist");
		// The array reference is passed to the node as is.
		child.setValue(lastMethodInputArguments);
	}

	/**
	* Read node for the LastMethodOutputArguments property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodOutputArgumentsNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodOutputArguments"));
	}

	/**
	* Read value of the LastMethodOutputArguments property.
	* @return the value
	*/
	@Override
	@Mandatory
	public Argument[] getLastMethodOutputArguments() {
		UaProperty child = getLastMethodOutputArgumentsNode();
		// The same array rule applies as for the input arguments: the stored value must be an
		// Argument[].
		return (child == null) ? null: (Argument[]) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodOutputArguments property.
	* @param lastMethodOutputArguments the value
	*/
	@Override
	@Mandatory
	public void setLastMethodOutputArguments(Argument[] lastMethodOutputArguments) throws StatusException {
		UaVariable child = getLastMethodOutputArgumentsNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodOutputArguments failed, the Optional node does not exist");
		child.setValue(lastMethodOutputArguments);
	}

	/**
	* Read node for the LastMethodCallTime property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodCallTimeNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodCallTime"));
	}

	/**
	* Read value of the LastMethodCallTime property.
	* @return the value
	*/
	@Override
	@Mandatory
	public DateTime getLastMethodCallTime() {
		UaProperty child = getLastMethodCallTimeNode();
		return (child == null) ? null: (DateTime) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodCallTime property.
	* @param lastMethodCallTime the value
	*/
	@Override
	@Mandatory
	public void setLastMethodCallTime(DateTime lastMethodCallTime) throws StatusException {
		UaVariable child = getLastMethodCallTimeNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodCallTime failed, the Optional node does not exist");
		child.setValue(lastMethodCallTime);
	}

	/**
	* Read node for the LastMethodReturnStatus property.
	* @return the node
	*/
	@Override
	@Mandatory
	public UaProperty getLastMethodReturnStatusNode() {
		return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodReturnStatus"));
	}

	/**
	* Read value of the LastMethodReturnStatus property.
	* @return the value
	*/
	@Override
	@Mandatory
	public StatusResult getLastMethodReturnStatus() {
		UaProperty child = getLastMethodReturnStatusNode();
		// If the stored value is not a StatusResult, the cast throws ClassCastException.
		return (child == null) ? null: (StatusResult) child.getValue().getValue().getValue();
	}

	/**
	* Write value of the LastMethodReturnStatus property.
	* @param lastMethodReturnStatus the value
	*/
	@Override
	@Mandatory
	public void setLastMethodReturnStatus(StatusResult lastMethodReturnStatus) throws StatusException {
		UaVariable child = getLastMethodReturnStatusNode();
		if (child == null)
			throw new RuntimeException("Setting LastMethodReturnStatus failed, the Optional node does not exist");
		child.setValue(lastMethodReturnStatus);
	}

}
