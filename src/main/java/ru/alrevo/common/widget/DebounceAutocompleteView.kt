/*
 * Delays autocomplete filtering until typing pauses. Each filtering request is pushed into a
 * subject instead of running at once. A chain built in every constructor debounces it by timeOut
 * milliseconds and drops texts no longer than minLength. Only then does it run the base class
 * filtering, and errors go to rxError.
 */
package ru.alrevo.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.alrevo.common.utils.rxError

class DebounceAutocompleteView : AppCompatAutoCompleteTextView {

    private val publishSubject: PublishSubject<CharSequence> = PublishSubject.create()

    private var timeOut = 750L

    internal var minLength = 1

    private fun initObserver() {

        publishSubject.debounce(timeOut, TimeUnit.MILLISECONDS)
            .filter { text ->
                if (text.length > minLength) {
                    return@filter true
                }
                return@filter false
            }
            .subscribe({
                super.performFiltering(it, 0)
            }, {
                this.rxError(it)
            })
    }

    constructor(context: Context) : super(context) {
        initObserver()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initObserver()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initObserver()
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        publishSubject.onNext(text)
    }

    fun changeTimeOut(timeOut: Long) {
        this.timeOut = timeOut
    }

    fun setMinLength(length: Int) {
        minLength = length
    }
}
