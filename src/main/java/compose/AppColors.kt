/*
 * Supplies the app's color palette through the Colors interface: the AppColors object forwards
 * every Colors member to one instance, chosen from the build flavor the first time AppColors is
 * accessed, and that instance is either AlrevoColors or FXTMColors. Each nested class turns the
 * ARGB Long constants declared in the same package into Compose Color values once, at
 * construction, and holds them in vals. Because the choice is made only once, code that reads
 * AppColors sees one fixed palette for the whole process; switching palettes means building a
 * different flavor.
 */
package compose

import androidx.compose.ui.graphics.Color
import extensions.isFXTM
import ru.alrevo.BuildConfig

/**
 * The `by` expression runs once, when AppColors is first accessed, so the palette is fixed for the
 * rest of the process. Only the chosen class is constructed. The receiver of isFXTM is the build
 * constant BuildConfig.FLAVOR rather than a value passed in here.
 */
object AppColors : Colors by if (BuildConfig.FLAVOR.isFXTM()) FXTMColors() else AlrevoColors() {
    /**
     * Palette built from the alrevo* constants. Either this class or FXTMColors may back
     * AppColors, so both must override the same Colors properties.
     */
    class AlrevoColors : Colors {
        // Layer
        override val background = Color(alrevoBackground)
        /**
         * Each property reads the constant whose name is alrevo plus the property name with its
         * first letter upper-cased. A wrong pairing still compiles, so check the names when
         * editing. Color(Long) reads the value as 0xAARRGGBB, so alrevoLayer01 = 0xFF222732 gives
         * an opaque color with red 0x22, green 0x27 and blue 0x32.
         */
        override val layer01 = Color(alrevoLayer01)
        override val layer02 = Color(alrevoLayer02)
        override val layer02Highlighted = Color(alrevoLayer02Highlighted)
        /**
         * The state layers from waiting through negative take constants with alpha 0x33, about
         * 20%, over the RGB of a matching content color, so they tint whatever is drawn beneath
         * them.
         */
        override val layerWaiting = Color(alrevoLayerWaiting)
        override val layerWarning = Color(alrevoLayerWarning)
        override val layerError = Color(alrevoLayerError)
        override val layerPositive = Color(alrevoLayerPositive)
        override val layerNegative = Color(alrevoLayerNegative)
        override val layerContrast = Color(alrevoLayerContrast)
        override val layerTranslucent = Color(alrevoLayerTranslucent)
        /**
         * The button, 40 and border values reuse the accent RGB from the constants file.
         * buttonPrimary40 and buttonSecondary40 come from their own constants instead of being
         * computed from the full-strength colors.
         */
        override val buttonPrimary = Color(alrevoButtonPrimary)
        override val buttonSecondary = Color(alrevoButtonSecondary)
        override val buttonPrimary40 = Color(alrevoButtonPrimary40)
        override val buttonSecondary40 = Color(alrevoButtonSecondary40)
        override val buttonSecondaryBorder = Color(alrevoButtonSecondaryBorder)
        override val buttonDisabled = Color(alrevoButtonDisabled)
        /**
         * chipRest shares the value 0x1FFFFFFF with layerTranslucent, divider and borderRegular
         * but reads its own constant, so retuning one of these leaves the others alone.
         */
        override val chipRest = Color(alrevoChipRest)
        override val chipSelected = Color(alrevoChipSelected)

        // Content
        override val contentPrimary = Color(alrevoContentPrimary)
        override val contentPrimary40 = Color(alrevoContentPrimary40)
        override val contentSecondary = Color(alrevoContentSecondary)
        override val contentTertiary = Color(alrevoContentTertiary)
        override val contentPlaceholder = Color(alrevoContentPlaceholder)
        override val contentAccent = Color(alrevoContentAccent)
        override val contentAccent40 = Color(alrevoContentAccent40)
        override val contentWaiting = Color(alrevoContentWaiting)
        override val contentWarning = Color(alrevoContentWarning)
        override val contentError = Color(alrevoContentError)
        override val contentPositive = Color(alrevoContentPositive)
        override val contentNegative = Color(alrevoContentNegative)
        override val contentOnColorPrimary = Color(alrevoContentOnColorPrimary)
        override val contentOnColorPrimary40 = Color(alrevoContentOnColorPrimary40)
        override val contentOnColorSecondary = Color(alrevoContentOnColorSecondary)
        override val contentOnColorTertiary = Color(alrevoContentOnColorTertiary)
        override val contentDisabled = Color(alrevoContentDisabled)
        override val contentTabBar = Color(alrevoContentTabBar)
        override val contentQuaternary = Color(alrevoContentQuaternary)
        /**
         * featuredMint and contentAccent hold equal values that come from separate constants.
         */
        override val featuredMint = Color(alrevoFeaturedMint)
        override val divider = Color(alrevoDivider)
        override val overlay = Color(alrevoOverlay)
        override val pressed = Color(alrevoPressed)
        override val borderRegular = Color(alrevoBorderRegular)
        /**
         * layerGradient sits in the Content group here but is an opaque layer color. The order of
         * declarations has no effect on delegation, which matches members by name.
         */
        override val layerGradient = Color(alrevoLayerGradient)
        override val input = Color(alrevoInput)
        override val inputFocused = Color(alrevoInputFocused)
        override val inputError = Color(alrevoInputError)
    }

