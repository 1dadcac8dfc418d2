/*
 * Bundles the hardware and settings that background TorteTix reading starts with; each single
 * reader is nullable, while Master5 readers and transponder connections come as lists.
 */
package background.reading

import com.norvezo.reader.db.model.CollectionMethod

data class TorteTixStartupContext(
    val radianHardware: BackgroundReaderHardware?,
    val bridetraHardware: BackgroundReaderHardware?,
    val master5Hardwares: List<BackgroundReaderHardware>,
    val michaelRacHardware: BackgroundReaderHardware?,
    val homeriderHardware: BackgroundReaderHardware?,
    val norvoviaHardware: BackgroundNorvoviaHardware?,
    val supportedCollectionMethods: Set<CollectionMethod>,
    val transponderConnectionReaders: List<BackgroundTransponderConnectionReader>,
)
