/*
 * Maps ten diagnostic properties of a program onto typed getters and setters: who created the
 * invocation and when, the last state transition, and the most recent method call with its
 * session, arguments, time and result. Every property follows the same three-step path: a node
 * getter resolves the child property by browse name in the standard OPC UA namespace, the value
 * getter unwraps and casts the stored value, and the setter writes through that node. All ten are
 * marked mandatory, so a missing node throws on both read and write. No state is kept in fields;
 * every call reads the node tree afresh.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.types.opcua.ProgramDiagnosticType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.Argument;
import org.opcfoundation.ua.core.StatusResult;

public abstract class ProgramDiagnosticTypeNodeBase extends BaseDataVariableTypeNode
    implements ProgramDiagnosticType {

  protected ProgramDiagnosticTypeNodeBase(NodeManagerUaNode nodeManager,
      NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
    super(nodeManager, nodeId, browseName, displayName);
  }

  @Override
  public void afterCreate() {
    super.afterCreate();
  }

  @Override
  @Mandatory
  public UaProperty getCreateSessionIdNode() {
    // Resolves the property from a namespace URI plus a name, so the lookup does not hard-code a
    // namespace index; each node getter below works the same way.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CreateSessionId"));
  }

  @Override
  @Mandatory
  public NodeId getCreateSessionId() {
    UaVariable createSessionId = getCreateSessionIdNode();
    // A missing mandatory node is raised as an unchecked exception instead of being returned as a
    // null value.
    if (createSessionId == null) throw new RuntimeException("Mandatory node CreateSessionId does not exist");
    // Three getValue calls unwrap the stored value down to the raw object; the cast throws
    // ClassCastException if the node holds another type, and a null stored value comes back as
    // null.
    return (NodeId) createSessionId.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setCreateSessionId(NodeId value) {
    UaVariable createSessionId = getCreateSessionIdNode();
    // The same null check guards writes, so a setter only updates a property that already exists
    // and does not create a missing one.
    if (createSessionId == null) throw new RuntimeException("Setting CreateSessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      createSessionId.setValue(value);
    } catch (StatusException e) {
      // The method declares no checked exceptions, so the StatusException from the write is
      // wrapped with its cause kept.
      throw new RuntimeException("Setting CreateSessionId failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getCreateClientNameNode() {
    // Looks up the client name property the same way, by URI and name.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "CreateClientName"));
  }

  @Override
  @Mandatory
  public String getCreateClientName() {
    UaVariable createClientName = getCreateClientNameNode();
    if (createClientName == null) throw new RuntimeException("Mandatory node CreateClientName does not exist");
    // Expects the node to hold a String; any other stored type makes the cast fail.
    return (String) createClientName.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setCreateClientName(String value) {
    UaVariable createClientName = getCreateClientNameNode();
    if (createClientName == null) throw new RuntimeException("Setting CreateClientName failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      createClientName.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting CreateClientName failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getInvocationCreationTimeNode() {
    // Shares its DateTime handling with the other time properties in this class.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "InvocationCreationTime"));
  }

  @Override
  @Mandatory
  public DateTime getInvocationCreationTime() {
    UaVariable invocationCreationTime = getInvocationCreationTimeNode();
    if (invocationCreationTime == null) throw new RuntimeException("Mandatory node InvocationCreationTime does not exist");
    // Casts to the OPC UA DateTime type rather than a Java time class, so callers convert it
    // themselves if needed.
    return (DateTime) invocationCreationTime.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setInvocationCreationTime(DateTime value) {
    UaVariable invocationCreationTime = getInvocationCreationTimeNode();
    if (invocationCreationTime == null) throw new RuntimeException("Setting InvocationCreationTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      invocationCreationTime.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting InvocationCreationTime failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastTransitionTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastTransitionTime"));
  }

  @Override
  @Mandatory
  public DateTime getLastTransitionTime() {
    UaVariable lastTransitionTime = getLastTransitionTimeNode();
    if (lastTransitionTime == null) throw new RuntimeException("Mandatory node LastTransitionTime does not exist");
    // Same unwrap and cast as InvocationCreationTime; only the property name differs.
    return (DateTime) lastTransitionTime.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastTransitionTime(DateTime value) {
    UaVariable lastTransitionTime = getLastTransitionTimeNode();
    if (lastTransitionTime == null) throw new RuntimeException("Setting LastTransitionTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      lastTransitionTime.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastTransitionTime failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodCallNode() {
    // The last method call properties are read and written one at a time, with no grouping between
    // them.
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodCall"));
  }

  @Override
  @Mandatory
  public String getLastMethodCall() {
    UaVariable lastMethodCall = getLastMethodCallNode();
    if (lastMethodCall == null) throw new RuntimeException("Mandatory node LastMethodCall does not exist");
    // Expects a String; a value of another type fails the cast.
    return (String) lastMethodCall.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodCall(String value) {
    UaVariable lastMethodCall = getLastMethodCallNode();
    // A caller recording a call updates these properties one by one, so a reader in between can
    // see a mix of old and new values.
    if (lastMethodCall == null) throw new RuntimeException("Setting LastMethodCall failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      lastMethodCall.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodCall failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodSessionIdNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodSessionId"));
  }

  @Override
  @Mandatory
  public NodeId getLastMethodSessionId() {
    UaVariable lastMethodSessionId = getLastMethodSessionIdNode();
    if (lastMethodSessionId == null) throw new RuntimeException("Mandatory node LastMethodSessionId does not exist");
    // Same NodeId cast as CreateSessionId, applied to the session of the last method call.
    return (NodeId) lastMethodSessionId.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodSessionId(NodeId value) {
    UaVariable lastMethodSessionId = getLastMethodSessionIdNode();
    if (lastMethodSessionId == null) throw new RuntimeException("Setting LastMethodSessionId failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      lastMethodSessionId.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodSessionId failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodInputArgumentsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodInputArguments"));
  }

  @Override
  @Mandatory
  public Argument[] getLastMethodInputArguments() {
    UaVariable lastMethodInputArguments = getLastMethodInputArgumentsNode();
    if (lastMethodInputArguments == null) throw new RuntimeException("Mandatory node LastMethodInputArguments does not exist");
    // The stored value must be an Argument array; a single Argument or another array type fails
    // the cast.
    return (Argument[]) lastMethodInputArguments.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodInputArguments(Argument[] value) {
    UaVariable lastMethodInputArguments = getLastMethodInputArgumentsNode();
    if (lastMethodInputArguments == null) throw new RuntimeException("Setting LastMethodInputArguments failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // The array is passed to setValue exactly as given; no length or element check is made here.
      lastMethodInputArguments.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodInputArguments failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodOutputArgumentsNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodOutputArguments"));
  }

  @Override
  @Mandatory
  public Argument[] getLastMethodOutputArguments() {
    UaVariable lastMethodOutputArguments = getLastMethodOutputArgumentsNode();
    if (lastMethodOutputArguments == null) throw new RuntimeException("Mandatory node LastMethodOutputArguments does not exist");
    // Mirrors the input arguments getter with the output property name.
    return (Argument[]) lastMethodOutputArguments.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodOutputArguments(Argument[] value) {
    UaVariable lastMethodOutputArguments = getLastMethodOutputArgumentsNode();
    if (lastMethodOutputArguments == null) throw new RuntimeException("Setting LastMethodOutputArguments failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      lastMethodOutputArguments.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodOutputArguments failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodCallTimeNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodCallTime"));
  }

  @Override
  @Mandatory
  public DateTime getLastMethodCallTime() {
    UaVariable lastMethodCallTime = getLastMethodCallTimeNode();
    if (lastMethodCallTime == null) throw new RuntimeException("Mandatory node LastMethodCallTime does not exist");
    // Expects the OPC UA DateTime type, like the other time properties here.
    return (DateTime) lastMethodCallTime.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodCallTime(DateTime value) {
    UaVariable lastMethodCallTime = getLastMethodCallTimeNode();
    if (lastMethodCallTime == null) throw new RuntimeException("Setting LastMethodCallTime failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      lastMethodCallTime.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodCallTime failed unexpectedly", e);
    }
  }

  @Override
  @Mandatory
  public UaProperty getLastMethodReturnStatusNode() {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/", "LastMethodReturnStatus"));
  }

  @Override
  @Mandatory
  public StatusResult getLastMethodReturnStatus() {
    UaVariable lastMethodReturnStatus = getLastMethodReturnStatusNode();
    if (lastMethodReturnStatus == null) throw new RuntimeException("Mandatory node LastMethodReturnStatus does not exist");
    // Expects a StatusResult structure; any other stored type makes the cast throw.
    return (StatusResult) lastMethodReturnStatus.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastMethodReturnStatus(StatusResult value) {
    UaVariable lastMethodReturnStatus = getLastMethodReturnStatusNode();
    if (lastMethodReturnStatus == null) throw new RuntimeException("Setting LastMethodReturnStatus failed: does not exist (Optional Nodes must be configured in NodeBuilder)");
    try {
      // Any StatusException from this write is wrapped like the others, so callers see only an
      // unchecked exception.
      lastMethodReturnStatus.setValue(value);
    } catch (StatusException e) {
      throw new RuntimeException("Setting LastMethodReturnStatus failed unexpectedly", e);
    }
  }
}
