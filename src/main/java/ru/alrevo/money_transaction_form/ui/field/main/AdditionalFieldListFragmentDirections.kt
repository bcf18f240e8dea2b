/*
 * Builds the navigation actions the additional field list can fire: two argument-free actions that
 * wrap fixed resource ids, and one that carries the id of the field to open for filling.
 */
package ru.alrevo.money_transaction_form.ui.field.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

class AdditionalFieldListFragmentDirections private constructor() {
  companion object {
    fun actionOpenSummary(): NavDirections = ActionOnlyNavDirections(R.id.action_openSummary)

    fun formFilling(fieldId: String): NavDirections = FormFilling(fieldId)

    fun actionOpenDataConfirmation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openDataConfirmation)
  }

  private data class FormFilling(
    val fieldId: String
  ) : NavDirections {
    override val actionId: Int = R.id.form_filling

    /**
     * Builds a new Bundle on each read and stores the field id under the key "fieldId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("fieldId", this.fieldId)
      return result
    }
  }
}
