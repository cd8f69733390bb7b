// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class EUInformation implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(887L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(889L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(888L)));

	protected String namespaceUri;
	protected Integer unitId;
	protected LocalizedText displayName;
	protected LocalizedText description;

	public EUInformation() {
	}

	public EUInformation(String namespaceUri, Integer unitId, LocalizedText displayName, LocalizedText description) {
		this.namespaceUri = namespaceUri;
		this.unitId = unitId;
		this.displayName = displayName;
		this.description = description;
	}

	public String getNamespaceUri() {
		return namespaceUri;
	}

	public void setNamespaceUri(String namespaceUri) {
		this.namespaceUri = namespaceUri;
	}

	public Integer getUnitId() {
		return unitId;
	}

	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}

	public LocalizedText getDisplayName() {
		return displayName;
	}

	public void setDisplayName(LocalizedText displayName) {
		this.displayName = displayName;
	}

	public LocalizedText getDescription() {
		return description;
	}

	public void setDescription(LocalizedText description) {
		this.description = description;
	}

	@Override
	public EUInformation clone() {
		EUInformation result = new EUInformation();
		result.namespaceUri = namespaceUri;
		result.unitId = unitId;
		result.displayName = displayName;
		result.description = description;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		EUInformation other = (EUInformation) obj;
		return Objects.equals(namespaceUri, other.namespaceUri)
				&& Objects.equals(unitId, other.unitId)
				&& Objects.equals(displayName, other.displayName)
				&& Objects.equals(description, other.description);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(namespaceUri);
		h = 31 * h + Objects.hashCode(unitId);
		h = 31 * h + Objects.hashCode(displayName);
		h = 31 * h + Objects.hashCode(description);
		return h;
	}

	@Override
	public String toString() {
		return "EUInformation: " + "NamespaceUri=" + namespaceUri + ", "
				+ "UnitId=" + unitId + ", "
				+ "DisplayName=" + displayName + ", "
				+ "Description=" + description;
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
