/*
 * A divider row for an Epoxy list. Each side's padding can be set on its own, and the divider can
 * be hidden. Each padding prop converts its value with toPx. Only one side changes per call, so
 * the props can be applied in any order.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.toPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DividerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds what inflate returned; because a root is passed to inflate, that is this FrameLayout
     * itself.
     */
    private var divider: View? = null

    init {
        divider = inflate(context, R.layout.v_divider_model, this)
    }

    @JvmOverloads
    @ModelProp
    fun paddingTopDp(padding: Int = 0) {
        setPadding(paddingLeft, toPx(padding), paddingRight, paddingBottom)
    }

    @JvmOverloads
    @ModelProp
    fun paddingBottomDp(padding: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, toPx(padding))
    }

    @JvmOverloads
    @ModelProp
    fun paddingLeftDp(padding: Int = 0) {
        setPadding(toPx(padding), paddingTop, paddingRight, paddingBottom)
    }

    @JvmOverloads
    @ModelProp
    fun paddingRightDp(padding: Int = 0) {
        setPadding(paddingLeft, paddingTop, toPx(padding), paddingBottom)
    }

    /**
     * INVISIBLE, unlike GONE, keeps the row's space, so hiding the divider does not shift the
     * items around it.
     */
    @JvmOverloads
    @ModelProp
    fun visible(visible: Boolean = true) {
        divider?.run {
            this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
