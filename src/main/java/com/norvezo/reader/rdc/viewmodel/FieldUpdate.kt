/*
 * Carries one field's id, its field type and an untyped new value.
 */
package com.norvezo.reader.rdc.viewmodel

import com.norvezo.fieldwork.v2.FieldType

class FieldUpdate(val id: String, val fieldType: FieldType, val value: Any?) //requires type checking
