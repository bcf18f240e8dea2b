/*
 * Defines a 194 by 8 dp vector icon: a thin horizontal bar with a small dot at each end and a
 * larger dot on the bar, all filled in one blue. The SignalLine getter builds the ImageVector on
 * its first read and stores it in _signalLine, so later reads return that same instance. A Compose
 * preview draws it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

public val SignalLine: ImageVector
    get() {
        // Built once, then served from the cache
        if (_signalLine != null) {
            return _signalLine!!
        }
        // The viewport equals the default size, so one path unit is one dp.
        _signalLine = Builder(name = "SignalLine", defaultWidth = 194.0.dp, defaultHeight = 8.0.dp,
                viewportWidth = 194.0f, viewportHeight = 8.0f).apply {
            // Three closed subpaths share this fill: the left dot, the right dot and the bar.
            path(fill = SolidColor(Color(0xFF135DC0)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Four cubic curves trace a circle of radius about 2.667 centred at (3, 4),
                // passing through (3, 6.6667), (5.6667, 4) and (3, 1.3333).
                moveTo(0.333333f, 4.0f)
                curveTo(0.3333f, 5.4728f, 1.5272f, 6.6667f, 3.0f, 6.6667f)
                curveTo(4.4728f, 6.6667f, 5.6667f, 5.4728f, 5.6667f, 4.0f)
                curveTo(5.6667f, 2.5272f, 4.4728f, 1.3333f, 3.0f, 1.3333f)
                curveTo(1.5272f, 1.3333f, 0.3333f, 2.5272f, 0.3333f, 4.0f)
                close()
                // The same circle centred at (191, 4) mirrors the left end.
                moveTo(188.333f, 3.99998f)
                curveTo(188.333f, 5.4727f, 189.527f, 6.6666f, 191.0f, 6.6666f)
                curveTo(192.473f, 6.6666f, 193.667f, 5.4727f, 193.667f, 4.0f)
                curveTo(193.667f, 2.5272f, 192.473f, 1.3333f, 191.0f, 1.3333f)
                curveTo(189.527f, 1.3333f, 188.333f, 2.5272f, 188.333f, 4.0f)
                close()
                // The bar is 1 unit tall (y 3.5 to 4.5) and runs between the two dot centres, so
                // its ends sit under the dots.
                moveTo(3.0f, 4.5f)
                lineTo(191.0f, 4.49998f)
                lineTo(191.0f, 3.49998f)
                lineTo(3.0f, 3.5f)
                lineTo(3.0f, 4.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFF135DC0)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 1.0f,
                    pathFillType = NonZero) {
                // Three arcs of radius 4 around (57.2812, 4) go a quarter turn to (57.2812, 8),
                // another to (53.2812, 4), then half a turn over the top back to the start, giving
                // a disc 8 units wide that fills the full viewport height.
                moveTo(61.2812f, 4.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 57.2812f, 8.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 53.2812f, 4.0f)
                arcTo(4.0f, 4.0f, 0.0f, false, true, 61.2812f, 4.0f)
                close()
            }
        }
        .build()
        return _signalLine!!
    }

/**
 * Null until SignalLine is first read.
 */
private var _signalLine: ImageVector? = null

@Preview
@Composable
private fun VectorPreview() {
    Image(SignalLine, null)
}
