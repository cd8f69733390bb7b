// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * Holds nine nullable transport settings with getters and setters. defaults() builds a new object
 * with fixed values on every call, so a caller can change the result without affecting later
 * calls. clone copies each field, equals and hashCode compare all nine fields, and the three
 * Structure methods return the class's fixed node ids.
 */
public class EndpointConfiguration implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(331L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(333L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(332L)));

	protected Integer operationTimeout;
	protected Boolean useBinaryEncoding;
	protected Integer maxStringLength;
	protected Integer maxByteStringLength;
	protected Integer maxArrayLength;
	protected Integer maxMessageSize;
	protected Integer maxBufferSize;
	protected Integer channelLifetime;
	protected Integer securityTokenLifetime;

	public EndpointConfiguration() {
	}

	public EndpointConfiguration(Integer operationTimeout, Boolean useBinaryEncoding, Integer maxStringLength, Integer maxByteStringLength, Integer maxArrayLength, Integer maxMessageSize, Integer maxBufferSize, Integer channelLifetime, Integer securityTokenLifetime) {
		this.operationTimeout = operationTimeout;
		this.useBinaryEncoding = useBinaryEncoding;
		this.maxStringLength = maxStringLength;
		this.maxByteStringLength = maxByteStringLength;
		this.maxArrayLength = maxArrayLength;
		this.maxMessageSize = maxMessageSize;
		this.maxBufferSize = maxBufferSize;
		this.channelLifetime = channelLifetime;
		this.securityTokenLifetime = securityTokenLifetime;
	}

	public Integer getOperationTimeout() {
		return operationTimeout;
	}

	public void setOperationTimeout(Integer operationTimeout) {
		this.operationTimeout = operationTimeout;
	}

	public Boolean getUseBinaryEncoding() {
		return useBinaryEncoding;
	}

	public void setUseBinaryEncoding(Boolean useBinaryEncoding) {
		this.useBinaryEncoding = useBinaryEncoding;
	}

	public Integer getMaxStringLength() {
		return maxStringLength;
	}

	public void setMaxStringLength(Integer maxStringLength) {
		this.maxStringLength = maxStringLength;
	}

	public Integer getMaxByteStringLength() {
		return maxByteStringLength;
	}

	public void setMaxByteStringLength(Integer maxByteStringLength) {
		this.maxByteStringLength = maxByteStringLength;
	}

	public Integer getMaxArrayLength() {
		return maxArrayLength;
	}

	public void setMaxArrayLength(Integer maxArrayLength) {
		this.maxArrayLength = maxArrayLength;
	}

	public Integer getMaxMessageSize() {
		return maxMessageSize;
	}

	public void setMaxMessageSize(Integer maxMessageSize) {
		this.maxMessageSize = maxMessageSize;
	}

	public Integer getMaxBufferSize() {
		return maxBufferSize;
	}

	public void setMaxBufferSize(Integer maxBufferSize) {
		this.maxBufferSize = maxBufferSize;
	}

	public Integer getChannelLifetime() {
		return channelLifetime;
	}

	public void setChannelLifetime(Integer channelLifetime) {
		this.channelLifetime = channelLifetime;
	}

	public Integer getSecurityTokenLifetime() {
		return securityTokenLifetime;
	}

	public void setSecurityTokenLifetime(Integer securityTokenLifetime) {
		this.securityTokenLifetime = securityTokenLifetime;
	}

	/**
	 * The configuration used when the application sets none.
	 */
	public static EndpointConfiguration defaults() {
		return new EndpointConfiguration(120000, true, 4194304, 4194304, 65535, 4194304, 65536, 600000, 3600000);
	}

	@Override
	public EndpointConfiguration clone() {
		EndpointConfiguration result = new EndpointConfiguration();
		result.operationTimeout = operationTimeout;
		result.useBinaryEncoding = useBinaryEncoding;
		result.maxStringLength = maxStringLength;
		result.maxByteStringLength = maxByteStringLength;
		result.maxArrayLength = maxArrayLength;
		result.maxMessageSize = maxMessageSize;
		result.maxBufferSize = maxBufferSize;
		result.channelLifetime = channelLifetime;
		result.securityTokenLifetime = securityTokenLifetime;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EndpointConfiguration other = (EndpointConfiguration) obj;
		return Objects.equals(operationTimeout, other.operationTimeout)
				&& Objects.equals(useBinaryEncoding, other.useBinaryEncoding)
				&& Objects.equals(maxStringLength, other.maxStringLength)
				&& Objects.equals(maxByteStringLength, other.maxByteStringLength)
				&& Objects.equals(maxArrayLength, other.maxArrayLength)
				&& Objects.equals(maxMessageSize, other.maxMessageSize)
				&& Objects.equals(maxBufferSize, other.maxBufferSize)
				&& Objects.equals(channelLifetime, other.channelLifetime)
				&& Objects.equals(securityTokenLifetime, other.securityTokenLifetime);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(operationTimeout);
		h = 31 * h + Objects.hashCode(useBinaryEncoding);
		h = 31 * h + Objects.hashCode(maxStringLength);
		h = 31 * h + Objects.hashCode(maxByteStringLength);
		h = 31 * h + Objects.hashCode(maxArrayLength);
		h = 31 * h + Objects.hashCode(maxMessageSize);
		h = 31 * h + Objects.hashCode(maxBufferSize);
		h = 31 * h + Objects.hashCode(channelLifetime);
		h = 31 * h + Objects.hashCode(securityTokenLifetime);
		return h;
	}

	@Override
	public String toString() {
		return "EndpointConfiguration: " + "OperationTimeout=" + operationTimeout + ", "
				+ "UseBinaryEncoding=" + useBinaryEncoding + ", "
				+ "MaxStringLength=" + maxStringLength + ", "
				+ "MaxByteStringLength=" + maxByteStringLength + ", "
				+ "MaxArrayLength=" + maxArrayLength + ", "
				+ "MaxMessageSize=" + maxMessageSize + ", "
				+ "MaxBufferSize=" + maxBufferSize + ", "
				+ "ChannelLifetime=" + channelLifetime + ", "
				+ "SecurityTokenLifetime=" + securityTokenLifetime;
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
