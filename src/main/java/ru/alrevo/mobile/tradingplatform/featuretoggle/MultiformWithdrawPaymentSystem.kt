/*
 * Holds fixed catalogues of payment-system keys for the multiform flows: 25 for withdrawal and 7
 * for deposit. Every entry starts disabled and has no nested features. All seven deposit keys also
 * appear in the withdrawal list, but as separate objects, so enabling one does not change the
 * other. Both properties are var and hold objects with a mutable isEnabled, so any reassignment or
 * toggle is seen by every reader of this object.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

object MultiformWithdrawPaymentSystem {
    
    var multiformWithdrawPaymentSystem = listOf(
        RemoteConfigFeature("evolut_money", false),
        RemoteConfigFeature("fasapay", false),
        RemoteConfigFeature("a_mobile", false),
        RemoteConfigFeature("run_pay", false),
        RemoteConfigFeature("tc_pay", false),
        RemoteConfigFeature("perfect_money", false),
        RemoteConfigFeature("adv_cash", false),
        RemoteConfigFeature("grow_pay", false),
        RemoteConfigFeature("praxis", false),
        RemoteConfigFeature("b2b_inpay", false),
        RemoteConfigFeature("appex_card", false),
        RemoteConfigFeature("paytrust88", false),
        RemoteConfigFeature("webmoney_wallet", false),
        RemoteConfigFeature("franchisee", false),
        RemoteConfigFeature("gc_pay", false),
        RemoteConfigFeature("pay_way", false),
        RemoteConfigFeature("bank_ameria", false),
        RemoteConfigFeature("aps_card", false),
        RemoteConfigFeature("amoney_nigeria", false),
        RemoteConfigFeature("monetix", false),
        RemoteConfigFeature("alogateway", false),
        RemoteConfigFeature("jpay", false),
        RemoteConfigFeature("fast2pays", false),
        RemoteConfigFeature("cellulant", false),
        RemoteConfigFeature("budpay", false)

    )

    /**
     * Deposit subset, a separate list whose entries repeat withdrawal keys.
     */
    var multiformDepositPaymentSystem = listOf(
        RemoteConfigFeature("gc_pay", false),
        RemoteConfigFeature("praxis", false),
        RemoteConfigFeature("paytrust88", false),
        RemoteConfigFeature("aps_card", false),
        RemoteConfigFeature("pay_way", false),
        RemoteConfigFeature("franchisee", false),
        RemoteConfigFeature("webmoney_wallet", false),
    )
}
