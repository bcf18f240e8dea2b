/*
 * Hosts the support navigation flow in an activity whose layout is inflated through getBinding.
 * When bindObservers runs, the NavHostFragment found in that layout gets the contacts navigation
 * graph, and the launching intent's extras become the start destination's arguments.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.support

import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.ActivitySupportBinding

class SupportActivity : BaseActivity<ActivitySupportBinding>() {
    override fun getBinding(inflater: LayoutInflater): ActivitySupportBinding {
        return ActivitySupportBinding.inflate(inflater)
    }
    override fun setupViews() {}

    override fun bindObservers() {
        setupNavHostFragmentWithDocumentsFlow()
    }

    private fun setupNavHostFragmentWithDocumentsFlow() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentActivitySupport) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.alrevo_contacts_nav_graph, intent.extras)
    }
}
