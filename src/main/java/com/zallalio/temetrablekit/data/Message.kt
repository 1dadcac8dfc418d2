/*
 * Models messages as a sealed hierarchy in which each response fixes its ResponseId and carries an
 * ErrorCode, and read responses also carry a nullable payload.
 */
package com.zallalio.temetrablekit.data

sealed class Message {



    /**
     * errorCode is open so that each data subclass can override it as a constructor property,
     * which puts it in equals and toString.
     */
    sealed class Response(val id: ResponseId, open val errorCode: ErrorCode): Message() {
        data class MessageResponse(
            override val errorCode: ErrorCode
        ) : Response(id = ResponseId.RESP_GENERAL, errorCode)
        data class Read10Response(
            override val errorCode: ErrorCode,
            val read10: Read10?
        ) : Response(id = ResponseId.RESP_10_READ, errorCode)

        data class ReadLegacyResponse(
            override val errorCode: ErrorCode,
            val readLegacy: ReadLegacy?
        ) : Response(id = ResponseId.RESP_LEGACY_READ, errorCode)
    }
}