    /**
     * Mirror of AlrevoColors over the fxtm* constants. A property added to one class must also be
     * added to the other.
     */
    class FXTMColors : Colors {
        // Layer
        override val background = Color(fxtmBackground)
        /**
         * Same mapping as AlrevoColors with the fxtm prefix. fxtmBackground, read on the line
         * above, is the one constant declared without internal.
         */
        override val layer01 = Color(fxtmLayer01)
        override val layer02 = Color(fxtmLayer02)
        override val layer02Highlighted = Color(fxtmLayer02Highlighted)
        override val layerWaiting = Color(fxtmLayerWaiting)
        override val layerWarning = Color(fxtmLayerWarning)
        override val layerError = Color(fxtmLayerError)
        override val layerPositive = Color(fxtmLayerPositive)
        override val layerNegative = Color(fxtmLayerNegative)
        override val layerContrast = Color(fxtmLayerContrast)
        override val layerTranslucent = Color(fxtmLayerTranslucent)
        override val buttonPrimary = Color(fxtmButtonPrimary)
        override val buttonSecondary = Color(fxtmButtonSecondary)
        override val buttonPrimary40 = Color(fxtmButtonPrimary40)
        override val buttonSecondary40 = Color(fxtmButtonSecondary40)
        override val buttonSecondaryBorder = Color(fxtmButtonSecondaryBorder)
        override val buttonDisabled = Color(fxtmButtonDisabled)
        override val chipRest = Color(fxtmChipRest)
        override val chipSelected = Color(fxtmChipSelected)

        // Content
        override val contentPrimary = Color(fxtmContentPrimary)
        override val contentPrimary40 = Color(fxtmContentPrimary40)
        override val contentSecondary = Color(fxtmContentSecondary)
        override val contentTertiary = Color(fxtmContentTertiary)
        override val contentPlaceholder = Color(fxtmContentPlaceholder)
        override val contentAccent = Color(fxtmContentAccent)
        override val contentAccent40 = Color(fxtmContentAccent40)
        override val contentWaiting = Color(fxtmContentWaiting)
        override val contentWarning = Color(fxtmContentWarning)
        override val contentError = Color(fxtmContentError)
        override val contentPositive = Color(fxtmContentPositive)
        override val contentNegative = Color(fxtmContentNegative)
        override val contentOnColorPrimary = Color(fxtmContentOnColorPrimary)
        override val contentOnColorPrimary40 = Color(fxtmContentOnColorPrimary40)
        override val contentOnColorSecondary = Color(fxtmContentOnColorSecondary)
        override val contentOnColorTertiary = Color(fxtmContentOnColorTertiary)
        override val contentDisabled = Color(fxtmContentDisabled)
        override val contentTabBar = Color(fxtmContentTabBar)
        override val contentQuaternary = Color(fxtmContentQuaternary)
        override val featuredMint = Color(fxtmFeaturedMint)
        override val divider = Color(fxtmDivider)
        override val overlay = Color(fxtmOverlay)
        override val pressed = Color(fxtmPressed)
        override val borderRegular = Color(fxtmBorderRegular)
        override val layerGradient = Color(fxtmLayerGradient)
        /**
         * input and inputFocused resolve to the same values as fxtmLayer01 and fxtmLayer02, but
         * from separate constants.
         */
        override val input = Color(fxtmInput)
        override val inputFocused = Color(fxtmInputFocused)
        override val inputError = Color(fxtmInputError)
    }
}
