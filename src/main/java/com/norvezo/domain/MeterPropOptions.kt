/*
 * Defines selectable meter brands, models, formats and sizes for a grouped picker. Each option
 * exposes its group ids, selection id and title. Brands, models and formats join the recently-used
 * group only when their flag is set, and otherwise get an empty group set. Sizes are grouped by
 * medium code, and their factory helpers add the recently-used group on request. The group sets
 * are built once in this object and shared by every option that uses them.
 */
package com.norvezo.domain

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.plus

object MeterPropOptions {
	/**
	 * Int.MAX_VALUE keeps the recently-used group id apart from the medium codes 0 to 3.
	 */
	const val RECENTLY_USED_GROUP = Int.MAX_VALUE

	const val MEDIUM_WATER = 0
	const val MEDIUM_GAS = 1
	const val MEDIUM_HEAT = 2
	const val MEDIUM_ELECTRICITY = 3

	data class MeterBrandDto(
		val id: Int,
		val name: String,
		val models: List<MeterModelDto>,
		val isQuickAccess: Boolean = false
	) : IGroupableSelectOption {
		/**
		 * Quick-access brands join only the recently-used group; all other brands get an empty
		 * group set.
		 */
		override val groupIds: PersistentSet<Int> = groupForRecentDto(isQuickAccess)
		override val selectionId: String = id.toString()
		override val title: String = name
	}

	data class MeterModelDto(
		val id: Int,
		val name: String,
		val availableSizes: List<MeterSizeDto>,
		val isRecent: Boolean = false,
		val isIntelisWSource: Boolean = false
	) : IGroupableSelectOption {
		override val groupIds: PersistentSet<Int> = groupForRecentDto(isRecent)
		override val selectionId: String = id.toString()
		override val title: String = name
	}

	data class MeterFormatDto(
		val id: Int,
		val name: String,
		val isRecent: Boolean,
	) : IGroupableSelectOption {
		override val groupIds: PersistentSet<Int> = groupForRecentDto(isRecent)
		override val selectionId: String = id.toString()
		override val title: String = name
	}

	/** size value of meter */
	data class MeterSizeDto(
		val id: Int,
		val name: String,
		val medium: PersistentSet<Int>
	) : IGroupableSelectOption {
		/**
		 * The getter returns the medium set itself, so a size created with RECENT_GAS belongs to
		 * both MEDIUM_GAS (1) and the recently-used group.
		 */
		override val groupIds: PersistentSet<Int>
			get() = medium
		override val selectionId: String = id.toString()
		override val title: String = name

		companion object {
			/**
			 * Example: electricitySize(7, "10A", true) yields medium {3, Int.MAX_VALUE}; with
			 * false, it yields just {3}.
			 */
			fun electricitySize(id: Int, name: String, isRecent: Boolean): MeterSizeDto {
				val group = if (isRecent) RECENT_ELECTRICITY else ELECTRICITY_GROUP
				return MeterSizeDto(id = id, name = name, medium = group )
			}

			fun  gasSize(id: Int, name: String, isRecent: Boolean): MeterSizeDto {
				val group = if (isRecent) RECENT_GAS else GAS_GROUP
				return MeterSizeDto(id = id, name = name, medium = group )
			}

			fun heatSize(id: Int, name: String, isRecent: Boolean): MeterSizeDto {
				val group = if (isRecent) RECENT_HEAT else HEAT_GROUP
				return MeterSizeDto(id = id, name = name, medium = group )
			}

			fun waterSize(id: Int, name: String, isRecent: Boolean): MeterSizeDto {
				val group = if (isRecent) RECENT_WATER else WATER_GROUP
				return MeterSizeDto(id = id, name = name, medium = group )
			}
		}
	}

	val WATER_GROUP = persistentSetOf(MEDIUM_WATER)
	val GAS_GROUP = persistentSetOf(MEDIUM_GAS)
	val HEAT_GROUP = persistentSetOf(MEDIUM_HEAT)
	val ELECTRICITY_GROUP = persistentSetOf(MEDIUM_ELECTRICITY)
	val RECENT_WATER = WATER_GROUP + RECENTLY_USED_GROUP
	val RECENT_GAS = GAS_GROUP + RECENTLY_USED_GROUP
	val RECENT_ELECTRICITY = ELECTRICITY_GROUP + RECENTLY_USED_GROUP
	val RECENT_HEAT = HEAT_GROUP + RECENTLY_USED_GROUP
	/**
	 * Unary plus leaves the value unchanged, so this set holds only the recently-used id and is
	 * shared by every flagged brand, model and format.
	 */
	private val RECENTLY_USED_GROUP_SET = persistentSetOf(+RECENTLY_USED_GROUP)
	private fun groupForRecentDto(isQuickAccess: Boolean): PersistentSet<Int> = if (isQuickAccess) RECENTLY_USED_GROUP_SET else persistentSetOf()
}
