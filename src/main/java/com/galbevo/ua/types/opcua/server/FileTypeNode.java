/*
 * Serves a local file through the node's Open, Read, Write, GetPosition, SetPosition and Close
 * handlers, which take the session from the service context and forward to synchronized public
 * methods. Open streams are tracked per session in a map from numeric handle to RandomAccessFile,
 * so a handle works only for the session that opened it. A write open needs no other handle open,
 * and while it lasts every further open is refused. After each open, close and write the OpenCount
 * and Size properties are refreshed from the tracked handles and the file on disk. open needs
 * setFile to have been called first.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.FileTypeOpenMode;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.server.NodeManagerUaNode;
import com.galbevo.ua.server.ServiceContext;
import com.galbevo.ua.server.Session;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.opcfoundation.ua.builtintypes.DataValue;
import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.DiagnosticInfo;
import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.builtintypes.UnsignedByte;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.builtintypes.Variant;
import org.opcfoundation.ua.core.StatusCodes;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=11575")
public class FileTypeNode extends FileTypeNodeBase {

    /**
     * Static, so one sequence is shared by all instances; nextHandle pre-increments it, so the
     * first handle issued is 1.
     */
    private static long handleCounter = 0;
    private static Logger logger = Logger.getLogger(FileTypeNode.class);
    /**
     * Null until setFile; checkFileExists reports that as Bad_NotFound.
     */
    private File file;
    // for each session is a map of open files with the handle as the key
    private Map<Session, Map<Long, RandomAccessFile>> openFiles = null;
    /**
     * True from a successful write-mode open until a close; open refuses every request while it is
     * set.
     */
    private boolean writing;

    protected FileTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId, QualifiedName browseName, LocalizedText displayName) {
        super(nodeManager, nodeId, browseName, displayName);
    }

    /**
     * Publishes an OpenCount of 0 and a Writable of false before the base class finishes;
     * setCurrentWritable(false) never touches the file, so this works before setFile.
     */
    @Override
    public void afterCreate() {
        // Initialize the root node version property
        initNodeVersion();
        try {
            updateOpenCount();
            setCurrentWritable(false);
        } catch (StatusException e) {
            // Should never happen
            throw new RuntimeException(e);
        }
        super.afterCreate();
    }

    /**
     * Removes the handle from the caller's session map and prunes empty maps; with no map or an
     * unknown handle it returns without updating OpenCount or Size.
     */
    public synchronized void close(Session session, Long handle) throws StatusException {
        final Map<Long, RandomAccessFile> map = getSessionFiles(session, false);
        if (map == null)
            return;
        final RandomAccessFile raf = map.remove(handle);
        if (map.isEmpty()) {
            openFiles.remove(session);
            if (openFiles.isEmpty())
                openFiles = null;
        }
        // Unknown handles are ignored
        if (raf == null)
            return;
        // A failure while closing the stream is swallowed because the handle is already gone from
        // the map.
        try {
            raf.close();
        } catch (final IOException e) {
        }
        // Cleared on any close; this is sound because while writing is true the writer is the only
        // open handle.
        writing = false;
        updateOpenCount();
        updateFileSize();
    }

    /**
     * Sums the handles of all sessions; 0 when openFiles is null.
     */
    public synchronized int getCurrentOpenCount() {
        int count = 0;
        if (openFiles != null)
            for (final Map<Long, RandomAccessFile> map : openFiles.values())
                count += map.size();
        return count;
    }

    /**
     * A handle this session did not open gives Bad_InvalidArgument through getRandomAccessFile.
     */
    public synchronized long getCurrentPosition(Session session, Long handle)
            throws StatusException {
        final RandomAccessFile rf = getRandomAccessFile(session, handle);
        try {
            return rf.getFilePointer();
        } catch (final IOException e) {
            throw new StatusException(StatusCodes.Bad_UnexpectedError);
        }
    }

    /**
     * Reads the length from disk on each call.
     */
    public synchronized long getCurrentSize() throws StatusException {
        checkFileExists();
        return file.length();
    }

    /**
     * Converts the file's modification time in milliseconds to a DateTime through a Calendar.
     */
    public synchronized DateTime getCurrentTimestamp() throws StatusException {
        checkFileExists();
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(file.lastModified());
        return new DateTime(cal);
    }

    public synchronized File getFile() {
        return file;
    }

    /**
     * Returns the source timestamp last stored on the Size node by setSize, not a fresh read from
     * disk; after a failed lookup in updateFileSize it is DateTime.MIN_VALUE.
     */
    public DateTime getTimestamp() throws StatusException {

        final DataValue dv = getSizeNode().getValue();
        return dv.getSourceTimestamp();
    }

    /**
     * Boolean.TRUE.equals treats null or any value other than TRUE as false.
     */
    public synchronized boolean isCurrentWritable() {
        return Boolean.TRUE.equals(isWritable());
    }

    public synchronized boolean isWriting() {
        return writing;
    }

    public synchronized Long open(Session session, Set<FileTypeOpenMode> mode)
            throws StatusException {
        if (logger.isDebugEnabled())
            logger.debug("open: mode=" + Arrays.toString(mode.toArray()));

        // Only the Write flag picks the access mode. Example: with one reader open a second read
        // open succeeds but a write open fails with Bad_NotWritable; with a writer open a read
        // open fails with Bad_NotReadable.
        final boolean writeMode = mode.contains(FileTypeOpenMode.Write);

        // Refuse when the file is open for writing, or when writing is
        // requested while the file is already open
        if (isWriting() || writeMode && getCurrentOpenCount() > 0)
            throw new StatusException(writeMode
                    ? StatusCodes.Bad_NotWritable
                    : StatusCodes.Bad_NotReadable,
                    new DiagnosticInfo("File already open.", null, null, null,
                            null, null, null));

        // Check writable if writeMode
        if (writeMode && !isCurrentWritable())
            throw new StatusException(StatusCodes.Bad_NotWritable,
                    new DiagnosticInfo("File not Writable", null, null, null,
                            null, null, null));

        try {
            if (logger.isDebugEnabled())
                logger.debug("open: " + file.getPath()
                        + " file.exists=" + file.exists());
            // EraseExisting deletes the file first, so an EraseExisting plus Write open starts
            // from a new, empty file.
            final String accessMode = writeMode ? "rw" : "r";
            // ERASE
            if (mode.contains(FileTypeOpenMode.EraseExisting) && file.exists())
                file.delete();
            if (file.exists())
                logger.debug("open: file.canWrite=" + file.canWrite());
            // Mode "r" on an absent file throws FileNotFoundException, ending as Bad_NotFound,
            // while "rw" creates the file.
            final RandomAccessFile rf = new RandomAccessFile(file, accessMode);
            // Append moves the pointer to the current end once; if that seek fails the pointer
            // stays at 0.
            if (mode.contains(FileTypeOpenMode.Append)) {
                try {
                    rf.seek(rf.length());
                } catch (final IOException e) {
                }
            }
            // Register the opened file under a new handle for this session
            final Map<Long, RandomAccessFile> map = getSessionFiles(session, true);
            // Handles keep counting up and are not reused after close.
            final Long handle = nextHandle();
            map.put(handle, rf);
            // Set only after the stream opened, so a failed open leaves writing unchanged.
            writing = writeMode;
            updateOpenCount();
            return handle;
        } catch (final FileNotFoundException e) {
            // RandomAccessFile also throws this for a directory or a file it cannot open with the
            // requested access, so those cases also become Bad_NotFound.
            throw new StatusException(StatusCodes.Bad_NotFound);
        }
    }

    public synchronized byte[] read(Session session, Long handle, int length)
            throws StatusException {
        final RandomAccessFile rf = getRandomAccessFile(session, handle);
        // Negative lengths are refused before any I/O.
        if (length < 0)
            throw new StatusException(StatusCodes.Bad_InvalidArgument);
        try {
            // Clamps the request to the bytes left after the pointer: length 100 at position 90 of
            // a 120-byte file returns 30 bytes, and at or past the end an empty array.
            final long remaining = Math.max(0, rf.length() - rf.getFilePointer());
            if (length > remaining)
                length = (int) remaining;
            final byte[] data = new byte[length];
            rf.read(data);
            return data;
        } catch (final IOException e) {
            throw new StatusException(StatusCodes.Bad_UnexpectedError);
        }
    }

    public synchronized void setCurrentPosition(Session session, Long handle,
            long position) throws StatusException {
        final RandomAccessFile rf = getRandomAccessFile(session, handle);
        try {
            // Positions past the end are clamped to the length, so 500 on a 120-byte file seeks to
            // 120; a negative position makes seek throw, reported as Bad_UnexpectedError.
            rf.seek(Math.min(rf.length(), position));
        } catch (final IOException e) {
            throw new StatusException(StatusCodes.Bad_UnexpectedError);
        }
    }

    public synchronized void setCurrentWritable(boolean writable)
            throws StatusException {
        if (logger.isDebugEnabled())
            logger.debug("setWritable: " + writable);
        // The disk permission is changed only when enabling and the file exists; disabling only
        // updates the Writable property and leaves the file's permissions as they are.
        if (writable && file.exists() && !file.setWritable(writable))
            throw new StatusException(
                    "Cannot set the file Writable, file=" + file,
                    StatusCodes.Bad_NotWritable);

        setWritable(writable);
    }

    /**
     * Refreshes the Size property at once; handles already open keep the streams they were opened
     * with.
     */
    public synchronized void setFile(File file) {
        this.file = file;
        updateFileSize();
        if (logger.isDebugEnabled())
            logger.debug("setFile: " + file.getPath()
                    + " canWrite=" + file.canWrite());
    }

    /**
     * The source timestamp carries the given file timestamp and the server timestamp is the
     * current time.
     */
    public void setSize(UnsignedLong size, StatusCode statusCode, DateTime timestamp) {
        if (logger.isDebugEnabled())
            logger.debug("setSize(" + size
                    + ", " + statusCode
                    + ", " + timestamp);
        try {
            getSizeNode().setValue(new DataValue(new Variant(size), statusCode,
                    timestamp, DateTime.currentTime()));
        } catch (final StatusException e) {
            // Should never happen when the modified variable is created
            // correctly.
            throw new RuntimeException(e);
        }
    }

    /**
     * When the file is unset or missing, size stays null and the Size node gets the exception's
     * status code with DateTime.MIN_VALUE as timestamp.
     */
    public void updateFileSize() {
        if (logger.isDebugEnabled())
            logger.debug("updateFileSize");
        UnsignedLong size = null;
        DateTime timestamp;
        StatusCode statusCode;
        try {
            size = UnsignedLong.valueOf(getCurrentSize());
            timestamp = getCurrentTimestamp();
            statusCode = StatusCode.GOOD;
        } catch (final StatusException e) {
            statusCode = e.getStatusCode();
            timestamp = DateTime.MIN_VALUE;
        }
        setSize(size, statusCode, timestamp);
    }

    /**
     * Writes at the handle's current position and refreshes Size after each write; a handle opened
     * without Write has an "r" stream, so its writes fail and come back as Bad_NotWritable.
     */
    public synchronized void write(Session session, Long handle, byte[] data)
            throws StatusException {
        final RandomAccessFile rf = getRandomAccessFile(session, handle);
        try {
            rf.write(data);
            updateFileSize();
        } catch (final IOException e) {
            // Any I/O failure is reported as not writable
            throw new StatusException(StatusCodes.Bad_NotWritable, e);
        }
    }

    /**
     * With createIfMissing false it returns null while no file is open at all. With true it creates
     * the outer and per-session maps as needed.
     */
    private synchronized Map<Long, RandomAccessFile> getSessionFiles(
            Session session, boolean createIfMissing) {
        if (openFiles == null) {
            if (!createIfMissing)
                return null;
            openFiles = new HashMap<Session, Map<Long, RandomAccessFile>>();
        }
        Map<Long, RandomAccessFile> files = openFiles.get(session);
        if (files == null) {
            files = new HashMap<Long, RandomAccessFile>();
            openFiles.put(session, files);
        }
        return files;
    }

    private synchronized Long nextHandle() {
        return ++handleCounter;
    }

    protected void checkFileExists() throws StatusException {
        if (file == null || !file.exists())
            throw new StatusException(StatusCodes.Bad_NotFound);
    }

    /**
     * Lookups are scoped to the session, so another session's handle is treated as unknown.
     */
    protected RandomAccessFile getRandomAccessFile(Session session, Long handle) throws StatusException {
        final Map<Long, RandomAccessFile> sessionFiles = getSessionFiles(session, false);
        final RandomAccessFile raf = sessionFiles == null ? null : sessionFiles.get(handle);
        if (raf == null)
            throw new StatusException(StatusCodes.Bad_InvalidArgument);
        return raf;
    }

    /**
     * Each handler widens the UInt32 handle to a Long so it matches the keys that open hands out.
     */
    @Override
    protected void onClose(ServiceContext serviceContext, UnsignedInteger fileHandle) throws StatusException {
        close(serviceContext.getSession(), fileHandle.longValue());
    }

    @Override
    protected UnsignedLong onGetPosition(ServiceContext serviceContext, UnsignedInteger fileHandle)
            throws StatusException {
        return UnsignedLong.valueOf(getCurrentPosition(serviceContext.getSession(), fileHandle.longValue()));
    }

    /**
     * FileTypeOpenMode.getSet turns the mode byte into the flag set that open checks.
     */
    @Override
    protected UnsignedInteger onOpen(ServiceContext serviceContext, UnsignedByte mode)
            throws StatusException {
        if (logger.isDebugEnabled())
            logger.debug("onOpen: " + getFile());
        final UnsignedInteger fileHandle = UnsignedInteger
                .valueOf(open(serviceContext.getSession(), FileTypeOpenMode.getSet(mode)));
        if (logger.isDebugEnabled())
            logger.debug("onOpen: fileHandle=" + fileHandle);
        return fileHandle;
    }

    @Override
    protected byte[] onRead(ServiceContext serviceContext, UnsignedInteger fileHandle, Integer length)
            throws StatusException {
        return read(serviceContext.getSession(), fileHandle.longValue(), length);
    }

    @Override
    protected void onSetPosition(ServiceContext serviceContext, UnsignedInteger fileHandle, UnsignedLong position)
            throws StatusException {
        setCurrentPosition(serviceContext.getSession(), fileHandle.longValue(), position.longValue());
    }

    @Override
    protected void onWrite(ServiceContext serviceContext, UnsignedInteger fileHandle, byte[] data)
            throws StatusException {
        write(serviceContext.getSession(), fileHandle.longValue(), data);
    }

    /**
     * Publishes the total across all sessions as a UInt16, not the count for one session.
     */
    protected void updateOpenCount() throws StatusException {
        setOpenCount(UnsignedShort.valueOf(getCurrentOpenCount()));
    }
}
