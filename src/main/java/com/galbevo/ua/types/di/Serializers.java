/*
 * Publishes this package's encodeable serializers as a static array, which holds none.
 */
package com.galbevo.ua.types.di;

import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;

public class Serializers {

	public static final IEncodeableSerializer[] SERIALIZERS = new IEncodeableSerializer[] {};
}
