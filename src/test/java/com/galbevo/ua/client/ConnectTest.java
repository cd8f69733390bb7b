/*
 * Starts one OPC UA server for the whole class on a free local port, offering None and
 * Basic128Rsa15 SignAndEncrypt with anonymous and user-name token policies, then drives clients
 * through connecting, disconnecting and failing cases against it. The server, both application
 * identities and the server's certificate validator are static and shared by all tests, so trust
 * granted to serverValidator in one test stays granted for any test run after it. Each call to the
 * client helper builds a new client with the shared client identity, the chosen security mode and
 * a 3000 ms timeout.
 */
package com.galbevo.ua.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opcfoundation.ua.core.ApplicationType;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.SecurityMode;

import com.galbevo.ua.ApplicationIdentity;
import com.galbevo.ua.PkiFileBasedCertificateValidator;
import com.galbevo.ua.SampleServerFixture;
import com.galbevo.ua.ServiceException;
import com.galbevo.ua.SessionActivationException;
import com.galbevo.ua.UaApplication.Protocol;
import com.galbevo.ua.UserIdentity;
import com.galbevo.ua.example.SampleConsole;
import com.galbevo.ua.server.ServerUserIdentity;
import com.galbevo.ua.server.Session;
import com.galbevo.ua.server.UaServer;
import com.galbevo.ua.server.UserValidator;

/** Connects to a server with None and Basic128Rsa15 SignAndEncrypt endpoints, anonymous and user name users. */
public class ConnectTest {

	/**
	 * The folder is created fresh for the class run and holds the validators' trust stores, so
	 * certificate trust written there does not carry over between runs.
	 */
	@ClassRule
	public static TemporaryFolder pki = new TemporaryFolder();

	/**
	 * Picked once when the class loads; url() and the server both use it.
	 */
	static int port = SampleServerFixture.freePort();
	static UaServer server;
	static PkiFileBasedCertificateValidator serverValidator;
	static ApplicationIdentity serverIdentity, clientIdentity;

	@BeforeClass
	public static void startServer() throws Exception {
		// Both identities come from the same fixture PKI directory, while trust decisions are kept
		// in the temporary folder.
		serverIdentity = SampleConsole.identity("SampleServer", ApplicationType.Server, SampleServerFixture.PKI);
		clientIdentity = SampleConsole.identity("SampleClient", ApplicationType.Client, SampleServerFixture.PKI);
		// The server's trust store lives under "server", apart from the client store under
		// "client" that the secure test creates.
		serverValidator = new PkiFileBasedCertificateValidator(new File(pki.getRoot(), "server").getPath());
		server = new UaServer();
		server.setApplicationIdentity(serverIdentity);
		server.setCertificateValidator(serverValidator);
		server.setPort(Protocol.OpcTcp, port);
		server.setServerName("Connect");
		server.setUseLocalhost(true);
		server.setSecurityModes(new SecurityMode[] { SecurityMode.NONE, SecurityMode.BASIC128RSA15_SIGN_ENCRYPT });
		server.addUserTokenPolicy(UserTokenPolicy.ANONYMOUS);
		server.addUserTokenPolicy(UserTokenPolicy.SECURE_USERNAME_PASSWORD);
		// Accepts any anonymous user, or the user name "user" with password "secret"; ("user",
		// "wrong") returns false, which the user-name test expects to surface as a
		// SessionActivationException.
		server.setUserValidator(new UserValidator() {
			@Override
			public boolean onValidate(Session session,
					ServerUserIdentity user) {
				return user.getType() == UserTokenType.Anonymous
						|| (user.getType() == UserTokenType.UserName && "user".equals(user.getName())
								&& "secret".equals(user.getPassword()));
			}

			// Validation errors are ignored here; the tests only check what the client sees.
			@Override
			public void onValidationError(Session session,
					UserIdentityToken token, Exception e) {
			}
		});
		server.init();
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.shutdown(0, "test done");
	}

	static UaClient client(String url, SecurityMode mode) throws Exception {
		UaClient client = new UaClient(url);
		client.setApplicationIdentity(clientIdentity);
		client.setSecurityMode(mode);
		// Bounds each connect attempt, which matters for the URL on a port where no server
		// listens.
		client.setTimeout(3000);
		return client;
	}

