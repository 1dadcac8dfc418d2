/*
 * A property delegate for ReaderConfig that reads and writes one ISetting directly. Values pass
 * through unchanged, and every access goes to the setting without caching.
 */
package com.norvezo.common.config

import com.norvezo.domain.settings.ISetting
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReaderConfigSettingProperty(
    private val setting: ISetting) : ReadWriteProperty<ReaderConfig, Any?> {
    
    override fun getValue(thisRef: ReaderConfig, property: KProperty<*>): Any? {
        return setting.getValue()
    }

    override fun setValue(thisRef: ReaderConfig, property: KProperty<*>, value: Any?) {
        this.setting.setValue(value)
    }

}
