/*
 * Gives client-side access to the CurrentServerId and RedundantServerArray properties of a
 * transparent redundancy node, built on the general server redundancy implementation. Each getter
 * resolves its property by browse name on every call and returns null if it is missing. Each
 * setter throws an unchecked exception in that case and otherwise writes the given value through
 * the property.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TransparentRedundancyType;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.RedundantServerDataType;

public abstract class TransparentRedundancyTypeImplBase extends ServerRedundancyTypeImpl implements TransparentRedundancyType
{
	protected TransparentRedundancyTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
  @Override
  @Mandatory
  public UaProperty getCurrentServerIdNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","CurrentServerId"));
  }

  @Override
  @Mandatory
  public String getCurrentServerId()
  {
    UaProperty component = getCurrentServerIdNode();
    if (component == null)
      return null;
    return (String)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setCurrentServerId(String value)
    throws StatusException
  {
    UaVariable component = getCurrentServerIdNode();
    if (component == null)
      throw new RuntimeException("Setting CurrentServerId failed, the Optional node does not exist");
    component.setValue(value);
  }

  @Override
  @Mandatory
  public UaProperty getRedundantServerArrayNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","RedundantServerArray"));
  }

  @Override
  @Mandatory
  public RedundantServerDataType[] getRedundantServerArray()
  {
    UaProperty component = getRedundantServerArrayNode();
    if (component == null)
      return null;
    // The stored value must already be a RedundantServerDataType array. Java does not cast arrays
    // element by element, so an Object[] holding such elements still fails with
    // ClassCastException.
    return (RedundantServerDataType[])component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setRedundantServerArray(RedundantServerDataType[] value)
    throws StatusException
  {
    UaVariable component = getRedundantServerArrayNode();
    if (component == null)
      throw new RuntimeException("Setting RedundantServerArray failed, the Optional node does not exist");
    // The array is passed on as given, with no check for null or empty before the write.
    component.setValue(value);
  }
}
