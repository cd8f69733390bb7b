package com.galbevo.ua;

import com.galbevo.ua.nodes.UaInstance;

import java.util.Collection;
import java.util.Map;
import java.util.Properties;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.StatusCode;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.encoding.EncoderContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A base class an OPC UA Application
 *
 * @see ServerApplication
 * @see ClientApplication
 */
public abstract class UaApplication {
	/**
	 * Each value is a distinct single bit, so options can be combined without overlap.
	 */
	public enum DiagnosticMask {
		/**
		 * Ask to include additional information.
		 */
		AdditionalInfo(0x4),
		/**
		 * Ask to include the diagnostics, associated with the inner status
		 * code.
		 */
		InnerDiagnostics(0x10),
		/**
		 * Ask to include the StatusCode that was returned with the Inner
		 * Operation.
		 */
		InnerStatusCode(0x8),
		/**
		 * Ask to include the localized text.
		 */
		LocalizedText(0x2),
		/**
		 * Ask to include the symbolic id.
		 */
		SymbolicId(0x1);

		private int value;

		private DiagnosticMask(int value) {
			this.value = value;
		}

		/**
		 * @return the value defined for the option in the DiagnosticsMask
		 */
		public final int getValue() {
			return this.value;
		}
	}

	/**
	 * Protocol for OPC UA connections, with a utility method for converting
	 * Strings into Protocol objects.
	 *
	 */
	public enum Protocol {
		Http, Https, OpcTcp;

		/**
		 * @param protocol
		 * @return The {@link Protocol} matching the given string
		 * @throws IllegalArgumentException
		 *             if the protocol cannot be recognized
		 */
		public static Protocol parseProtocol(String protocol) {
			// Known schemes match case-insensitively. Otherwise valueOf needs the exact constant
			// name, such as "OpcTcp", and throws IllegalArgumentException for anything else. A
			// null argument throws NullPointerException.
			final String p = protocol.toLowerCase();
			if (p.equals("http")) {
				return Http;
			} else if (p.equals("opc.tcp")) {
				return OpcTcp;
			} else if (p.equals("https")) {
				return Https;
			} else {
				return valueOf(protocol);
			}
		}

		public final String getTransportProfileUri() {
			// Http and Https both map to the https-uabinary transport profile.
			if (this.equals(Http)) {
				return "http://opcfoundation.org/UA-Profile/Transport/https-uabinary";
			} else if (this.equals(Https)) {
				return "http://opcfoundation.org/UA-Profile/Transport/https-uabinary";
			} else {
				return "http://opcfoundation.org/UA-Profile/Transport/uatcp-uasc-uabinary";
			}
		}

		@Override
		public final String toString() {
			// These strings are the URI schemes that formatUri writes and parseProtocol reads
			// back.
			if (this.equals(Http)) {
				return "http";
			} else if (this.equals(Https)) {
				return "https";
			} else {
				return "opc.tcp";
			}
		}
	}

	/**
	 * @return a URI string for the given parameters
	 *
	 */
	public static String formatUri(Protocol protocol, String host, int port,
			String path) {
		if (path == null) {
			path = "";
		} else if (!(path.isEmpty() || path.charAt(0) == '/')) {
			path = "/" + path;
		}
		return String.format("%s://%s:%d%s", protocol, host, port, path);
	}

	/**
	 * @return the java sdk version used.
	 */
	public static String getSdkVersion() {
		return "2.1.2-478";
	}

	/**
	 * @return the java sdk version used, prefixed with "v".
	 * @deprecated use {@link #getSdkVersion()}
	 */
	@Deprecated
	public static String getVersion() {
		return "v" + getSdkVersion();
	}

	private static Logger logger = LoggerFactory
			.getLogger(UaApplication.class);

	static {
		// Runs once, when the class is loaded. At debug level every system property is logged.
		logger.info("Sample Vendor OPC UA Java SDK v{}", getSdkVersion());
		logger.info("(c) Sample Vendor Ltd. <http://www.vendor.example>");

		if (logger.isDebugEnabled()) {
			final Properties p = System.getProperties();
			for (final Map.Entry<Object, Object> e : p.entrySet()) {
				logger.debug("{}={}", e.getKey(), e.getValue());
			}
		}
	}

