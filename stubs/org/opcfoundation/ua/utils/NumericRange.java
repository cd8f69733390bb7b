// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.utils;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;

/**
 * An index range of OPC UA: one "begin[:end]" per dimension, separated by commas, e.g. "1:3",
 * "5" or "1:3,0:2". Begin and end are inclusive. Immutable.
 */
public final class NumericRange {

	private final int[] begins;
	private final int[] ends;

	private NumericRange(int[] begins, int[] ends) {
		this.begins = begins;
		this.ends = ends;
	}

	/**
	 * Parses an index range; null or empty text gives null.
	 *
	 * @throws ServiceResultException Bad_IndexRangeInvalid if the text is not a valid range
	 */
	public static NumericRange parse(String s) throws ServiceResultException {
		if (s == null || s.trim().isEmpty())
			return null;
		final String[] dims = s.trim().split(",", -1);
		final int[] begins = new int[dims.length];
		final int[] ends = new int[dims.length];
		for (int i = 0; i < dims.length; i++) {
			final String d = dims[i].trim();
			final int colon = d.indexOf(':');
			try {
				if (colon < 0) {
					begins[i] = ends[i] = Integer.parseInt(d);
				} else {
					begins[i] = Integer.parseInt(d.substring(0, colon).trim());
					ends[i] = Integer.parseInt(d.substring(colon + 1).trim());
					if (ends[i] <= begins[i])
						throw new ServiceResultException(StatusCodes.Bad_IndexRangeInvalid,
								"The end of the range must be greater than its begin: " + s);
				}
			} catch (NumberFormatException e) {
				throw new ServiceResultException(StatusCodes.Bad_IndexRangeInvalid, "Invalid index range: " + s);
			}
			if (begins[i] < 0 || ends[i] < 0)
				throw new ServiceResultException(StatusCodes.Bad_IndexRangeInvalid, "Negative index in range: " + s);
		}
		return new NumericRange(begins, ends);
	}

	/** True for null or a range without dimensions. */
	public static boolean isNullOrEmpty(NumericRange range) {
		return range == null || range.begins.length == 0;
	}

	/** The text of the range; null for null. */
	public static String toString(NumericRange range) {
		return range == null ? null : range.toString();
	}

	public int getDimensions() {
		return begins.length;
	}

	/** The begin of the first dimension. */
	public int getBegin() {
		return getBegin(0);
	}

	/** The (inclusive) end of the first dimension. */
	public int getEnd() {
		return getEnd(0);
	}

	public int getBegin(int dimension) {
		return begins[dimension];
	}

	public int getEnd(int dimension) {
		return ends[dimension];
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NumericRange && java.util.Arrays.equals(begins, ((NumericRange) obj).begins)
				&& java.util.Arrays.equals(ends, ((NumericRange) obj).ends);
	}

	@Override
	public int hashCode() {
		return 31 * java.util.Arrays.hashCode(begins) + java.util.Arrays.hashCode(ends);
	}

	/** "1:3,0:2"; a dimension of one index is the index alone ("5"). */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < begins.length; i++) {
			if (i > 0)
				sb.append(',');
			sb.append(begins[i]);
			if (ends[i] != begins[i])
				sb.append(':').append(ends[i]);
		}
		return sb.toString();
	}
}
