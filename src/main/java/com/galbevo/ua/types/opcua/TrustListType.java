package com.galbevo.ua.types.opcua;

import com.galbevo.ua.ServiceException;
import com.galbevo.ua.StatusException;
import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.Mandatory;
import com.galbevo.ua.nodes.UaProperty;

import org.opcfoundation.ua.builtintypes.DateTime;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;

/**
 * 
 * This interface represents the UA-specific trust list type definition.
 * 
 * It extends the FileType by methods to open and close the list and to add or
 * remove certificates or CRLs.
 * 
 */
@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12522")
public interface TrustListType extends FileType {
	/**
	 * Browse names for the LastUpdateTime property and the trust list methods. Lookups go by name,
	 * so each must match the information model exactly.
	 */
	static final String LAST_UPDATE_TIME = "LastUpdateTime";
	/**
	 * OpenWithMasks takes the masks as its mode argument and returns a file handle, which must
	 * later be passed to CloseAndUpdate.
	 */
	static final String OPEN_WITH_MASKS = "OpenWithMasks";
	/**
	 * CloseAndUpdate takes the handle from OpenWithMasks, closes the file and updates the list.
	 * Its Boolean result is passed back to the caller.
	 */
	static final String CLOSE_AND_UPDATE = "CloseAndUpdate";
	/**
	 * AddCertificate expects DER encoded bytes. Its Boolean flag says whether the entry is added
	 * as a trusted certificate.
	 */
	static final String ADD_CERTIFICATE = "AddCertificate";
	/**
	 * RemoveCertificate identifies the entry by a thumbprint string rather than by its bytes,
	 * together with the same trusted flag.
	 */
	static final String REMOVE_CERTIFICATE = "RemoveCertificate";

	/**
	 * <b>LastUpdateTime</b>
	 * 
	 * A timestamp indicating the last update of this trust list.
	 * 
	 * @return the component, or null if not found.
	 */
	@Mandatory
	UaProperty getLastUpdateTimeNode();

	/**
	 * Get the value of the Mandatory <b>LastUpdateTime</b> . A null return
	 * value may also indicate that the Mandatory node does not exist.
	 * <p>
	 * 
	 * A timestamp indicating the last update of this trust list.
	 * 
	 * @return the value or null if not set.
	 */
	@Mandatory
	DateTime getLastUpdateTime();

	/**
	 * Set the value of the Mandatory <b>LastUpdateTime</b>. To remove a
	 * Mandatory Component (instance declaration), make it non-Mandatory in the
	 * information model or ignore Mandatory Children from the type generator.
	 * <p>
	 * 
	 * A timestamp indicating the last update of this trust list.
	 * 
	 * @param value
	 * @throws StatusException
	 *             if the operation fails.
	 */
	@Mandatory
	void setLastUpdateTime(DateTime value) throws StatusException;

	/**
	 * 
	 * This method is used to open the trust list file with the given masks.
	 * 
	 * @param mode
	 *            the masks
	 * @return the handle of the file
	 * @throws StatusException
	 *             if the call fails
	 */
	UnsignedInteger openWithMasks(UnsignedInteger mode) throws StatusException, ServiceException;

	/**
	 * 
	 * This method is used to close the trust list file and update the list.
	 * 
	 * @param fileHandle
	 *            The file handle
	 * @return the Boolean result of the call.
	 * @throws StatusException
	 *             if the call fails.
	 */
	Boolean closeAndUpdate(UnsignedInteger fileHandle) throws StatusException, ServiceException;

	/**
	 * This method adds a certificate or CRL to the current trust list.
	 * 
	 * @param certificate
	 *            The DER encoded certificate, which has to be added to the
	 *            trust list.
	 * @param isTrustedCertificate
	 *            A boolean value specifying if the provided certificate should
	 *            be added as trusted certificate.
	 * @throws StatusException
	 * @throws ServiceException
	 */
	void addCertificate(byte[] certificate, Boolean isTrustedCertificate) throws StatusException, ServiceException;

	/**
	 * This method is used to remove a certificate or CRL from the trust list.
	 * 
	 * @param thumbprint
	 * @param isTrustedCertificate
	 * @throws StatusException
	 * @throws ServiceException
	 */
	void removeCertificate(String thumbprint, Boolean isTrustedCertificate) throws StatusException, ServiceException;


}
