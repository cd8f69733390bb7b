/*
 * Exposes a sampling-interval diagnostics variable as four mandatory child variables. Each child
 * has a node accessor returning BaseDataVariableType, a setter and a getter. The interval is a
 * Double, and the three counters are UnsignedInteger values limited to 0 through 4294967295. Every
 * setter declares StatusException, so a caller writing a counter must handle a rejected write.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2165")
public interface SamplingIntervalDiagnosticsType extends BaseDataVariableType {

	/**
	 * Each name constant spells the same suffix that its accessor methods use; renaming one
	 * without the other breaks that match.
	 */
	public static final String SAMPLING_INTERVAL = "SamplingInterval";

	public static final String SAMPLED_MONITORED_ITEMS_COUNT = "SampledMonitoredItemsCount";

	public static final String MAX_SAMPLED_MONITORED_ITEMS_COUNT = "MaxSampledMonitoredItemsCount";

	public static final String DISABLED_MONITORED_ITEMS_SAMPLING_COUNT = "DisabledMonitoredItemsSamplingCount";

	@Mandatory
	public BaseDataVariableType getSamplingIntervalNode();

	@Mandatory
	public void setSamplingInterval(Double value) throws StatusException;

	@Mandatory
	public Double getSamplingInterval();

	@Mandatory
	public BaseDataVariableType getSampledMonitoredItemsCountNode();

	@Mandatory
	public void setSampledMonitoredItemsCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getSampledMonitoredItemsCount();

	@Mandatory
	public BaseDataVariableType getMaxSampledMonitoredItemsCountNode();

	@Mandatory
	public void setMaxSampledMonitoredItemsCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getMaxSampledMonitoredItemsCount();

	@Mandatory
	public BaseDataVariableType getDisabledMonitoredItemsSamplingCountNode();

	@Mandatory
	public void setDisabledMonitoredItemsSamplingCount(UnsignedInteger value)
			throws StatusException;

	@Mandatory
	public UnsignedInteger getDisabledMonitoredItemsSamplingCount();
}
