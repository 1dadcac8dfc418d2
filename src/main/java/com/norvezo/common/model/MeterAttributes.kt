/*
 * Wraps a meter attributes entity, exposes its fields, and loads the meter's registers from the
 * route database on demand.
 */
package com.norvezo.common.model

import app.db.MeterAttributesEntity
import app.db.FenroFenEntity

import com.norvezo.common.model.route.Route

class MeterAttributes(private val meterAttributesEntity: MeterAttributesEntity) {
    val mainRegisterName: String? get() = meterAttributesEntity.mainRegisterName
    val multireg: Boolean get() = meterAttributesEntity.multireg
    val maid get() = meterAttributesEntity.maid
    val muid get() = meterAttributesEntity.muid

    val isNotMultireg: Boolean get() = !meterAttributesEntity.multireg

    /**
     * Loaded by maid on first access and cached after that, so this instance does not see later
     * database changes. Route.getInstance() must be ready by that first access.
     */
    val meterRegisters: List<FenroFenEntity> by lazy {
        loadMeterRegisters()
    }

    private fun loadMeterRegisters(): List<FenroFenEntity> {
        return Route.getInstance().fenroFenEntityDao.getAllRegistersForMaid(meterAttributesEntity.maid)
    }
}
