// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.transport.https;

import org.opcfoundation.ua.application.Application;

/**
 * The https listener side of an application. Requests to https endpoints are served by the same
 * in-JVM transport as opc.tcp; the settings are the application's HttpsSettings.
 */
public class HttpsServer {

	private final Application application;
	private volatile int workerThreadCount = 64;

	public HttpsServer(Application application) {
		this.application = application;
	}

	public HttpsSettings getHttpsSettings() {
		return application.getHttpsSettings();
	}

	public int getWorkerThreadCount() {
		return workerThreadCount;
	}

	public void setWorkerThreadCount(int workerThreadCount) {
		if (workerThreadCount < 1)
			throw new IllegalArgumentException("workerThreadCount must be positive: " + workerThreadCount);
		this.workerThreadCount = workerThreadCount;
	}

	@Override
	public String toString() {
		return "HttpsServer[" + application + ", workers=" + workerThreadCount + "]";
	}
}
