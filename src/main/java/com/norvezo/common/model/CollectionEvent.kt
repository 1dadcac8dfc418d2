/*
 * Pairs an event type with an optional item.
 */
package com.norvezo.common.model

class CollectionEvent<T>(val eventType: CollectionEventType, val item: T? = null)
