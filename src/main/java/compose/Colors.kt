/*
 * Lists the color roles a theme must supply, grouped by name prefix into content, layer, button,
 * input and miscellaneous roles. Callers pick a color by role, so another implementation can
 * change every shade without touching them.
 */
package compose

import androidx.compose.ui.graphics.Color

interface Colors {
    val background: Color

    val contentPrimary: Color
    /**
     * contentPrimary40, contentAccent40, contentOnColorPrimary40, buttonPrimary40 and
     * buttonSecondary40 each pair with the base role of the same name. The interface itself gives
     * the suffix no meaning.
     */
    val contentPrimary40: Color
    val contentSecondary: Color
    val contentTertiary: Color
    val contentQuaternary: Color
    val contentAccent: Color
    val contentAccent40: Color
    val contentNegative: Color
    val contentPositive: Color
    val contentWarning: Color
    val contentWaiting: Color
    val contentError: Color
    val contentDisabled: Color
    val contentTabBar: Color
    val contentOnColorPrimary: Color
    val contentOnColorPrimary40: Color
    val contentOnColorSecondary: Color
    val contentOnColorTertiary: Color
    val contentPlaceholder: Color

    val layer01: Color
    val layer02: Color
    val layer02Highlighted: Color
    val layerNegative: Color
    val layerPositive: Color
    val layerTranslucent: Color
    val layerWaiting: Color
    val layerWarning: Color
    val layerError: Color
    val layerContrast: Color
    val layerGradient: Color
    val overlay: Color

    val buttonPrimary: Color
    val buttonSecondary: Color
    val buttonSecondaryBorder: Color
    val buttonDisabled: Color
    val buttonPrimary40: Color
    val buttonSecondary40: Color

    val input: Color
    val inputError: Color
    val inputFocused: Color

    val borderRegular: Color
    val chipRest: Color
    val chipSelected: Color
    val featuredMint: Color
    val divider: Color
    val pressed: Color
}
