/*
 * Links a variable's value to a property of any Java object through reflection. Reads call a
 * public "get<Name>" or "is<Name>" method on the target. Writes call a public "set<Name>" method
 * whose parameter type is the getter's return type. Lookups are cached per class-and-property key
 * in static maps shared by all instances, and each instance also keeps the methods it has
 * resolved. The getter must resolve before a setter can be found, because its return type picks
 * the setter's signature. Reflection failures are rethrown as StatusException with a status code.
 */
package com.galbevo.ua.server.nodes;

import com.galbevo.ua.StatusException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.opcfoundation.ua.core.StatusCodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements a property callback using reflection to access and update the
 * value.
 */
public class ReflectionCallback implements UaVariableCallback {

    /**
     * When false, the constructor resolves the getter at once, so a missing getter fails
     * construction with NoSuchMethodException; when true, the lookup waits until first use. The
     * flag is static, so a change affects every later construction.
     */
    public static boolean LAZY_INIT = false;

    /**
     * Keyed by "<class name>.<property name>"; for example, class Pump with property "Speed" gives
     * "Pump.Speed".
     */
    static private Map<String, Method> getterCache = new ConcurrentHashMap<String, Method>();

    /**
     * Uses the same key as getterCache. Because ConcurrentHashMap rejects null values, a property
     * with no setter is stored as noSetterMethod instead.
     */
    static private Map<String, Method> setterCache = new ConcurrentHashMap<String, Method>();

    private static Logger logger = LoggerFactory
            .getLogger(ReflectionCallback.class);

    /**
     * Sentinel compared only by identity in getSetter; it is never invoked as a setter.
     */
    private static final Method noSetterMethod;

    static {
        try {
            noSetterMethod = ReflectionCallback.class
                    .getMethod("getValue");
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    private Method getter = null;

    private final String propertyName;

    private final Object target;

    private Method setter = null;

    private static Method findGetter(final Class<? extends Object> targetClass,
            final String propertyName) throws NoSuchMethodException,
            SecurityException {
        final String key = targetClass.getName() + "." + propertyName;
        Method getter = getterCache.get(key);
        if (getter == null) {
            Method method;

            try {
                // The property name is appended as given, so "Speed" finds getSpeed() or
                // isSpeed(), while "speed" would not.
                method = targetClass.getMethod("get" + propertyName);
            } catch (NoSuchMethodException e) {
                try {
                    method = targetClass.getMethod("is" + propertyName);
                } catch (NoSuchMethodException ee) {
                    // When neither method exists, the exception from the "get" lookup is rethrown,
                    // so its message names the get method.
                    throw e;
                }
            }

            getter = method;
            getterCache.put(key, getter);
            // Lets invoke succeed even when the declaring class itself is not public.
            getter.setAccessible(true);
        }
        return getter;
    }

    private static Method findSetter(final Class<? extends Object> targetClass,
            final String propertyName, final Class<?> type) {
        final String key = targetClass.getName() + "." + propertyName;
        Method setter = setterCache.get(key);
        if (setter == null) {
            Method method;
            try {
                // The parameter type must match exactly: a getter returning int needs
                // set<Name>(int), so a setter taking Integer is not found.
                method = targetClass.getMethod("set" + propertyName, type);
                method.setAccessible(true);
            } catch (Exception e) {
                // Create the placeholder noSetterMethod instead of null for storing
                // to the cache, to avoid trying to find setters in the future again
                method = noSetterMethod;
            }
            setter = method;
            setterCache.put(key, setter);
        }
        return setter;
    }

    public ReflectionCallback(final Object target, final String propertyName)
            throws SecurityException, NoSuchMethodException {
        logger.debug("ReflectionCallback(object: {}, propertyName: {})", target,
                propertyName);
        this.target = target;
        this.propertyName = propertyName;
        if (!LAZY_INIT) {
            getGetter();
        }
    }

    /**
     * A missing getter becomes a StatusException that carries only the lookup's message. A wrong
     * target type maps to Bad_InvalidArgument, and access errors or exceptions thrown by the
     * getter map to Bad_NotReadable.
     */
    @Override
    public Object getValue() throws StatusException {
        Method getter;
        try {
            getter = getGetter();
        } catch (NoSuchMethodException e1) {
            throw new StatusException(e1.getMessage());
        }
        try {
            final Object result = getter.invoke(target);
            logger.debug("getValue: getter={}, object={}, value={}", getter,
                    target, result);
            return result;
        } catch (IllegalArgumentException e) {
            // The check avoids building the concatenated message when debug logging is off.
            if (logger.isDebugEnabled())
                logger.debug("getValue: getter=" + getter + ", object=" + target,
                        e);
            throw new StatusException(StatusCodes.Bad_InvalidArgument, e);
        } catch (IllegalAccessException e) {
            if (logger.isDebugEnabled())
                logger.debug("getValue: getter=" + getter + ", object=" + target,
                        e);
            throw new StatusException(StatusCodes.Bad_NotReadable, e);
        } catch (InvocationTargetException e) {
            if (logger.isDebugEnabled())
                logger.debug("getValue: getter=" + getter + ", object=" + target,
                        e);
            throw new StatusException(StatusCodes.Bad_NotReadable, e);
        }
    }

    /**
     * Returns true only when the setter was invoked. If both the new and current values are null,
     * nothing is written. A null new value over a non-null one is passed straight to the setter.
     * Otherwise equals decides, against a value freshly read through the getter.
     */
    @Override
    public boolean setValue(final Object newValue) throws StatusException {
        final Method setter = getSetter();
        // A null setter means no getter, or no setter matching the getter's return type.
        if (setter == null)
            throw new StatusException(StatusCodes.Bad_NotWritable);
        try {
            if (newValue == null && getValue() == null)
                return false;
            if (newValue == null || !newValue.equals(getValue())) {
                setter.invoke(target, newValue);
                return true;
            }
            return false;
        } catch (IllegalArgumentException e) {
            throw new StatusException(StatusCodes.Bad_InvalidArgument, e);
        } catch (IllegalAccessException e) {
            throw new StatusException(StatusCodes.Bad_NotWritable, e);
        } catch (InvocationTargetException e) {
            throw new StatusException(StatusCodes.Bad_InvalidArgument, e);
        }
    }

    /**
     * A getter failure is logged and yields null without caching anything, so the next call tries
     * again. Here the sentinel is turned into null, so callers never receive noSetterMethod.
     */
    private Method getSetter() {
        if (setter == null) {
            Class<?> arg = null;
            try {
                arg = getGetter().getReturnType();
            } catch (NoSuchMethodException e) {
                logger.error("NoSuchMethodException: ", e);
            }
            if (arg == null)
                return null;
            setter = findSetter(target.getClass(), propertyName, arg);
        }
        if (setter != noSetterMethod) {
            return setter;
        } else{
            return null;
        }
    }

    /**
     * Package-visible so reflective variable nodes can read the getter's return type. A successful
     * lookup is kept per instance, but a failed one is repeated on each call.
     */
    final Method getGetter() throws NoSuchMethodException {
        if (getter == null) {
            getter = findGetter(target.getClass(), propertyName);
        }
        return getter;
    }

}
