// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.builtintypes;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * OPC UA DateTime: the number of 100 nanosecond ticks since 1601-01-01T00:00:00Z. Immutable.
 */
public final class DateTime implements Comparable<DateTime> {

	/** Milliseconds from 1601-01-01 to 1970-01-01. */
	private static final long EPOCH_OFFSET_MILLIS = 11644473600000L;
	private static final long TICKS_PER_MILLI = 10000L;
	private static final long EPOCH_OFFSET_SECONDS = EPOCH_OFFSET_MILLIS / 1000;

	public static final DateTime MIN_VALUE = new DateTime(0L);
	public static final DateTime MAX_VALUE = new DateTime(Long.MAX_VALUE);

	private final long value;

	/** The current time. */
	public DateTime() {
		this(ticksOf(Instant.now()));
	}

	/** @param value ticks (100 ns) since 1601-01-01 UTC */
	public DateTime(long value) {
		this.value = value;
	}

	public DateTime(Calendar calendar) {
		this(calendar.getTimeInMillis() * TICKS_PER_MILLI + EPOCH_OFFSET_MILLIS * TICKS_PER_MILLI);
	}

	public static DateTime currentTime() {
		return new DateTime();
	}

	private static long ticksOf(Instant i) {
		return (i.getEpochSecond() + EPOCH_OFFSET_SECONDS) * 10000000L + i.getNano() / 100;
	}

	/**
	 * Parses an xsd:dateTime / ISO 8601 text such as "2015-06-19T12:00:00Z",
	 * "2015-06-19T12:00:00.1234567+02:00" or "2015-06-19T12:00:00" (taken as UTC).
	 */
	public static DateTime parseDateTime(String s) throws ParseException {
		if (s == null)
			throw new ParseException("null", 0);
		final String t = s.trim();
		try {
			return new DateTime(ticksOf(OffsetDateTime.parse(t).toInstant()));
		} catch (DateTimeParseException e) {
			// try the other forms
		}
		try {
			return new DateTime(ticksOf(LocalDateTime.parse(t).toInstant(ZoneOffset.UTC)));
		} catch (DateTimeParseException e) {
			// try the other forms
		}
		try {
			return new DateTime(ticksOf(LocalDate.parse(t).atStartOfDay().toInstant(ZoneOffset.UTC)));
		} catch (DateTimeParseException e) {
			throw new ParseException("Not a DateTime: " + s, e.getErrorIndex() < 0 ? 0 : e.getErrorIndex());
		}
	}

	/** The ticks (100 ns) since 1601-01-01 UTC. */
	public long getValue() {
		return value;
	}

	/** Milliseconds since 1601-01-01 UTC. */
	public long getMilliSeconds() {
		return value / TICKS_PER_MILLI;
	}

	/** Milliseconds since 1970-01-01 UTC. */
	public long getTimeInMillis() {
		return Math.floorDiv(value, TICKS_PER_MILLI) - EPOCH_OFFSET_MILLIS;
	}

	public GregorianCalendar getCalendar(TimeZone timeZone) {
		final GregorianCalendar c = new GregorianCalendar(timeZone);
		c.setTimeInMillis(getTimeInMillis());
		return c;
	}

	private Instant toInstant() {
		final long seconds = Math.floorDiv(value, 10000000L) - EPOCH_OFFSET_SECONDS;
		final long nanos = Math.floorMod(value, 10000000L) * 100;
		return Instant.ofEpochSecond(seconds, nanos);
	}

	@Override
	public int compareTo(DateTime o) {
		return Long.compare(value, o.value);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DateTime && ((DateTime) obj).value == value;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}

	/** ISO 8601 in UTC with 100 ns resolution, e.g. "2015-06-19T12:00:00.1234567Z". */
	@Override
	public String toString() {
		try {
			final Instant i = toInstant();
			final String base = OffsetDateTime.ofInstant(i, ZoneOffset.UTC).withNano(0).toLocalDateTime().toString();
			final String full = base.length() == 16 ? base + ":00" : base;
			return String.format("%s.%07dZ", full, i.getNano() / 100);
		} catch (RuntimeException e) {
			return Long.toString(value);
		}
	}
}
