/*
 * Stores composable lambdas for the reader-code selection screen: a top bar titled with the
 * read_codes string and an empty actions slot, and one ReaderCodeRow built from fixed sample data.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.reader.resources.R as TR

object ComposableSingletonsSelectReaderCodeActivityKt {
  internal val lambda_actions: @Composable RowScope.() -> Unit = {}

  internal val lambda_topbar: @Composable () -> Unit = {
      TopScaffolds.DefaultTopScaffold(stringResource(TR.string.read_codes), lambda_actions) }

  /**
   * The row gets hard-coded ReaderCodeData, false for all three boolean slots, null and a no-op
   * callback, so it renders without any state or handler behind it.
   */
  internal val lambda_readercoderow: @Composable () -> Unit = {
      ReaderCodeRow(
        false,
        ReaderCodeData(
          readerCodeId = 1,
          propertyId = 123,
          code = "TST001",
          msg = "Trouble with meter",
          mandatory = false,
          enabled = true,
          locked = false,
          timeStamped = true,
          timeStamp = null,
          enabledByOtherCode = true,
          alwaysEnabled = false,
        ),
        false,
        false,
        null,
        {},
      )
    }
}
