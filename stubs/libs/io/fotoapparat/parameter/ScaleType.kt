// Stand-in for Fotoapparat (camera library, not served by any registry): how the preview fills its view.
package io.fotoapparat.parameter

enum class ScaleType { CenterCrop, CenterInside }
