package com.galbevo.ua;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation that can be added to a class, and give the NodeId of the type
 * definition of that class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeDefinitionId {
	/**
	 * The NodeId of the type, as an int
	 */
	int i() default -1;

	/**
	 * The namespace URI of the NodeId of the type
	 */
	String nsu() default "";

	/**
	 * The NodeId of the type, as an String
	 */
	String s() default "";

	/**
	 * The NodeId of the type, as an int or String
	 */
	String value() default "";
}
