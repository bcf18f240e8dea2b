/*
 * Base dialog fragment that inflates a view binding through the subclass's Config and ties Rx
 * observation to the view's lifetime. Unlike the variants that bind once, it keeps its source list
 * per view: onDestroyView disposes the subscriptions and clears the list, so each new view gets
 * freshly built sources. observe only queues a main-thread source, and nothing is subscribed until
 * subscribeObserversToSources runs at the end of onViewCreated.
 */
package ru.alrevo.money_transaction_form.uicore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected abstract fun createConfig(): Config<VB>
    protected abstract fun bindObservers()

    protected val config by lazy(LazyThreadSafetyMode.NONE) { createConfig() }

    private var bindingInternal: VB? = null

    protected val binding: VB
        get() = bindingInternal
            ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    protected val bindingSafe: VB?
        get() = bindingInternal

    private var attachedScopeSubscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Holds the sources queued by observe. Any source added after onViewCreated gets no
     * subscription and is dropped with the rest in onDestroyView.
     */
    private val attachedScopeSources: MutableList<Observable<*>> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        config.inflater.invoke(inflater, container, false).also { bindingInternal = it }.root

    protected fun <T : Any?> Observable<T>.observe(action: (T) -> Unit) {
        attachedScopeSources.add(observeOn(AndroidSchedulers.mainThread()).doOnNext { action.invoke(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindObservers runs on every onViewCreated, not only the first, refilling the list that
        // onDestroyView emptied before all of it is subscribed.
        bindObservers()
        subscribeObserversToSources()
    }

    private fun subscribeObserversToSources() {
        // A fresh container is made each time, since the one disposed in onDestroyView would
        // dispose anything added to it.
        attachedScopeSubscriptions = CompositeDisposable()
        for (source in attachedScopeSources) {
            attachedScopeSubscriptions.add(
                source.subscribe(
                    { },
                    { Timber.e(it, "error during view model observation") }
                )
            )
        }
    }

    override fun onDestroyView() {
        attachedScopeSubscriptions.dispose()
        attachedScopeSources.clear()
        // This is cleared before super.onDestroyView, so from here on binding throws
        // IllegalStateException while bindingSafe returns null.
        bindingInternal = null
        super.onDestroyView()
    }

    interface Config<VB : ViewBinding> {
        val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    }
}
