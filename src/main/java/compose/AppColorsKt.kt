/*
 * Holds the raw ARGB values for the two palettes that AppColors wraps in Color objects, as Long
 * constants of the form 0xAARRGGBB, one set with the alrevo prefix and one with fxtm. The JvmName
 * annotation names the JVM facade class AppColorsKt instead of AppColorsKtKt, the default this
 * file name would produce. Almost all of the constants are internal, so they are visible only
 * within this module; AppColors is the consumer shown.
 */
@file:JvmName("AppColorsKt")

package compose

/**
 * The L suffix on every constant keeps them all Long, so each call goes to Color(Long). Values
 * such as 0x1FFFFFFF would otherwise be Int literals.
 */
internal const val alrevoBackground = 0xFF191D29L

internal const val alrevoLayer01 = 0xFF222732L

internal const val alrevoLayer02 = 0xFF353A44L

internal const val alrevoLayer02Highlighted = 0xFF494C56L

/**
 * An alpha of 0x1F is 31/255, about 12% of white. The same value recurs in ButtonSecondary,
 * Divider, BorderRegular and ChipRest.
 */
internal const val alrevoLayerTranslucent = 0x1FFFFFFFL

internal const val alrevoButtonPrimary = 0xFF33FF52L

internal const val alrevoButtonSecondary = 0x1FFFFFFFL

/**
 * 0x66 is 102/255, which is 40% of the same RGB as alrevoButtonPrimary.
 */
internal const val alrevoButtonPrimary40 = 0x6633FF52L

/**
 * This is 40% of the 0x1F alpha of alrevoButtonSecondary, not 40% absolute.
 */
internal const val alrevoButtonSecondary40 = 0x0DFFFFFFL

internal const val alrevoButtonSecondaryBorder = 0xFF33FF52L

internal const val alrevoButtonDisabled = 0xFF797B82L

internal const val alrevoContentPrimary = 0xFFFFFFFFL

internal const val alrevoContentPrimary40 = 0x66FFFFFFL

/**
 * Content alphas step down over white: 0xFF is full, 0xB3 is 179 or 70%, 0x80 is 128 or 50%, 0x66
 * is 40% and 0x4D is 77 or 30%.
 */
internal const val alrevoContentSecondary = 0xB3FFFFFFL

internal const val alrevoContentTertiary = 0x80FFFFFFL

internal const val alrevoContentPlaceholder = 0x4DFFFFFFL

internal const val alrevoContentAccent = 0xFF33FF52L

internal const val alrevoContentAccent40 = 0x6633FF52L

internal const val alrevoContentWaiting = 0xFFFCDA08L

internal const val alrevoContentWarning = 0xFFFB9906L

internal const val alrevoContentError = 0xFFF56347L

internal const val alrevoContentPositive = 0xFF17EB85L

internal const val alrevoContentNegative = 0xFFEA6161L

internal const val alrevoContentOnColorPrimary = 0xFF0F1420L

/**
 * ContentOnColorPrimary40 keeps the RGB of ContentOnColorPrimary and uses alpha 0x66, the same 40%
 * rule as ButtonPrimary40.
 */
internal const val alrevoContentOnColorPrimary40 = 0x660F1420L

internal const val alrevoContentOnColorSecondary = 0xB3151726L

internal const val alrevoContentOnColorTertiary = 0x80151726L

internal const val alrevoContentDisabled = 0xFF494C56L

internal const val alrevoContentTabBar = 0x80FFFFFFL

internal const val alrevoContentQuaternary = 0x4DFFFFFFL

internal const val alrevoFeaturedMint = 0xFF33FF52L

internal const val alrevoDivider = 0x1FFFFFFFL

/**
 * The overlay is the RGB of alrevoContentOnColorPrimary at alpha 0x80, which is half opacity.
 */
internal const val alrevoOverlay = 0x800F1420L

/**
 * 0x14 is 20/255, about 8% white, a light wash for pressed states.
 */
internal const val alrevoPressed = 0x14FFFFFFL

internal const val alrevoBorderRegular = 0x1FFFFFFFL

internal const val alrevoLayerGradient = 0xFF1E4A31L

