/*
 * Declares a progress event with two mandatory properties, Context and Progress. Each can be
 * reached as a UaProperty node, read through a value getter, or written through a setter that can
 * fail with StatusException.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedShort;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11436")
public interface ProgressEventType extends BaseEventType {

	public static final String CONTEXT = "Context";

	public static final String PROGRESS = "Progress";

	@Mandatory
	public UaProperty getContextNode();

	@Mandatory
	public Object getContext();

	@Mandatory
	public void setContext(Object value) throws StatusException;

	@Mandatory
	public UaProperty getProgressNode();

	/**
	 * Progress is an UnsignedShort, so its value runs from 0 to 65535.
	 */
	@Mandatory
	public UnsignedShort getProgress();

	@Mandatory
	public void setProgress(UnsignedShort value) throws StatusException;
}
