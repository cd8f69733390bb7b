// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** An XML fragment, kept as its text. Immutable. */
public final class XmlElement {

	private final String data;

	public XmlElement(String data) {
		this.data = data;
	}

	/** The XML text. */
	public String getData() {
		return data;
	}

	/**
	 * The fragment parsed (namespace aware) into a DOM: its document element.
	 *
	 * @throws IllegalArgumentException if the text is not well-formed XML
	 */
	public Node getNode() {
		if (data == null)
			return null;
		try {
			final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return f.newDocumentBuilder().parse(new InputSource(new StringReader(data))).getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("Invalid XML: " + e.getMessage(), e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof XmlElement && java.util.Objects.equals(data, ((XmlElement) obj).data);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(data);
	}

	@Override
	public String toString() {
		return String.valueOf(data);
	}
}
