/*
 * Declares what an address space offers: loading a model from a stream or URI, adding nodes,
 * finding them by NodeId, and exposing the converter, encoder context and namespace table for its
 * data.
 */
package com.galbevo.ua;

import com.galbevo.ua.nodes.UaNode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.xml.sax.SAXException;

/**
 * Interface for AddressSpace implementations
 *
 */
public interface UaAddressSpace {

	DataTypeConverter getDataTypeConverter();

	EncoderContext getEncoderContext();

	/**
	 * Each kind of failure while loading (XML parsing, I/O, model or service) surfaces as its own
	 * checked exception.
	 */
	void loadModel(InputStream is) throws SAXException, IOException,
			ModelException, ServiceException;

	void loadModel(URI u) throws SAXException, IOException, ModelException,
			ServiceException;

	void addNode(UaNode node);

	UaNode findNode(NodeId nodeId);

	NamespaceTable getNamespaceTable();
}
