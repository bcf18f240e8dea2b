/*
 * Base fragment that gets its view from a view binding built by the subclass. The binding exists
 * only between onCreateView and onDestroyView, and the fragment exposes it and its root to
 * subclasses.
 */
package ru.alrevo.mobile.arch.components.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.alrevo.common.LayoutHolder

abstract class BaseFragment<VB : ViewBinding> : Fragment(), LayoutHolder {

    private var bindingInternal: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Check isMainViewInitialized first
     * when the timing is uncertain.
     */
    open val binding: VB
        get() = bindingInternal!!

    protected val mainView: View
        get() = binding.root

    protected val isMainViewInitialized: Boolean
        get() = bindingInternal != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingInternal = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be released. binding then
        // throws until the next onCreateView.
        bindingInternal = null
        super.onDestroyView()
    }

    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    companion object {
        const val A_DATA = "arguments_data"
        const val A_DATA_ITEM_ID = "arguments_data_item_id"
    }
}
