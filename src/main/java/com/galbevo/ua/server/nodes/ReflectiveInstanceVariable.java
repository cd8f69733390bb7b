package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.slf4j.LoggerFactory;

/**
 * An InstanceVariable, which accesses attribute values through Java Reflection.
 * 
 */
public class ReflectiveInstanceVariable extends CallbackInstanceVariable {

	static {
		LoggerFactory.getLogger(ReflectiveInstanceVariable.class);
	}
	
	/**
	 * @param nodeManager
	 * @param nodeId
	 * @param instance 
	 * 		  The Java object
	 * @param getterName 
	 * 		  The name of the Java property. 
	 * 		  Used to obtain the getter name as "get<i>&lt;nodeName&gt;</i>".
	 * @param typeDefinitionId
	 *            The type of the variable
	 * @throws SecurityException 
	 * @throws NoSuchMethodException 
	 * @throws StatusException 
	 */
	public ReflectiveInstanceVariable(NodeManagerUaNode nodeManager,
			NodeId nodeId, Object instance, String getterName, NodeId typeDefinitionId) 
	throws SecurityException, NoSuchMethodException, StatusException {
		super(nodeManager, nodeId, typeDefinitionId);
		// Unless ReflectionCallback.LAZY_INIT is set, the getter is looked up now, and a missing
		// getter throws NoSuchMethodException from this constructor.
		setCallback(new ReflectionCallback(instance, getterName));
		
	}

	public ReflectiveInstanceVariable(NodeManagerUaNode nodeManager,
			NodeId nodeId, Object object, String getter, UaVariable typeDefinition) 
	throws NoSuchMethodException {
		super(nodeManager, nodeId, typeDefinition);
		setCallback(new ReflectionCallback(object, getter));
	}

    /**
     * A structure can be typically exposed as variables. This method allows
     * implementations to expose structure members as reflective 
     * variables.
     * <p>
     * By default it does nothing.
     * 
     * @param item
     * @param index
     * @param nodeId
     */
	public void exposeStructureWithReflectiveVariables(
			Structure item, int index, NodeId nodeId) {
	}

	/**
	 * When no DataType is set, it is derived from the getter's return type and stored, so later
	 * calls skip the lookup. The cast relies on both constructors installing a ReflectionCallback.
	 */
	@Override
	public UaType getDataType() {
		UaType type = super.getDataType();
		if (type == null) {
			try {
				Class<?> getterType = ((ReflectionCallback) callback).getGetter().getReturnType();
				type = nodeManager.getNodeManagerTable().getNodeManagerRoot().getDataTypeConverter().getDataTypeForJavaClass(getterType);
				this.setDataType(type);
			} catch (NoSuchMethodException e) {
				// no getter: the data type stays unknown
			}
		}
		// Still null if no getter exists. The lookup is then repeated on the next call.
		return type;
	}


}
