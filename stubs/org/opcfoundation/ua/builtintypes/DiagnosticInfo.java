// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.List;
import java.util.Objects;

/**
 * Diagnostic details of a result: indexes into a string table (symbolic id, namespace URI,
 * localized text, locale), additional text and an inner status and diagnostic.
 */
public class DiagnosticInfo {

	private String additionalInfo;
	private DiagnosticInfo innerDiagnosticInfo;
	private StatusCode innerStatusCode;
	private Integer locale;
	private Integer localizedText;
	private Integer namespaceUri;
	private Integer symbolicId;
	private List<String> stringTable;

	public DiagnosticInfo() {
	}

	public DiagnosticInfo(String additionalInfo, DiagnosticInfo innerDiagnosticInfo, StatusCode innerStatusCode,
			Integer locale, Integer localizedText, Integer namespaceUri, Integer symbolicId) {
		this.additionalInfo = additionalInfo;
		this.innerDiagnosticInfo = innerDiagnosticInfo;
		this.innerStatusCode = innerStatusCode;
		this.locale = locale;
		this.localizedText = localizedText;
		this.namespaceUri = namespaceUri;
		this.symbolicId = symbolicId;
	}

	public String getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	public DiagnosticInfo getInnerDiagnosticInfo() {
		return innerDiagnosticInfo;
	}

	public void setInnerDiagnosticInfo(DiagnosticInfo innerDiagnosticInfo) {
		this.innerDiagnosticInfo = innerDiagnosticInfo;
	}

	public StatusCode getInnerStatusCode() {
		return innerStatusCode;
	}

	public void setInnerStatusCode(StatusCode innerStatusCode) {
		this.innerStatusCode = innerStatusCode;
	}

	public Integer getLocale() {
		return locale;
	}

	public void setLocale(Integer locale) {
		this.locale = locale;
	}

	public Integer getLocalizedText() {
		return localizedText;
	}

	public void setLocalizedText(Integer localizedText) {
		this.localizedText = localizedText;
	}

	public Integer getNamespaceUri() {
		return namespaceUri;
	}

	public void setNamespaceUri(Integer namespaceUri) {
		this.namespaceUri = namespaceUri;
	}

	public Integer getSymbolicId() {
		return symbolicId;
	}

	public void setSymbolicId(Integer symbolicId) {
		this.symbolicId = symbolicId;
	}

	public List<String> getStringTable() {
		return stringTable;
	}

	public void setStringTable(List<String> stringTable) {
		this.stringTable = stringTable;
	}

	private String lookup(Integer index) {
		if (index == null)
			return null;
		if (stringTable == null || index < 0 || index >= stringTable.size())
			return "#" + index;
		return stringTable.get(index);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DiagnosticInfo))
			return false;
		final DiagnosticInfo o = (DiagnosticInfo) obj;
		return Objects.equals(additionalInfo, o.additionalInfo)
				&& Objects.equals(innerDiagnosticInfo, o.innerDiagnosticInfo)
				&& Objects.equals(innerStatusCode, o.innerStatusCode) && Objects.equals(locale, o.locale)
				&& Objects.equals(localizedText, o.localizedText) && Objects.equals(namespaceUri, o.namespaceUri)
				&& Objects.equals(symbolicId, o.symbolicId) && Objects.equals(stringTable, o.stringTable);
	}

	@Override
	public int hashCode() {
		return Objects.hash(additionalInfo, innerDiagnosticInfo, innerStatusCode, locale, localizedText, namespaceUri,
				symbolicId);
	}

	/** The parts that are set, with table indexes resolved through the string table. */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("DiagnosticInfo(");
		String sep = "";
		if (symbolicId != null) {
			sb.append(sep).append("symbolicId=").append(lookup(symbolicId));
			sep = ", ";
		}
		if (namespaceUri != null) {
			sb.append(sep).append("namespaceUri=").append(lookup(namespaceUri));
			sep = ", ";
		}
		if (localizedText != null) {
			sb.append(sep).append("localizedText=").append(lookup(localizedText));
			sep = ", ";
		}
		if (locale != null) {
			sb.append(sep).append("locale=").append(lookup(locale));
			sep = ", ";
		}
		if (additionalInfo != null) {
			sb.append(sep).append("additionalInfo=").append(additionalInfo);
			sep = ", ";
		}
		if (innerStatusCode != null) {
			sb.append(sep).append("innerStatusCode=").append(innerStatusCode);
			sep = ", ";
		}
		if (innerDiagnosticInfo != null) {
			sb.append(sep).append("innerDiagnosticInfo=").append(innerDiagnosticInfo);
		}
		return sb.append(')').toString();
	}
}
