/*
 * Builds, once per class initialization, the static CodegenModel for this package's server node
 * classes. A static block appends class literals to a local list and passes the list to the
 * CodegenModel constructor, and the result goes into the final field MODEL. The class has no other
 * members, so reading MODEL is its only use. Since MODEL is not a compile-time constant, the first
 * read of it runs the block. To add a node class to the model, add one line to the list before the
 * constructor call.
 */
package com.galbevo.ua.types.opcua.server;

import com.galbevo.ua.CodegenModel;

import java.util.ArrayList;

/**
 * Static description of the NodeClass structure of the Information Model
 */
public class InformationModel {

	/**
	 * The generated NodeClass model
	 *
	 */
	public final static CodegenModel MODEL;

	static {
		// Model for this namespace
		ArrayList<java.lang.Class<? extends com.galbevo.ua.nodes.UaInstance>> nodeClasses = new ArrayList<>();
		// The list's bounded wildcard lets only subclasses of UaInstance compile here. Taking a
		// class literal loads the class but does not run its static initializers, so filling the
		// list has no side effects in the node classes themselves.
		nodeClasses.add(FolderTypeNode.class);
		nodeClasses.add(DataTypeSystemTypeNode.class);
		nodeClasses.add(DataTypeEncodingTypeNode.class);
		// ModellingRuleTypeNode only passes its arguments up to its base class, and its
		// constructor is protected. Code in this package, like this class, can reach it, but code
		// outside the package that is not a subclass cannot.
		nodeClasses.add(ModellingRuleTypeNode.class);
		nodeClasses.add(ServerTypeNode.class);
		nodeClasses.add(ServerCapabilitiesTypeNode.class);
		nodeClasses.add(ServerDiagnosticsTypeNode.class);
		nodeClasses.add(SessionsDiagnosticsSummaryTypeNode.class);
		nodeClasses.add(SessionDiagnosticsObjectTypeNode.class);
		nodeClasses.add(VendorServerInfoTypeNode.class);
		nodeClasses.add(ServerRedundancyTypeNode.class);
		nodeClasses.add(TransparentRedundancyTypeNode.class);
		nodeClasses.add(NonTransparentRedundancyTypeNode.class);
		nodeClasses.add(NonTransparentNetworkRedundancyTypeNode.class);
		nodeClasses.add(OperationLimitsTypeNode.class);
		nodeClasses.add(FileTypeNode.class);
		nodeClasses.add(AddressSpaceFileTypeNode.class);
		nodeClasses.add(NamespaceMetadataTypeNode.class);
		nodeClasses.add(NamespacesTypeNode.class);
		// Each entry is a distinct class, even where one class extends another that is also
		// listed. Leaving out a subclass does not bring it in through its parent's entry.
		nodeClasses.add(BaseEventTypeNode.class);
		nodeClasses.add(AuditEventTypeNode.class);
		nodeClasses.add(AuditSecurityEventTypeNode.class);
		nodeClasses.add(AuditChannelEventTypeNode.class);
		nodeClasses.add(AuditOpenSecureChannelEventTypeNode.class);
		nodeClasses.add(AuditSessionEventTypeNode.class);
		nodeClasses.add(AuditCreateSessionEventTypeNode.class);
		nodeClasses.add(AuditUrlMismatchEventTypeNode.class);
		nodeClasses.add(AuditActivateSessionEventTypeNode.class);
		nodeClasses.add(AuditCancelEventTypeNode.class);
		nodeClasses.add(AuditCertificateEventTypeNode.class);
		nodeClasses.add(AuditCertificateDataMismatchEventTypeNode.class);
		nodeClasses.add(AuditCertificateExpiredEventTypeNode.class);
		nodeClasses.add(AuditCertificateInvalidEventTypeNode.class);
		nodeClasses.add(AuditCertificateUntrustedEventTypeNode.class);
		nodeClasses.add(AuditCertificateRevokedEventTypeNode.class);
		nodeClasses.add(AuditCertificateMismatchEventTypeNode.class);
		nodeClasses.add(AuditNodeManagementEventTypeNode.class);
		nodeClasses.add(AuditAddNodesEventTypeNode.class);
		nodeClasses.add(AuditDeleteNodesEventTypeNode.class);
		nodeClasses.add(AuditAddReferencesEventTypeNode.class);
		nodeClasses.add(AuditDeleteReferencesEventTypeNode.class);
		nodeClasses.add(AuditUpdateEventTypeNode.class);
		nodeClasses.add(AuditWriteUpdateEventTypeNode.class);
		nodeClasses.add(AuditHistoryUpdateEventTypeNode.class);
		nodeClasses.add(AuditUpdateMethodEventTypeNode.class);
		nodeClasses.add(SystemEventTypeNode.class);
		nodeClasses.add(DeviceFailureEventTypeNode.class);
		nodeClasses.add(SystemStatusChangeEventTypeNode.class);
		nodeClasses.add(BaseModelChangeEventTypeNode.class);
		nodeClasses.add(GeneralModelChangeEventTypeNode.class);
		nodeClasses.add(SemanticChangeEventTypeNode.class);
		nodeClasses.add(EventQueueOverflowEventTypeNode.class);
		nodeClasses.add(ProgressEventTypeNode.class);
		nodeClasses.add(AggregateFunctionTypeNode.class);
		nodeClasses.add(StateMachineTypeNode.class);
		nodeClasses.add(FiniteStateMachineTypeNode.class);
		// StateTypeNode is the ancestor of InitialStateTypeNode, listed on the next line, through
		// InitialStateTypeNodeBase. So the parent and the derived class both get their own entry.
		nodeClasses.add(StateTypeNode.class);
		nodeClasses.add(InitialStateTypeNode.class);
		nodeClasses.add(TransitionTypeNode.class);
		nodeClasses.add(TransitionEventTypeNode.class);
		nodeClasses.add(AuditUpdateStateEventTypeNode.class);
		nodeClasses.add(ConditionTypeNode.class);
		nodeClasses.add(DialogConditionTypeNode.class);
		nodeClasses.add(AcknowledgeableConditionTypeNode.class);
		// AlarmConditionTypeNode is the direct superclass of LimitAlarmTypeNodeBase, which
		// LimitAlarmTypeNode extends, two lines below.
		nodeClasses.add(AlarmConditionTypeNode.class);
		nodeClasses.add(ShelvedStateMachineTypeNode.class);
		// LimitAlarmTypeNode has four optional Double limits. Each getter returns null when the
		// property node is absent. Each setter instead throws a RuntimeException when the node is
		// absent, and wraps any StatusException from setValue in a RuntimeException.
		nodeClasses.add(LimitAlarmTypeNode.class);
		nodeClasses.add(ExclusiveLimitStateMachineTypeNode.class);
		nodeClasses.add(ExclusiveLimitAlarmTypeNode.class);
		nodeClasses.add(NonExclusiveLimitAlarmTypeNode.class);
		nodeClasses.add(NonExclusiveLevelAlarmTypeNode.class);
		nodeClasses.add(ExclusiveLevelAlarmTypeNode.class);
		nodeClasses.add(NonExclusiveDeviationAlarmTypeNode.class);
		nodeClasses.add(ExclusiveDeviationAlarmTypeNode.class);
		nodeClasses.add(NonExclusiveRateOfChangeAlarmTypeNode.class);
		nodeClasses.add(ExclusiveRateOfChangeAlarmTypeNode.class);
		nodeClasses.add(DiscreteAlarmTypeNode.class);
		nodeClasses.add(OffNormalAlarmTypeNode.class);
		nodeClasses.add(SystemOffNormalAlarmTypeNode.class);
		nodeClasses.add(TripAlarmTypeNode.class);
		// BaseConditionClassTypeNode is the superclass of MaintenanceConditionClassTypeNodeBase,
		// so MaintenanceConditionClassTypeNode, two lines below, derives from this entry.
		nodeClasses.add(BaseConditionClassTypeNode.class);
		nodeClasses.add(ProcessConditionClassTypeNode.class);
		nodeClasses.add(MaintenanceConditionClassTypeNode.class);
		nodeClasses.add(SystemConditionClassTypeNode.class);
		nodeClasses.add(AuditConditionEventTypeNode.class);
		nodeClasses.add(AuditConditionEnableEventTypeNode.class);
		nodeClasses.add(AuditConditionCommentEventTypeNode.class);
		nodeClasses.add(AuditConditionRespondEventTypeNode.class);
		nodeClasses.add(AuditConditionAcknowledgeEventTypeNode.class);
		nodeClasses.add(AuditConditionConfirmEventTypeNode.class);
		nodeClasses.add(AuditConditionShelvingEventTypeNode.class);
		nodeClasses.add(RefreshStartEventTypeNode.class);
		nodeClasses.add(RefreshEndEventTypeNode.class);
		nodeClasses.add(RefreshRequiredEventTypeNode.class);
		nodeClasses.add(ProgramStateMachineTypeNode.class);
		nodeClasses.add(ProgramTransitionEventTypeNode.class);
		nodeClasses.add(AuditProgramTransitionEventTypeNode.class);
		nodeClasses.add(ProgramTransitionAuditEventTypeNode.class);
		nodeClasses.add(HistoricalDataConfigurationTypeNode.class);
		nodeClasses.add(HistoryServerCapabilitiesTypeNode.class);
		nodeClasses.add(AuditHistoryEventUpdateEventTypeNode.class);
		nodeClasses.add(AuditHistoryValueUpdateEventTypeNode.class);
		nodeClasses.add(AuditHistoryDeleteEventTypeNode.class);
		nodeClasses.add(AuditHistoryRawModifyDeleteEventTypeNode.class);
		nodeClasses.add(AuditHistoryAtTimeDeleteEventTypeNode.class);
		nodeClasses.add(AuditHistoryEventDeleteEventTypeNode.class);
		nodeClasses.add(TrustListTypeNode.class);
		nodeClasses.add(CertificateGroupTypeNode.class);
		nodeClasses.add(CertificateTypeNode.class);
		nodeClasses.add(ApplicationCertificateTypeNode.class);
		nodeClasses.add(HttpsCertificateTypeNode.class);
		nodeClasses.add(RsaMinApplicationCertificateTypeNode.class);
		nodeClasses.add(RsaSha256ApplicationCertificateTypeNode.class);
		nodeClasses.add(TrustListUpdatedAuditEventTypeNode.class);
		nodeClasses.add(ServerConfigurationTypeNode.class);
		nodeClasses.add(CertificateUpdatedAuditEventTypeNode.class);
		nodeClasses.add(AggregateConfigurationTypeNode.class);
		// LockTypeNodeBase.callMethod matches the incoming method id against its Lock and Unlock
		// components and sends a match to onLock or onUnlock; any other id goes to the superclass.
		// LockTypeNode overrides both hooks to throw Bad_NotSupported, so Lock and Unlock calls
		// fail, whether from a client or through lock() and unlock(), unless a subclass overrides
		// the hooks. Listing the class here does not change that.
		nodeClasses.add(LockTypeNode.class);
		// The entries from here to the end are added after all the object-type entries above. Any
		// change to the order also changes the order of the list handed to CodegenModel.
		nodeClasses.add(BaseDataVariableTypeNode.class);
		nodeClasses.add(DataTypeDescriptionTypeNode.class);
		nodeClasses.add(DataTypeDictionaryTypeNode.class);
		nodeClasses.add(ServerVendorCapabilityTypeNode.class);
		nodeClasses.add(ServerStatusTypeNode.class);
		nodeClasses.add(BuildInfoTypeNode.class);
		nodeClasses.add(ServerDiagnosticsSummaryTypeNode.class);
		nodeClasses.add(SamplingIntervalDiagnosticsArrayTypeNode.class);
		nodeClasses.add(SamplingIntervalDiagnosticsTypeNode.class);
		nodeClasses.add(SubscriptionDiagnosticsArrayTypeNode.class);
		nodeClasses.add(SubscriptionDiagnosticsTypeNode.class);
		nodeClasses.add(SessionDiagnosticsArrayTypeNode.class);
		nodeClasses.add(SessionDiagnosticsVariableTypeNode.class);
		nodeClasses.add(SessionSecurityDiagnosticsArrayTypeNode.class);
		nodeClasses.add(SessionSecurityDiagnosticsTypeNode.class);
		nodeClasses.add(OptionSetTypeNode.class);
		nodeClasses.add(StateVariableTypeNode.class);
		nodeClasses.add(TransitionVariableTypeNode.class);
		nodeClasses.add(FiniteStateVariableTypeNode.class);
		nodeClasses.add(FiniteTransitionVariableTypeNode.class);
		nodeClasses.add(DataItemTypeNode.class);
		nodeClasses.add(AnalogItemTypeNode.class);
		nodeClasses.add(DiscreteItemTypeNode.class);
		nodeClasses.add(TwoStateDiscreteTypeNode.class);
		nodeClasses.add(MultiStateDiscreteTypeNode.class);
		nodeClasses.add(MultiStateValueDiscreteTypeNode.class);
		nodeClasses.add(ArrayItemTypeNode.class);
		nodeClasses.add(YArrayItemTypeNode.class);
		nodeClasses.add(XYArrayItemTypeNode.class);
		nodeClasses.add(ImageItemTypeNode.class);
		nodeClasses.add(CubeItemTypeNode.class);
		nodeClasses.add(NDimensionArrayItemTypeNode.class);
		nodeClasses.add(TwoStateVariableTypeNode.class);
		nodeClasses.add(ConditionVariableTypeNode.class);
		nodeClasses.add(ProgramDiagnosticTypeNode.class);
		// This is the only assignment to MODEL, as a final static field requires. If the
		// CodegenModel constructor throws, class initialization fails with an
		// ExceptionInInitializerError, and later uses of the class fail as well. Once the block
		// ends, this class keeps no reference to the local list except what CodegenModel holds.
		MODEL = new CodegenModel(nodeClasses);
	}
}
