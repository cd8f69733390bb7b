// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.encoding;

/**
 * Marks a type that can be carried in a message or an ExtensionObject.
 */
public interface IEncodeable {
}
