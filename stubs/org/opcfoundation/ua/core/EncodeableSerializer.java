// Stand-in for the OPC Foundation UA Java stack (no registry serves it): written from the SDK's call sites.
package org.opcfoundation.ua.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.opcfoundation.ua.builtintypes.ExpandedNodeId;
import org.opcfoundation.ua.common.NamespaceTable;
import org.opcfoundation.ua.encoding.EncodeType;
import org.opcfoundation.ua.encoding.IEncodeable;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;
import org.opcfoundation.ua.encoding.utils.SerializerComposition;

/**
 * The serializer of the stack: knows every structure, request and response of the standard
 * (by type id, binary and XML encoding id), plus the serializers added to it.
 */
public class EncodeableSerializer extends SerializerComposition {

	private static EncodeableSerializer instance;

	public static synchronized EncodeableSerializer getInstance() {
		if (instance == null)
			instance = new EncodeableSerializer();
		return instance;
	}

	private EncodeableSerializer() {
		// Only one serializer is added, and it just maps ids to classes and back; unlike the UA
		// stack, whose EncodeableSerializer adds a generated serializer for each standard type
		// that also writes and reads that structure's fields in binary and XML, nothing here
		// encodes or decodes field data.
		addSerializer(new StandardTypes());
	}

	/**
	 * The standard types. Ids are compared by namespace (index or URI, the UA namespace being 0)
	 * and identifier, so that local and URI-qualified ids both match.
	 */
	private static class StandardTypes implements IEncodeableSerializer {

		private final Map<String, Class<? extends IEncodeable>> classes = new ConcurrentHashMap<String, Class<? extends IEncodeable>>();
		private final Map<Class<?>, ExpandedNodeId[]> ids = new ConcurrentHashMap<Class<?>, ExpandedNodeId[]>();

