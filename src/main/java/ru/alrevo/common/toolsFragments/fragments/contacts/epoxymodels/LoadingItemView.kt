/*
 * An indeterminate progress spinner shown as a list row while content loads. Its context is
 * wrapped with the AppCompat progress bar style.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.view.ContextThemeWrapper

import androidx.core.widget.ContentLoadingProgressBar

import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.toPx

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoadingItemView(context: Context) : ContentLoadingProgressBar(
    ContextThemeWrapper(
        context, R.style.Widget_AppCompat_ProgressBar
    )
) {

    init {
        isIndeterminate = true
        // Only the top padding changes, to 56 converted by toPx; the other sides keep their
        // current values.
        val padding = toPx(56)
        setPadding(paddingLeft, padding, paddingRight, paddingBottom)
    }
}
