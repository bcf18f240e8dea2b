package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import android.view.View
import androidx.core.view.get
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * Scans only attached children, not adapter positions; returns None when nothing matches or there
 * are no children.
 */
fun EpoxyRecyclerView.indexOfFirstChild(predicate: (View) -> Boolean): Optional<Int> {
    for (index in 0 until childCount) {
        if (predicate(this[index])) {
            return index.toOptional()
        }
    }

    return None
}
