/*
 * Draws thin divider lines with Compose Canvas: a row of small black dots, and a solid horizontal
 * rule that the form section and subsection lines reuse with colors read from LocalCoreUiColors.
 * Each line fills the available width. The dotted line paints circles at fixed 10px steps, and the
 * rule paints a rectangle along the top edge of its padded canvas.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors

object Lines {

  @Composable
  fun DottedLine(modifier: Modifier = Modifier) {
      Canvas(
          modifier = modifier
              .fillMaxWidth()
              .padding(bottom = 2.dp)) {
          val color = Color.Black

          val landRayDottedRadius = 1.5.dp
          val landRayDottedHeight = 2.dp

          val dotRadiusPx = landRayDottedRadius.toPx()
          val startX = ( landRayDottedRadius * 1f).toPx()
          // Dot centres sit 2dp below the canvas top, and the bottom padding above adds room
          // underneath.
          val y = (landRayDottedHeight * 1f).toPx()

          val centeredStartX = startX

          // The last dot centre must stay one diameter short of the right edge. For example, at a
          // width of 100px with a 3px radius, endX is 94 and steps is 9, giving 10 dots centred
          // from 3.5 to 93.5.
          val centeredEndX = size.width-  dotRadiusPx * 2f

          // Fixed pixel distance between dot centres
          val modifiedSpacing = 10f

          // Integer truncation drops any partial step, and the inclusive range below draws steps +
          // 1 dots.
          val modifedSteps = centeredEndX.let { endX ->
              (endX / modifiedSpacing).toInt()
          }

          (0..modifedSteps)
              .forEach{
                  drawCircle(
                      color = color,
                      radius = dotRadiusPx,
                      center = Offset(
                          x = ( centeredStartX +  .5f ) + it * modifiedSpacing
                          , y = y

                      )
                  )
              }
      }
  }

  @Composable
  fun FormSectionLine(modifier: Modifier = Modifier) {
      val color = LocalCoreUiColors.current.formSectionLineColor
      HorizontalRule(modifier = modifier, color = color)
  }

  @Composable
  fun FormSubsectionLine(modifier: Modifier = Modifier) {
      val color = LocalCoreUiColors.current.formSubsectionLineColor
      HorizontalRule(modifier = modifier, color = color)
  }

  @Composable
  fun HorizontalRule(
      modifier: Modifier = Modifier,
      startPadding: Dp = 0.dp,
      topPadding: Dp = 0.dp,
      endPadding: Dp = 0.dp,
      bottomPadding: Dp = 0.dp,
      color: Color = Color.Black,
  ) {
      Canvas(
          modifier = modifier
              .fillMaxWidth()
              .padding(
                  start = startPadding,
                  top = topPadding,
                  end = endPadding,
                  bottom = bottomPadding
              )
      ) {
          // The stroke is measured in raw pixels rather than dp, so the rule stays one pixel thick
          // at any density.
          val strokeWidth = 1f

          drawRect(
              color = color,
              size = Size(width = size.width, height = strokeWidth)
          )

      }
  }

}
