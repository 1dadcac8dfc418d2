/*
 * Serializes any subtype of baseClass through AbstractPolymorphicSerializer. Its descriptor is
 * built once, lazily, by SwitchedTask with selector 1 from baseClass and annotations, so
 * annotations must be set before descriptor is first read.
 */
package app.serialization.polymorphic

import app.ui.tasks.SwitchedTask
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer(
    override val baseClass: KClass<Any>,
) : AbstractPolymorphicSerializer<Any>() {
    var annotations: List<Annotation> = emptyList()

    constructor(
        baseClass: KClass<Any>,
        classAnnotations: Array<Annotation>,
    ) : this(baseClass) {
        annotations = classAnnotations.asList()
    }

    /**
     * With PUBLICATION, racing threads may each build a descriptor, but every reader gets the
     * first one stored.
     */
    val lazyDesc: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, SwitchedTask(this, 1))

    override val descriptor: SerialDescriptor
        get() = lazyDesc.value as SerialDescriptor

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
