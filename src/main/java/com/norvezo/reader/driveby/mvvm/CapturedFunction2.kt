/*
 * Acts as a callable whose id chooses its job, where a non-zero id works as a fold step over
 * coroutine context elements that builds a result context while using up matching entries from the
 * shared leftover context held in entity.
 */
package com.norvezo.reader.driveby.mvvm

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.maplibre.geojson.Feature

/**
 * Two-argument function: id 0 updates a meter feature, any other id folds a coroutine context element
 * into the accumulated context, copying copyable thread context elements.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CapturedFunction2(
    val id: Int,
    val entity: Any,
    val flag: Boolean
) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any =
        when (id) {
            // Here first is the meter id and second is the feature, and flag is passed through
            // unchanged.
            0 -> {
                (entity as MapBoxViewModel).setReadingInProgress(second as Feature, flag, first as Int)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val leftoverContext = entity as Ref.ObjectRef<CoroutineContext>
                val result = first as CoroutineContext
                val element = second as CoroutineContext.Element
                if (element !is CopyableThreadContextElement<*>) {
                    result + element
                } else {
                    // A leftover element with the same key overrides this one, and removing it
                    // below marks it as used, so only unmatched elements stay in leftoverContext.
                    val newElement = leftoverContext.element[element.key]
                    if (newElement == null) {
                        // With no override, flag decides between a copy for the child and the same
                        // instance.
                        result + if (flag) element.copyForChild() else element
                    } else {
                        leftoverContext.element = leftoverContext.element.minusKey(element.key)
                        @Suppress("UNCHECKED_CAST")
                        result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
                    }
                }
            }
        }
}
