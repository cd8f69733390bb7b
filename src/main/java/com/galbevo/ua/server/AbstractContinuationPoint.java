/*
 * Holds the ServiceContext of the service call a continuation point was created in, so subclasses
 * share it.
 */
package com.galbevo.ua.server;

/**
 * Base class for continuation points.
 */
public abstract class AbstractContinuationPoint {
	protected final ServiceContext serviceContext;

	public AbstractContinuationPoint(ServiceContext serviceContext) {
		this.serviceContext = serviceContext;
	}

	public ServiceContext getServiceContext() {
		return serviceContext;
	}
}
