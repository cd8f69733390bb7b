package com.galbevo.ua;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.core.Attributes;

/**
 * Attribute Write Access types
 */
public enum WriteAccess {
	/**
	 * Each constant pairs a WriteMask bit position with the attribute it guards. The bit numbers
	 * run 0 to 20 and must stay unique, because getValue derives the mask bit from them.
	 */
	AccessLevel(0, Attributes.AccessLevel),
	ArrayDimensions(1, Attributes.ArrayDimensions),
	BrowseName(2, Attributes.BrowseName),
	ContainsNoLoops(3, Attributes.ContainsNoLoops),
	DataType(4, Attributes.DataType),
	Description(5, Attributes.Description),
	DisplayName(6, Attributes.DisplayName),
	EventNotifier(7, Attributes.EventNotifier),
	Executable(8, Attributes.Executable),
	Historizing(9, Attributes.Historizing),
	InverseName(10, Attributes.InverseName),
	IsAbstract(11, Attributes.IsAbstract),
	MinimumSamplingInterval(12, Attributes.MinimumSamplingInterval),
	NodeClass(13, Attributes.NodeClass),
	NodeId(14, Attributes.NodeId),
	Symmetric(15, Attributes.Symmetric),
	UserAccessLevel(16, Attributes.UserAccessLevel),
	UserExecutable(17, Attributes.UserExecutable),
	UserWriteMask(18, Attributes.UserWriteMask),
	ValueRank(19, Attributes.ValueRank),
	WriteMask(20, Attributes.WriteMask);

	public static final EnumSet<WriteAccess> ALL = EnumSet.allOf(WriteAccess.class);

	public static final EnumSet<WriteAccess> NONE = EnumSet.noneOf(WriteAccess.class);

	private static final Map<UnsignedInteger, WriteAccess> byAttributeId;

	static {
		// Reverse lookup from attribute id to constant, used by valueOf.
		byAttributeId = new HashMap<>();
		for (WriteAccess value : WriteAccess.values()) {
			byAttributeId.put(value.getAttributeId(), value);
		}
	}

	/**
	 * Get the bit mask of the given write access values.
	 * 
	 * @param writeAccess
	 *            the enum values to be ORed to a single value.
	 * @return UnsignedInteger value that is the bitwise OR of the values.
	 */
	public static UnsignedInteger getMask(Collection<WriteAccess> writeAccess) {
		// A null or empty collection gives mask 0. For example, BrowseName (bit 2) and DisplayName
		// (bit 6) give 4 | 64 = 68.
		int value = 0;
		if (writeAccess != null) {
			for (WriteAccess wa : writeAccess) {
				value |= wa.getValue();
			}
		}
		return UnsignedInteger.getFromBits(value);
	}

	/**
	 * Get the bit mask of the given write access values.
	 * 
	 * @param writeAccess
	 *            the enum values to be ORed to a single value.
	 * @return UnsignedInteger value that is the bitwise OR of the values.
	 */
	public static UnsignedInteger getMask(WriteAccess... writeAccess) {
		int value = 0;
		for (WriteAccess wa : writeAccess) {
			value |= wa.getValue();
		}
		return UnsignedInteger.getFromBits(value);
	}

	/**
	 * Get a composite enum set by checking the bits from the int WriteMask
	 * 
	 * @param mask
	 *            an int mask
	 * @return the enum set
	 */
	public static EnumSet<WriteAccess> getSet(int mask) {
		final List<WriteAccess> set = new ArrayList<>();
		// Bits above 20 have no constant and are ignored, so getSet(68) yields BrowseName and
		// DisplayName.
		for (WriteAccess wa : WriteAccess.values()) {
			if ((mask & wa.getValue()) == wa.getValue()) {
				set.add(wa);
			}
		}
		// EnumSet.copyOf throws IllegalArgumentException for an empty collection that is not an
		// EnumSet, so the empty case is built separately.
		if (set.isEmpty()) {
			return EnumSet.noneOf(WriteAccess.class);
		}
		return EnumSet.copyOf(set);
	}

	/**
	 * Get a composite enum set by checking the bits from the int WriteMask
	 * 
	 * @param mask
	 *            an int mask
	 * @return the enum set
	 */
	public static EnumSet<WriteAccess> getSet(UnsignedInteger mask) {
		// The unsigned value is read as a signed int, and only its low 21 bits are examined.
		return getSet(mask.intValue());
	}

	/**
	 * Get the WriteAccess values that can be used for writing the given
	 * attributes.
	 * <p>
	 * The Value attribute has no corresponding WriteAccess constant, so it is
	 * skipped.
	 * </p>
	 * 
	 * @param attributeList
	 *            the attribute ids
	 * @return a new set of the WriteAccess values that correspond to the
	 *         attributes other than Value
	 */
	public static EnumSet<WriteAccess> getSupportedWriteAccess(UnsignedInteger... attributeList) {
		EnumSet<WriteAccess> r = EnumSet.noneOf(WriteAccess.class);
		if (attributeList != null)
			for (UnsignedInteger attributeId : attributeList) {
				if (!Attributes.Value.equals(attributeId)) {
					r.add(valueOf(attributeId));
				}
			}
		return r;
	}

	/**
	 * Check, whether the user has write access to the attribute.
	 * 
	 * @param wa
	 *            the set of write access flags
	 * @param attributeId
	 *            the attribute id
	 * @return true, if the attribute can be written with the wa information
	 */
	public static boolean hasAccessToAttribute(EnumSet<WriteAccess> wa, UnsignedInteger attributeId) {
		// Attributes without a constant, such as Value, look up null, and EnumSet.contains(null)
		// gives false for them.
		return wa.contains(WriteAccess.valueOf(attributeId));
	}

	/**
	 * Get the WriteAccess value that would be needed for writing this
	 * attribute.
	 * 
	 * @param attributeId
	 *            the attribute id
	 * @return the WriteAccess flag that corresponds to the attribute, or null
	 *         if there is none (for example for Value).
	 * @see #getSupportedWriteAccess(UnsignedInteger...)
	 * @see Attributes
	 */
	public static WriteAccess valueOf(UnsignedInteger attributeId) {
		return byAttributeId.get(attributeId);
	}

	private final UnsignedInteger attributeId;

	private final int bitNr;

	private WriteAccess(int bitNr, UnsignedInteger attributeId) {
		this.bitNr = bitNr;
		this.attributeId = attributeId;
	}

	/**
	 * @return the attributeId
	 */
	public final UnsignedInteger getAttributeId() {
		return attributeId;
	}

	/**
	 * @return the bitNr
	 */
	public final int getBitNr() {
		return bitNr;
	}

	public final int getValue() {
		// For example, ValueRank has bitNr 19, which gives 1 << 19 = 524288.
		return 1 << bitNr;
	};
}
