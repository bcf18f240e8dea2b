// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.drawing.utility

import android.graphics.Color

object ColorUtil {
    /** The colour with each of red, green and blue inverted; alpha is kept. */
    @JvmStatic
    fun getInvertedColor(color: Int): Int =
        Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))
}
