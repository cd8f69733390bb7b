package com.galbevo.ua;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import org.opcfoundation.ua.builtintypes.UnsignedByte;

/**
 * Contains the bit fields of the EventNotifier values.
 * <p>
 * This implementation does not currently support the reserved bits.
 */
public enum EventNotifierClass {
	/**
	 * Specifies whether the history of events can be read.
	 */
	HistoryRead(2),
	/**
	 * Specifies whether the history of events can be updated.
	 */
	HistoryWrite(3),
	/**
	 * Specifies whether the node can be subscribed to.
	 */
	SubscribeToEvents(0),

	;

	/**
	 * An EnumSet of all flags
	 */
	public static EnumSet<EventNotifierClass> ALL = EnumSet.allOf(EventNotifierClass.class);
	/**
	 * An empty EnumSet of EventNotifierFlags
	 */
	public static EnumSet<EventNotifierClass> NONE = EnumSet.noneOf(EventNotifierClass.class);

	/**
	 * Gets the bit mask corresponding to the enumeration values in the provided collection.
	 * 
	 * @param flags
	 *            the flags to process
	 * @return the bit mask
	 * @see #getMask(EventNotifierClass...)
	 */
	public static UnsignedByte getMask(Collection<EventNotifierClass> flags) {
		byte rval = 0;
		for (EventNotifierClass ef : flags) {
			// Each flag stays within bits 0..7, so the OR fits in the byte. For example,
			// SubscribeToEvents and HistoryRead give 1 | 4 = 5.
			rval |= ef.getValue();
		}
		return UnsignedByte.getFromBits(rval);
	}

	/**
	 * Gets the bit mask corresponding to the enumeration values provided.
	 * 
	 * @param flags
	 *            the flags to process
	 * @return the bit mask
	 * @see #getMask(Collection)
	 */
	public static UnsignedByte getMask(EventNotifierClass... flags) {
		byte rval = 0;
		for (EventNotifierClass ef : flags) {
			rval |= ef.getValue();
		}
		return UnsignedByte.getFromBits(rval);
	}

	/**
	 * Converts the given bit mask into a set of flags represented by the {@link EventNotifierClass}
	 * 
	 * @param value
	 *            the bit mask to decode
	 * @return the set of flags defined by the bit mask
	 */
	public static EnumSet<EventNotifierClass> getSet(byte value) {
		List<EventNotifierClass> flags = new ArrayList<>();
		for (EventNotifierClass ef : values()) {
			// Bits with no matching flag are ignored. For example, 5 decodes to {HistoryRead,
			// SubscribeToEvents}.
			if ((value & ef.getValue()) == ef.getValue())
				flags.add(ef);
		}
		if (flags.isEmpty()) {
			// Returns a new empty set when no known bit is set.
			return EnumSet.noneOf(EventNotifierClass.class);
		}
		return EnumSet.copyOf(flags);
	}

	/**
	 * Converts the given bit mask value into a set of flags represented by the {@link EventNotifierClass}
	 * 
	 * @param mask
	 *            the mask to use
	 * @return the set of flags defined by the mask
	 */
	public static EnumSet<EventNotifierClass> getSet(UnsignedByte mask) {
		return getSet(mask.byteValue());
	}

	/**
	 * The bit to set for the field
	 */
	private int bitNr;

	private EventNotifierClass(int bitNr) {
		// This check keeps every value inside the 8-bit EventNotifier mask that getMask builds.
		if (bitNr < 0 || bitNr > 7)
			throw new IllegalArgumentException("bitNr must be between 0 and 7");
		this.bitNr = bitNr;
	}

	/**
	 * Gets the bit number of this field.
	 * 
	 * @return the bit number in the 8-bit bit mask, where the <i>bitNr</i> must be between 0 and 7.
	 */
	public final int getBitNr() {
		return this.bitNr;
	}

	/**
	 * Gets the value of the field for the bit mask - 1 in the bit specified by <i>bitNr</i>, 0 elsewhere.
	 * 
	 * @return the value 2^(bitNr)
	 */
	public final int getValue() {
		// For example, bit 3 (HistoryWrite) gives 8.
		return 1 << this.bitNr;
	}
}
