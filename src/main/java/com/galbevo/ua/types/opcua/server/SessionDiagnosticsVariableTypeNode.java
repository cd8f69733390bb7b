/*
 * Gives a session diagnostics variable node a SessionDiagnosticsDataType value with every counter
 * at zero, and offers helpers to raise or lower its current counts. afterCreate first builds a new
 * structure and sets the three current counts to zero. Through reflection it then gives each
 * setter that takes a ServiceCounterDataType a zeroed counter, and copies each non-null getter
 * result into the matching setter on this node. Last, it stores the whole structure as the node
 * value. clear runs that same sequence again, and the inc/dec helpers read a count through a
 * getter and write it back through the setter.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.ServiceCounterDataType;
import org.opcfoundation.ua.core.SessionDiagnosticsDataType;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2197")
public class SessionDiagnosticsVariableTypeNode extends SessionDiagnosticsVariableTypeNodeBase {
	private static final Logger logger = Logger.getLogger(SessionDiagnosticsVariableTypeNode.class);

	protected SessionDiagnosticsVariableTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();

		SessionDiagnosticsDataType diagnostics = new org.opcfoundation.ua.core.SessionDiagnosticsDataType();
		diagnostics.setCurrentMonitoredItemsCount(UnsignedInteger.ZERO);
		diagnostics.setCurrentSubscriptionsCount(UnsignedInteger.ZERO);
		diagnostics.setCurrentPublishRequestsInQueue(UnsignedInteger.ZERO);
		// Every ServiceCounterDataType field starts with zeroed counters
		final Method[] methods = diagnostics.getClass().getMethods();
		// getMethods also returns inherited public methods, and the check looks only at the first
		// parameter type.
		for (final Method method : methods) {
		  final Type types[] = method.getGenericParameterTypes();
		  if (types.length > 0 && types[0].equals(ServiceCounterDataType.class)) {
		    try {
			// Each matching setter gets its own counter object, so no two fields share one
			// instance.
			ServiceCounterDataType service = new org.opcfoundation.ua.core.ServiceCounterDataType();
			service.setTotalCount(UnsignedInteger.ZERO);
			service.setErrorCount(UnsignedInteger.ZERO);
			method.invoke(diagnostics, service);
		    } catch (IllegalArgumentException e) {
		      // A reflection failure is rethrown unchecked and ends afterCreate before the node
		      // value is stored.
		      throw new RuntimeException(e);
		    } catch (IllegalAccessException e) {
		      throw new RuntimeException(e);
		    } catch (InvocationTargetException e) {
		      throw new RuntimeException(e);
		    }
		  }
		}
        // The fields of the structure are initialized based on the value of the structure
		for (final Method method: diagnostics.getClass().getMethods()){
		  try {
			String name = method.getName();
			// Every public getter is tried, including getClass from Object.
			if (name.startsWith("get")) {
			  final Object value = method.invoke(diagnostics);
			  if(value != null) {
			  String propName = name.substring(3,name.length());
			  try {
			    // getMethod needs the exact parameter type, so the setter is looked up by the
			    // value's runtime class; a getter with no such setter on this node is skipped by
			    // the inner catch.
			    final Method setter = this.getClass().getMethod("set" + propName, value.getClass());
			    setter.invoke(this, value);
			  } catch (Exception e) {
			    // No local setter found for 'propName' using type of getter
			  }
			}
		      }
		    } catch (Exception e) {
		      // A failing getter call is logged together with the method, and creation stops.
		      logger.error("Failed to initialise field "+method,e);
		      throw new RuntimeException();
		    }
		  }

		    try {
			// The full structure is stored only after the per-field copies are done.
			setValue(diagnostics);
		    } catch (StatusException e1) {
			throw new RuntimeException(e1);
		    }
	}

	/**
	* Resets all values to their initial state.
	*/
	public void clear() {
		// Because afterCreate also calls super.afterCreate, a reset repeats the whole creation
		// sequence.
		afterCreate();
	}

	public void decCurrentMonitoredItemsCount() {
		UnsignedInteger oldValue = getCurrentMonitoredItemsCount();
		// At zero the count is left unchanged, so it never drops below zero: 0 stays 0, and 3
		// becomes 2.
		setCurrentMonitoredItemsCount((oldValue.equals(UnsignedInteger.ZERO)) ?
		oldValue : oldValue.dec());
	}

	public void decCurrentPublishRequestsInQueue() {
		UnsignedInteger oldValue = getCurrentPublishRequestsInQueue();
		setCurrentPublishRequestsInQueue((oldValue.equals(UnsignedInteger.ZERO)) ?
		oldValue : oldValue.dec());
	}

	public void decCurrentSubscriptionsCount() {
		UnsignedInteger oldValue = getCurrentSubscriptionsCount();
		setCurrentSubscriptionsCount((oldValue.equals(UnsignedInteger.ZERO)) ?
		oldValue : oldValue.dec());
	}

	public void incCurrentMonitoredItemsCount() {

		setCurrentMonitoredItemsCount(getCurrentMonitoredItemsCount().inc());
	}

	public void incCurrentPublishRequestsInQueue() {
		setCurrentPublishRequestsInQueue(getCurrentPublishRequestsInQueue().inc());
	}

	public void incCurrentSubscriptionsCount() {
		setCurrentSubscriptionsCount(getCurrentSubscriptionsCount().inc());
	}

	public void setCurrentMonitoredItemsCount(int value) {
		// The int is converted with UnsignedInteger.valueOf, and the call is passed on to the
		// typed setter.
		setCurrentMonitoredItemsCount(UnsignedInteger.valueOf(value));
	}

	public void setCurrentSubscriptionsCount(int value) {
		setCurrentSubscriptionsCount(UnsignedInteger.valueOf(value));
	}

}
