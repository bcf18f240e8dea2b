/*
 * Lists twenty payment method constants, each paired with a lowercase snake-case systemType
 * string, such as appex_card for APPEX. Constant names and strings differ in spelling, so match on
 * systemType rather than on the constant name.
 */
package ru.alrevo.money_transaction_form.ui.method.external.mapper

enum class MethodType(val systemType: String) {
    APPEX("appex_card"),
    TC_PAY("tc_pay"),
    B2BinPay("b2b_in_pay"),
    Praxis("praxis"),
    AmeriaBank("bank_ameria"),
    EvolutMoney("evolut_money"),
    GrowPay("grow_pay"),
    AdvCash("adv_cash"),
    AccentPay("accent_pay"),
    Alogateway("alogateway"),
    AmoneyNigeria("amoney_nigeria"),
    Astanaplat("astanaplat"),
    BankKzt("bank_kzt"),
    EcommpayGate("ecommpay_gate"),
    Franchisee("franchisee"),
    MonetaRu("moneta_ru"),
    Paytrust88("paytrust88"),
    PayzenP2p("payzen_p2p"),
    Neteller("neteller"),
    PerfectMoney("perfect_money");
}
