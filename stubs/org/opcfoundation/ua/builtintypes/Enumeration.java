// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

/** An OPC UA enumeration: a Java enum with the Int32 value of each constant. */
public interface Enumeration {

	int getValue();
}
