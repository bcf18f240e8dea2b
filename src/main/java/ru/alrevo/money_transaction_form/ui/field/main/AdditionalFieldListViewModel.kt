package ru.alrevo.money_transaction_form.ui.field.main

import ru.alrevo.money_transaction_form.ui.field.main.view.AdditionalFieldView

/**
 * Read-only fields never block validity, and an empty list is valid.
 */
private fun List<AdditionalFieldView.Props>.isValid() = all { it.isReadOnly || it.error == null }
