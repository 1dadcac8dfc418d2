package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R

// The bodies of ProgressTrackingComposableSingletons / TopBarComposableSingletons, one per lambda key
// (they were cases of the shared R8 dispatchers ComposableSingletonLambda, ComposableLambdaSwitch and
// ComposeLambda).

/** lambda -860609586: the progress tracking title slot draws nothing. */
val progressTrackingTitleContent: @Composable () -> Unit = { }

/** lambda 94374733: "close" in upper case. */
val progressTrackingCloseLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.close).uppercase())
}

/** lambda 1752443589 and -1719010649: "ok". */
val progressTrackingOkLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok))
}

/** lambda 1212014083: "cancel". */
val progressTrackingCancelLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

/** lambda -840967363: "display reading progress". */
val progressTrackingBodyText: @Composable () -> Unit = {
    Text(stringResource(R.string.display_reading_progress))
}

/** lambda 1456261741: the white back arrow of the top bar. */
val progressTrackingBackIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = stringResource(R.string.Back), tint = Color.White)
}
