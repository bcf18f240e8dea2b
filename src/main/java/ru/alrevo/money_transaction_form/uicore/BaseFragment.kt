/*
 * Base fragment that inflates a view binding through the subclass's Config and ties Rx observation
 * to the view's lifetime. On the first onViewCreated it creates the source list and calls
 * bindObservers once, and observe calls there store main-thread sources with their actions. Each
 * onViewCreated, including after the view is recreated, subscribes every stored source into a new
 * CompositeDisposable. onDestroyView disposes those subscriptions and clears the binding.
 */
package ru.alrevo.money_transaction_form.uicore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected abstract fun createConfig(): Config<VB>
    protected abstract fun bindObservers()

    protected val config by lazy(LazyThreadSafetyMode.NONE) { createConfig() }

    private var bindingInternal: VB? = null
    /**
     * Public, unlike in the dialog variants; it throws outside the span between onCreateView and
     * onDestroyView.
     */
    val binding: VB
        get() = bindingInternal
            ?: throw IllegalStateException("attempt to get binding before onCreateView or after onDestroyView")

    protected val bindingSafe: VB?
        get() = bindingInternal

    /**
     * Null until the first onViewCreated, so observe called before then throws. It is kept across
     * view recreation, so sources are resubscribed rather than rebuilt.
     */
    private var attachedScopeSources: MutableList<Observable<*>>? = null
    private var attachedScopeSubscriptions: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        config.inflater.invoke(inflater, container, false).also { bindingInternal = it }.root

    protected fun <T : Any?> Observable<T>.observe(action: (T) -> Unit) {
        attachedScopeSources!!.add(observeOn(AndroidSchedulers.mainThread()).doOnNext { action.invoke(it) })
    }

    /**
     * This overload takes the source as an argument. The JvmName keeps its JVM signature from
     * clashing with the extension, which compiles to the same parameters.
     */
    @JvmName("observeSource")
    protected fun <T : Any?> observe(source: Observable<T>, action: (T) -> Unit) = source.observe(action)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (attachedScopeSources == null) {
            attachedScopeSources = ArrayList()
            bindObservers()
        }

        subscribeObserversToSources()
    }

    private fun subscribeObserversToSources() {
        attachedScopeSubscriptions = CompositeDisposable()
        for (source in attachedScopeSources!!) {
            attachedScopeSubscriptions.add(source.subscribe(
                { },
                { Timber.e(it, "error during view model observation") }
            ))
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
