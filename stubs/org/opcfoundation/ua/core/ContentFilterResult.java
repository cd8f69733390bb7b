// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Arrays;
import java.util.Objects;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.Structure;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

public class ContentFilterResult implements Structure {

	public static final ExpandedNodeId ID = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(607L)));
	public static final ExpandedNodeId BINARY = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(609L)));
	public static final ExpandedNodeId XML = new ExpandedNodeId(new NodeId(0, UnsignedInteger.valueOf(608L)));

	protected ContentFilterElementResult[] elementResults;
	protected DiagnosticInfo[] elementDiagnosticInfos;

	public ContentFilterResult() {
	}

	public ContentFilterResult(ContentFilterElementResult[] elementResults, DiagnosticInfo[] elementDiagnosticInfos) {
		this.elementResults = elementResults;
		this.elementDiagnosticInfos = elementDiagnosticInfos;
	}

	public ContentFilterElementResult[] getElementResults() {
		return elementResults;
	}

	public void setElementResults(ContentFilterElementResult[] elementResults) {
		this.elementResults = elementResults;
	}

	public DiagnosticInfo[] getElementDiagnosticInfos() {
		return elementDiagnosticInfos;
	}

	public void setElementDiagnosticInfos(DiagnosticInfo[] elementDiagnosticInfos) {
		this.elementDiagnosticInfos = elementDiagnosticInfos;
	}

	@Override
	public ContentFilterResult clone() {
		ContentFilterResult result = new ContentFilterResult();
		if (elementResults != null) {
			result.elementResults = new ContentFilterElementResult[elementResults.length];
			for (int i = 0; i < elementResults.length; i++)
				result.elementResults[i] = elementResults[i] == null ? null : elementResults[i].clone();
		}
		result.elementDiagnosticInfos = elementDiagnosticInfos == null ? null : elementDiagnosticInfos.clone();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ContentFilterResult other = (ContentFilterResult) obj;
		return Arrays.deepEquals(elementResults, other.elementResults)
				&& Arrays.deepEquals(elementDiagnosticInfos, other.elementDiagnosticInfos);
	}

	@Override
	public int hashCode() {
		int h = getClass().hashCode();
		h = 31 * h + Arrays.deepHashCode(elementResults);
		h = 31 * h + Arrays.deepHashCode(elementDiagnosticInfos);
		return h;
	}

	@Override
	public String toString() {
		return "ContentFilterResult: " + "ElementResults=" + Arrays.deepToString(elementResults) + ", "
				+ "ElementDiagnosticInfos=" + Arrays.deepToString(elementDiagnosticInfos);
	}

	@Override
	public ExpandedNodeId getTypeId() {
		return ID;
	}

	@Override
	public ExpandedNodeId getBinaryEncodeId() {
		return BINARY;
	}

	@Override
	public ExpandedNodeId getXmlEncodeId() {
		return XML;
	}

}
