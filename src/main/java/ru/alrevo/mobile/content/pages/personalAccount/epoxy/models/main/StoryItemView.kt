/*
 * A single story tile. Assigning props fills in the name, the image and the background from
 * resource ids. A tap anywhere on the tile reports the story id through onStoryClick.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.databinding.VStoryItemBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class StoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VStoryItemBinding.inflate(context.layoutInflater, this)

    data class Props(
        val id: Int,
        @StringRes val name: Int,
        @DrawableRes val image: Int,
        val hasShown: Boolean
    )

    var props: Props? = null
        set(value) {
            field = value
            // When props is null, the views keep their previous text and image.
            if (value != null) {
                binding.storyName.text = binding.storyName.stringFrom(value.name)
                binding.storyImage.setImageDrawable(toDrawable(value.image))
                // storyImageBg is visible only while hasShown is false.
                binding.storyImageBg.isVisible = !value.hasShown
            }
        }

    var onStoryClick: ((id: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        setOnClickListener {
            onStoryClick?.invoke(props!!.id)
        }
        // Runs the setter once with null, which stores null and leaves every view unchanged.
        props = null
    }

    private fun toDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)
}
