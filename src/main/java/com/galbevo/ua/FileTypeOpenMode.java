package com.galbevo.ua;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.opcfoundation.ua.builtintypes.UnsignedByte;

/**
 * Contains the bit fields for defining the file access mode.
 */
public enum FileTypeOpenMode {
    /**
     * Append
     */
    Append(0x08),
    /**
     * Erase Existing
     */
    EraseExisting(0x04),
    /**
     * Read
     */
    Read(0x01),
    /**
     * Write
     */
    Write(0x02);

    /**
     * Converts the given bit mask value into a set of flags represented by the {@link FileTypeOpenMode}
     *
     * @param value the bit mask to decode
     * @return the set of flags defined by the bit mask
     */
    public static EnumSet<FileTypeOpenMode> getSet(int value) {
        List<FileTypeOpenMode> flags = new ArrayList<>();
        for (FileTypeOpenMode ef : values()) {
            // Each flag is a single bit, so a mask of 0x03 decodes to {Read, Write}. Bits above
            // 0x08 match no flag and are ignored.
            if ((value & ef.value) == ef.value) {
                flags.add(ef);
            }
        }
        return flags.isEmpty() ? EnumSet.noneOf(FileTypeOpenMode.class) : EnumSet.copyOf(flags);
    }

    /**
     * Converts the given bit mask value into a set of flags represented by the {@link FileTypeOpenMode}
     *
     * @param mask the mask to use
     * @return the set of flags defined by the mask
     */
    public static EnumSet<FileTypeOpenMode> getSet(UnsignedByte mask) {
        return getSet(mask.intValue());
    }

    /**
     * Gets the bitmask corresponding to the enumeration values in the provided {@link EnumSet}
     *
     * @param flags the flags to process
     * @return the bit mask
     */
    public static UnsignedByte getValue(EnumSet<FileTypeOpenMode> flags) {
        int rval = 0;
        for (FileTypeOpenMode ef : flags) {
            // The flags are distinct bits, so duplicates and order do not change the result. For
            // example, Read, Write and Append give 0x0B.
            rval |= ef.value;
        }
        return UnsignedByte.valueOf(rval);
    }

    /**
     * Gets the bitmask corresponding to the enumeration values provided.
     *
     * @param flags the flags to process
     * @return the bit mask
     */
    public static UnsignedByte getValue(FileTypeOpenMode... flags) {
        int rval = 0;
        for (FileTypeOpenMode ef : flags) {
            rval |= ef.value;
        }
        return UnsignedByte.valueOf(rval);
    }

    /**
     * A single bit between 0x01 and 0x08, so any combination fits in an UnsignedByte.
     */
    private int value;

    private FileTypeOpenMode(int value) {
        this.value = value;
    }

    /**
     * Gets the bitmask value of this field.
     *
     * @return the bitmask value
     */
    public final UnsignedByte getValue() {
        return UnsignedByte.valueOf(this.value);
    }
}