/**
 * Each Layer status constant is the RGB of a Content status constant at alpha 0x33, which is
 * 51/255 or 20%. For example, 0x33FCDA08 pairs with alrevoContentWaiting 0xFFFCDA08.
 */
internal const val alrevoLayerWaiting = 0x33FCDA08L

internal const val alrevoLayerWarning = 0x33FB9906L

internal const val alrevoLayerError = 0x33EA6161L

internal const val alrevoLayerPositive = 0x3317EB85L

internal const val alrevoLayerNegative = 0x33EA6161L

internal const val alrevoLayerContrast = 0xFFBDBEC1L

internal const val alrevoChipRest = 0x1FFFFFFFL

internal const val alrevoChipSelected = 0x3333FF52L

internal const val alrevoInput = 0xFF212436L

internal const val alrevoInputFocused = 0xFF373948L

/**
 * 0x1A is 26/255, about 10%, over the RGB of alrevoContentError.
 */
internal const val alrevoInputError = 0x1AF56347L

/**
 * Declared without internal, so unlike the other constants here it is public and visible to other
 * modules.
 */
const val fxtmBackground = 0xFF1A1D30L

internal const val fxtmLayer01 = 0xFF212436L

internal const val fxtmLayer02 = 0xFF373948L

internal const val fxtmLayer02Highlighted = 0xFF464858L

internal const val fxtmLayerTranslucent = 0x1FFFFFFFL

internal const val fxtmButtonPrimary = 0xFFA4E22DL

internal const val fxtmButtonSecondary = 0x1FFFFFFFL

internal const val fxtmButtonPrimary40 = 0x66A4E22DL

internal const val fxtmButtonSecondary40 = 0x0DFFFFFFL

internal const val fxtmButtonSecondaryBorder = 0xFFA4E22DL

internal const val fxtmButtonDisabled = 0xFF797B82L

internal const val fxtmContentPrimary = 0xFFFFFFFFL

internal const val fxtmContentPrimary40 = 0x66FFFFFFL

internal const val fxtmContentSecondary = 0xB3FFFFFFL

internal const val fxtmContentTertiary = 0x80FFFFFFL

internal const val fxtmContentPlaceholder = 0x4DFFFFFFL

internal const val fxtmContentAccent = 0xFFA4E22DL

internal const val fxtmContentAccent40 = 0x66A4E22DL

internal const val fxtmContentWaiting = 0xFFFFE83AL

internal const val fxtmContentWarning = 0xFFF6954CL

internal const val fxtmContentError = 0xFFF56347L

internal const val fxtmContentPositive = 0xFF29E387L

internal const val fxtmContentNegative = 0xFFF56347L

internal const val fxtmContentOnColorPrimary = 0xFF151726L

internal const val fxtmContentOnColorPrimary40 = 0x66151726L

internal const val fxtmContentOnColorSecondary = 0xB3151726L

internal const val fxtmContentOnColorTertiary = 0x80151726L

internal const val fxtmContentDisabled = 0xFF494C56L

internal const val fxtmContentTabBar = 0x80FFFFFFL

internal const val fxtmContentQuaternary = 0x4DFFFFFFL

internal const val fxtmFeaturedMint = 0xFFA4E22DL

internal const val fxtmDivider = 0x1FFFFFFFL

/**
 * Like alrevoOverlay, this is the RGB of fxtmContentOnColorPrimary at alpha 0x80.
 */
internal const val fxtmOverlay = 0x80151726L

internal const val fxtmPressed = 0x14FFFFFFL

internal const val fxtmBorderRegular = 0x1FFFFFFFL

internal const val fxtmLayerGradient = 0xFF762D2AL

internal const val fxtmLayerWaiting = 0x33FFE83AL

internal const val fxtmLayerWarning = 0x33F6954CL

internal const val fxtmLayerError = 0x33F56347L

internal const val fxtmLayerPositive = 0x3329E387L

internal const val fxtmLayerNegative = 0x33F56347L

internal const val fxtmLayerContrast = 0xFFBCBDC3L

internal const val fxtmChipRest = 0x1FFFFFFFL

internal const val fxtmChipSelected = 0x33A4E22DL

internal const val fxtmInput = 0xFF212436L

internal const val fxtmInputFocused = 0xFF373948L

internal const val fxtmInputError = 0x1AF56347L
