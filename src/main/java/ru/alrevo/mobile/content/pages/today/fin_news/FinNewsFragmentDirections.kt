/*
 * Builds the navigation action from the news list to the detail screen. The private action class
 * can only be made through the companion factory. When arguments is read, it packs the chosen
 * FinancialNews into a new Bundle under the "financialNews" key.
 */
package ru.alrevo.mobile.content.pages.today.fin_news

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews

class FinNewsFragmentDirections private constructor() {
  private data class ActionFinNewsFragmentToFinNewsDetailFragment(
    val financialNews: FinancialNews
  ) : NavDirections {
    override val actionId: Int = R.id.action_finNewsFragment_to_finNewsDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that has both is stored as
      // Parcelable. If it has neither, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(FinancialNews::class.java)) {
        result.putParcelable("financialNews", this.financialNews as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FinancialNews::class.java)) {
        result.putSerializable("financialNews", this.financialNews as Serializable)
      } else {
        throw UnsupportedOperationException(FinancialNews::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionFinNewsFragmentToFinNewsDetailFragment(financialNews: FinancialNews): NavDirections =
        ActionFinNewsFragmentToFinNewsDetailFragment(financialNews)
  }
}
