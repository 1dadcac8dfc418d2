package com.norvezo.reader.db

/**
 * Names the table a query interface works on.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TableName(val value: ReaderTableName)
