// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import org.opcfoundation.ua.core.ResponseHeader;

/** A service response: a structure with a ResponseHeader. */
public interface ServiceResponse extends Structure {

	ResponseHeader getResponseHeader();

	void setResponseHeader(ResponseHeader responseHeader);
}
