/*
 * Receives field updates, one FieldUpdate per send call.
 */
package com.norvezo.reader.rdc.activity.utils

import com.norvezo.reader.rdc.viewmodel.FieldUpdate

interface RdcValuePipeline {
    fun send(fieldUpdate: FieldUpdate)
}
