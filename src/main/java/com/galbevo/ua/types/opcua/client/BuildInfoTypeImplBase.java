package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.client.AddressSpace;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseDataVariableType;
import com.galbevo.ua.types.opcua.BuildInfoType;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
* BuildInfoType defines the components for build information of the server.
*
 */
public abstract class BuildInfoTypeImplBase extends BaseDataVariableTypeImpl implements BuildInfoType {
	/**
	 * Every argument goes unchanged to BaseDataVariableTypeImpl; nothing is cached, so each getter
	 * looks up its component again on every call.
	 */
	protected BuildInfoTypeImplBase(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}

	/**
	*
	* <html><pre>
	* A URI to uniquely identify the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getProductUriNode() {
		// The component is found by browse name in the base OPC UA namespace. A missing component
		// gives null, which the other accessors check for; a component of another type makes this
		// cast throw ClassCastException.
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","ProductUri"));
	}

	/**
	*
	* <html><pre>
	* A URI to uniquely identify the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public String getProductUri(){
			 UaVariable node;
			// Unlike the property getters of ConditionTypeImplBase, a missing mandatory component
			// throws an unchecked exception here instead of returning null.
			if ((node = getProductUriNode())==null) throw new RuntimeException("Mandatory node ProductUri does not exist");
			// The value is unwrapped three levels down to the raw object; if the server stores a
			// type other than String, the cast throws ClassCastException.
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* A URI to uniquely identify the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setProductUri(String value) throws StatusException{
			 UaVariable node;
			// A missing component is reported as an unchecked RuntimeException, while a failed
			// write from setValue surfaces as the declared StatusException.
			if ((node = getProductUriNode())==null) throw new RuntimeException("Setting ProductUri failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the manufacturer of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getManufacturerNameNode() {
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","ManufacturerName"));
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the manufacturer of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public String getManufacturerName(){
			 UaVariable node;
			if ((node = getManufacturerNameNode())==null) throw new RuntimeException("Mandatory node ManufacturerName does not exist");
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the manufacturer of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setManufacturerName(String value) throws StatusException{
			 UaVariable node;
			if ((node = getManufacturerNameNode())==null) throw new RuntimeException("Setting ManufacturerName failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getProductNameNode() {
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","ProductName"));
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public String getProductName(){
			 UaVariable node;
			if ((node = getProductNameNode())==null) throw new RuntimeException("Mandatory node ProductName does not exist");
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* Human-readable description of the product.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setProductName(String value) throws StatusException{
			 UaVariable node;
			if ((node = getProductNameNode())==null) throw new RuntimeException("Setting ProductName failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The version of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getSoftwareVersionNode() {
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","SoftwareVersion"));
	}

	/**
	*
	* <html><pre>
	* The version of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public String getSoftwareVersion(){
			 UaVariable node;
			if ((node = getSoftwareVersionNode())==null) throw new RuntimeException("Mandatory node SoftwareVersion does not exist");
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The version of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setSoftwareVersion(String value) throws StatusException{
			 UaVariable node;
			if ((node = getSoftwareVersionNode())==null) throw new RuntimeException("Setting SoftwareVersion failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The build number of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getBuildNumberNode() {
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","BuildNumber"));
	}

	/**
	*
	* <html><pre>
	* The build number of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public String getBuildNumber(){
			 UaVariable node;
			if ((node = getBuildNumberNode())==null) throw new RuntimeException("Mandatory node BuildNumber does not exist");
			return (String) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The build number of the software.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setBuildNumber(String value) throws StatusException{
			 UaVariable node;
			if ((node = getBuildNumberNode())==null) throw new RuntimeException("Setting BuildNumber failed, the Optional node does not exist");
			node.setValue(value);
	}

	/**
	*
	* <html><pre>
	* The datetime this build was produced.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public BaseDataVariableType getBuildDateNode() {
		return (BaseDataVariableType)
				getComponent(getQualifiedName("http://opcfoundation.org/UA/","BuildDate"));
	}

	/**
	*
	* <html><pre>
	* The datetime this build was produced.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
 	public DateTime getBuildDate(){
			 UaVariable node;
			if ((node = getBuildDateNode())==null) throw new RuntimeException("Mandatory node BuildDate does not exist");
			// This uses the same unwrapping as the String getters, but the raw value must be a
			// DateTime; any other stored type throws ClassCastException.
			return (DateTime) node.getValue().getValue().getValue();
	}

	/**
	*
	* <html><pre>
	* The datetime this build was produced.
	* </pre></html>
	*
	*/
	@Override
	@Mandatory
	public void setBuildDate(DateTime value) throws StatusException{
			 UaVariable node;
			// The value is passed on as given and null is not rejected here, so whether a null
			// build date is accepted depends on setValue.
			if ((node = getBuildDateNode())==null) throw new RuntimeException("Setting BuildDate failed, the Optional node does not exist");
			node.setValue(value);
	}
}
