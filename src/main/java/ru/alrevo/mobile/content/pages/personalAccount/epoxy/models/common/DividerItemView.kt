/*
 * An Epoxy row that shows a divider layout, with padding for each side given in dp and a
 * visibility switch. Each prop is applied directly when the model binds it.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DividerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var divider: View? = inflate(context, R.layout.v_divider_model, this)

    @JvmOverloads
    @ModelProp
    fun paddingTopDp(padding: Int = 0) {
        setPadding(paddingLeft, padding.toPx(), paddingRight, paddingBottom)
    }

    @JvmOverloads
    @ModelProp
    fun paddingBottomDp(padding: Int = 0) {
        setPadding(paddingLeft, paddingTop, paddingRight, padding.toPx())
    }

    @JvmOverloads
    @ModelProp
    fun paddingLeftDp(padding: Int = 0) {
        setPadding(padding.toPx(), paddingTop, paddingRight, paddingBottom)
    }

    @JvmOverloads
    @ModelProp
    fun paddingRightDp(padding: Int = 0) {
        setPadding(paddingLeft, paddingTop, padding.toPx(), paddingBottom)
    }

    @JvmOverloads
    @ModelProp
    fun visible(visible: Boolean = true) {
        // INVISIBLE rather than GONE, so hiding keeps the row's height.
        divider?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
