/*
 * Gives a fragment whose whole view is a ComposeView. onCreateView builds it and lets the subclass
 * fill it through setupContent, then onViewCreated runs setupViews, bindObservers and initScreen
 * in that order.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class BaseComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setupContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindObservers()
        initScreen()
    }

    protected abstract fun ComposeView.setupContent()

    protected open fun initScreen() {}

    protected open fun setupViews() {}

    protected open fun bindObservers() {}
}
