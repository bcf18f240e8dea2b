// Stand-in for Fotoapparat (camera library, not served by any registry): camera settings, each a choice
// among the modes a device offers. The stand-in camera offers none, so they are only recorded.
package io.fotoapparat.selector

class Selector internal constructor(val name: String, val value: Int? = null) {
    override fun toString() = if (value == null) name else "$name($value)"
}

fun firstAvailable(vararg selectors: Selector) = Selector(selectors.joinToString(" | "))
fun auto() = Selector("auto")
fun autoFlash() = Selector("autoFlash")
fun autoFocus() = Selector("autoFocus")
fun autoRedEye() = Selector("autoRedEye")
fun continuousFocusPicture() = Selector("continuousFocusPicture")
fun off() = Selector("off")
fun fixed() = Selector("fixed")
fun highestFps() = Selector("highestFps")
fun highestResolution() = Selector("highestResolution")
fun hz50() = Selector("hz50")
fun hz60() = Selector("hz60")
fun lowestSensorSensitivity() = Selector("lowestSensorSensitivity")
fun manualJpegQuality(quality: Int) = Selector("jpegQuality", quality)
fun none() = Selector("none")
fun torch() = Selector("torch")
