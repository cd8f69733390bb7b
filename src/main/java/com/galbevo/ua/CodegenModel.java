package com.galbevo.ua;

import com.galbevo.ua.nodes.UaInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.opcfoundation.ua.core.EncodeableSerializer;
import org.opcfoundation.ua.encoding.binary.IEncodeableSerializer;

/**
 * The container for the model that is generated in the code-generator. You can register the extension types you have created in the code-generator
 * using {@link #register(UaApplication)}, whenever you want to start using them.
 * <p>
 * Alternatively, you can call {@link #addSerializers()} separately. It adds the Serializer objects, and it should be called before using any of
 * the extension types that have been defined in the model.
 *
 */
public class CodegenModel {
	private final Collection<Class<? extends UaInstance>> classes;
	private boolean serializersAdded;
	private final IEncodeableSerializer[] serializers;

	/**
	 * Create a model which contains the given classes, but there are no separate Serializers.
	 *
	 * @param classes
	 */
	public CodegenModel(Collection<Class<? extends UaInstance>> classes) {
		// With an empty array, addSerializers only sets the flag.
		this(classes, new IEncodeableSerializer[0]);
	}

	/**
	 * Create a model which contains the given classes and their respective serializers.
	 *
	 * @param classes
	 * @param serializers
	 */
	public CodegenModel(Collection<Class<? extends UaInstance>> classes, IEncodeableSerializer[] serializers) {
		// The classes are copied, so later changes to the caller's collection do not affect the
		// model, and the exposed view is read-only.
		final ArrayList<Class<? extends UaInstance>> list = new ArrayList<>();
		list.addAll(classes);
		this.classes = Collections.unmodifiableCollection(list);
		// The serializers array is stored as given.
		this.serializers = serializers;
	}

	/**
	 * Add the generated serializers to the {@link EncodeableSerializer}.
	 */
	synchronized public void addSerializers() {
		// The flag makes repeated calls, e.g. through register, add each serializer only once per
		// model. synchronized keeps two threads from both adding them.
		if (!serializersAdded) {
			for (final IEncodeableSerializer serializer : serializers) {
				EncodeableSerializer.getInstance().addSerializer(serializer);
			}
			serializersAdded = true;
		}
	}

	/**
	 * Get the collection of the defined classes.
	 *
	 * @return the classes
	 */
	public Collection<Class<? extends UaInstance>> getClasses() {
		return classes;
	}

	/**
	 * @return the serializers
	 */
	public IEncodeableSerializer[] getSerializers() {
		return serializers;
	}

	/**
	 * Register the classes and serializers in the package to the server/client model defined by the given UaApplication
	 *
	 * @param parent
	 *
	 * @see #addSerializers()
	 */
	public void register(UaApplication parent) {
		// Classes are registered on every call, but serializers are added only on the first.
		parent.registerClasses(classes);
		addSerializers();
	}
}
