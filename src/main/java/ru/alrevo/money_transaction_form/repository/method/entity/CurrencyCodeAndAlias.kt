/*
 * Models a currency as a sealed hierarchy whose four subtypes all carry the same code, alias,
 * image URL and optional amount bounds. The companion's fromAlias picks the subtype from the alias
 * text, so callers can branch on the currency with an exhaustive when.
 */
package ru.alrevo.money_transaction_form.repository.method.entity

sealed class CurrencyCodeAndAlias {
  /**
   * The code never influences which subtype is built; it is stored as given.
   */
  abstract val code: Int
  abstract val alias: String
  abstract val imageUrl: String?
  abstract val minAmount: Long?
  abstract val maxAmount: Long?

  data class RUB(
    override val code: Int, override val alias: String,
    override val imageUrl: String?,
    override val minAmount: Long?,
    override val maxAmount: Long?,
  ) : CurrencyCodeAndAlias()


  data class EUR(
    override val code: Int, override val alias: String,
    override val imageUrl: String?,
    override val minAmount: Long?,
    override val maxAmount: Long?,
  ) : CurrencyCodeAndAlias()

  data class USD(
    override val code: Int, override val alias: String,
    override val imageUrl: String?,
    override val minAmount: Long?,
    override val maxAmount: Long?,
  ) :
    CurrencyCodeAndAlias()

  data class OTHER(
    override val code: Int, override val alias: String,
    override val imageUrl: String?,
    override val minAmount: Long?,
    override val maxAmount: Long?,
  ) :
    CurrencyCodeAndAlias()

  companion object {
    // Both "RUR" and "RUB" give RUB, keeping the alias as passed. Matching is case-sensitive, so
    // "usd" falls to OTHER. A null alias also becomes OTHER, with an empty alias.
    fun fromAlias(
      alias: String?,
      code: Int,
      imageUrl: String?,
      minAmount: Long?,
      maxAmount: Long?,
    ) = when (alias) {
      "RUR", "RUB" -> RUB(code, alias, imageUrl, minAmount, maxAmount)
      "USD" -> USD(code, alias, imageUrl, minAmount, maxAmount)
      "EUR" -> EUR(code, alias, imageUrl, minAmount, maxAmount)
      else -> OTHER(code, alias ?: "", imageUrl, minAmount, maxAmount)
    }


  }
}
