// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class BuildInfo implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(338L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(340L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(339L)));

	protected String productUri;
	protected String manufacturerName;
	protected String productName;
	protected String softwareVersion;
	protected String buildNumber;
	protected DateTime buildDate;

	public BuildInfo() {
	}

	public BuildInfo(String productUri, String manufacturerName, String productName, String softwareVersion, String buildNumber, DateTime buildDate) {
		this.productUri = productUri;
		this.manufacturerName = manufacturerName;
		this.productName = productName;
		this.softwareVersion = softwareVersion;
		this.buildNumber = buildNumber;
		this.buildDate = buildDate;
	}

	public String getProductUri() {
		return productUri;
	}

	public void setProductUri(String productUri) {
		this.productUri = productUri;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public String getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}

	public DateTime getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(DateTime buildDate) {
		this.buildDate = buildDate;
	}

	@Override
	public BuildInfo clone() {
		BuildInfo result = new BuildInfo();
		result.productUri = productUri;
		result.manufacturerName = manufacturerName;
		result.productName = productName;
		result.softwareVersion = softwareVersion;
		result.buildNumber = buildNumber;
		result.buildDate = buildDate;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		BuildInfo other = (BuildInfo) obj;
		return Objects.equals(productUri, other.productUri)
				&& Objects.equals(manufacturerName, other.manufacturerName)
				&& Objects.equals(productName, other.productName)
				&& Objects.equals(softwareVersion, other.softwareVersion)
				&& Objects.equals(buildNumber, other.buildNumber)
				&& Objects.equals(buildDate, other.buildDate);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(productUri);
		h = 31 * h + Objects.hashCode(manufacturerName);
		h = 31 * h + Objects.hashCode(productName);
		h = 31 * h + Objects.hashCode(softwareVersion);
		h = 31 * h + Objects.hashCode(buildNumber);
		h = 31 * h + Objects.hashCode(buildDate);
		return h;
	}

	@Override
	public String toString() {
		return "BuildInfo: " + "ProductUri=" + productUri + ", "
				+ "ManufacturerName=" + manufacturerName + ", "
				+ "ProductName=" + productName + ", "
				+ "SoftwareVersion=" + softwareVersion + ", "
				+ "BuildNumber=" + buildNumber + ", "
				+ "BuildDate=" + buildDate;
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
