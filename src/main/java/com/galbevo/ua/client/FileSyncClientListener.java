/*
 * Single-method callback interface; implementers receive an argument-less onSync notification.
 */
package com.galbevo.ua.client;

public interface FileSyncClientListener {

	public void onSync();
}
