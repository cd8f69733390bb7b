package com.galbevo.ua;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.opcfoundation.ua.common.ServiceResultException;
import org.opcfoundation.ua.core.StatusCodes;
import org.opcfoundation.ua.core.UserIdentityToken;
import org.opcfoundation.ua.core.UserTokenPolicy;
import org.opcfoundation.ua.core.UserTokenType;
import org.opcfoundation.ua.encoding.binary.BinaryEncoder;
import org.opcfoundation.ua.transport.security.Cert;
import org.opcfoundation.ua.transport.security.KeyPair;
import org.opcfoundation.ua.transport.security.PrivKey;
import org.opcfoundation.ua.transport.security.SecurityAlgorithm;
import org.opcfoundation.ua.transport.security.SecurityPolicy;
import org.opcfoundation.ua.utils.CryptoUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Container class for User Security Identity. It contains identifying
 * information (name/ password) of an User.
 */
public class UserIdentity extends SecureIdentity {

  private static Logger logger = LoggerFactory.getLogger(UserIdentity.class);

  /**
   * Maps each policy id to a UserTokenPolicy constant declared on UserTokenPolicy itself. It is
   * filled once, at class load, by reflection.
   */
  private static Map<String, UserTokenPolicy> userTokenPolicies = new HashMap<String, UserTokenPolicy>();
  static {
    // Only fields whose declared type is exactly UserTokenPolicy are taken, and fields that cannot
    // be read are skipped. If two constants share a policy id, the one seen last replaces the
    // other, and getDeclaredFields gives no fixed order.
    for (final Field field : UserTokenPolicy.class.getDeclaredFields()) {
      if (!field.getType().equals(UserTokenPolicy.class)) {
        continue;
      }
      UserTokenPolicy policy;
      try {
        policy = (UserTokenPolicy) field.get(null);
      } catch (IllegalArgumentException | IllegalAccessException e) {
        continue;
      }
      userTokenPolicies.put(policy.getPolicyId(), policy);
    }
  }

  /**
   * Returns null for an id that no declared constant carries.
   */
  public static UserTokenPolicy getUserTokenPolicy(String policyId) {
    return userTokenPolicies.get(policyId);
  }

  /**
   * Encrypted user password.
   */
  protected byte[] encryptedPassword;

  /**
   * IssuedToken.
   */
  protected byte[] issuedIdentityToken;

  /**
   * User name, if user name/password is used for user identification (-> null,
   * if not applicable).
   */
  protected String name;

  /**
   * Password, if user name/password is used for user identification (-> null,
   * if not applicable).
   */
  private String password;

  /**
   * Type of the user authentication mechanism.
   */
  protected UserTokenType type;

  /**
   * Constructor for Anonymous UserIdentity.
   */
  public UserIdentity() {
    this.type = UserTokenType.Anonymous;
    this.name = null;
    this.password = null;
    this.issuedIdentityToken = null;
  }

  /**
   * Constructor.
   *
   * @param issuedIdentityToken IssuedToken
   */
  public UserIdentity(byte[] issuedIdentityToken) {
    this.name = null;
    this.password = null;
    this.issuedIdentityToken = issuedIdentityToken;
    this.type = UserTokenType.IssuedToken;
  }

  /**
   * Constructor, if a X509v3 certificate is used for user identification.
   *
   * @param cert User certificate.
   * @param key  User private key (must be the private key associated with the
   *             certificate).
   */
  public UserIdentity(Cert cert, PrivKey key) {
    super(cert, key);
    this.name = null;
    this.password = null;
    this.issuedIdentityToken = null;
    this.type = UserTokenType.Certificate;
  }

  /**
   * Constructor, if a X509v3 certificate is used for user identification.
   *
   * @param cert     User certificate file.
   * @param key      User private key file.
   * @param password Private key password.
   * @throws IOException              Reading of certificate and private key fails.
   * @throws SecureIdentityException  private key cannot be decoded.
   */
  public UserIdentity(File cert, File key, String password) throws IOException, SecureIdentityException {
    super(cert, key, password);
    this.name = null;
    this.password = null;
    this.issuedIdentityToken = null;
    this.type = UserTokenType.Certificate;
  }

