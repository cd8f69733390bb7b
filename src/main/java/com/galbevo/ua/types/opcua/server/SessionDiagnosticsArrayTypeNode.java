/*
 * Keeps a variable's array of session diagnostics records in step with its child nodes. add
 * appends a session node's current record to the array and then attaches the node as a component.
 * remove drops the matching record and then detaches the node. Both methods are synchronized, so
 * two concurrent updates cannot each copy the old array and lose the other's entry.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2196")
public class SessionDiagnosticsArrayTypeNode extends SessionDiagnosticsArrayTypeNodeBase {

	protected SessionDiagnosticsArrayTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	public synchronized void add(SessionDiagnosticsVariableTypeNode node) {
		SessionDiagnosticsDataType[] sdds = (SessionDiagnosticsDataType[]) getValue().getValue().getValue();
		// A null current value counts as an empty array, so the first add turns null into a
		// one-element array.
		int length = sdds == null ? 0 : sdds.length;

		List<SessionDiagnosticsDataType> list = new ArrayList<SessionDiagnosticsDataType>(length + 1);
		if (sdds != null) {
			list.addAll(Arrays.asList(sdds));
		}
		list.add((SessionDiagnosticsDataType) node.getValue().getValue().getValue());

		try {
			setValue(list.toArray(new SessionDiagnosticsDataType[length + 1]));
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}

		addComponent(node);
	}

	public synchronized void remove(SessionDiagnosticsVariableTypeNode node) {
		List<SessionDiagnosticsDataType> old = Arrays.asList((SessionDiagnosticsDataType[]) getValue().getValue().getValue());
		List<SessionDiagnosticsDataType> list = new ArrayList<SessionDiagnosticsDataType>(old.size());
		list.addAll(old);
		// Removes the first record equal to the node's current value. If none matches, the array
		// is rewritten unchanged and the component is still removed.
		list.remove(node.getValue().getValue().getValue());

		try {
			setValue(list.toArray(new SessionDiagnosticsDataType[list.size()]));
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}

		removeComponent(node);
	}
}
