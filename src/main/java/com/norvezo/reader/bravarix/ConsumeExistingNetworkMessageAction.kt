/*
 * Wraps the view model's existing-network-message consumption as a plain no-argument function
 * object.
 */
package com.norvezo.reader.bravarix

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

internal class ConsumeExistingNetworkMessageAction(
    private val receiver: BravaRixViewModel,
): Function0<Unit> {

  public override operator fun invoke() {
    this.receiver.consumeExistingNetworkMessage()
  }
}
