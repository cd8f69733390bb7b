package com.galbevo.ua.nodes;

import org.opcfoundation.ua.builtintypes.LocalizedText;

/**
 * The Client side interface for Node ReferenceTypes.
 *
 *
 */
public interface UaReferenceType extends UaType {
	/**
	 * InverseName names the reference as seen from the target; a Symmetric reference reads the
	 * same both ways.
	 */
	public LocalizedText getInverseName();

	public Boolean getSymmetric();

	public void setInverseName(LocalizedText inverseName);

	public void setSymmetric(Boolean symmetric);
}
