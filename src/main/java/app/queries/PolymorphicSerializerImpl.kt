/*
 * Defines a polymorphic serializer for an open base class, with its descriptor built lazily from
 * that class and an annotation list. Annotations can be supplied through the secondary
 * constructor. They must be set before descriptor is first read, because the lazy value captures
 * them once. Subtype lookup itself is inherited from AbstractPolymorphicSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.queries

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

class PolymorphicSerializerImpl<T : Any>(baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    override val baseClass: KClass<T> = baseClass
    var annotations: List<Annotation> = emptyList()
    /**
     * PUBLICATION mode lets concurrent first reads each run the initializer, but only one result
     * is kept and returned to every caller.
     */
    val descriptorLazy: Lazy<SerialDescriptor> = lazy(
        LazyThreadSafetyMode.PUBLICATION,
        initializer = {
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN) {
                element("type", String.serializer().descriptor)
                element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The qualified this is required: inside the builder, a plain annotations names
                // the builder's own property, so an unqualified read would assign it to itself.
                annotations = this@PolymorphicSerializerImpl.annotations
            }.withContext(this.baseClass)
            }
        )

    /**
     * Runs after the primary constructor while the descriptor is still unbuilt, so the list
     * assigned here is the one the descriptor captures.
     */
    constructor(baseClass: KClass<T>, classAnnotations: Array<Annotation>) : this(baseClass) {
        annotations = classAnnotations.asList()
    }

    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value

    override fun toString(): String {
        return "kotlinx.serialization." + "PolymorphicSerializer" +
                "(baseClass: " + this.baseClass + ")"
    }
}
