// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.util.Objects;

/** A value with its status, source and server timestamps and their picoseconds. */
public class DataValue implements Cloneable {

	private Variant value;
	private StatusCode statusCode;
	private DateTime sourceTimestamp;
	private UnsignedShort sourcePicoseconds;
	private DateTime serverTimestamp;
	private UnsignedShort serverPicoseconds;

	/** An empty value with status Good. */
	public DataValue() {
		this(new Variant(null), StatusCode.GOOD, null, UnsignedShort.ZERO, null, UnsignedShort.ZERO);
	}

	/** An empty value with the status. */
	public DataValue(StatusCode statusCode) {
		this(new Variant(null), statusCode, null, UnsignedShort.ZERO, null, UnsignedShort.ZERO);
	}

	/** The value with status Good. */
	public DataValue(Variant value) {
		this(value, StatusCode.GOOD, null, UnsignedShort.ZERO, null, UnsignedShort.ZERO);
	}

	public DataValue(Variant value, StatusCode statusCode) {
		this(value, statusCode, null, UnsignedShort.ZERO, null, UnsignedShort.ZERO);
	}

	public DataValue(Variant value, StatusCode statusCode, DateTime sourceTimestamp, DateTime serverTimestamp) {
		this(value, statusCode, sourceTimestamp, UnsignedShort.ZERO, serverTimestamp, UnsignedShort.ZERO);
	}

	public DataValue(Variant value, StatusCode statusCode, DateTime sourceTimestamp,
			UnsignedShort sourcePicoseconds, DateTime serverTimestamp, UnsignedShort serverPicoseconds) {
		this.value = value;
		this.statusCode = statusCode;
		this.sourceTimestamp = sourceTimestamp;
		this.sourcePicoseconds = sourcePicoseconds;
		this.serverTimestamp = serverTimestamp;
		this.serverPicoseconds = serverPicoseconds;
	}

	/** True if there is no value (no Variant, or an empty one). */
	public boolean isNull() {
		return value == null || value.isEmpty();
	}

	public Variant getValue() {
		return value;
	}

	public void setValue(Variant value) {
		this.value = value;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(StatusCode statusCode) {
		this.statusCode = statusCode;
	}

	public DateTime getSourceTimestamp() {
		return sourceTimestamp;
	}

	public void setSourceTimestamp(DateTime sourceTimestamp) {
		this.sourceTimestamp = sourceTimestamp;
	}

	public UnsignedShort getSourcePicoseconds() {
		return sourcePicoseconds;
	}

	public void setSourcePicoseconds(UnsignedShort sourcePicoseconds) {
		this.sourcePicoseconds = sourcePicoseconds;
	}

	public DateTime getServerTimestamp() {
		return serverTimestamp;
	}

	public void setServerTimestamp(DateTime serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public UnsignedShort getServerPicoseconds() {
		return serverPicoseconds;
	}

	public void setServerPicoseconds(UnsignedShort serverPicoseconds) {
		this.serverPicoseconds = serverPicoseconds;
	}

	/** A copy of this DataValue (of the same class); the parts are immutable and shared. */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DataValue))
			return false;
		final DataValue o = (DataValue) obj;
		return Objects.equals(value, o.value) && Objects.equals(statusCode, o.statusCode)
				&& Objects.equals(sourceTimestamp, o.sourceTimestamp)
				&& Objects.equals(sourcePicoseconds, o.sourcePicoseconds)
				&& Objects.equals(serverTimestamp, o.serverTimestamp)
				&& Objects.equals(serverPicoseconds, o.serverPicoseconds);
	}

	@Override
	public int hashCode() {
		return Objects.hash(value, statusCode, sourceTimestamp, sourcePicoseconds, serverTimestamp, serverPicoseconds);
	}

	@Override
	public String toString() {
		return "DataValue(value=" + value + ", statusCode=" + statusCode + ", sourceTimestamp=" + sourceTimestamp
				+ ", sourcePicoseconds=" + sourcePicoseconds + ", serverTimestamp=" + serverTimestamp
				+ ", serverPicoseconds=" + serverPicoseconds + ")";
	}
}
