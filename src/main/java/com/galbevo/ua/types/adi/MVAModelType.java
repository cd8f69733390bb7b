/*
 * Chemometric model interface extending ChemometricModelType with one MainDataIndex property,
 * reached as its UaProperty node, an Integer getter and a setter that can throw StatusException.
 */
package com.galbevo.ua.types.adi;

import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/ADI/;i=2009")
public interface MVAModelType extends ChemometricModelType {

	/**
	 * Name string shared by the three MainDataIndex accessors below.
	 */
	public static final String MAIN_DATA_INDEX = "MainDataIndex";

	@Mandatory
	public UaProperty getMainDataIndexNode();

	@Mandatory
	public Integer getMainDataIndex();

	@Mandatory
	public void setMainDataIndex(Integer value) throws StatusException;

}
