/*
 * Builds the client model for the DI namespace from the list of concrete client classes and the
 * namespace's serializer array. Both go to CodegenModel once, when this class initialises.
 */
package com.galbevo.ua.types.di.client;

import com.galbevo.ua.CodegenModel;
import com.galbevo.ua.types.di.Serializers;

import java.util.ArrayList;

/**
 * Collects the concrete client classes of the DI types, together with the DI serializers, into
 * one model.
 */
public class InformationModel {
    /**
     * Built once, when this class is initialised. A type class left out of createModel is not part
     * of it.
     */
    public static final CodegenModel MODEL = createModel();

    /**
     * Registers the concrete Impl classes, which carry the TypeDefinitionId binding, rather than
     * their abstract bases.
     */
    private static CodegenModel createModel() {
        // Classes are added in hierarchy order, with TopologyElementTypeImpl before the device and
        // block classes that extend it.
        ArrayList classes = new ArrayList<>();
        classes.add(TopologyElementTypeImpl.class);
        classes.add(DeviceTypeImpl.class);
        classes.add(BlockTypeImpl.class);
        classes.add(ConfigurableObjectTypeImpl.class);
        classes.add(FunctionalGroupTypeImpl.class);
        classes.add(ProtocolTypeImpl.class);
        classes.add(NetworkTypeImpl.class);
        classes.add(ConnectionPointTypeImpl.class);
        classes.add(TransferServicesTypeImpl.class);
        classes.add(LockingServicesTypeImpl.class);
        classes.add(UIElementTypeImpl.class);
        // SERIALIZERS is an empty array, so the model carries classes only and no structure
        // encoders.
        return new CodegenModel(classes, Serializers.SERIALIZERS);
    }
}
