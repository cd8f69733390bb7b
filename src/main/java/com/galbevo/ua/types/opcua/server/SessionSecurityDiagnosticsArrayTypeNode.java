/*
 * Keeps an array variable whose value matches the values of its SessionSecurityDiagnosticsTypeNode
 * components. add appends a child's value and registers the child as a component, and remove takes
 * them away again. Both methods are synchronized on this node, so their read-copy-write of the
 * array cannot interleave. The array is rebuilt on each call and never edited in place.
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
import org.opcfoundation.ua.core.SessionSecurityDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2243")
public class SessionSecurityDiagnosticsArrayTypeNode extends SessionSecurityDiagnosticsArrayTypeNodeBase {

	protected SessionSecurityDiagnosticsArrayTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	  /**
	   * Adds the value of the node to the array and the node as a component.
	   * 
	   * @param node
	   *            a
	   *            {@link com.galbevo.ua.types.opcua.server.SessionSecurityDiagnosticsTypeNode}
	   *            object.
	   */
	  public synchronized void add(SessionSecurityDiagnosticsTypeNode node) {
	    SessionSecurityDiagnosticsDataType[] org =
	      (SessionSecurityDiagnosticsDataType[]) getValue().getValue().getValue();
	    // A null array counts as empty, so the first add gives an array of length 1.
	    int count = (org == null) ? 0 : org.length;
	    List<SessionSecurityDiagnosticsDataType> list = new ArrayList<SessionSecurityDiagnosticsDataType>(count+1);
	    if (org != null)
	      list.addAll(Arrays.asList(org));
	    // New values go at the end, so the array order follows the order of the add calls.
	    list.add((SessionSecurityDiagnosticsDataType) node.getValue().getValue().getValue());
	    try {
		    // The value is set before the component is added, so if setValue fails, the child is
		    // not attached.
		    setValue(list.toArray(new SessionSecurityDiagnosticsDataType[count+1]));
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	    addComponent(node);
	  }

	  /**
	   * Removes the value of the node from the array and the node from the
	   * components.
	   * 
	   * @param node
	   *            a
	   *            {@link com.galbevo.ua.types.opcua.server.SessionSecurityDiagnosticsTypeNode}
	   *            object.
	   */
	  public synchronized void remove(SessionSecurityDiagnosticsTypeNode node) {
	    List<SessionSecurityDiagnosticsDataType> list =
	      Arrays.asList((SessionSecurityDiagnosticsDataType[]) getValue().getValue().getValue());
	    int count = list.size();
	    List<SessionSecurityDiagnosticsDataType> expanded = new ArrayList<SessionSecurityDiagnosticsDataType>(count);
	    expanded.addAll(list);
	    // List.remove drops only the first element that equals the node's value; if none is equal,
	    // toArray allocates a full-size array and the length stays count.
	    expanded.remove(node.getValue().getValue().getValue());
	    try {
		    setValue(expanded.toArray(new SessionSecurityDiagnosticsDataType[count-1]));
		} catch (StatusException e) {
			throw new RuntimeException(e);
		}
	    removeComponent(node);
	  }

}
