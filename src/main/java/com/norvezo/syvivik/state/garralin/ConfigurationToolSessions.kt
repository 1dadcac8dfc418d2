package com.norvezo.syvivik.state.garralin

import app.launch.contracts.NfcReadLauncher
import app.launch.contracts.Cyble5ReadLauncher
import com.norvezo.syvivik.viewmodel.configuration.NfcToolLaunchChainWithKeys
import com.norvezo.syvivik.viewmodel.configuration.WithKeysConfiguration

/**
 * One RFCT tool run of the meter [partId]: the step whose activity result is expected next.
 * ConfigurationToolState holds at most one at a time.
 */
internal sealed class RfctSession {
    abstract val partId: Int
    abstract val expectedStep: ConfigurationToolState.RfctStep
}

/** A keyed run: init keys, then transfer keys, then read. */
internal class RfctKeysSession(
    override val partId: Int,
    val launcher: WithKeysConfiguration,
    override var expectedStep: ConfigurationToolState.RfctStep,
) : RfctSession()

/** A run without keys: only the read step. */
internal class RfctReadSession(
    override val partId: Int,
    val readLauncher: Cyble5ReadLauncher,
) : RfctSession() {
    override val expectedStep: ConfigurationToolState.RfctStep
        get() = ConfigurationToolState.RfctStep.Read
}

/** One NFC field tool run of the meter [partId]: the step whose activity result is expected next. */
internal sealed class NfcSession {
    abstract val partId: Int
    abstract val expectedStep: ConfigurationToolState.NfcToolStep
}

/** A keyed run: optional licence update, init keys, transfer keys, then read. */
internal class NfcKeysSession(
    override val partId: Int,
    val launcher: NfcToolLaunchChainWithKeys,
    override var expectedStep: ConfigurationToolState.NfcToolStep,
) : NfcSession()

/** A run without keys: only the read step. */
internal class NfcReadSession(
    override val partId: Int,
    val readLauncher: NfcReadLauncher,
) : NfcSession() {
    override val expectedStep: ConfigurationToolState.NfcToolStep
        get() = ConfigurationToolState.NfcToolStep.Read
}
