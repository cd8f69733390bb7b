// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AggregateConfiguration implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(948L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(950L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(949L)));

	protected Boolean useServerCapabilitiesDefaults;
	protected Boolean treatUncertainAsBad;
	protected UnsignedByte percentDataBad;
	protected UnsignedByte percentDataGood;
	protected Boolean useSlopedExtrapolation;

	public AggregateConfiguration() {
	}

	public AggregateConfiguration(Boolean useServerCapabilitiesDefaults, Boolean treatUncertainAsBad, UnsignedByte percentDataBad, UnsignedByte percentDataGood, Boolean useSlopedExtrapolation) {
		this.useServerCapabilitiesDefaults = useServerCapabilitiesDefaults;
		this.treatUncertainAsBad = treatUncertainAsBad;
		this.percentDataBad = percentDataBad;
		this.percentDataGood = percentDataGood;
		this.useSlopedExtrapolation = useSlopedExtrapolation;
	}

	public Boolean getUseServerCapabilitiesDefaults() {
		return useServerCapabilitiesDefaults;
	}

	public void setUseServerCapabilitiesDefaults(Boolean useServerCapabilitiesDefaults) {
		this.useServerCapabilitiesDefaults = useServerCapabilitiesDefaults;
	}

	public Boolean getTreatUncertainAsBad() {
		return treatUncertainAsBad;
	}

	public void setTreatUncertainAsBad(Boolean treatUncertainAsBad) {
		this.treatUncertainAsBad = treatUncertainAsBad;
	}

	public UnsignedByte getPercentDataBad() {
		return percentDataBad;
	}

	public void setPercentDataBad(UnsignedByte percentDataBad) {
		this.percentDataBad = percentDataBad;
	}

	public UnsignedByte getPercentDataGood() {
		return percentDataGood;
	}

	public void setPercentDataGood(UnsignedByte percentDataGood) {
		this.percentDataGood = percentDataGood;
	}

	public Boolean getUseSlopedExtrapolation() {
		return useSlopedExtrapolation;
	}

	public void setUseSlopedExtrapolation(Boolean useSlopedExtrapolation) {
		this.useSlopedExtrapolation = useSlopedExtrapolation;
	}

	@Override
	public AggregateConfiguration clone() {
		AggregateConfiguration result = new AggregateConfiguration();
		result.useServerCapabilitiesDefaults = useServerCapabilitiesDefaults;
		result.treatUncertainAsBad = treatUncertainAsBad;
		result.percentDataBad = percentDataBad;
		result.percentDataGood = percentDataGood;
		result.useSlopedExtrapolation = useSlopedExtrapolation;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AggregateConfiguration other = (AggregateConfiguration) obj;
		return Objects.equals(useServerCapabilitiesDefaults, other.useServerCapabilitiesDefaults)
				&& Objects.equals(treatUncertainAsBad, other.treatUncertainAsBad)
				&& Objects.equals(percentDataBad, other.percentDataBad)
				&& Objects.equals(percentDataGood, other.percentDataGood)
				&& Objects.equals(useSlopedExtrapolation, other.useSlopedExtrapolation);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(useServerCapabilitiesDefaults);
		h = 31 * h + Objects.hashCode(treatUncertainAsBad);
		h = 31 * h + Objects.hashCode(percentDataBad);
		h = 31 * h + Objects.hashCode(percentDataGood);
		h = 31 * h + Objects.hashCode(useSlopedExtrapolation);
		return h;
	}

	@Override
	public String toString() {
		return "AggregateConfiguration: " + "UseServerCapabilitiesDefaults=" + useServerCapabilitiesDefaults + ", "
				+ "TreatUncertainAsBad=" + treatUncertainAsBad + ", "
				+ "PercentDataBad=" + percentDataBad + ", "
				+ "PercentDataGood=" + percentDataGood + ", "
				+ "UseSlopedExtrapolation=" + useSlopedExtrapolation;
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
