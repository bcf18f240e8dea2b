/*
 * Presenter contract the password-change fragment calls: account number and type first, then both
 * input text streams, then the entered password when the button is pressed.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange

import com.jakewharton.rxbinding2.InitialValueObservable

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassType

interface IPassChangePresenter {
    fun changeClicked(pass: String)
    fun setInputs(textFirst: InitialValueObservable<CharSequence>,
                  textSecond:InitialValueObservable<CharSequence>)
    fun setAccountNumber(accNumber: String)
    fun setFragmentType(type: ChangePassType)
}