	static String url() {
		return "opc.tcp://localhost:" + port + "/Connect";
	}

	@Test
	public void connectsDisconnectsAndReconnects() throws Exception {
		UaClient client = client(url(), SecurityMode.NONE);
		client.connect();
		assertTrue(client.isConnected());
		client.disconnect();
		assertFalse(client.isConnected());
		client.connect();
		assertTrue(client.isConnected());
		client.disconnect();

		// One URL has the right port and a wrong path, the other the right path on a second free
		// port with nothing listening; both must fail with ConnectException.
		for (String wrong : new String[] { "opc.tcp://localhost:" + port + "/Nothing",
				"opc.tcp://localhost:" + SampleServerFixture.freePort() + "/Connect" }) {
			UaClient other = client(wrong, SecurityMode.NONE);
			try {
				other.connect();
				fail("connected to " + wrong);
			} catch (ConnectException expected) {
			}
			// A failed connect must leave the client disconnected.
			assertFalse(other.isConnected());
		}
	}

	@Test
	public void signAndEncryptNeedsTrustOnBothSides() throws Exception {
		PkiFileBasedCertificateValidator clientValidator = new PkiFileBasedCertificateValidator(
				new File(pki.getRoot(), "client").getPath());
		// The client trusts the server up front, so the first failure can only come from the
		// server rejecting the client.
		clientValidator.addTrustedCertificate(serverIdentity.getCertificate());
		UaClient client = client(url(), SecurityMode.BASIC128RSA15_SIGN_ENCRYPT);
		client.setCertificateValidator(clientValidator);
		try {
			client.connect();
			fail("the server does not trust the client yet");
		} catch (ServiceException expected) {
			assertEquals(StatusCodes.Bad_SecurityChecksFailed, expected.getServiceResult().getValue());
		}
		// The server's validator has recorded the refused client certificate, and only that one.
		assertArrayEquals(new Cert[] { clientIdentity.getCertificate() }, serverValidator.getRejectedCertificates());

		// Once the server trusts the client, the same client object connects in SignAndEncrypt.
		serverValidator.addTrustedCertificate(clientIdentity.getCertificate());
		client.connect();
		assertTrue(client.isConnected());
		assertEquals(SecurityMode.BASIC128RSA15_SIGN_ENCRYPT, client.getSecurityMode());
		client.disconnect();

		// Without a validator no certificate is trusted
		client.setCertificateValidator(null);
		try {
			client.connect();
			fail("a client without a validator trusts no server");
		} catch (ServiceException expected) {
			assertEquals(StatusCodes.Bad_SecurityChecksFailed, expected.getServiceResult().getValue());
		}
		// Restores the validator so the next case fails only because of the explicit rejection.
		client.setCertificateValidator(clientValidator);

		// The client refuses a server it does not trust
		clientValidator.addRejectedCertificate(serverIdentity.getCertificate());
		try {
			client.connect();
			fail("the client does not trust the server");
		} catch (ServiceException expected) {
			assertEquals(StatusCodes.Bad_SecurityChecksFailed, expected.getServiceResult().getValue());
		}
	}

	@Test
	public void userNamesAreValidatedByTheServer() throws Exception {
		UaClient client = client(url(), SecurityMode.NONE);
		client.setUserIdentity(new UserIdentity("user", "secret"));
		client.connect();
		assertTrue(client.isConnected());
		client.disconnect();

		// Same user name with a wrong password; the server's validator returns false.
		client.setUserIdentity(new UserIdentity("user", "wrong"));
		try {
			client.connect();
			fail("a wrong password is refused");
		} catch (SessionActivationException expected) {
		}
		assertFalse(client.isConnected());

		// The no-argument identity succeeds, and the validator accepts only anonymous users or
		// "user" with "secret", so it must be sent as anonymous.
		client.setUserIdentity(new UserIdentity());
		client.connect();
		assertTrue(client.isConnected());
		client.disconnect();
	}
}
