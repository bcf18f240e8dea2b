// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.charting.visuals.pointmarkers

import android.graphics.Canvas
import android.graphics.Paint

/** A marker drawn at each point of a series by the app's drawer, from a sprite of the given size. */
class SpritePointMarker(val drawer: ISpritePointMarkerDrawer) {
    var width: Int = 0
    var height: Int = 0
    var fillColor: Int = 0

    interface ISpritePointMarkerDrawer {
        fun onDraw(canvas: Canvas, stroke: Paint, fill: Paint)
    }
}
