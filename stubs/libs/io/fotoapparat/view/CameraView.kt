// Stand-in for Fotoapparat (camera library, not served by any registry): the preview area. No camera
// device is driven here, so it shows only its background.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
