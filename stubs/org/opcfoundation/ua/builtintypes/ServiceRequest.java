// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import org.opcfoundation.ua.core.RequestHeader;

/** A service request: a structure with a RequestHeader. */
public interface ServiceRequest extends Structure {

	RequestHeader getRequestHeader();

	void setRequestHeader(RequestHeader requestHeader);
}
