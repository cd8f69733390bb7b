// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

/**
 * Writes encodeables (handed to serializers).
 */
public interface IEncoder {
}
