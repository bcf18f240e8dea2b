/*
 * A horizontal list of stories. Setting props hands the story list to one StoriesListController.
 * The story-click callback is passed through to that same controller.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.StoriesListController
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.entity.Story
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip

class StoriesListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    private val controller = StoriesListController()

    data class Props(
        val stories: List<Story>
    )

    var props: Props? = null
        set(value) {
            field = value
            // The controller is attached on each props assignment rather than in init. When props
            // is null, setData receives null stories.
            setController(controller)
            controller.setData(props?.stories)
        }

    var onStoryClick: ((id: Int) -> Unit)? = null
        set(value) {
            field = value
            controller.onStoryClick = value
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Adds eight dip of padding on each side, converted to pixels for the screen density.
        updatePadding(left = dip(8), right = dip(8))
    }
}
