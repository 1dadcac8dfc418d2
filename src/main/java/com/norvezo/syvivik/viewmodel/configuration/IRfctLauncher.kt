package com.norvezo.syvivik.viewmodel.configuration

import androidx.compose.runtime.Stable
import com.norvezo.syvivik.contracts.IRFCTConfigInitKeysLauncher
import com.norvezo.syvivik.contracts.IRFCTConfigReadLauncher
import com.norvezo.syvivik.contracts.IRFCTTransferKeysLauncher

/**
 * The purpose of the class is essentially to manage the complexity of knowing what type of RFCT configuration is required, what data is needed, and to avoid
 * some nastier problems if it happens to be half-typed.
 */
interface IRfctLauncher {
    /**
     * The read launcher is required for all devices
     */
    val readLauncher: IRFCTConfigReadLauncher

    /**
     * A useful flag rather than having to manage instanceof's all over the place
     */
    val withKeys: Boolean

    /**
     * Holds all three launchers as non-null constructor values, so a keyed chain can never be
     * built with only some of them set.
     */
    @Stable
    class RfctLaunchChainWithKeys(
        val initKeysLauncher: IRFCTConfigInitKeysLauncher,
        val transferKeysLauncher: IRFCTTransferKeysLauncher,
        override val readLauncher: IRFCTConfigReadLauncher,
        ) : IRfctLauncher {
            override val withKeys = true
        }

    class RFCTLaunchChainWithoutKeys(
        override val readLauncher: IRFCTConfigReadLauncher
        ) : IRfctLauncher {
            override val withKeys = false
        }

    /**
     * The overloads choose the chain from the arguments: a read launcher alone gives withKeys
     * false, and all three launchers give withKeys true.
     */
    companion object {
        fun build(readLauncher: IRFCTConfigReadLauncher): IRfctLauncher = RFCTLaunchChainWithoutKeys(readLauncher)
        fun build(
            initKeysLauncher: IRFCTConfigInitKeysLauncher,
            transferKeysLauncher: IRFCTTransferKeysLauncher,
            readLauncher: IRFCTConfigReadLauncher): IRfctLauncher =
            RfctLaunchChainWithKeys(initKeysLauncher, transferKeysLauncher, readLauncher)
    }
}
