/*
 * A property delegate for ReaderConfig backed by one ISetting. Each read passes the setting's
 * stored value through fromStored, and each write passes the new value through toStored before
 * storing it, with nothing cached between accesses.
 */
package com.norvezo.common.config

import com.norvezo.domain.settings.ISetting
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReaderConfigConvertedSettingProperty(
    private val fromStored: (Any?) -> Any?,
    private val setting: ISetting,
    private val toStored: (Any?) -> Any?) : ReadWriteProperty<ReaderConfig, Any?> {
    
    override fun getValue(thisRef: ReaderConfig, property: KProperty<*>): Any? {
        return fromStored(setting.getValue())
    }

    override fun setValue(thisRef: ReaderConfig, property: KProperty<*>, value: Any?) {
        this.setting.setValue(toStored(value))
    }

}
