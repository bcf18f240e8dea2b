package ru.alrevo.uicore

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager without predictive item animations, which crash with
 * IndexOutOfBoundsException when the data set changes during a layout.
 */
class NpaLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