  /**
   * Constructor for user name and password.
   *
   * @param name     User name.
   * @param password User password.
   */
  public UserIdentity(String name, String password) {
    // Both values are required, but an empty string is accepted for either.
    if (name == null) {
      throw new NullPointerException("name");
    }
    if (password == null) {
      throw new NullPointerException("password");
    }
    this.name = name;
    this.password = password;
    this.issuedIdentityToken = null;
    this.type = UserTokenType.UserName;
  }

  /**
   * Constructor, if a X509v3 certificate is used for user identification.
   *
   * @param cert     User certificate URL.
   * @param key      User private key URL.
   * @param password Private key password.
   * @throws IOException              The certificate or private key cannot be read.
   * @throws SecureIdentityException  private key cannot be decoded.
   */
  public UserIdentity(URL cert, URL key, String password) throws IOException, SecureIdentityException {
    super(cert, key, password);
    this.name = null;
    this.password = null;
    this.issuedIdentityToken = null;
    this.type = UserTokenType.Certificate;
  }

  @Override
  public boolean equals(Object other) {
    // Plain equality also requires the exact same runtime class.
    return equals(other, true);
  }

  /**
   * With includePassword false the runtime classes may differ, but the other object must still be
   * a UserIdentity or the cast throws.
   */
  public boolean equals(Object other, boolean includePassword) {
    if (other == null) {
      return false;
    }
    if (this == other) {
      return true;
    }
    if (includePassword && getClass() != other.getClass()) {
      return false;
    }
    final UserIdentity that = (UserIdentity) other;

    // The type decides which fields take part: Anonymous compares nothing more, Certificate defers
    // to SecureIdentity, UserName compares name and password, and IssuedToken compares the token
    // bytes.
    if (this.type == null) {
      return that.type == null;
    } else if (!this.type.equals(that.type)) {
      return false;
    }

    switch (type) {
      case Anonymous:
        break;

      case Certificate:
        if (!super.equals(other)) {
          return false;
        }
        break;

      case UserName:
        if (this.name == null) {
          if (that.name != null) {
            return false;
          }
        } else if (!this.name.equals(that.name)) {
          return false;
        }
        if (this.password == null) {
          if (that.password != null) {
            return false;
          }
        } else if (!this.password.equals(that.password)) {
          return false;
        }
        break;

      case IssuedToken:
        if (!Arrays.equals(this.issuedIdentityToken, that.issuedIdentityToken)) {
          return false;
        }
        break;
    }
    return true;
  }

  /**
   * @return the encryptedPassword
   */
  public byte[] getEncryptedPassword() {
    return encryptedPassword;
  }

