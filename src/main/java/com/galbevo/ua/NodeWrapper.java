/*
 * Turns a generic UaInstance into a typed wrapper by calling a public static wrap method on the
 * requested wrapper class through reflection. The overload is chosen by the instance's runtime
 * kind, and every failure is reported as one checked NodeWrapperException.
 */
package com.galbevo.ua;

import com.galbevo.ua.nodes.UaInstance;
import com.galbevo.ua.nodes.UaObject;
import com.galbevo.ua.nodes.UaProperty;
import com.galbevo.ua.nodes.UaVariable;
import com.galbevo.ua.types.opcua.BaseInstanceType;

import java.lang.reflect.Method;

/**
 * Utility class for wrapping UaInstances
 */
public class NodeWrapper {

    /**
     * Wrap the given UaInstance as the given wrapperClass.
     *
     * @param wrapperClass the wrapper class
     * @param instance the instance to be wrapped
     * @param <T> the wrapper type
     * @return the wrapped node
     * @throws NodeWrapperException thrown if wrapping cannot be executed
     */
    public static <T extends BaseInstanceType> T wrap(Class<T> wrapperClass, UaInstance instance) throws NodeWrapperException {
        try {
            final Method wrapMethod;
            // UaObject is tested first, then UaProperty, then UaVariable, so an instance of more
            // than one kind takes the earlier overload. A wrapper class without a matching static
            // overload makes getMethod throw NoSuchMethodException, which is caught below.
            if (instance instanceof UaObject) {
                wrapMethod = wrapperClass.getMethod("wrap", UaObject.class);
            } else if (instance instanceof UaProperty) {
                wrapMethod = wrapperClass.getMethod("wrap", UaProperty.class);
            } else if (instance instanceof UaVariable){
                wrapMethod = wrapperClass.getMethod("wrap", UaVariable.class);
            } else {
                throw new Exception("Unknown UaInstance");
            }

            // A null target works only because wrap is static; an instance method would fail here
            // with an exception that is caught below.
            final Object wrapped = wrapMethod.invoke(null, instance);

            // Guards the unchecked cast below, so a wrap method that returns null or another type
            // fails here instead of later at the caller.
            if (!(wrapperClass.isInstance(wrapped))){
                throw new Exception("Wrap method return value type was not " + wrapperClass);
            }

            return (T) wrapped;
        } catch (Exception e) {
            // Every exception is wrapped with the original kept as cause, including the ones
            // thrown above and reflective errors.
            throw new NodeWrapperException("Could not invoke wrap method", e);
        }
    }
}
