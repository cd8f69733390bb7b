/*
 * Fills the server-capabilities node with defaults once it is created and lets the server copy
 * some limits from its endpoint configuration. afterCreate links each node typed as a modelling
 * rule under the ModellingRules node, then writes fixed profile names, a single locale, a zero
 * minimum sample rate and zero continuation-point limits. setFieldsFromEndpointConfiguration is a
 * separate call that only overwrites limits the configuration actually sets.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.TypeDefinitionId;
import com.galbevo.ua.nodes.UaNode;
import com.galbevo.ua.nodes.UaReference;
import com.galbevo.ua.nodes.UaType;
import com.galbevo.ua.server.NodeManagerUaNode;

import org.opcfoundation.ua.builtintypes.LocalizedText;
import org.opcfoundation.ua.builtintypes.NodeId;
import org.opcfoundation.ua.builtintypes.QualifiedName;
import org.opcfoundation.ua.builtintypes.UnsignedInteger;
import org.opcfoundation.ua.builtintypes.UnsignedShort;
import org.opcfoundation.ua.core.EndpointConfiguration;
import org.opcfoundation.ua.core.Identifiers;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TypeDefinitionId("nsu=http://opcfoundation.org/UA/;i=2013")
public class ServerCapabilitiesTypeNode extends
		com.galbevo.ua.types.opcua.server.ServerCapabilitiesTypeNodeBase {
	private final static Logger logger = LoggerFactory
			.getLogger(ServerCapabilitiesTypeNode.class);

	protected ServerCapabilitiesTypeNode(NodeManagerUaNode nodeManager, NodeId nodeId,
			QualifiedName browseName, LocalizedText displayName) {
		super(nodeManager, nodeId, browseName, displayName);
	}

	@Override
	public void afterCreate() {
		super.afterCreate();
		try {
			// Automatically add "Organizes" references from ModellingRulesNode
			// to
			// the modelling rules available in this server.
			final UaType mr = getNodeManager().getNodeManagerTable().getType(
					Identifiers.ModellingRuleType);
			// Each reference's source is a node whose type definition is the modelling-rule type,
			// and each gets an Organizes reference from the ModellingRules node.
			for (final UaReference r : mr.getReferences(Identifiers.HasTypeDefinition,
					true)) {
				final UaNode source = r.getSourceNode();
				getModellingRulesNode().addReference(source, Identifiers.Organizes,
						false);
			}
		} catch (final Exception e) {
			// Any failure, including a missing type that makes mr null, only logs a warning, so
			// the capability values below are still written.
			logger.warn("Could not initialize references to ModellingRules", e);
		}

		setServerProfileArray(new String[] { "Standard UA Server Profile",
				"Embedded UA Server Profile",
				"Micro Embedded Device Server Profile",
				"Nano Embedded Device Server Profile" });
		setLocaleIdArray(new String[] { LocalizedText.NO_LOCALE.getLanguage() });
		setMinSupportedSampleRate(0.0);

		setMaxBrowseContinuationPoints(UnsignedShort.ZERO);
		setMaxQueryContinuationPoints(UnsignedShort.ZERO);
		setMaxHistoryContinuationPoints(UnsignedShort.ZERO);

	}

	/**
	 * Initialize some capability nodes based on the given configuration.
	 *
	 * @param config
	 *            the endpoint configuration set by the server.
	 */
	public void setFieldsFromEndpointConfiguration(EndpointConfiguration config) {

		// Each limit is written only when the configuration sets it; otherwise the earlier value
		// stays. intValue() narrows the configured number before it is wrapped as an
		// UnsignedInteger.
		if (config.getMaxArrayLength() != null)
			setMaxArrayLength(UnsignedInteger.valueOf(config.getMaxArrayLength()
					.intValue()));

		if (config.getMaxStringLength() != null)
			setMaxStringLength(UnsignedInteger.valueOf(config.getMaxStringLength()
					.intValue()));
	}

}
