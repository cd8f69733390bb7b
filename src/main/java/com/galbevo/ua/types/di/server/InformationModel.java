/*
 * Builds one shared CodegenModel from this type set's node classes and serializers when the class
 * loads.
 */
package com.galbevo.ua.types.di.server;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.types.di.Serializers;

import java.util.ArrayList;

public class InformationModel {

	public final static CodegenModel MODEL;

	static {
		ArrayList<java.lang.Class<? extends com.galbevo.ua.nodes.UaInstance>> l = new ArrayList<>();
		l.add(TopologyElementTypeNode.class);
		l.add(DeviceTypeNode.class);
		l.add(BlockTypeNode.class);
		l.add(ConfigurableObjectTypeNode.class);
		l.add(FunctionalGroupTypeNode.class);
		l.add(ProtocolTypeNode.class);
		l.add(NetworkTypeNode.class);
		l.add(ConnectionPointTypeNode.class);
		l.add(TransferServicesTypeNode.class);
		l.add(LockingServicesTypeNode.class);
		l.add(UIElementTypeNode.class);
		// MODEL is assigned only here, so a new node class must be added to the list above to be
		// included.
		MODEL = new CodegenModel(l, Serializers.SERIALIZERS);
	}

}
