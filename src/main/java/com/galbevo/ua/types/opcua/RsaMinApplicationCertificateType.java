/*
 * A certificate type with no members beyond ApplicationCertificateType; only its type-definition
 * annotation sets it apart.
 */
package com.galbevo.ua.types.opcua;

import com.galbevo.ua.TypeDefinitionId;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=12559")
public interface RsaMinApplicationCertificateType extends
		ApplicationCertificateType {

}
