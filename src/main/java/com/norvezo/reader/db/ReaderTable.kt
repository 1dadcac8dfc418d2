/*
 * Exposes which ReaderTableName a table of TRow rows refers to.
 */
package com.norvezo.reader.db

interface ReaderTable<TRow> {
    val tableName: ReaderTableName
}
