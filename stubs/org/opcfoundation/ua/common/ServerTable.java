// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.common;

/** The server URIs by server index (index 0 is the local server). */
public class ServerTable extends UriTable {

	public ServerTable() {
	}

	public static ServerTable createFromArray(String[] serverArray) {
		final ServerTable t = new ServerTable();
		t.addAll(serverArray);
		return t;
	}
}
