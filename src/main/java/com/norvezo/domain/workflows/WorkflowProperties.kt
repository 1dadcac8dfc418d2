package com.norvezo.domain.workflows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Properties used to decide which workflows apply to a meter or a register.
 *
 * Serialized polymorphically, with the subtype named in the "type" field.
 */
@Suppress("SpellCheckingInspection")
@Serializable
@JsonClassDiscriminator("type")
sealed class WorkflowProperties {
	abstract val serial: String

	abstract val trigger: String

	/**
	 * E.g. "meter" or "register"
	 */
	abstract val type: String

	abstract val index: String

	companion object {
		/**
		 * Must equal the JsonClassDiscriminator name.
		 */
		const val TYPE_KEY = "type"
		const val METER = "meter"
		const val REGISTER = "register"
		const val SERIAL = "serial"
		const val INDEX = "index"
	}

	/**
	 * Utility: Returns the attribute associated with [prop] or an empty string if the key isn't matched
	 */
	fun get(prop: String) = when (prop) {
		// Only INDEX and SERIAL are matched; TYPE_KEY and any other key give "".
		INDEX -> index
		SERIAL -> serial
		else -> ""
	}

	@Serializable
	@SerialName("meter")
	data class MeterWorkflowProperties(
			override val serial: String,
			val codes: Set<Int>,
			override val trigger: String,
			val registerIdToIndex: Map<Int, String>,
	) : WorkflowProperties() {
		/**
		 * Transient keeps this out of the JSON, where a "type" field would collide with the "type"
		 * class discriminator.
		 */
		@Transient
		override val type = METER

		/**
		 * Defaults to the index stored under [Int.MIN_VALUE] in [registerIdToIndex].
		 */
		override val index = registerIdToIndex[Int.MIN_VALUE] ?: ""

		/**
		 * Returns a copy with [registerIndex] stored under [registerId].
		 */
		fun putRegisterIndexAndCopy(registerId: Int, registerIndex: String): MeterWorkflowProperties {
			// The original map is left unchanged, and an existing entry for registerId is
			// replaced. Because copy builds a new instance, index is recomputed: putting under
			// Int.MIN_VALUE changes index.
			return copy(registerIdToIndex = registerIdToIndex.toMutableMap().apply { put(registerId, registerIndex) })
		}
	}

	@SerialName("register")
	@Serializable
	data class RegisterWorkflowProperties(
			override val index: String,
			val registerId: Int,
			override val trigger: String,
			override val serial: String,
	) : WorkflowProperties() {
		@Transient
		override val type = REGISTER
	}

	@Serializable
	@SerialName("NONE")
	data object None : WorkflowProperties() {
		override val serial = ""
		override val trigger = ""
		override val type = ""
		override val index = ""
		override fun toString() = "None"
	}
}
