/*
 * Base dialog fragment that inflates a view binding through a config supplied by the subclass and
 * ties observable subscriptions to the view's lifetime. Subclasses register streams with observe
 * inside bindObservers, and onViewCreated then subscribes them all. onDestroyView disposes those
 * subscriptions, forgets the streams and drops the binding.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode.NONE
import timber.log.Timber

abstract class BaseDialogFragment<VB: ViewBinding>: DialogFragment() {

    interface Config<VB : ViewBinding> {
        val inflater: (
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ) -> VB
    }

    /**
     * Built once on first access with no synchronization.
     */
    protected val config: Config<VB> by lazy(NONE) { createConfig() }

    private var bindingInternal: VB? = null

    /**
     * Throws IllegalStateException outside the window from onCreateView to onDestroyView;
     * bindingSafe returns null there instead.
     */
    protected val binding: VB get() {
        val result = bindingInternal
        check(result != null) { "attempt to get binding before onCreateView or after onDestroyView" }
        return result
    }

    protected val bindingSafe: VB? get() = bindingInternal

    private var attachedScopeSubscriptions = CompositeDisposable()

    /**
     * Holds the streams that observe registers; they are subscribed only after bindObservers
     * returns.
     */
    private val attachedScopeSources = mutableListOf<Observable<*>>()

    protected abstract fun createConfig(): Config<VB>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingInternal = config.inflater(inflater, container, false)
        return bindingInternal!!.root
    }

    protected abstract fun bindObservers()


    protected fun <T> Observable<T>.observe(action: (value: T) -> Unit) {
        // Only builds the chain, and nothing runs until it is subscribed; action runs on the main
        // thread.
        val src = observeOn(AndroidSchedulers.mainThread()).doOnNext(action)
        attachedScopeSources.add(src)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        subscribeObserversToSources()
    }

    private fun subscribeObserversToSources() {
        // A fresh container is needed because the one disposed in onDestroyView would dispose
        // anything added to it at once.
        attachedScopeSubscriptions = CompositeDisposable()
        attachedScopeSources.forEach { observable ->
            attachedScopeSubscriptions.add(
                observable
                    .subscribe({}, { Timber.e(it, "error during view model observation") })
            )
        }
    }

    override fun onDestroyView() {
        attachedScopeSubscriptions.dispose()
        // Cleared so that the next onViewCreated, which calls bindObservers again, does not
        // register each stream twice.
        attachedScopeSources.clear()
        bindingInternal = null
        super.onDestroyView()
    }
}
