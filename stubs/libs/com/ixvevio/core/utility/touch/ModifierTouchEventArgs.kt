// Stand-in for the com.ixvevio chart SDK (not served by any registry): keeps values, draws nothing.
package com.ixvevio.core.utility.touch

import android.view.MotionEvent

/** A touch event as chart modifiers get it; isInSourceBounds tells whether it hit the surface. */
class ModifierTouchEventArgs(
    @JvmField var e: MotionEvent?,
    @JvmField var isInSourceBounds: Boolean,
    @JvmField var isHandled: Boolean = false,
)
