package app.queries

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalSerializationApi::class)
class PolymorphicSerializerImplTest {

    /** Writes each element under the name its descriptor gives it, as name-keyed formats do. */
    private class NamedValueEncoder : AbstractEncoder() {
        val values = LinkedHashMap<String, Any>()
        private var name = ""

        override val serializersModule = SerializersModule {
            polymorphic(Any::class) { subclass(String::class, String.serializer()) }
        }

        override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
            name = descriptor.getElementName(index)
            return true
        }

        override fun encodeValue(value: Any) {
            values[name] = value
        }
    }

    @Test
    fun aValueIsWrittenUnderTheTypeAndValueNames() {
        val encoder = NamedValueEncoder()
        PolymorphicSerializerImpl(Any::class).serialize(encoder, "meter")
        assertEquals(mapOf("type" to "kotlin.String", "value" to "meter"), encoder.values)
    }
}
