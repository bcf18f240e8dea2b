/*
 * Base fragment that inflates a view binding through a config supplied by the subclass and ties
 * observable subscriptions to the view's lifetime. Streams registered in bindObservers are
 * subscribed in onViewCreated. In onDestroyView they are disposed, the source list is set to null
 * and the binding is dropped.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode.NONE
import timber.log.Timber

abstract class BaseFragment<VB: ViewBinding>: Fragment() {

    interface Config<VB : ViewBinding> {
        val inflater: (
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ) -> VB
    }

    protected val config: Config<VB> by lazy(NONE) { createConfig() }

    private var bindingInternal: VB? = null

    /**
     * Public, unlike in the dialog base; throws IllegalStateException outside the window from
     * onCreateView to onDestroyView.
     */
    val binding: VB get() {
        val result = bindingInternal
        check(result != null) { "attempt to get binding before onCreateView or after onDestroyView" }
        return result
    }

    protected val bindingSafe: VB? get() = bindingInternal

    private var attachedScopeSubscriptions = CompositeDisposable()
    /**
     * Null outside a view lifetime, and observe dereferences it with !!, so registering a stream
     * then throws NullPointerException.
     */
    private var attachedScopeSources: MutableList<Observable<*>>? = null

    protected abstract fun createConfig(): Config<VB>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingInternal = config.inflater(inflater, container, false)
        return bindingInternal!!.root
    }

    protected abstract fun bindObservers()

    protected fun <T> Observable<T>.observe(action: (value: T) -> Unit) {
        val src = observeOn(AndroidSchedulers.mainThread()).doOnNext(action)
        attachedScopeSources!!.add(src)
    }

    /**
     * The extension observe also compiles to a method that takes the Observable and the function,
     * so a distinct JVM name is needed to avoid a signature clash.
     */
    @JvmName("observeSource")
    protected fun <T> observe(source: Observable<T>, action: (value: T) -> Unit) = source.observe(action)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is null after construction and after each onDestroyView, so each new view gets
        // a fresh list and one bindObservers call.
        if (attachedScopeSources == null) {
            attachedScopeSources = mutableListOf()
            bindObservers()
        }
        subscribeObserversToSources()
    }

    private fun subscribeObserversToSources() {
        // Replaced each time because a disposed CompositeDisposable disposes anything added to it
        // later.
        attachedScopeSubscriptions = CompositeDisposable()
        attachedScopeSources!!.forEach { observable ->
            attachedScopeSubscriptions.add(
                observable
                    .subscribe({}, { Timber.e(it, "error during view model observation") })
            )
        }
    }

    override fun onDestroyView() {
        attachedScopeSubscriptions.dispose()
        attachedScopeSources = null
        bindingInternal = null
        super.onDestroyView()
    }
}
