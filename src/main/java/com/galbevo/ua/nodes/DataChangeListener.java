/*
 * Callback that receives a node with both its old and new DataValue.
 */
package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.DataValue;

public interface DataChangeListener {
	void onDataChange(UaNode node, DataValue oldValue, DataValue newValue);
}
