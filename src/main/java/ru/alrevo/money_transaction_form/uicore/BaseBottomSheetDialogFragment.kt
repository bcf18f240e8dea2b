/*
 * Base bottom sheet that inflates a view binding through the subclass's Config and ties Rx
 * observation to the view's lifetime. bindObservers runs once, on the first onViewCreated, and
 * each observe call inside it stores a main-thread source with its action. Every onViewCreated
 * then subscribes all stored sources into a fresh CompositeDisposable, and onDestroyView disposes
 * them and drops the binding. So sources survive view recreation and are resubscribed, not
 * rebuilt.
 */
package ru.alrevo.money_transaction_form.uicore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    protected abstract fun createConfig(): Config<VB>
    protected abstract fun bindObservers()

    /**
     * createConfig runs at most once, at first access, without any locking.
     */
    protected val config by lazy(LazyThreadSafetyMode.NONE) { createConfig() }

    private var bindingInternal: VB? = null
    protected val binding: VB
        get() = bindingInternal
            ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    protected val bindingSafe: VB?
        get() = bindingInternal

    /**
     * Stays null until the first onViewCreated, so observe called earlier fails on the !! with a
     * NullPointerException; it is never cleared afterwards.
     */
    private var attachedScopeSources: MutableList<Observable<*>>? = null
    private var attachedScopeSubscriptions: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        config.inflater.invoke(inflater, container, false).also { bindingInternal = it }.root

    protected fun <T : Any?> Observable<T>.observe(action: (T) -> Unit) {
        attachedScopeSources!!.add(observeOn(AndroidSchedulers.mainThread()).doOnNext { action.invoke(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (attachedScopeSources == null) {
            attachedScopeSources = ArrayList()
            bindObservers()
        }

        subscribeObserversToSources()
    }

    private fun subscribeObserversToSources() {
        // A new container is needed because a disposed CompositeDisposable disposes anything added
        // to it later.
        attachedScopeSubscriptions = CompositeDisposable()
        for (source in attachedScopeSources!!) {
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
        bindingInternal = null
        super.onDestroyView()
    }

    interface Config<VB : ViewBinding> {
        val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    }
}
