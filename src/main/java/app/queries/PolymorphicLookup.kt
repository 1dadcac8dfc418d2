/*
 * Adds two lookups to polymorphic serializers that never return null. Each asks the OrNull variant
 * for the subtype serializer and, if none is registered, calls throwSubtypeNotRegistered. Because
 * that call returns Nothing, the result type stays non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.queries

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Decoding side: the subtype is named by klassName from the input, and the error reports that name
 * against baseClass.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<T> =
    (findPolymorphicSerializerOrNull(
        decoder,
        klassName
    ) ?: throwSubtypeNotRegistered(
        klassName, baseClass
    )
    )

/**
 * Encoding side: the subtype comes from the runtime class of value, which is what the error
 * reports.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    encoder: Encoder,
    value: T
): SerializationStrategy<T> = (findPolymorphicSerializerOrNull(
    encoder,
    value
) ?: throwSubtypeNotRegistered(value::class, baseClass)
)
