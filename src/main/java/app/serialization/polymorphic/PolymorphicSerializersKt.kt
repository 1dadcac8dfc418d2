/*
 * Resolves the concrete serializer for a polymorphic value: by serial class name when decoding, or
 * by the value's runtime class when encoding. When nothing is registered, it throws the library's
 * subtype-not-registered exception instead of returning null.
 */
package app.serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * A null klassName is still passed to the lookup and, if unresolved, on to the error.
 */
@OptIn(InternalSerializationApi::class)
public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?,
): DeserializationStrategy<out T> = findPolymorphicSerializerOrNull(decoder, klassName)
    ?: throwSubtypeNotRegistered(klassName, baseClass)

@OptIn(InternalSerializationApi::class)
public fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    encoder: Encoder,
    value: T,
): SerializationStrategy<T> = findPolymorphicSerializerOrNull(encoder, value)
    ?: throwSubtypeNotRegistered(value::class, baseClass)
