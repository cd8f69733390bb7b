/*
 * Holds a fixed table of OPC UA type node identifiers as public constants. Each one is built once
 * by parsing an expanded-node-id string while the class is first initialized. Every literal names
 * the same namespace by URI in its nsu= part and gives a numeric identifier in its i= part, so a
 * value does not depend on where that namespace sits in any one server's namespace table. There
 * are no methods and no per-instance state, and callers read the static fields directly. The only
 * ordering is the JVM's top-to-bottom run of the static initializers, which finishes before any
 * field can be read from outside.
 */
package com.galbevo.ua.types.opcua;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;

/**
 * Types IDs defined in OPC UA.
 */
public class Ids {

  /**
   * Parsing happens inside the class's static initializer. If this literal or any later one failed
   * to parse, the first use of the class would fail with ExceptionInInitializerError, and every
   * later access would fail with NoClassDefFoundError rather than with a parse error. For this
   * literal the parser splits the text at the semicolon into the namespace-URI part and i=61,
   * which gives the numeric identifier 61.
   */
  public static final ExpandedNodeId FolderType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=61");
  /**
   * The i= prefix makes the trailing text an integer identifier, here 75. Writing s=, g= or b= in
   * its place would switch the identifier kind to string, GUID or opaque, and would give a
   * different node id even for the same characters.
   */
  public static final ExpandedNodeId DataTypeSystemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=75");
  /**
   * No initializer reads another field. Any constant can be moved, removed or added without
   * changing the value of the others. The only cost of such a change is to callers that refer to
   * the field by name.
   */
  public static final ExpandedNodeId DataTypeEncodingType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=76");
  public static final ExpandedNodeId ModellingRuleType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=77");
  /**
   * The jump from 77 to 2004 shows that the declarations are grouped by name and not by number.
   * Code that needs the identifiers sorted, or searchable by number, must sort them itself and
   * cannot rely on the order they are declared in.
   */
  public static final ExpandedNodeId ServerType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2004");
  public static final ExpandedNodeId ServerCapabilitiesType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2013");
  public static final ExpandedNodeId ServerDiagnosticsType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2020");
  /**
   * The name and the call are split over extra lines only to fit the width. It is still one
   * initializer expression, evaluated once.
   */
  public static final ExpandedNodeId SessionsDiagnosticsSummaryType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2026");
  public static final ExpandedNodeId SessionDiagnosticsObjectType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2029");
  public static final ExpandedNodeId VendorServerInfoType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2033");
  public static final ExpandedNodeId ServerRedundancyType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2034");
  public static final ExpandedNodeId TransparentRedundancyType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2036");
  public static final ExpandedNodeId NonTransparentRedundancyType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2039");
  /**
   * 11945 is declared between 2039 and 11564. This is one of several places where a high
   * identifier sits among lower ones, so checking a neighbour's number is no guide to whether a
   * value is correct.
   */
  public static final ExpandedNodeId NonTransparentNetworkRedundancyType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11945");
  public static final ExpandedNodeId OperationLimitsType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11564");
  public static final ExpandedNodeId FileType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11575");
  public static final ExpandedNodeId AddressSpaceFileType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11595");
  public static final ExpandedNodeId NamespaceMetadataType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11616");
  public static final ExpandedNodeId NamespacesType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11645");
  /**
   * These are static final fields assigned during class initialization, so any thread that reads
   * one after initialization sees the parsed object. The final modifier only stops the reference
   * from being reassigned. It says nothing about whether the object's own state can change.
   */
  public static final ExpandedNodeId BaseEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2041");
  public static final ExpandedNodeId AuditEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2052");
  public static final ExpandedNodeId AuditSecurityEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2058");
  public static final ExpandedNodeId AuditChannelEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2059");
  public static final ExpandedNodeId AuditOpenSecureChannelEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2060");
  public static final ExpandedNodeId AuditSessionEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2069");
  public static final ExpandedNodeId AuditCreateSessionEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2071");
  /**
   * 2748 is declared between 2071 and 2075 although it is numerically far from both. When adding
   * or checking an entry, match it by its full field name rather than by position in the list.
   */
  public static final ExpandedNodeId AuditUrlMismatchEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2748");
  public static final ExpandedNodeId AuditActivateSessionEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2075");
  public static final ExpandedNodeId AuditCancelEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2078");
  public static final ExpandedNodeId AuditCertificateEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2080");
  public static final ExpandedNodeId AuditCertificateDataMismatchEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2082");
  public static final ExpandedNodeId AuditCertificateExpiredEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2085");
  public static final ExpandedNodeId AuditCertificateInvalidEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2086");
  public static final ExpandedNodeId AuditCertificateUntrustedEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2087");
  public static final ExpandedNodeId AuditCertificateRevokedEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2088");
  public static final ExpandedNodeId AuditCertificateMismatchEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2089");
  public static final ExpandedNodeId AuditNodeManagementEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2090");
  public static final ExpandedNodeId AuditAddNodesEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2091");
  public static final ExpandedNodeId AuditDeleteNodesEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2093");
  public static final ExpandedNodeId AuditAddReferencesEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2095");
  public static final ExpandedNodeId AuditDeleteReferencesEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2097");
  /**
   * These identifiers carry a namespace URI rather than an index. Matching one against a node id
   * that holds a namespace index needs a namespace table to map the URI to that index first.
   */
  public static final ExpandedNodeId AuditUpdateEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2099");
  public static final ExpandedNodeId AuditWriteUpdateEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2100");
  public static final ExpandedNodeId AuditHistoryUpdateEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2104");
  public static final ExpandedNodeId AuditUpdateMethodEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2127");
  /**
   * The namespace URI is written out again in every literal instead of coming from a shared
   * constant. Changing it means editing every initializer in the class, or the edited and unedited
   * constants would name different namespaces.
   */
  public static final ExpandedNodeId SystemEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2130");
  public static final ExpandedNodeId DeviceFailureEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2131");
  public static final ExpandedNodeId SystemStatusChangeEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11446");
  public static final ExpandedNodeId BaseModelChangeEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2132");
  public static final ExpandedNodeId GeneralModelChangeEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2133");
  public static final ExpandedNodeId SemanticChangeEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2738");
  public static final ExpandedNodeId EventQueueOverflowEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3035");
  /**
   * 11436 follows 3035 in the declarations. The numbers are not meant to be consecutive, so a gap
   * between neighbours is expected and is not an omission.
   */
  public static final ExpandedNodeId ProgressEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11436");
  public static final ExpandedNodeId AggregateFunctionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2340");
  public static final ExpandedNodeId StateMachineType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2299");
  public static final ExpandedNodeId FiniteStateMachineType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2771");
  public static final ExpandedNodeId StateType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2307");
  public static final ExpandedNodeId InitialStateType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2309");
  public static final ExpandedNodeId TransitionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2310");
  /**
   * TransitionType is 2310 and this field is 2311. The names differ by one word and the numbers by
   * one, so choose between them by the whole name and not by a partial match.
   */
  public static final ExpandedNodeId TransitionEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2311");
  public static final ExpandedNodeId AuditUpdateStateEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2315");
  public static final ExpandedNodeId ConditionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2782");
  public static final ExpandedNodeId DialogConditionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2830");
  public static final ExpandedNodeId AcknowledgeableConditionType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2881");
  public static final ExpandedNodeId AlarmConditionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2915");
  public static final ExpandedNodeId ShelvedStateMachineType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2929");
  public static final ExpandedNodeId LimitAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2955");
  public static final ExpandedNodeId ExclusiveLimitStateMachineType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=9318");
  /**
   * 9341 is declared here, then 9906 and 10060, then 9482 again lower down. The exclusive and
   * non-exclusive variants alternate in the declarations while their numbers fall into separate
   * ranges.
   */
  public static final ExpandedNodeId ExclusiveLimitAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=9341");
  public static final ExpandedNodeId NonExclusiveLimitAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=9906");
  public static final ExpandedNodeId NonExclusiveLevelAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=10060");
  /**
   * 9482 is declared after 10060, which shows again that the list's order is not numeric. A binary
   * search over the declaration order would miss values like this one.
   */
  public static final ExpandedNodeId ExclusiveLevelAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=9482");
  public static final ExpandedNodeId NonExclusiveDeviationAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=10368");
  public static final ExpandedNodeId ExclusiveDeviationAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=9764");
  public static final ExpandedNodeId NonExclusiveRateOfChangeAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=10214");
  public static final ExpandedNodeId ExclusiveRateOfChangeAlarmType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=9623");
  public static final ExpandedNodeId DiscreteAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=10523");
  public static final ExpandedNodeId OffNormalAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=10637");
  public static final ExpandedNodeId SystemOffNormalAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11753");
  public static final ExpandedNodeId TripAlarmType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=10751");
  public static final ExpandedNodeId BaseConditionClassType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11163");
  public static final ExpandedNodeId ProcessConditionClassType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11164");
  public static final ExpandedNodeId MaintenanceConditionClassType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11165");
  public static final ExpandedNodeId SystemConditionClassType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11166");
  public static final ExpandedNodeId AuditConditionEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2790");
  public static final ExpandedNodeId AuditConditionEnableEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2803");
  public static final ExpandedNodeId AuditConditionCommentEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2829");
  public static final ExpandedNodeId AuditConditionRespondEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=8927");
  public static final ExpandedNodeId AuditConditionAcknowledgeEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=8944");
  public static final ExpandedNodeId AuditConditionConfirmEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=8961");
  public static final ExpandedNodeId AuditConditionShelvingEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11093");
  /**
   * 2787, 2788 and 2789 are the three consecutive identifiers on this and the next two fields.
   * Each still parses on its own, and none is computed from another.
   */
  public static final ExpandedNodeId RefreshStartEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2787");
  public static final ExpandedNodeId RefreshEndEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2788");
  public static final ExpandedNodeId RefreshRequiredEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2789");
  public static final ExpandedNodeId ProgramStateMachineType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2391");
  public static final ExpandedNodeId ProgramTransitionEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2378");
  /**
   * This field and the next use the same words in a different order and hold very different
   * identifiers, 11856 and 3806. Confusing the two names would silently select the other node id,
   * because both parse without error.
   */
  public static final ExpandedNodeId AuditProgramTransitionEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11856");
  public static final ExpandedNodeId ProgramTransitionAuditEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3806");
  public static final ExpandedNodeId HistoricalDataConfigurationType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2318");
  public static final ExpandedNodeId HistoryServerCapabilitiesType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2330");
  public static final ExpandedNodeId AuditHistoryEventUpdateEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2999");
  public static final ExpandedNodeId AuditHistoryValueUpdateEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3006");
  public static final ExpandedNodeId AuditHistoryDeleteEventType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=3012");
  public static final ExpandedNodeId AuditHistoryRawModifyDeleteEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3014");
  public static final ExpandedNodeId AuditHistoryAtTimeDeleteEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3019");
  public static final ExpandedNodeId AuditHistoryEventDeleteEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=3022");
  /**
   * From 12522 to 12561 the declarations run in increasing order, with each number distinct. That
   * holds only for this group and not for the class as a whole.
   */
  public static final ExpandedNodeId TrustListType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12522");
  public static final ExpandedNodeId CertificateGroupType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12555");
  public static final ExpandedNodeId CertificateType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12556");
  public static final ExpandedNodeId ApplicationCertificateType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12557");
  public static final ExpandedNodeId HttpsCertificateType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12558");
  public static final ExpandedNodeId RsaMinApplicationCertificateType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=12559");
  public static final ExpandedNodeId RsaSha256ApplicationCertificateType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=12560");
  public static final ExpandedNodeId TrustListUpdatedAuditEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=12561");
  public static final ExpandedNodeId ServerConfigurationType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12581");
  public static final ExpandedNodeId CertificateUpdatedAuditEventType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=12620");
  /**
   * 11187 and 8921 follow 12620, which closes the increasing run above. These two are stand-alone
   * entries rather than part of that sequence.
   */
  public static final ExpandedNodeId AggregateConfigurationType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11187");
  public static final ExpandedNodeId LockType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=8921");
  /**
   * The identifiers start again at a low number, 63, and climb from here through a second run of
   * entries. Both runs share one namespace URI, so only the numeric part tells the fields apart.
   */
  public static final ExpandedNodeId BaseDataVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=63");
  public static final ExpandedNodeId DataTypeDescriptionType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=69");
  public static final ExpandedNodeId DataTypeDictionaryType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=72");
  public static final ExpandedNodeId ServerVendorCapabilityType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2137");
  public static final ExpandedNodeId ServerStatusType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2138");
  public static final ExpandedNodeId BuildInfoType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=3051");
  public static final ExpandedNodeId ServerDiagnosticsSummaryType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2150");
  public static final ExpandedNodeId SamplingIntervalDiagnosticsArrayType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2164");
  public static final ExpandedNodeId SamplingIntervalDiagnosticsType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2165");
  public static final ExpandedNodeId SubscriptionDiagnosticsArrayType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2171");
  public static final ExpandedNodeId SubscriptionDiagnosticsType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2172");
  public static final ExpandedNodeId SessionDiagnosticsArrayType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2196");
  public static final ExpandedNodeId SessionDiagnosticsVariableType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2197");
  public static final ExpandedNodeId SessionSecurityDiagnosticsArrayType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2243");
  public static final ExpandedNodeId SessionSecurityDiagnosticsType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2244");
  public static final ExpandedNodeId OptionSetType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=11487");
  /**
   * 2755, 2762, 2760 and 2767 are declared in that order, so the numbers go up, down and up again.
   * Each constant is still parsed on its own, and the order has no effect on any value.
   */
  public static final ExpandedNodeId StateVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2755");
  public static final ExpandedNodeId TransitionVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2762");
  public static final ExpandedNodeId FiniteStateVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2760");
  public static final ExpandedNodeId FiniteTransitionVariableType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=2767");
  /**
   * 2365, 2368, 2372, 2373 and 2376 increase down this group. The gaps between them are not filled
   * by any field in this class.
   */
  public static final ExpandedNodeId DataItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2365");
  public static final ExpandedNodeId AnalogItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2368");
  public static final ExpandedNodeId DiscreteItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2372");
  public static final ExpandedNodeId TwoStateDiscreteType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2373");
  public static final ExpandedNodeId MultiStateDiscreteType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2376");
  public static final ExpandedNodeId MultiStateValueDiscreteType =
    ExpandedNodeId
      .parseExpandedNodeId(
        "nsu=http://opcfoundation.org/UA/;i=11238");
  /**
   * The identifiers from 12021 to 12068 rise steadily down these six fields. No other field in the
   * class reuses any of these numbers.
   */
  public static final ExpandedNodeId ArrayItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12021");
  public static final ExpandedNodeId YArrayItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12029");
  public static final ExpandedNodeId XYArrayItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12038");
  public static final ExpandedNodeId ImageItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12047");
  public static final ExpandedNodeId CubeItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12057");
  public static final ExpandedNodeId NDimensionArrayItemType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=12068");
  public static final ExpandedNodeId TwoStateVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=8995");
  public static final ExpandedNodeId ConditionVariableType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=9002");
  /**
   * This is the last constant. Each i= number in the class appears on exactly one field, so a new
   * entry needs the same namespace URI and a number not used above, or two names would refer to
   * the same node id.
   */
  public static final ExpandedNodeId ProgramDiagnosticType = ExpandedNodeId
    .parseExpandedNodeId(
      "nsu=http://opcfoundation.org/UA/;i=2380");
}
