/*
 * Gives client-side access to a trust list file node: one accessor for the LastUpdateTime property
 * and wrappers for four server methods. Each wrapper puts its arguments into an array in parameter
 * order and calls the method by browse name through the inherited callMethod. Wrappers that expect
 * a result cast the first output. Exceptions from the call reach the caller unchanged.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.TrustListType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public abstract class TrustListTypeImplBase extends FileTypeImpl implements TrustListType
{
	protected TrustListTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName, LocalizedText displayName)
	{
		super(addressSpace, nodeId, browseName, displayName);		
	}
	
  @Override
  @Mandatory
  public UaProperty getLastUpdateTimeNode()
  {
    return getProperty(getQualifiedName("http://opcfoundation.org/UA/","LastUpdateTime"));
  }

  @Override
  @Mandatory
  public DateTime getLastUpdateTime()
  {
    UaProperty component = getLastUpdateTimeNode();
    if (component == null)
      return null;
    return (DateTime)component.getValue().getValue().getValue();
  }

  @Override
  @Mandatory
  public void setLastUpdateTime(DateTime value)
    throws StatusException
  {
    UaVariable component = getLastUpdateTimeNode();
    if (component == null)
      throw new RuntimeException("Setting LastUpdateTime failed, the Optional node does not exist");
    component.setValue(value);
  }

  @Override
  public UnsignedInteger openWithMasks(UnsignedInteger masks)
   throws MethodCallStatusException, ServiceException
  {
    // The array is passed to callMethod by position, so its order must match the server method's
    // input argument order.
    Object[] _params_ = new Object[] { masks };
    Object[] _result_ = callMethod(getQualifiedName("http://opcfoundation.org/UA/","OpenWithMasks"), _params_);
    // The first output is cast to UnsignedInteger; any other type there fails with
    // ClassCastException.
    return (UnsignedInteger)_result_[0];
  }

  @Override
  public Boolean closeAndUpdate(UnsignedInteger applyChangesRequired)
    throws MethodCallStatusException, ServiceException
  {
    Object[] _params_ = new Object[] { applyChangesRequired };
    Object[] _result_ = callMethod(getQualifiedName("http://opcfoundation.org/UA/","CloseAndUpdate"), _params_);
    // The first output is returned as a Boolean with no null check, so a null output comes back as
    // null.
    return (Boolean)_result_[0];
  }

  @Override
  public void addCertificate(byte[] certificate, Boolean isTrustedCertificate)
    throws MethodCallStatusException, ServiceException
  {
    Object[] _params_ = new Object[] { certificate, isTrustedCertificate };
    // Any outputs are discarded, so the only sign of success is that no exception was thrown.
    callMethod(getQualifiedName("http://opcfoundation.org/UA/","AddCertificate"), _params_);
  }

  @Override
  public void removeCertificate(String thumbprint, Boolean isTrustedCertificate)
    throws MethodCallStatusException, ServiceException
  {
    Object[] _params_ = new Object[] { thumbprint, isTrustedCertificate };
    // The certificate is identified by a thumbprint string rather than its bytes, with the same
    // Boolean flag as addCertificate passed second.
    callMethod(getQualifiedName("http://opcfoundation.org/UA/","RemoveCertificate"), _params_);
  }
}
