/*
 * Fills the inherited server list from an OPC UA discovery endpoint. discover(protocol, host)
 * builds a URI on port 4840 and passes it to discover(address), which asks a new client
 * application for application descriptions and appends them. A fault or a null answer becomes a
 * ServerListException.
 */
package com.galbevo.ua.client;

import com.galbevo.ua.UaApplication;

import java.util.Arrays;

import org.opcfoundation.ua.application.Client;
import org.opcfoundation.ua.common.ServiceFaultException;
import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.ApplicationDescription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ServerList
 */
public class ServerList extends ServerListBase {
	private static Logger logger = LoggerFactory.getLogger(ServerList.class);

	public ServerList() {
		super();
	}

	/**
	 * @param address discovery server address
	 * @throws ServerListException
	 */
	public ServerList(String address) throws ServerListException {
		// The base constructor calls discover(address), so constructing with an address runs
		// discovery at once.
		super(address);
	}

	/**
	 * Run discovery on the given host using the default port 4840.
	 */
	public void discover(UaApplication.Protocol protocol,String address) throws ServerListException {
		discover(UaApplication.formatUri(protocol,address,4840,null));
	}

	@Override
	public void discover(String address) throws ServerListException {
		final Client client = Client.createClientApplication(null);
		ApplicationDescription[] descriptions;
		try {
			descriptions = client.discoverApplications(address);
		} catch (final ServiceFaultException e) {
			logger.debug("ServiceFaultException: ", e);
			throw new ServerListException("Cannot discover applications from "
					+ address.toString(), e);
		} catch (final ServiceResultException e) {
			logger.debug("ServiceFaultException: ", e);
			throw new ServerListException("Cannot discover applications from "
					+ address.toString(), e);
		}
		if (descriptions == null)
			throw new ServerListException("Cannot discover applications from "
					+ address.toString());
		// Appends without clearing or removing duplicates, so discovering the same address twice
		// lists its servers twice; call clear() first to replace the list.
		servers.addAll(Arrays.asList(descriptions));
	}
}
