package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Columns {

      @Composable
      fun CenteredColumn(
          modifier: Modifier = Modifier,
          content: @Composable ColumnScope.() -> Unit,
      ) {
          // Width is always filled so horizontal centering spans the parent; vertical centering
          // only shows when the caller's modifier gives spare height.
          Column(
              modifier = modifier.fillMaxWidth(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally,
              content = content
          )
      }
  }
