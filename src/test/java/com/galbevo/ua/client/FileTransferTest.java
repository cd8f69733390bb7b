/*
 * Puts a FileTypeNode backed by a temporary file into the sample server's Objects folder and
 * drives it from a client through the FileType methods. open returns a handle that read, write,
 * getPosition, setPosition and close take. OpenCount, Writable and Size are read as properties.
 * The server node and the file are shared by both tests, so each test sets the writable flag it
 * needs before relying on it.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedLong;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.Identifiers;
import org.opcfoundation.ua.core.StatusCodes;

import com.galbevo.ua.FileTypeOpenMode;
import com.galbevo.ua.MethodCallStatusException;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.types.opcua.client.FileTypeImpl;
import com.galbevo.ua.types.opcua.server.FileTypeNode;

/** A file on the server read and written by a client through the FileType methods. */
public class FileTransferTest {

	private static SampleServerFixture fixture;
	private static UaClient client;
	private static File file;
	private static FileTypeNode fileNode;

	@BeforeClass
	public static void start() throws Exception {
		fixture = new SampleServerFixture();
		// The content is 11 bytes of UTF-8, and every offset and size checked below is counted in
		// that text.
		file = File.createTempFile("filetransfer", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "Hello, file".getBytes(StandardCharsets.UTF_8));
		fileNode = fixture.nm.createInstance(FileTypeNode.class, "TheFile", fixture.id("TheFile"));
		fileNode.setFile(file);
		// The node is linked under Objects before the client connects, so the client can find it
		// by id.
		fixture.server.getNodeManagerRoot().getObjectsFolder().addReference(fileNode, Identifiers.Organizes, false);
		client = fixture.connect();
	}

	@AfterClass
	public static void stop() {
		if (client != null)
			client.disconnect();
		if (fixture != null)
			fixture.close();
	}

	/**
	 * Fetches the node each time as the client-side FileTypeImpl, whose methods call the server's
	 * FileType methods with the given handle.
	 */
	private static FileTypeImpl remoteFile() throws Exception {
		return client.getAddressSpace().getNode(fixture.id("TheFile"), FileTypeImpl.class);
	}

	@Test
	public void readAndWriteTheFile() throws Exception {
		FileTypeImpl remote = remoteFile();
		UnsignedInteger h = remote.open(FileTypeOpenMode.Read);
		assertEquals(UnsignedShort.valueOf(1), remote.readOpenCount());
		assertArrayEquals("Hello".getBytes(StandardCharsets.UTF_8), remote.read(h, 5));
		assertEquals(UnsignedLong.valueOf(5), remote.getPosition(h));
		// Position 7 is where "file" starts in "Hello, file", so a request for 100 bytes returns
		// only the 4 bytes left before the end.
		remote.setPosition(h, UnsignedLong.valueOf(7));
		assertArrayEquals("file".getBytes(StandardCharsets.UTF_8), remote.read(h, 100));
		remote.close(h);
		assertEquals(UnsignedShort.valueOf(0), remote.readOpenCount());

		// Writable is set on the server node directly, and the client reads it back as a property
		// before it opens the file for writing.
		fileNode.setCurrentWritable(true);
		assertEquals(Boolean.TRUE, remote.readWritable());
		// Append writes at the end, so the file grows from 11 to 12 bytes, which readSize then
		// reports.
		UnsignedInteger w = remote.open(FileTypeOpenMode.Write, FileTypeOpenMode.Append);
		remote.write(w, "!".getBytes(StandardCharsets.UTF_8));
		remote.close(w);
		assertEquals("Hello, file!", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertEquals(UnsignedLong.valueOf(12), remote.readSize());
	}

	@Test
	public void openRulesAndUnknownHandles() throws Exception {
		FileTypeImpl remote = remoteFile();
		fileNode.setCurrentWritable(false);
		try {
			remote.open(FileTypeOpenMode.Write);
			fail("write open of a read-only file");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_NotWritable, e.getStatusCode().getValue());
		}
		fileNode.setCurrentWritable(true);
		// An open read handle blocks writing with the same Bad_NotWritable status as the read-only
		// flag, even though the file is now writable.
		UnsignedInteger r = remote.open(FileTypeOpenMode.Read);
		try {
			remote.open(FileTypeOpenMode.Write);
			fail("write open while the file is open");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_NotWritable, e.getStatusCode().getValue());
		}
		remote.close(r);
		try {
			// A closed handle is no longer known to the server, so reading with it fails as an
			// invalid argument.
			remote.read(r, 1);
			fail("read with a closed handle");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_InvalidArgument, e.getStatusCode().getValue());
		}
		UnsignedInteger w = remote.open(FileTypeOpenMode.Write);
		try {
			// An open write handle blocks reading with Bad_NotReadable. The final close leaves no
			// handle open for the other test.
			remote.open(FileTypeOpenMode.Read);
			fail("read open while the file is written");
		} catch (MethodCallStatusException e) {
			assertEquals(StatusCodes.Bad_NotReadable, e.getStatusCode().getValue());
		}
		remote.close(w);
	}
}
