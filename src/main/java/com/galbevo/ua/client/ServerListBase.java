package com.galbevo.ua.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opcfoundation.ua.core.ApplicationDescription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for {@link ServerList}
 */
public abstract class ServerListBase {
	private static Logger logger = LoggerFactory.getLogger(ServerListBase.class);
	
	/**
	 * CopyOnWriteArrayList lets readers take snapshots while discover appends.
	 */
	protected final List<ApplicationDescription> servers
	= new CopyOnWriteArrayList<ApplicationDescription>();
	
	/**
	 * Empty ServerList
	 */
	public ServerListBase() {

	}

	/**
	 * Run discovery
	 * 
	 * @param address
	 * @throws ServerListException
	 */
	public ServerListBase(String address) throws ServerListException {
		// This calls the subclass discover before the subclass constructor body has run.
		discover(address);
	}
	
	public void clear() {
		servers.clear();
	}

	/**
	 * Run discovery
	 * 
	 * @param address
	 * @throws ServerListException
	 */
	public abstract void discover(String address) throws ServerListException; 
	
	/**
	 * @param index
	 * @return ApplicationDescription in the given position
	 */
	public ApplicationDescription get(int index) {
		return servers.get(index);
	}
	/**
	 * @return the servers
	 */
	public ApplicationDescription[] getServers() {
		// Returns a new array, so changes to it do not affect the list.
		return servers.toArray(new ApplicationDescription[servers.size()]);
	}
	/**
	 * @return number of servers in the list
	 */
	public int size() {
		return servers.size();
	}
}
