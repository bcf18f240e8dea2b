package ru.alrevo.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.alrevo.accountComponent.R

/**
 * A payment screen with its own toolbar, whose navigation button acts as back.
 */
abstract class ToolbarFragment : Fragment() {

    /**
     * The toolbar of the screen's layout; read once the view exists.
     */
    abstract fun initFragmentToolbar(): Toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragmentToolbar().apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            // Back goes through the activity, so its presenter treats it like hardware back.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    protected fun setNavigationDrawable(@DrawableRes drawableId: Int) {
        initFragmentToolbar().setNavigationIcon(drawableId)
    }
}
