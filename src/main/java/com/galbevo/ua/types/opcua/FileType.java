package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;

/**
 * The FileType is an ObjectType that exposes methods for accessing a file.
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11575")
public interface FileType extends BaseObjectType {
    /**
     * Name of the mandatory Size property, given in bytes as an UnsignedLong. The string must
     * match the component name in the type definition exactly.
     */
    public static final String SIZE = "Size";
    public static final String WRITABLE = "Writable";
    /**
     * This flag is per session user, unlike Writable, so a file can be Writable while UserWritable
     * is false for a given user.
     */
    public static final String USER_WRITABLE = "UserWritable";
    /**
     * OpenCount is an UnsignedShort, so it ranges from 0 to 65535. It counts the opens that are
     * current, not every open ever made.
     */
    public static final String OPEN_COUNT = "OpenCount";
    /**
     * The names from Open through SetPosition identify Methods, not properties. Open returns the
     * file handle that Close, Read, Write, GetPosition and SetPosition take.
     */
    public static final String OPEN = "Open";
    public static final String CLOSE = "Close";
    /**
     * A Read near the end of the file may return fewer bytes than the requested length, so a short
     * result does not by itself mean a failure.
     */
    public static final String READ = "Read";
    public static final String WRITE = "Write";
    public static final String GET_POSITION = "GetPosition";
    public static final String SET_POSITION = "SetPosition";

    /**
     * The Node responsible for reflecting and setting the value of the "Size"
     * elementary Property.
     */
    @Mandatory
    UaProperty getSizeNode();

    /**
     * The size of the file in bytes.
     */
    @Mandatory
    UnsignedLong getSize();

    /**
     * The size of the file in bytes.
     */
    @Mandatory
    void setSize(UnsignedLong value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "Writable" elementary Property.
     */
    @Mandatory
    UaProperty getWritableNode();

    /**
     * Whether the file is writable.
     */
    @Mandatory
    Boolean isWritable();

    /**
     * Whether the file is writable.
     */
    @Mandatory
    void setWritable(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "UserWritable" elementary Property.
     */
    @Mandatory
    UaProperty getUserWritableNode();

    /**
     * Whether the current session user is allowed to write to the file.
     */
    @Mandatory
    Boolean isUserWritable();

    /**
     * Whether the current session user is allowed to write to the file.
     */
    @Mandatory
    void setUserWritable(Boolean value) throws StatusException;

    /**
     * The Node responsible for reflecting and setting the value of the
     * "OpenCount" elementary Property.
     */
    @Mandatory
    UaProperty getOpenCountNode();

    /**
     * The number of times the file is currently opened.
     */
    @Mandatory
    UnsignedShort getOpenCount();

    /**
     * The number of times the file is currently opened.
     */
    @Mandatory
    void setOpenCount(UnsignedShort value) throws StatusException;

    /**
     * An executable Method Node to open the file in the given mode. Returns
     * the file handle.
     */
    UnsignedInteger open(UnsignedByte mode) throws StatusException, ServiceException;

    /**
     * An executable Method Node to close the file.
     */
    void close(UnsignedInteger fileHandle) throws StatusException, ServiceException;

    /**
     * An executable Method Node to read from the file. The returned data at
     * end of file may be shorter than the requested length.
     */
    byte[] read(UnsignedInteger fileHandle, Integer length) throws StatusException, ServiceException;

    /**
     * An executable Method Node to write to the file.
     */
    void write(UnsignedInteger fileHandle, byte[] data) throws StatusException, ServiceException;

    /**
     * An executable Method Node to get the position of the file handle.
     */
    UnsignedLong getPosition(UnsignedInteger fileHandle) throws StatusException, ServiceException;

    /**
     * An executable Method Node to set the position of the file handle.
     */
    void setPosition(UnsignedInteger fileHandle, UnsignedLong position) throws StatusException, ServiceException;
}
