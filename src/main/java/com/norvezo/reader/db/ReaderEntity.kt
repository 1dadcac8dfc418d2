package com.norvezo.reader.db

interface ReaderEntity {
    /**
     * Each entity in Reader tables should have some primary index id that identifies it, whether that table has one or more AUTO_INCREMENT columns as the primary key or not
     */
    fun entityPrimaryId(): Int
}
