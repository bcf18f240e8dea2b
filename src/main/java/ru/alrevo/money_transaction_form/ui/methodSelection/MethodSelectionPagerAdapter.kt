/*
 * Supplies the two pages of the method selection pager, an external-method page and an
 * internal-method page, placed at their MethodType positions. Each page gets an argument bundle
 * with a direction value, the page-specific previous selection, and a flag that hides the page's
 * own toolbar. Tab titles come from string resources for the same positions. Any other position
 * makes getItem and getPageTitle throw IllegalStateException.
 */
package ru.alrevo.money_transaction_form.ui.methodSelection

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.money_transaction_form.ui.method.external.ExternalMethodSelectionFragment
import ru.alrevo.money_transaction_form.ui.method.internal.InternalMethodSelectionFragment
import ru.alrevo.money_transaction_form.ui.methodSelection.mediator.MethodType

/**
 *  Адаптер для ViewPager на экране выбора способа
 */

class MethodSelectionPagerAdapter(
    private val fm: FragmentManager,
    private val context: Context,
    private val selectedMethodId: Long,
    private val selectedAccountId: String?
) : FragmentPagerAdapter(
    fm,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
  /**
   * This count must stay in step with the when branches below, which handle only the External and
   * Internal positions.
   */
  override fun getCount() = MethodType.values().size

  /**
   * The arguments are fixed at creation, because FragmentPagerAdapter calls getItem only when it
   * finds no existing fragment for the position in fm.
   */
  override fun getItem(position: Int): Fragment {
    return when (position) {
      MethodType.External.position -> {
          ExternalMethodSelectionFragment().apply {
              // The external page receives the previous method id but no account number.
              arguments = bundleOf(
                  TRANSACTION_DST_DIRECTION to DST_DIRECTION,
                  SELECTED_METHOD_ID to selectedMethodId,
                  SHOW_TOOLBAR to false
              )
          }
      }
      MethodType.Internal.position -> {
          InternalMethodSelectionFragment().apply {
              // The internal page receives the previous account number, which may be null, but no
              // method id.
              arguments = bundleOf(
                  TRANSACTION_DST_DIRECTION to DST_DIRECTION,
                  SELECTED_ACCOUNT_NUMBER to selectedAccountId,
                  SHOW_TOOLBAR to false
              )
          }
      }
      else -> error("unexpected page position $position")
    }
  }

  override fun getPageTitle(position: Int): CharSequence {
    return when (position) {
        MethodType.External.position -> context.stringFrom(R.string.external_method_tab_title)
        MethodType.Internal.position -> context.stringFrom(R.string.internal_method_tab_title)
      else -> error("unexpected page position $position")

    }
  }

  companion object {
    /**
     * Sent as the direction value to both pages.
     */
    private const val DST_DIRECTION = "From"
    private const val SELECTED_ACCOUNT_NUMBER = "selectedAccountNumber"
    private const val SELECTED_METHOD_ID = "selectedMethodId"
    private const val SHOW_TOOLBAR = "showToolbar"
    private const val TRANSACTION_DST_DIRECTION = "transactionDstDirection"
  }
}
