package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.client.AddressSpace;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;

/**
 * A type from the OPC UA model &lt;http://opcfoundation.org/UA/&gt;.
 * <p>
 * A list of configuration properties used to collect the historical data from a
 * DataItem
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2318")
public class HistoricalDataConfigurationTypeImpl extends HistoricalDataConfigurationTypeImplBase {

	/**
	 * This constructor only passes its arguments on. The annotation binds this class to its type
	 * definition id.
	 */
	public HistoricalDataConfigurationTypeImpl(AddressSpace addressSpace, NodeId nodeId, QualifiedName browseName,
			LocalizedText displayName) {
		super(addressSpace, nodeId, browseName, displayName);
	}
}