		StandardTypes() {
		register(ActivateSessionRequest.class, ActivateSessionRequest.ID, ActivateSessionRequest.BINARY, ActivateSessionRequest.XML);
		register(ActivateSessionResponse.class, ActivateSessionResponse.ID, ActivateSessionResponse.BINARY, ActivateSessionResponse.XML);
		register(AddNodesItem.class, AddNodesItem.ID, AddNodesItem.BINARY, AddNodesItem.XML);
		register(AddNodesRequest.class, AddNodesRequest.ID, AddNodesRequest.BINARY, AddNodesRequest.XML);
		register(AddNodesResponse.class, AddNodesResponse.ID, AddNodesResponse.BINARY, AddNodesResponse.XML);
		register(AddNodesResult.class, AddNodesResult.ID, AddNodesResult.BINARY, AddNodesResult.XML);
		register(AddReferencesItem.class, AddReferencesItem.ID, AddReferencesItem.BINARY, AddReferencesItem.XML);
		register(AddReferencesRequest.class, AddReferencesRequest.ID, AddReferencesRequest.BINARY, AddReferencesRequest.XML);
		register(AddReferencesResponse.class, AddReferencesResponse.ID, AddReferencesResponse.BINARY, AddReferencesResponse.XML);
		register(AggregateConfiguration.class, AggregateConfiguration.ID, AggregateConfiguration.BINARY, AggregateConfiguration.XML);
		register(AggregateFilter.class, AggregateFilter.ID, AggregateFilter.BINARY, AggregateFilter.XML);
		register(AggregateFilterResult.class, AggregateFilterResult.ID, AggregateFilterResult.BINARY, AggregateFilterResult.XML);
		register(AnonymousIdentityToken.class, AnonymousIdentityToken.ID, AnonymousIdentityToken.BINARY, AnonymousIdentityToken.XML);
		register(ApplicationDescription.class, ApplicationDescription.ID, ApplicationDescription.BINARY, ApplicationDescription.XML);
		register(Argument.class, Argument.ID, Argument.BINARY, Argument.XML);
		register(AttributeOperand.class, AttributeOperand.ID, AttributeOperand.BINARY, AttributeOperand.XML);
		register(AxisInformation.class, AxisInformation.ID, AxisInformation.BINARY, AxisInformation.XML);
		register(BrowseDescription.class, BrowseDescription.ID, BrowseDescription.BINARY, BrowseDescription.XML);
		register(BrowseNextRequest.class, BrowseNextRequest.ID, BrowseNextRequest.BINARY, BrowseNextRequest.XML);
		register(BrowseNextResponse.class, BrowseNextResponse.ID, BrowseNextResponse.BINARY, BrowseNextResponse.XML);
		register(BrowsePath.class, BrowsePath.ID, BrowsePath.BINARY, BrowsePath.XML);
		register(BrowsePathResult.class, BrowsePathResult.ID, BrowsePathResult.BINARY, BrowsePathResult.XML);
		register(BrowsePathTarget.class, BrowsePathTarget.ID, BrowsePathTarget.BINARY, BrowsePathTarget.XML);
		register(BrowseRequest.class, BrowseRequest.ID, BrowseRequest.BINARY, BrowseRequest.XML);
		register(BrowseResponse.class, BrowseResponse.ID, BrowseResponse.BINARY, BrowseResponse.XML);
		register(BrowseResult.class, BrowseResult.ID, BrowseResult.BINARY, BrowseResult.XML);
		register(BuildInfo.class, BuildInfo.ID, BuildInfo.BINARY, BuildInfo.XML);
		register(CallMethodRequest.class, CallMethodRequest.ID, CallMethodRequest.BINARY, CallMethodRequest.XML);
		register(CallMethodResult.class, CallMethodResult.ID, CallMethodResult.BINARY, CallMethodResult.XML);
		register(CallRequest.class, CallRequest.ID, CallRequest.BINARY, CallRequest.XML);
		register(CallResponse.class, CallResponse.ID, CallResponse.BINARY, CallResponse.XML);
		register(CancelRequest.class, CancelRequest.ID, CancelRequest.BINARY, CancelRequest.XML);
		register(CancelResponse.class, CancelResponse.ID, CancelResponse.BINARY, CancelResponse.XML);
		register(ChannelSecurityToken.class, ChannelSecurityToken.ID, ChannelSecurityToken.BINARY, ChannelSecurityToken.XML);
		register(CloseSecureChannelRequest.class, CloseSecureChannelRequest.ID, CloseSecureChannelRequest.BINARY, CloseSecureChannelRequest.XML);
		register(CloseSecureChannelResponse.class, CloseSecureChannelResponse.ID, CloseSecureChannelResponse.BINARY, CloseSecureChannelResponse.XML);
		register(CloseSessionRequest.class, CloseSessionRequest.ID, CloseSessionRequest.BINARY, CloseSessionRequest.XML);
		register(CloseSessionResponse.class, CloseSessionResponse.ID, CloseSessionResponse.BINARY, CloseSessionResponse.XML);
		register(ContentFilter.class, ContentFilter.ID, ContentFilter.BINARY, ContentFilter.XML);
		register(ContentFilterElement.class, ContentFilterElement.ID, ContentFilterElement.BINARY, ContentFilterElement.XML);
		register(ContentFilterElementResult.class, ContentFilterElementResult.ID, ContentFilterElementResult.BINARY, ContentFilterElementResult.XML);
		register(ContentFilterResult.class, ContentFilterResult.ID, ContentFilterResult.BINARY, ContentFilterResult.XML);
		register(CreateMonitoredItemsRequest.class, CreateMonitoredItemsRequest.ID, CreateMonitoredItemsRequest.BINARY, CreateMonitoredItemsRequest.XML);
		register(CreateMonitoredItemsResponse.class, CreateMonitoredItemsResponse.ID, CreateMonitoredItemsResponse.BINARY, CreateMonitoredItemsResponse.XML);
		register(CreateSessionRequest.class, CreateSessionRequest.ID, CreateSessionRequest.BINARY, CreateSessionRequest.XML);
		register(CreateSessionResponse.class, CreateSessionResponse.ID, CreateSessionResponse.BINARY, CreateSessionResponse.XML);
		register(CreateSubscriptionRequest.class, CreateSubscriptionRequest.ID, CreateSubscriptionRequest.BINARY, CreateSubscriptionRequest.XML);
		register(CreateSubscriptionResponse.class, CreateSubscriptionResponse.ID, CreateSubscriptionResponse.BINARY, CreateSubscriptionResponse.XML);
		register(DataChangeFilter.class, DataChangeFilter.ID, DataChangeFilter.BINARY, DataChangeFilter.XML);
		register(DataChangeNotification.class, DataChangeNotification.ID, DataChangeNotification.BINARY, DataChangeNotification.XML);
		register(DataTypeAttributes.class, DataTypeAttributes.ID, DataTypeAttributes.BINARY, DataTypeAttributes.XML);
		register(DeleteAtTimeDetails.class, DeleteAtTimeDetails.ID, DeleteAtTimeDetails.BINARY, DeleteAtTimeDetails.XML);
		register(DeleteEventDetails.class, DeleteEventDetails.ID, DeleteEventDetails.BINARY, DeleteEventDetails.XML);
		register(DeleteMonitoredItemsRequest.class, DeleteMonitoredItemsRequest.ID, DeleteMonitoredItemsRequest.BINARY, DeleteMonitoredItemsRequest.XML);
		register(DeleteMonitoredItemsResponse.class, DeleteMonitoredItemsResponse.ID, DeleteMonitoredItemsResponse.BINARY, DeleteMonitoredItemsResponse.XML);
		register(DeleteNodesItem.class, DeleteNodesItem.ID, DeleteNodesItem.BINARY, DeleteNodesItem.XML);
		register(DeleteNodesRequest.class, DeleteNodesRequest.ID, DeleteNodesRequest.BINARY, DeleteNodesRequest.XML);
		register(DeleteNodesResponse.class, DeleteNodesResponse.ID, DeleteNodesResponse.BINARY, DeleteNodesResponse.XML);
		register(DeleteRawModifiedDetails.class, DeleteRawModifiedDetails.ID, DeleteRawModifiedDetails.BINARY, DeleteRawModifiedDetails.XML);
		register(DeleteReferencesItem.class, DeleteReferencesItem.ID, DeleteReferencesItem.BINARY, DeleteReferencesItem.XML);
		register(DeleteReferencesRequest.class, DeleteReferencesRequest.ID, DeleteReferencesRequest.BINARY, DeleteReferencesRequest.XML);
		register(DeleteReferencesResponse.class, DeleteReferencesResponse.ID, DeleteReferencesResponse.BINARY, DeleteReferencesResponse.XML);
		register(DeleteSubscriptionsRequest.class, DeleteSubscriptionsRequest.ID, DeleteSubscriptionsRequest.BINARY, DeleteSubscriptionsRequest.XML);
		register(DeleteSubscriptionsResponse.class, DeleteSubscriptionsResponse.ID, DeleteSubscriptionsResponse.BINARY, DeleteSubscriptionsResponse.XML);
		register(EUInformation.class, EUInformation.ID, EUInformation.BINARY, EUInformation.XML);
		register(ElementOperand.class, ElementOperand.ID, ElementOperand.BINARY, ElementOperand.XML);
		register(EndpointConfiguration.class, EndpointConfiguration.ID, EndpointConfiguration.BINARY, EndpointConfiguration.XML);
		register(EndpointDescription.class, EndpointDescription.ID, EndpointDescription.BINARY, EndpointDescription.XML);
		register(EndpointUrlListDataType.class, EndpointUrlListDataType.ID, EndpointUrlListDataType.BINARY, EndpointUrlListDataType.XML);
		register(EnumValueType.class, EnumValueType.ID, EnumValueType.BINARY, EnumValueType.XML);
		register(EventFieldList.class, EventFieldList.ID, EventFieldList.BINARY, EventFieldList.XML);
		register(EventFilter.class, EventFilter.ID, EventFilter.BINARY, EventFilter.XML);
		register(EventFilterResult.class, EventFilterResult.ID, EventFilterResult.BINARY, EventFilterResult.XML);
		register(EventNotificationList.class, EventNotificationList.ID, EventNotificationList.BINARY, EventNotificationList.XML);
		register(FilterOperand.class, FilterOperand.ID, FilterOperand.BINARY, FilterOperand.XML);
		register(FindServersOnNetworkRequest.class, FindServersOnNetworkRequest.ID, FindServersOnNetworkRequest.BINARY, FindServersOnNetworkRequest.XML);
		register(FindServersOnNetworkResponse.class, FindServersOnNetworkResponse.ID, FindServersOnNetworkResponse.BINARY, FindServersOnNetworkResponse.XML);
		register(FindServersRequest.class, FindServersRequest.ID, FindServersRequest.BINARY, FindServersRequest.XML);
		register(FindServersResponse.class, FindServersResponse.ID, FindServersResponse.BINARY, FindServersResponse.XML);
		register(GetEndpointsRequest.class, GetEndpointsRequest.ID, GetEndpointsRequest.BINARY, GetEndpointsRequest.XML);
		register(GetEndpointsResponse.class, GetEndpointsResponse.ID, GetEndpointsResponse.BINARY, GetEndpointsResponse.XML);
		register(HistoryData.class, HistoryData.ID, HistoryData.BINARY, HistoryData.XML);
		register(HistoryEvent.class, HistoryEvent.ID, HistoryEvent.BINARY, HistoryEvent.XML);
		register(HistoryEventFieldList.class, HistoryEventFieldList.ID, HistoryEventFieldList.BINARY, HistoryEventFieldList.XML);
		register(HistoryModifiedData.class, HistoryModifiedData.ID, HistoryModifiedData.BINARY, HistoryModifiedData.XML);
		register(HistoryReadDetails.class, HistoryReadDetails.ID, HistoryReadDetails.BINARY, HistoryReadDetails.XML);
		register(HistoryReadRequest.class, HistoryReadRequest.ID, HistoryReadRequest.BINARY, HistoryReadRequest.XML);
		register(HistoryReadResponse.class, HistoryReadResponse.ID, HistoryReadResponse.BINARY, HistoryReadResponse.XML);
		register(HistoryReadResult.class, HistoryReadResult.ID, HistoryReadResult.BINARY, HistoryReadResult.XML);
		register(HistoryReadValueId.class, HistoryReadValueId.ID, HistoryReadValueId.BINARY, HistoryReadValueId.XML);
		register(HistoryUpdateDetails.class, HistoryUpdateDetails.ID, HistoryUpdateDetails.BINARY, HistoryUpdateDetails.XML);
		register(HistoryUpdateRequest.class, HistoryUpdateRequest.ID, HistoryUpdateRequest.BINARY, HistoryUpdateRequest.XML);
		register(HistoryUpdateResponse.class, HistoryUpdateResponse.ID, HistoryUpdateResponse.BINARY, HistoryUpdateResponse.XML);
		register(HistoryUpdateResult.class, HistoryUpdateResult.ID, HistoryUpdateResult.BINARY, HistoryUpdateResult.XML);
		register(IssuedIdentityToken.class, IssuedIdentityToken.ID, IssuedIdentityToken.BINARY, IssuedIdentityToken.XML);
		register(KerberosIdentityToken.class, KerberosIdentityToken.ID, KerberosIdentityToken.BINARY, KerberosIdentityToken.XML);
		register(LiteralOperand.class, LiteralOperand.ID, LiteralOperand.BINARY, LiteralOperand.XML);
		register(MethodAttributes.class, MethodAttributes.ID, MethodAttributes.BINARY, MethodAttributes.XML);
		register(ModelChangeStructureDataType.class, ModelChangeStructureDataType.ID, ModelChangeStructureDataType.BINARY, ModelChangeStructureDataType.XML);
		register(ModificationInfo.class, ModificationInfo.ID, ModificationInfo.BINARY, ModificationInfo.XML);
		register(ModifyMonitoredItemsRequest.class, ModifyMonitoredItemsRequest.ID, ModifyMonitoredItemsRequest.BINARY, ModifyMonitoredItemsRequest.XML);
		register(ModifyMonitoredItemsResponse.class, ModifyMonitoredItemsResponse.ID, ModifyMonitoredItemsResponse.BINARY, ModifyMonitoredItemsResponse.XML);
		register(ModifySubscriptionRequest.class, ModifySubscriptionRequest.ID, ModifySubscriptionRequest.BINARY, ModifySubscriptionRequest.XML);
		register(ModifySubscriptionResponse.class, ModifySubscriptionResponse.ID, ModifySubscriptionResponse.BINARY, ModifySubscriptionResponse.XML);
		register(MonitoredItemCreateRequest.class, MonitoredItemCreateRequest.ID, MonitoredItemCreateRequest.BINARY, MonitoredItemCreateRequest.XML);
		register(MonitoredItemCreateResult.class, MonitoredItemCreateResult.ID, MonitoredItemCreateResult.BINARY, MonitoredItemCreateResult.XML);
		register(MonitoredItemModifyRequest.class, MonitoredItemModifyRequest.ID, MonitoredItemModifyRequest.BINARY, MonitoredItemModifyRequest.XML);
		register(MonitoredItemModifyResult.class, MonitoredItemModifyResult.ID, MonitoredItemModifyResult.BINARY, MonitoredItemModifyResult.XML);
		register(MonitoredItemNotification.class, MonitoredItemNotification.ID, MonitoredItemNotification.BINARY, MonitoredItemNotification.XML);
		register(MonitoringFilter.class, MonitoringFilter.ID, MonitoringFilter.BINARY, MonitoringFilter.XML);
		register(MonitoringFilterResult.class, MonitoringFilterResult.ID, MonitoringFilterResult.BINARY, MonitoringFilterResult.XML);
		register(MonitoringParameters.class, MonitoringParameters.ID, MonitoringParameters.BINARY, MonitoringParameters.XML);
		register(NetworkGroupDataType.class, NetworkGroupDataType.ID, NetworkGroupDataType.BINARY, NetworkGroupDataType.XML);
		register(NodeAttributes.class, NodeAttributes.ID, NodeAttributes.BINARY, NodeAttributes.XML);
		register(NodeTypeDescription.class, NodeTypeDescription.ID, NodeTypeDescription.BINARY, NodeTypeDescription.XML);
		register(NotificationData.class, NotificationData.ID, NotificationData.BINARY, NotificationData.XML);
		register(NotificationMessage.class, NotificationMessage.ID, NotificationMessage.BINARY, NotificationMessage.XML);
		register(ObjectAttributes.class, ObjectAttributes.ID, ObjectAttributes.BINARY, ObjectAttributes.XML);
		register(ObjectTypeAttributes.class, ObjectTypeAttributes.ID, ObjectTypeAttributes.BINARY, ObjectTypeAttributes.XML);
		register(OpenSecureChannelRequest.class, OpenSecureChannelRequest.ID, OpenSecureChannelRequest.BINARY, OpenSecureChannelRequest.XML);
		register(OpenSecureChannelResponse.class, OpenSecureChannelResponse.ID, OpenSecureChannelResponse.BINARY, OpenSecureChannelResponse.XML);
		register(ParsingResult.class, ParsingResult.ID, ParsingResult.BINARY, ParsingResult.XML);
		register(ProgramDiagnosticDataType.class, ProgramDiagnosticDataType.ID, ProgramDiagnosticDataType.BINARY, ProgramDiagnosticDataType.XML);
		register(PublishRequest.class, PublishRequest.ID, PublishRequest.BINARY, PublishRequest.XML);
		register(PublishResponse.class, PublishResponse.ID, PublishResponse.BINARY, PublishResponse.XML);
		register(QueryDataDescription.class, QueryDataDescription.ID, QueryDataDescription.BINARY, QueryDataDescription.XML);
		register(QueryDataSet.class, QueryDataSet.ID, QueryDataSet.BINARY, QueryDataSet.XML);
		register(QueryFirstRequest.class, QueryFirstRequest.ID, QueryFirstRequest.BINARY, QueryFirstRequest.XML);
		register(QueryFirstResponse.class, QueryFirstResponse.ID, QueryFirstResponse.BINARY, QueryFirstResponse.XML);
		register(QueryNextRequest.class, QueryNextRequest.ID, QueryNextRequest.BINARY, QueryNextRequest.XML);
		register(QueryNextResponse.class, QueryNextResponse.ID, QueryNextResponse.BINARY, QueryNextResponse.XML);
		register(Range.class, Range.ID, Range.BINARY, Range.XML);
		register(ReadAtTimeDetails.class, ReadAtTimeDetails.ID, ReadAtTimeDetails.BINARY, ReadAtTimeDetails.XML);
		register(ReadEventDetails.class, ReadEventDetails.ID, ReadEventDetails.BINARY, ReadEventDetails.XML);
		register(ReadProcessedDetails.class, ReadProcessedDetails.ID, ReadProcessedDetails.BINARY, ReadProcessedDetails.XML);
		register(ReadRawModifiedDetails.class, ReadRawModifiedDetails.ID, ReadRawModifiedDetails.BINARY, ReadRawModifiedDetails.XML);
		register(ReadRequest.class, ReadRequest.ID, ReadRequest.BINARY, ReadRequest.XML);
		register(ReadResponse.class, ReadResponse.ID, ReadResponse.BINARY, ReadResponse.XML);
		register(ReadValueId.class, ReadValueId.ID, ReadValueId.BINARY, ReadValueId.XML);
		register(RedundantServerDataType.class, RedundantServerDataType.ID, RedundantServerDataType.BINARY, RedundantServerDataType.XML);
		register(ReferenceDescription.class, ReferenceDescription.ID, ReferenceDescription.BINARY, ReferenceDescription.XML);
		register(ReferenceTypeAttributes.class, ReferenceTypeAttributes.ID, ReferenceTypeAttributes.BINARY, ReferenceTypeAttributes.XML);
		register(RegisterNodesRequest.class, RegisterNodesRequest.ID, RegisterNodesRequest.BINARY, RegisterNodesRequest.XML);
		register(RegisterNodesResponse.class, RegisterNodesResponse.ID, RegisterNodesResponse.BINARY, RegisterNodesResponse.XML);
		register(RegisterServer2Request.class, RegisterServer2Request.ID, RegisterServer2Request.BINARY, RegisterServer2Request.XML);
		register(RegisterServer2Response.class, RegisterServer2Response.ID, RegisterServer2Response.BINARY, RegisterServer2Response.XML);
		register(RegisterServerRequest.class, RegisterServerRequest.ID, RegisterServerRequest.BINARY, RegisterServerRequest.XML);
		register(RegisterServerResponse.class, RegisterServerResponse.ID, RegisterServerResponse.BINARY, RegisterServerResponse.XML);
		register(RegisteredServer.class, RegisteredServer.ID, RegisteredServer.BINARY, RegisteredServer.XML);
		register(RelativePath.class, RelativePath.ID, RelativePath.BINARY, RelativePath.XML);
		register(RelativePathElement.class, RelativePathElement.ID, RelativePathElement.BINARY, RelativePathElement.XML);
		register(RepublishRequest.class, RepublishRequest.ID, RepublishRequest.BINARY, RepublishRequest.XML);
		register(RepublishResponse.class, RepublishResponse.ID, RepublishResponse.BINARY, RepublishResponse.XML);
		register(RequestHeader.class, RequestHeader.ID, RequestHeader.BINARY, RequestHeader.XML);
		register(ResponseHeader.class, ResponseHeader.ID, ResponseHeader.BINARY, ResponseHeader.XML);
		register(SamplingIntervalDiagnosticsDataType.class, SamplingIntervalDiagnosticsDataType.ID, SamplingIntervalDiagnosticsDataType.BINARY, SamplingIntervalDiagnosticsDataType.XML);
		register(SemanticChangeStructureDataType.class, SemanticChangeStructureDataType.ID, SemanticChangeStructureDataType.BINARY, SemanticChangeStructureDataType.XML);
		register(ServerDiagnosticsSummaryDataType.class, ServerDiagnosticsSummaryDataType.ID, ServerDiagnosticsSummaryDataType.BINARY, ServerDiagnosticsSummaryDataType.XML);
		register(ServerOnNetwork.class, ServerOnNetwork.ID, ServerOnNetwork.BINARY, ServerOnNetwork.XML);
		register(ServerStatusDataType.class, ServerStatusDataType.ID, ServerStatusDataType.BINARY, ServerStatusDataType.XML);
		register(ServiceCounterDataType.class, ServiceCounterDataType.ID, ServiceCounterDataType.BINARY, ServiceCounterDataType.XML);
		register(ServiceFault.class, ServiceFault.ID, ServiceFault.BINARY, ServiceFault.XML);
		register(SessionDiagnosticsDataType.class, SessionDiagnosticsDataType.ID, SessionDiagnosticsDataType.BINARY, SessionDiagnosticsDataType.XML);
		register(SessionSecurityDiagnosticsDataType.class, SessionSecurityDiagnosticsDataType.ID, SessionSecurityDiagnosticsDataType.BINARY, SessionSecurityDiagnosticsDataType.XML);
		register(SetMonitoringModeRequest.class, SetMonitoringModeRequest.ID, SetMonitoringModeRequest.BINARY, SetMonitoringModeRequest.XML);
		register(SetMonitoringModeResponse.class, SetMonitoringModeResponse.ID, SetMonitoringModeResponse.BINARY, SetMonitoringModeResponse.XML);
		register(SetPublishingModeRequest.class, SetPublishingModeRequest.ID, SetPublishingModeRequest.BINARY, SetPublishingModeRequest.XML);
		register(SetPublishingModeResponse.class, SetPublishingModeResponse.ID, SetPublishingModeResponse.BINARY, SetPublishingModeResponse.XML);
		register(SetTriggeringRequest.class, SetTriggeringRequest.ID, SetTriggeringRequest.BINARY, SetTriggeringRequest.XML);
		register(SetTriggeringResponse.class, SetTriggeringResponse.ID, SetTriggeringResponse.BINARY, SetTriggeringResponse.XML);
		register(SignatureData.class, SignatureData.ID, SignatureData.BINARY, SignatureData.XML);
		register(SignedSoftwareCertificate.class, SignedSoftwareCertificate.ID, SignedSoftwareCertificate.BINARY, SignedSoftwareCertificate.XML);
		register(SimpleAttributeOperand.class, SimpleAttributeOperand.ID, SimpleAttributeOperand.BINARY, SimpleAttributeOperand.XML);
		register(StatusChangeNotification.class, StatusChangeNotification.ID, StatusChangeNotification.BINARY, StatusChangeNotification.XML);
		register(StatusResult.class, StatusResult.ID, StatusResult.BINARY, StatusResult.XML);
		register(SubscriptionAcknowledgement.class, SubscriptionAcknowledgement.ID, SubscriptionAcknowledgement.BINARY, SubscriptionAcknowledgement.XML);
		register(SubscriptionDiagnosticsDataType.class, SubscriptionDiagnosticsDataType.ID, SubscriptionDiagnosticsDataType.BINARY, SubscriptionDiagnosticsDataType.XML);
		register(TimeZoneDataType.class, TimeZoneDataType.ID, TimeZoneDataType.BINARY, TimeZoneDataType.XML);
		register(TransferResult.class, TransferResult.ID, TransferResult.BINARY, TransferResult.XML);
		register(TransferSubscriptionsRequest.class, TransferSubscriptionsRequest.ID, TransferSubscriptionsRequest.BINARY, TransferSubscriptionsRequest.XML);
		register(TransferSubscriptionsResponse.class, TransferSubscriptionsResponse.ID, TransferSubscriptionsResponse.BINARY, TransferSubscriptionsResponse.XML);
		register(TranslateBrowsePathsToNodeIdsRequest.class, TranslateBrowsePathsToNodeIdsRequest.ID, TranslateBrowsePathsToNodeIdsRequest.BINARY, TranslateBrowsePathsToNodeIdsRequest.XML);
		register(TranslateBrowsePathsToNodeIdsResponse.class, TranslateBrowsePathsToNodeIdsResponse.ID, TranslateBrowsePathsToNodeIdsResponse.BINARY, TranslateBrowsePathsToNodeIdsResponse.XML);
		register(UnregisterNodesRequest.class, UnregisterNodesRequest.ID, UnregisterNodesRequest.BINARY, UnregisterNodesRequest.XML);
		register(UnregisterNodesResponse.class, UnregisterNodesResponse.ID, UnregisterNodesResponse.BINARY, UnregisterNodesResponse.XML);
		register(UpdateDataDetails.class, UpdateDataDetails.ID, UpdateDataDetails.BINARY, UpdateDataDetails.XML);
		register(UpdateEventDetails.class, UpdateEventDetails.ID, UpdateEventDetails.BINARY, UpdateEventDetails.XML);
		register(UpdateStructureDataDetails.class, UpdateStructureDataDetails.ID, UpdateStructureDataDetails.BINARY, UpdateStructureDataDetails.XML);
		register(UserIdentityToken.class, UserIdentityToken.ID, UserIdentityToken.BINARY, UserIdentityToken.XML);
		register(UserNameIdentityToken.class, UserNameIdentityToken.ID, UserNameIdentityToken.BINARY, UserNameIdentityToken.XML);
		register(UserTokenPolicy.class, UserTokenPolicy.ID, UserTokenPolicy.BINARY, UserTokenPolicy.XML);
		register(VariableAttributes.class, VariableAttributes.ID, VariableAttributes.BINARY, VariableAttributes.XML);
		register(VariableTypeAttributes.class, VariableTypeAttributes.ID, VariableTypeAttributes.BINARY, VariableTypeAttributes.XML);
		register(ViewAttributes.class, ViewAttributes.ID, ViewAttributes.BINARY, ViewAttributes.XML);
		register(ViewDescription.class, ViewDescription.ID, ViewDescription.BINARY, ViewDescription.XML);
		register(WriteRequest.class, WriteRequest.ID, WriteRequest.BINARY, WriteRequest.XML);
		register(WriteResponse.class, WriteResponse.ID, WriteResponse.BINARY, WriteResponse.XML);
		register(WriteValue.class, WriteValue.ID, WriteValue.BINARY, WriteValue.XML);
		register(X509IdentityToken.class, X509IdentityToken.ID, X509IdentityToken.BINARY, X509IdentityToken.XML);
		}