	/**
	 * Null means certificates are not checked, and validation returns Good.
	 */
	private UaCertificateValidator certificateValidator;
	private final RegisteredClasses registeredClasses = new RegisteredClassesImpl();

	/**
	 * @return the address space associated with the application
	 */
	public abstract UaAddressSpace getAddressSpace();

	/**
	 * @return the UaCertificateValidator, or null, if nothing has been set
	 * @see #setCertificateValidator(UaCertificateValidator)
	 */
	public UaCertificateValidator getCertificateValidator() {
		return this.certificateValidator;
	}

	/**
	 * @return The context used for encoding/decoding data related to the
	 *         application
	 */
	public abstract EncoderContext getEncoderContext();

	/**
	 * @return The namespace table for the application.
	 */
	public NamespaceTable getNamespaceTable() {
		// Requires getEncoderContext to return a non-null context, because subclasses supply it.
		return this.getEncoderContext().getNamespaceTable();
	}

	/**
	 * @return the RegisteredClasses
	 * @see #registerClasses(Collection)
	 * @see RegisteredClasses
	 */
	public RegisteredClasses getRegisteredClasses() {
		return this.registeredClasses;
	}

	/**
	 * Register a class
	 *
	 * @param cls
	 *            A class that can be used to create nodes for the instances of
	 *            the type.
	 * @throws AnnotationException
	 *             if the class cannot be registered
	 *
	 * @see RegisteredClasses#registerClass(Class)
	 */
	public void registerClass(Class<? extends UaInstance> cls)
			throws AnnotationException {
		this.registeredClasses.registerClass(cls);
	}

	/**
	 * Register a class, with the given TypeDefinition explicitly given.
	 *
	 * @param cls
	 *            A class that can be used to create nodes for the instances of
	 *            the type.
	 * @param typeDefinition
	 *            the TypeDefinition for the class
	 *
	 * @see RegisteredClasses#registerClass(Class, ExpandedNodeId)
	 *
	 */
	public void registerClass(Class<? extends UaInstance> cls,
			ExpandedNodeId typeDefinition) {
		this.registeredClasses.registerClass(cls, typeDefinition);
	}

	/**
	 * Register a class, with the given TypeDefinition explicitly given.
	 *
	 * @param cls
	 *            A class that can be used to create nodes for the instances of
	 *            the type.
	 * @param typeDefinition
	 *            the TypeDefinition for the class
	 * @see RegisteredClasses#registerClass(Class, ExpandedNodeId)
	 */
	public void registerClass(Class<? extends UaInstance> cls,
			NodeId typeDefinition) {
		// The NodeId is expanded with the current namespace table, so its namespace index must
		// already be present there.
		this.registerClass(cls,
				this.getNamespaceTable().toExpandedNodeId(typeDefinition));
	}

	/**
	 * Register a collection classes
	 *
	 * @param classes
	 *            The classes to be registered
	 * @see #registerClass(Class)
	 * @see RegisteredClasses
	 */
	public void registerClasses(Collection<Class<? extends UaInstance>> classes) {
		this.registeredClasses.registerClasses(classes);
	}

	/**
	 * Register a generated model
	 *
	 * @param model
	 */
	public void registerModel(CodegenModel model) {
		// The model performs its own registration against this application.
		model.register(this);
	}

	/**
	 * @param certificateValidator
	 *            the certificateValidator to set
	 * @see #getCertificateValidator()
	 */
	public void setCertificateValidator(
			UaCertificateValidator certificateValidator) {
		this.certificateValidator = certificateValidator;
	}

	/**
	 * Checks, if the given application certificate is trusted. If no
	 * {@link UaCertificateValidator} has been set to this application, no
	 * certificate is trusted and Bad_SecurityChecksFailed is returned.
	 *
	 * @param applicationIdentity
	 *            application identification
	 * @return StatusCode for the validation
	 * @see #setCertificateValidator(UaCertificateValidator)
	 * @see UaCertificateValidator#validateCertificate(ApplicationIdentity)
	 */
	protected StatusCode validateApplicationCertificate(
			ApplicationIdentity applicationIdentity) {
		if (this.certificateValidator != null) {
			return this.certificateValidator
					.validateCertificate(applicationIdentity);
		} else {
			return new StatusCode(StatusCodes.Bad_SecurityChecksFailed);
		}
	}
}
