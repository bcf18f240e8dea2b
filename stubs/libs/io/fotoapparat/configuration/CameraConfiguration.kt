// Stand-in for Fotoapparat (camera library, not served by any registry): the settings a camera is opened with.
package io.fotoapparat.configuration

import io.fotoapparat.selector.Selector
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.manualJpegQuality

data class CameraConfiguration(
    val jpegQuality: Selector = manualJpegQuality(90),
    val previewResolution: Selector = highestResolution(),
    val pictureResolution: Selector = highestResolution(),
    val flashMode: Selector? = null,
    val focusMode: Selector? = null,
    val previewFpsRange: Selector? = null,
    val antiBandingMode: Selector? = null,
    val sensorSensitivity: Selector? = null,
)