		private void register(Class<? extends IEncodeable> clazz, ExpandedNodeId typeId, ExpandedNodeId binaryId,
				ExpandedNodeId xmlId) {
			ids.put(clazz, new ExpandedNodeId[] { typeId, binaryId, xmlId });
			for (ExpandedNodeId id : new ExpandedNodeId[] { typeId, binaryId, xmlId })
				if (id != null && !ExpandedNodeId.isNull(id))
					classes.put(key(id), clazz);
		}

		private static String key(ExpandedNodeId id) {
			String uri = id.getNamespaceUri();
			String ns = uri == null ? String.valueOf(id.getNamespaceIndex())
					: NamespaceTable.OPCUA_NAMESPACE.equals(uri) ? "0" : uri;
			return ns + "|" + id.getValue();
		}

		@Override
		public Class<? extends IEncodeable> getClass(ExpandedNodeId id) {
			return id == null ? null : classes.get(key(id));
		}

		@Override
		public ExpandedNodeId getNodeId(Class<? extends IEncodeable> clazz, EncodeType type) {
			ExpandedNodeId[] a = clazz == null ? null : ids.get(clazz);
			if (a == null)
				return null;
			if (type == null)
				return a[0];
			return type == EncodeType.Xml ? a[2] : a[1];
		}
	}

}
