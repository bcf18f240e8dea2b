/*
 * Builds CodeConfirmationView.Style objects for the code-entry view. One builder creates a default
 * style from dimension, color and theme resources and caches it in the object. The other reads the
 * view's XML attributes and falls back, field by field, to that cached default. Because
 * getFromAttributes always calls getDefault first, the first context passed fixes the cached
 * defaults for every later call.
 */
package ru.alrevo.personal_account.common.ui.code_confirmation

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import ru.alrevo.accountComponent.R
import ru.alrevo.uicore.color
import ru.alrevo.uicore.styledColor

internal object CodeConfirmationViewUtils {
    /**
     * Filled on the first getDefault call and reused by all later calls, whatever context they
     * pass.
     */
    private var defaultStyle: CodeConfirmationView.Style? = null

    /**
     * Default has four symbols, sizes from dimension resources, colors from color resources and
     * the cursor color from the theme's colorPrimary; textTypeface is not passed here, so
     * SymbolCodeView.Style's own default for it applies.
     */
    fun getDefault(context: Context): CodeConfirmationView.Style {
        if (defaultStyle == null) {
            defaultStyle = with(context.resources) {
                CodeConfirmationView.Style(
                    codeLength = 4,
                    symbolsSpacing = getDimensionPixelSize(R.dimen.symbols_spacing),
                    symbolCodeViewStyle = SymbolCodeView.Style(
                        showCursor = true,
                        width = getDimensionPixelSize(R.dimen.symbol_view_width),
                        height = getDimensionPixelSize(R.dimen.symbol_view_height),
                        backgroundColor = context.color(R.color.sdk_white),
                        borderColor = context.color(R.color.sdk_on_primary),
                        cursorColor = context.styledColor(R.attr.colorPrimary),
                        borderWidth = getDimensionPixelSize(R.dimen.symbol_view_stroke_width),
                        borderCornerRadius = getDimension(R.dimen.symbol_view_corner_radius),
                        textColor = context.color(R.color.sdk_on_primary),
                        textSize = getDimensionPixelSize(R.dimen.symbol_view_text_size)
                    )
                )
            }
        }
        // The var is re-read after the branch, so requireNotNull narrows it to a non-null type; it
        // would throw IllegalArgumentException with this message if the field were still null.
        return requireNotNull(defaultStyle) { "defaultStyle can not be null" }
    }

    /**
     * Each attribute that is absent from attrs and the theme takes the matching field of the
     * default style, except the cursor color and the typeface, which have their own fallbacks
     * below.
     */
    fun getFromAttributes(
        attrs: AttributeSet?,
        context: Context
    ): CodeConfirmationView.Style {
        val defaultStyle = getDefault(context)
        val defaultSymbolCodeViewStyle = defaultStyle.symbolCodeViewStyle

        // defStyleAttr and defStyleRes are both 0, so values come only from attrs and the theme,
        // never from a default style resource.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CodeConfirmationView, 0, 0
        )

        val showCursor = typedArray.getBoolean(
            R.styleable.CodeConfirmationView_showCursor,
            defaultSymbolCodeViewStyle.showCursor
        )
        val width = typedArray.getDimensionPixelSize(
            R.styleable.CodeConfirmationView_symbolWidth,
            defaultSymbolCodeViewStyle.width
        )
        val height = typedArray.getDimensionPixelSize(
            R.styleable.CodeConfirmationView_symbolHeight,
            defaultSymbolCodeViewStyle.height
        )
        val backgroundColor = typedArray.getColor(
            R.styleable.CodeConfirmationView_symbolBackgroundColor,
            defaultSymbolCodeViewStyle.backgroundColor
        )
        val borderColor = typedArray.getColor(
            R.styleable.CodeConfirmationView_symbolBorderColor,
            defaultSymbolCodeViewStyle.borderColor
        )
        // Falls back to the parsed borderColor, not the default cursorColor. Setting only
        // symbolBorderColor to red makes the cursor red too, and with neither attribute set the
        // cursor takes sdk_on_primary rather than colorPrimary.
        val cursorColor =
            typedArray.getColor(R.styleable.CodeConfirmationView_symbolBorderActiveColor, borderColor)
        val borderWidth = typedArray.getDimensionPixelSize(
            R.styleable.CodeConfirmationView_symbolBorderWidth,
            defaultSymbolCodeViewStyle.borderWidth
        )
        val textColor = typedArray.getColor(
            R.styleable.CodeConfirmationView_symbolTextColor,
            defaultSymbolCodeViewStyle.textColor
        )
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.CodeConfirmationView_symbolTextSize,
            defaultSymbolCodeViewStyle.textSize
        )
        // Read as a float dimension, while the other sizes are whole pixel counts.
        val cornerRadius = typedArray.getDimension(
            R.styleable.CodeConfirmationView_symbolBorderCornerRadius,
            defaultSymbolCodeViewStyle.borderCornerRadius
        )
        val codeLength = typedArray.getInt(
            R.styleable.CodeConfirmationView_codeLength,
            defaultStyle.codeLength
        )
        val symbolsSpacing = typedArray.getDimensionPixelSize(
            R.styleable.CodeConfirmationView_symbolsSpacing,
            defaultStyle.symbolsSpacing
        )
        // TypedArray.getFont needs API 26. Older versions read the resource id and load it through
        // ResourcesCompat. Both paths use Typeface.DEFAULT_BOLD when no font is set or the font
        // can't be loaded.
        val typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typedArray.getFont(R.styleable.CodeConfirmationView_symbolTextFont)
                ?: Typeface.DEFAULT_BOLD
        } else {
            val textFontResourceId = typedArray.getResourceId(
                R.styleable.CodeConfirmationView_symbolTextFont,
                -1
            )
            // -1 is the default passed above, so it means the attribute was not set.
            if (textFontResourceId == -1) {
                Typeface.DEFAULT_BOLD
            } else {
                ResourcesCompat.getFont(context, textFontResourceId) ?: Typeface.DEFAULT_BOLD
            }
        }

        // Recycled only after every value, including the font, has been read, because a recycled
        // TypedArray must not be read again.
        typedArray.recycle()

        val parsedSymbolCodeViewStyle = SymbolCodeView.Style(
            showCursor = showCursor,
            width = width,
            height = height,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            cursorColor = cursorColor,
            borderWidth = borderWidth,
            borderCornerRadius = cornerRadius,
            textColor = textColor,
            textSize = textSize,
            textTypeface = typeface
        )

        // Returns a new Style each call and leaves the cached default unchanged.
        return CodeConfirmationView.Style(
            codeLength = codeLength,
            symbolsSpacing = symbolsSpacing,
            symbolCodeViewStyle = parsedSymbolCodeViewStyle
        )
    }
}
