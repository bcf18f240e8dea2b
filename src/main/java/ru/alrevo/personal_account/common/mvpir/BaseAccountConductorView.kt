/*
 * Base for account screens hosted as conductor controllers. Parameters passed in are merged into
 * params, and the demo-mode flag is read from them each time the options menu is built, inflating
 * the demo menu when set. Its next item is forwarded to the presenter when that presenter
 * implements DemoRouting, and params are emptied when the view is destroyed.
 */
package ru.alrevo.personal_account.common.mvpir

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import ru.alrevo.accountComponent.R
import ru.alrevo.common.mvpir.BaseConductorMvpView
import ru.alrevo.common.preference.Key
import ru.alrevo.common.utils.booleanOf

abstract class BaseAccountConductorView: BaseConductorMvpView() {

    protected var params: MutableMap<String, Any> = HashMap()

    override fun setParameters(params: Map<String, Any>) {
        this.params.putAll(params)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        isDemoMode = params[Key.DEMO_MODE].booleanOf()
        if (isDemoMode) inflater.inflate(R.menu.menu_demo, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            this.presenterDelegate?.apply {
                if (this is DemoRouting) {
                    demoRoute()
                }
            }
            // The next item is reported handled even when there is no presenter or it is not
            // DemoRouting, so it never reaches the superclass.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView(view: View) {
        params.clear()
        super.onDestroyView(view)
    }
}
