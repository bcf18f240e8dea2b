/*
 * Shows an instrument icon either as one image or as a "from"/"to" pair of images, chosen by
 * comparing the two URLs and resource ids in props. Images are loaded with Glide using stub
 * placeholders. Bundled resources are used when no URLs are given. isActive tints the pair views
 * with a translucent black when the icon is not active.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import ru.alrevo.common.glide.GlideApp
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.InstrumentIconViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class InstrumentIconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = InstrumentIconViewBinding.inflate(context.layoutInflater, this)

    /**
     * Black at alpha 64 of 255, about 25% opacity. With SRC_ATOP it darkens only the icon's drawn
     * pixels.
     */
    private val inactiveOverlayColor: Int = run {
        val alpha = 64
        val red = 0
        val green = 0
        val blue = 0

        Color.argb(alpha, red, green, blue)
    }

    var props: Props? = null
        set(value) {
            // Props is a data class, so equal props skip all reloading.
            if (field == value) return
            field = value

            // fromUrl "a", toUrl "a" with equal resource ids gives single mode; "a" and "b" show
            // the pair. Null props counts as single, because every compared value is null.
            val singleIconMode = value?.fromUrl == value?.toUrl && value?.fromResId == value?.toResId
            binding.instrumentIconTo.isGone = singleIconMode
            binding.instrumentIconFrom.isGone = singleIconMode
            binding.instrumentSingleIcon.isGone = singleIconMode.not()

            //первая иконка
            GlideApp.with(this)
                    .load(value?.fromUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ic_flag_stub_from)
                    .into(binding.instrumentSingleIcon)

            // Вторая иконка
            if (value?.fromUrl != null && value.toUrl != null) {
                // The pair is loaded only when both URLs are present. Otherwise both pair views
                // are cleared below.
                GlideApp.with(this)
                        .load(value.fromUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_flag_stub_from)
                        .into(binding.instrumentIconFrom)

                GlideApp.with(this)
                        .load(value.toUrl)
                        .centerCrop()
                        .placeholder(R.drawable.ic_flag_stub_to)
                        .into(binding.instrumentIconTo)
            } else {
                binding.instrumentIconFrom.setImageDrawable(null)
                binding.instrumentIconTo.setImageDrawable(null)
            }

            // id is non-null in Props, so both pair views get it as their accessibility
            // description whenever props is non-null.
            value?.id?.let {
                val id = it
                binding.instrumentIconFrom.contentDescription = id
                binding.instrumentIconTo.contentDescription = id
            }

            // Resource fallback applies only when both URLs are null, and only to the pair views.
            // The single icon still receives the Glide load of a null fromUrl.
            if (value?.fromUrl == null && value?.toUrl == null) {
                value?.fromResId?.let { binding.instrumentIconFrom.setImageResource(it) }
                value?.toResId?.let { binding.instrumentIconTo.setImageResource(it) }
            }
        }

    var isActive: Boolean? = null
        set(value) {
            if (field == value) return
            field = value

            // Only true removes the tint; false and null both apply the overlay.
            val imageTintColorMode =
                    if (value == true) null
                    else ColorStateList.valueOf(inactiveOverlayColor)

            binding.instrumentIconFrom.imageTintList = imageTintColorMode
            binding.instrumentIconTo.imageTintList = imageTintColorMode
        }

    init {
        // SRC_ATOP keeps the tint inside the image's opaque area instead of filling the whole
        // view.
        binding.instrumentIconFrom.imageTintMode = PorterDuff.Mode.SRC_ATOP
        binding.instrumentIconTo.imageTintMode = PorterDuff.Mode.SRC_ATOP

        props = null
        // The field starts as null, so assigning true passes the equality check and explicitly
        // clears the tint.
        isActive = true
    }

    /**
     * fromResId and toResId are used only when neither URL is set, and both default to null.
     */
    data class Props(
            val id: String,
            val fromUrl: String?,
            val toUrl: String?,
            val fromResId: Int? = null,
            val toResId: Int? = null
    )
}
