/*
 * Builds the navigation action from the company news pager to the news detail screen, carrying one
 * CompanyNews. The private constructor leaves the companion factory as the only entry point.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

class CompanyNewsVpFragmentDirections private constructor() {

  private data class ActionCompanyNewsVpFragmentToCompanyNewsDetailFragment(
    val companyNews: CompanyNews
  ) : NavDirections {
    override val actionId: Int = R.id.action_companyNewsVpFragment_to_companyNewsDetailFragment

    /**
     * The bundle is rebuilt on every read. The Parcelable check comes before the Serializable one,
     * and a type that is neither throws at navigation time instead of at construction.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CompanyNews::class.java)) {
          result.putParcelable("companyNews", this.companyNews as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyNews::class.java)) {
          result.putSerializable("companyNews", this.companyNews as Serializable)
        } else {
          throw UnsupportedOperationException(CompanyNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionCompanyNewsVpFragmentToCompanyNewsDetailFragment(companyNews: CompanyNews) : NavDirections {
      return ActionCompanyNewsVpFragmentToCompanyNewsDetailFragment(companyNews)
    }
  }
}
