/*
 * Shows one story page with a title, an image, a button, and either a single description or a list
 * of descriptions fed through a controller. Assigning props pushes every value into the inflated
 * binding at once. User input flows the other way, through nullable callback properties that are
 * read only when an event fires, so they can be set at any time.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.alrevo.mobile.commons.ui.stories.extension.setLeftRightSideClickListeners
import ru.alrevo.mobile.databinding.VStoryPageWithDescriptionsListBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class StoryPageViewWithDescriptionsList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent in a field initializer, so it already exists when the init
     * block wires up the list and the listeners.
     */
    private val binding = VStoryPageWithDescriptionsListBinding.inflate(context.layoutInflater, this)

    private val descriptionsController = StoryDescriptionsController()

    var props: StoryPageViewProps? = null
        set(value) {
            field = value
            // A null props or resource clears the title and button text, but the image is replaced
            // only when imageRes is set, so otherwise the previous image stays.
            binding.title.text = value?.titleRes?.let { getString(it) }
            value?.imageRes?.let { binding.image.setImageResource(it) }
            val descriptionsArrayRes = value?.descriptionsArray
            binding.button.text = value?.buttonTextRes?.let { getString(it) }
            binding.description.isVisible = value?.descriptionRes != null
            binding.descriptionsRecyclerView.isVisible = descriptionsArrayRes != null
            if (descriptionsArrayRes != null) {
                binding.descriptionsRecyclerView.isVisible = true
                // Each string of the array resource becomes one item's props; when there is no
                // array, null data is passed and the list is hidden.
                descriptionsController.setData(
                    resources.getStringArray(descriptionsArrayRes)
                        .map { StoryDescription.StoryDescriptionProps(it) }
                )
            } else {
                descriptionsController.setData(null)
            }
            // The text is written only when descriptionRes is set; otherwise the view is hidden
            // and keeps its old text.
            value?.descriptionRes?.let {
                binding.description.text = getString(it)
            }
        }

    var onButtonClickListener: (() -> Unit)? = null
    var onLeftSideClickListener: (() -> Unit)? = null
    var onRightSideClickListener: (() -> Unit)? = null
    var onLongClickListener: (() -> Unit)? = null
    var onLongClickFinishedListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.descriptionsRecyclerView.setController(descriptionsController)
        initListeners()
    }

    private fun initListeners() {
        binding.button.setOnClickListener {
            onButtonClickListener?.invoke()
        }
        setLeftRightSideClickListeners(
            { onLeftSideClickListener?.invoke() },
            { onRightSideClickListener?.invoke() },
            { onLongClickListener?.invoke() },
            { onLongClickFinishedListener?.invoke() }
        )
    }

}