  /**
   * @return the issuedIdentityToken
   */
  public byte[] getIssuedIdentityToken() {
    return issuedIdentityToken;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the password
   */
  public String getPassword() {
    return password;
  }

  /**
   * @return the type
   */
  public UserTokenType getType() {
    return type;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Mixes in the same fields that equals compares for each type, so equal identities hash alike.
    int result = type.hashCode();
    switch (type) {
      case Anonymous:
        break;

      case Certificate:
        result = prime * result + super.hashCode();
        break;

      case UserName:
        result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
        result = prime * result + ((this.password == null) ? 0 : this.password.hashCode());
        break;

      case IssuedToken:
        result = prime * result + Arrays.hashCode(this.issuedIdentityToken);
        break;
    }
    return result;
  }

  @Override
  public String toString() {
    String info = null;
    String details = String.format("Type=%s", type.toString());
    // The text shows only the user name or the certificate and never includes the password.
    switch (type) {
      case Anonymous:
        break;

      case Certificate:
        info = this.certificate.toString();
        break;

      case UserName:
        info = String.format("%s", name);
        break;
    }
    if (info == null) {
      return details;
    }
    return details + " - " + info;
  }

  /**
   * Decrypt user password, if encrypted.
   *
   * @param token                  The User Token to use.
   * @param secureIdentity         Application identity with client private key.
   * @param serverNonce            Server nonce expected at the end of the decrypted password.
   * @param encryptionAlgorithmUri Encryption algorithm URI; if null or empty, the
   *                               default of the security policy is used.
   * @throws SecureIdentityException if the password cannot be decrypted or verified
   */
  protected void decryptPassword(UserIdentityToken token, ApplicationIdentity secureIdentity, byte[] serverNonce,
      String encryptionAlgorithmUri)
          throws SecureIdentityException {
    if (logger.isDebugEnabled()) {
      logger.debug("decryptPassword: token={}", token);
      logger.debug("decryptPassword: encryptedPassword={}", CryptoUtil.toHex(this.encryptedPassword));
    }
    // The token's policy id must name one of the UserTokenPolicy constants collected at class
    // load.
    final UserTokenPolicy policy = getUserTokenPolicy(token.getPolicyId());
    if (policy == null) {
      throw new SecureIdentityException("Unknown security policy defined: policyId=" + token.getPolicyId());
    }
    byte[] decrypted = null;
    SecurityAlgorithm algorithm;
    // An explicit algorithm URI overrides the policy default, and an unrecognised URI is rejected
    // rather than falling back.
    if (encryptionAlgorithmUri == null || encryptionAlgorithmUri.isEmpty()) {
      // If algorithm URI was not given use the default of the security policy
      SecurityPolicy securityPolicy;
      try {
        securityPolicy = SecurityPolicy.getSecurityPolicy(policy.getSecurityPolicyUri());
        algorithm = securityPolicy.getAsymmetricEncryptionAlgorithm();
      } catch (ServiceResultException e) {
        throw new SecureIdentityException(
            "Unknown security policy defined: policyUri=" + policy.getSecurityPolicyUri(), e);
      }
    } else {
      algorithm = SecurityAlgorithm.valueOfUri(encryptionAlgorithmUri);
      if (algorithm == null) {
        throw new SecureIdentityException(
            "Unknown encryption algorithm defined: algorithmUri=" + encryptionAlgorithmUri);
      }
    }

    // Try each application key pair until one decrypts the password
    for (final KeyPair keyPair : secureIdentity.getCertificates()) {
      // The first key pair whose decrypt returns wins. Failures are only logged, so an unusable
      // key just moves on to the next one.
      try {
        decrypted = secureIdentity.decrypt(algorithm, encryptedPassword, keyPair.getPrivateKey());
        logger.debug("Successfully decrypted with key size {}",
            keyPair.getPrivateKey().getPrivateKey().getModulus().bitLength());
        break;
      } catch (Exception ex) {
        logger.debug("Failed to decrypt with key size {}",
            keyPair.getPrivateKey().getPrivateKey().getModulus().bitLength(), ex);
      }
    }
    // Still null when no key pair could decrypt the data or the identity holds no key pairs.
    if (decrypted==null)
      throw new SecureIdentityException("Failed to decrypt user password");

    byte[] nonceInPassword;
    try {
      // The decrypted bytes are the password followed by the server nonce. For example, 40
      // decrypted bytes and a 32-byte nonce leave bytes 0 to 7 as the password. If the data is
      // shorter than the nonce, the start index is negative and copyOfRange throws, which is
      // reported as a missing nonce.
      nonceInPassword = Arrays.copyOfRange(decrypted, decrypted.length - serverNonce.length, decrypted.length);
    } catch (final ArrayIndexOutOfBoundsException e) {
      throw new SecureIdentityException("Password string does not include server nonce", e);
    }
    // A trailing nonce that differs from the expected one is rejected with
    // Bad_IdentityTokenRejected, so a token encrypted with another nonce is not accepted.
    if (!Arrays.equals(nonceInPassword, serverNonce)) {
      throw new SecureIdentityException("Invalid server nonce.", StatusCodes.Bad_IdentityTokenRejected);
    }
    // Only the bytes before the nonce are kept and decoded as UTF-8. Besides the user name
    // constructor, this is the only place that sets the password.
    password = new String(Arrays.copyOf(decrypted, decrypted.length - serverNonce.length), BinaryEncoder.UTF8);
  }
}
