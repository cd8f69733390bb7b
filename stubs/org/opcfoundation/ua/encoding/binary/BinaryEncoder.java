// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding.binary;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.opcfoundation.ua.encoding.IEncoder;

/**
 * The UA Binary encoder. Client and server meet in one JVM and pass objects, so only its
 * constants are used.
 */
public class BinaryEncoder implements IEncoder {

	/** Strings are UTF-8 in UA Binary. */
	public static final Charset UTF8 = StandardCharsets.UTF_8;

}
