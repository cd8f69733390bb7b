// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class AxisInformation implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12079L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12089L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(12081L)));

	protected EUInformation engineeringUnits;
	protected Range eURange;
	protected LocalizedText title;
	protected AxisScaleEnumeration axisScaleType;
	protected Double[] axisSteps;

	public AxisInformation() {
	}

	public AxisInformation(EUInformation engineeringUnits, Range eURange, LocalizedText title, AxisScaleEnumeration axisScaleType, Double[] axisSteps) {
		this.engineeringUnits = engineeringUnits;
		this.eURange = eURange;
		this.title = title;
		this.axisScaleType = axisScaleType;
		this.axisSteps = axisSteps;
	}

	public EUInformation getEngineeringUnits() {
		return engineeringUnits;
	}

	public void setEngineeringUnits(EUInformation engineeringUnits) {
		this.engineeringUnits = engineeringUnits;
	}

	public Range getEURange() {
		return eURange;
	}

	public void setEURange(Range eURange) {
		this.eURange = eURange;
	}

	public LocalizedText getTitle() {
		return title;
	}

	public void setTitle(LocalizedText title) {
		this.title = title;
	}

	public AxisScaleEnumeration getAxisScaleType() {
		return axisScaleType;
	}

	public void setAxisScaleType(AxisScaleEnumeration axisScaleType) {
		this.axisScaleType = axisScaleType;
	}

	public Double[] getAxisSteps() {
		return axisSteps;
	}

	public void setAxisSteps(Double[] axisSteps) {
		this.axisSteps = axisSteps;
	}

	@Override
	public AxisInformation clone() {
		AxisInformation result = new AxisInformation();
		result.engineeringUnits = engineeringUnits == null ? null : engineeringUnits.clone();
		result.eURange = eURange == null ? null : eURange.clone();
		result.title = title;
		result.axisScaleType = axisScaleType;
		result.axisSteps = axisSteps == null ? null : axisSteps.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AxisInformation other = (AxisInformation) obj;
		return Objects.equals(engineeringUnits, other.engineeringUnits)
				&& Objects.equals(eURange, other.eURange)
				&& Objects.equals(title, other.title)
				&& Objects.equals(axisScaleType, other.axisScaleType)
				&& Arrays.deepEquals(axisSteps, other.axisSteps);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Objects.hashCode(engineeringUnits);
		h = 31 * h + Objects.hashCode(eURange);
		h = 31 * h + Objects.hashCode(title);
		h = 31 * h + Objects.hashCode(axisScaleType);
		h = 31 * h + Arrays.deepHashCode(axisSteps);
		return h;
	}

	@Override
	public String toString() {
		return "AxisInformation: " + "EngineeringUnits=" + engineeringUnits + ", "
				+ "EURange=" + eURange + ", "
				+ "Title=" + title + ", "
				+ "AxisScaleType=" + axisScaleType + ", "
				+ "AxisSteps=" + Arrays.deepToString(axisSteps);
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
