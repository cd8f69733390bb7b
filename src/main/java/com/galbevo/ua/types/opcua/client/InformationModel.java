/*
 * Builds one shared CodegenModel from a fixed list of client-side implementation classes in this
 * package, once, when the class is first initialized. The static block fills a list with class
 * literals, one per line, and passes it to the CodegenModel constructor; the result is kept in the
 * public constant MODEL. Every entry is a concrete class ending in Impl, and none of the abstract
 * ImplBase classes they extend is listed. Each Impl class shown alongside carries a
 * TypeDefinitionId annotation and a public constructor taking an AddressSpace, NodeId,
 * QualifiedName and LocalizedText.
 */
package com.galbevo.ua.types.opcua.client;

import com.galbevo.ua.CodegenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The 'Base' namespace information model. This contains the client side
 * information model type implementation classes.
 */
public class InformationModel {
	/**
	 * Assigned exactly once, at the end of the static block below. Any exception thrown while that
	 * block runs surfaces as an ExceptionInInitializerError on first use of InformationModel, and
	 * later uses then fail with NoClassDefFoundError.
	 */
	public static final CodegenModel MODEL;
	static {
		// A raw List and ArrayList, so the compiler checks nothing about the elements. Only the
		// 153 Class literals below go in, and the list accepts duplicates, so a class added twice
		// would be passed twice.
		List nodeClasses = new ArrayList();
		// Entries are added in the order written. A new type implementation becomes part of MODEL
		// only if a line naming its Impl class is added before the constructor call. Resolving a
		// class literal loads the named class, so a class missing at run time fails here with
		// NoClassDefFoundError.
		nodeClasses.add(FolderTypeImpl.class);
		nodeClasses.add(DataTypeSystemTypeImpl.class);
		nodeClasses.add(DataTypeEncodingTypeImpl.class);
		nodeClasses.add(ModellingRuleTypeImpl.class);
		nodeClasses.add(ServerTypeImpl.class);
		nodeClasses.add(ServerCapabilitiesTypeImpl.class);
		nodeClasses.add(ServerDiagnosticsTypeImpl.class);
		nodeClasses.add(SessionsDiagnosticsSummaryTypeImpl.class);
		nodeClasses.add(SessionDiagnosticsObjectTypeImpl.class);
		nodeClasses.add(VendorServerInfoTypeImpl.class);
		nodeClasses.add(ServerRedundancyTypeImpl.class);
		nodeClasses.add(TransparentRedundancyTypeImpl.class);
		nodeClasses.add(NonTransparentRedundancyTypeImpl.class);
		nodeClasses.add(NonTransparentNetworkRedundancyTypeImpl.class);
		nodeClasses.add(OperationLimitsTypeImpl.class);
		nodeClasses.add(FileTypeImpl.class);
		nodeClasses.add(AddressSpaceFileTypeImpl.class);
		nodeClasses.add(NamespaceMetadataTypeImpl.class);
		nodeClasses.add(NamespacesTypeImpl.class);
		nodeClasses.add(BaseEventTypeImpl.class);
		nodeClasses.add(AuditEventTypeImpl.class);
		nodeClasses.add(AuditSecurityEventTypeImpl.class);
		nodeClasses.add(AuditChannelEventTypeImpl.class);
		nodeClasses.add(AuditOpenSecureChannelEventTypeImpl.class);
		nodeClasses.add(AuditSessionEventTypeImpl.class);
		nodeClasses.add(AuditCreateSessionEventTypeImpl.class);
		nodeClasses.add(AuditUrlMismatchEventTypeImpl.class);
		nodeClasses.add(AuditActivateSessionEventTypeImpl.class);
		nodeClasses.add(AuditCancelEventTypeImpl.class);
		nodeClasses.add(AuditCertificateEventTypeImpl.class);
		nodeClasses.add(AuditCertificateDataMismatchEventTypeImpl.class);
		nodeClasses.add(AuditCertificateExpiredEventTypeImpl.class);
		nodeClasses.add(AuditCertificateInvalidEventTypeImpl.class);
		nodeClasses.add(AuditCertificateUntrustedEventTypeImpl.class);
		nodeClasses.add(AuditCertificateRevokedEventTypeImpl.class);
		nodeClasses.add(AuditCertificateMismatchEventTypeImpl.class);
		nodeClasses.add(AuditNodeManagementEventTypeImpl.class);
		nodeClasses.add(AuditAddNodesEventTypeImpl.class);
		nodeClasses.add(AuditDeleteNodesEventTypeImpl.class);
		nodeClasses.add(AuditAddReferencesEventTypeImpl.class);
		nodeClasses.add(AuditDeleteReferencesEventTypeImpl.class);
		nodeClasses.add(AuditUpdateEventTypeImpl.class);
		nodeClasses.add(AuditWriteUpdateEventTypeImpl.class);
		nodeClasses.add(AuditHistoryUpdateEventTypeImpl.class);
		nodeClasses.add(AuditUpdateMethodEventTypeImpl.class);
		nodeClasses.add(SystemEventTypeImpl.class);
		nodeClasses.add(DeviceFailureEventTypeImpl.class);
		nodeClasses.add(SystemStatusChangeEventTypeImpl.class);
		nodeClasses.add(BaseModelChangeEventTypeImpl.class);
		nodeClasses.add(GeneralModelChangeEventTypeImpl.class);
		nodeClasses.add(SemanticChangeEventTypeImpl.class);
		nodeClasses.add(EventQueueOverflowEventTypeImpl.class);
		nodeClasses.add(ProgressEventTypeImpl.class);
		nodeClasses.add(AggregateFunctionTypeImpl.class);
		nodeClasses.add(StateMachineTypeImpl.class);
		nodeClasses.add(FiniteStateMachineTypeImpl.class);
		// StateTypeImpl and, on the next line, InitialStateTypeImpl are both listed as separate
		// entries, even though the latter extends this class through InitialStateTypeImplBase.
		nodeClasses.add(StateTypeImpl.class);
		nodeClasses.add(InitialStateTypeImpl.class);
		nodeClasses.add(TransitionTypeImpl.class);
		nodeClasses.add(TransitionEventTypeImpl.class);
		nodeClasses.add(AuditUpdateStateEventTypeImpl.class);
		nodeClasses.add(ConditionTypeImpl.class);
		nodeClasses.add(DialogConditionTypeImpl.class);
		nodeClasses.add(AcknowledgeableConditionTypeImpl.class);
		// LimitAlarmTypeImpl, two lines below, is built on this class through
		// LimitAlarmTypeImplBase, which adds the four limit properties.
		nodeClasses.add(AlarmConditionTypeImpl.class);
		nodeClasses.add(ShelvedStateMachineTypeImpl.class);
		nodeClasses.add(LimitAlarmTypeImpl.class);
		nodeClasses.add(ExclusiveLimitStateMachineTypeImpl.class);
		nodeClasses.add(ExclusiveLimitAlarmTypeImpl.class);
		nodeClasses.add(NonExclusiveLimitAlarmTypeImpl.class);
		nodeClasses.add(NonExclusiveLevelAlarmTypeImpl.class);
		nodeClasses.add(ExclusiveLevelAlarmTypeImpl.class);
		nodeClasses.add(NonExclusiveDeviationAlarmTypeImpl.class);
		nodeClasses.add(ExclusiveDeviationAlarmTypeImpl.class);
		nodeClasses.add(NonExclusiveRateOfChangeAlarmTypeImpl.class);
		nodeClasses.add(ExclusiveRateOfChangeAlarmTypeImpl.class);
		nodeClasses.add(DiscreteAlarmTypeImpl.class);
		nodeClasses.add(OffNormalAlarmTypeImpl.class);
		nodeClasses.add(SystemOffNormalAlarmTypeImpl.class);
		nodeClasses.add(TripAlarmTypeImpl.class);
		// MaintenanceConditionClassTypeImpl, two lines below, extends this class through a base
		// that adds no members of its own.
		nodeClasses.add(BaseConditionClassTypeImpl.class);
		nodeClasses.add(ProcessConditionClassTypeImpl.class);
		nodeClasses.add(MaintenanceConditionClassTypeImpl.class);
		nodeClasses.add(SystemConditionClassTypeImpl.class);
		nodeClasses.add(AuditConditionEventTypeImpl.class);
		nodeClasses.add(AuditConditionEnableEventTypeImpl.class);
		nodeClasses.add(AuditConditionCommentEventTypeImpl.class);
		nodeClasses.add(AuditConditionRespondEventTypeImpl.class);
		nodeClasses.add(AuditConditionAcknowledgeEventTypeImpl.class);
		nodeClasses.add(AuditConditionConfirmEventTypeImpl.class);
		nodeClasses.add(AuditConditionShelvingEventTypeImpl.class);
		nodeClasses.add(RefreshStartEventTypeImpl.class);
		nodeClasses.add(RefreshEndEventTypeImpl.class);
		nodeClasses.add(RefreshRequiredEventTypeImpl.class);
		nodeClasses.add(ProgramStateMachineTypeImpl.class);
		nodeClasses.add(ProgramTransitionEventTypeImpl.class);
		nodeClasses.add(AuditProgramTransitionEventTypeImpl.class);
		nodeClasses.add(ProgramTransitionAuditEventTypeImpl.class);
		nodeClasses.add(HistoricalDataConfigurationTypeImpl.class);
		nodeClasses.add(HistoryServerCapabilitiesTypeImpl.class);
		nodeClasses.add(AuditHistoryEventUpdateEventTypeImpl.class);
		nodeClasses.add(AuditHistoryValueUpdateEventTypeImpl.class);
		nodeClasses.add(AuditHistoryDeleteEventTypeImpl.class);
		nodeClasses.add(AuditHistoryRawModifyDeleteEventTypeImpl.class);
		nodeClasses.add(AuditHistoryAtTimeDeleteEventTypeImpl.class);
		nodeClasses.add(AuditHistoryEventDeleteEventTypeImpl.class);
		nodeClasses.add(TrustListTypeImpl.class);
		nodeClasses.add(CertificateGroupTypeImpl.class);
		nodeClasses.add(CertificateTypeImpl.class);
		nodeClasses.add(ApplicationCertificateTypeImpl.class);
		nodeClasses.add(HttpsCertificateTypeImpl.class);
		nodeClasses.add(RsaMinApplicationCertificateTypeImpl.class);
		nodeClasses.add(RsaSha256ApplicationCertificateTypeImpl.class);
		nodeClasses.add(TrustListUpdatedAuditEventTypeImpl.class);
		nodeClasses.add(ServerConfigurationTypeImpl.class);
		nodeClasses.add(CertificateUpdatedAuditEventTypeImpl.class);
		nodeClasses.add(AggregateConfigurationTypeImpl.class);
		// The base of LockTypeImpl adds client calls to the Lock and Unlock methods, which take no
		// arguments.
		nodeClasses.add(LockTypeImpl.class);
		nodeClasses.add(BaseDataVariableTypeImpl.class);
		nodeClasses.add(DataTypeDescriptionTypeImpl.class);
		nodeClasses.add(DataTypeDictionaryTypeImpl.class);
		nodeClasses.add(ServerVendorCapabilityTypeImpl.class);
		nodeClasses.add(ServerStatusTypeImpl.class);
		nodeClasses.add(BuildInfoTypeImpl.class);
		nodeClasses.add(ServerDiagnosticsSummaryTypeImpl.class);
		nodeClasses.add(SamplingIntervalDiagnosticsArrayTypeImpl.class);
		nodeClasses.add(SamplingIntervalDiagnosticsTypeImpl.class);
		nodeClasses.add(SubscriptionDiagnosticsArrayTypeImpl.class);
		nodeClasses.add(SubscriptionDiagnosticsTypeImpl.class);
		nodeClasses.add(SessionDiagnosticsArrayTypeImpl.class);
		nodeClasses.add(SessionDiagnosticsVariableTypeImpl.class);
		nodeClasses.add(SessionSecurityDiagnosticsArrayTypeImpl.class);
		nodeClasses.add(SessionSecurityDiagnosticsTypeImpl.class);
		nodeClasses.add(OptionSetTypeImpl.class);
		nodeClasses.add(StateVariableTypeImpl.class);
		nodeClasses.add(TransitionVariableTypeImpl.class);
		nodeClasses.add(FiniteStateVariableTypeImpl.class);
		nodeClasses.add(FiniteTransitionVariableTypeImpl.class);
		nodeClasses.add(DataItemTypeImpl.class);
		nodeClasses.add(AnalogItemTypeImpl.class);
		nodeClasses.add(DiscreteItemTypeImpl.class);
		nodeClasses.add(TwoStateDiscreteTypeImpl.class);
		nodeClasses.add(MultiStateDiscreteTypeImpl.class);
		nodeClasses.add(MultiStateValueDiscreteTypeImpl.class);
		nodeClasses.add(ArrayItemTypeImpl.class);
		nodeClasses.add(YArrayItemTypeImpl.class);
		nodeClasses.add(XYArrayItemTypeImpl.class);
		nodeClasses.add(ImageItemTypeImpl.class);
		nodeClasses.add(CubeItemTypeImpl.class);
		nodeClasses.add(NDimensionArrayItemTypeImpl.class);
		nodeClasses.add(TwoStateVariableTypeImpl.class);
		nodeClasses.add(ConditionVariableTypeImpl.class);
		nodeClasses.add(ProgramDiagnosticTypeImpl.class);
		// Runs once the list is complete. CodegenModel receives the list object itself, and this
		// class keeps no reference to it afterwards, so nothing here can change it later.
		MODEL = new CodegenModel(nodeClasses);
	}
}
