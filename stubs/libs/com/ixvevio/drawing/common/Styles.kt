// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.drawing.common

import android.graphics.Typeface

/** How a line is stroked. */
abstract class PenStyle(val color: Int, val antiAliasing: Boolean, val thickness: Float)

class SolidPenStyle @JvmOverloads constructor(
    color: Int,
    antiAliasing: Boolean,
    thickness: Float,
    val strokeDashArray: FloatArray? = null,
) : PenStyle(color, antiAliasing, thickness)

/** How text is drawn. */
class FontStyle(
    @JvmField val typeface: Typeface?,
    @JvmField val textSize: Float,
    @JvmField val paintColor: Int,
    @JvmField val antiAliasing: Boolean,
) {
    constructor(textSize: Float, paintColor: Int) : this(Typeface.DEFAULT, textSize, paintColor, true)
}
