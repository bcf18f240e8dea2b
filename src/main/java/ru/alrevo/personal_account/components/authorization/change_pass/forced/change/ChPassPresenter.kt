/*
 * Validates the new password and its confirmation as the user types, and drives the form's errors
 * and button through ChPassView, while the inherited changePass does the submission. The text is
 * kept in the inherited pass and passConf, so the base class sends exactly what was checked.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.change

import java.util.regex.Pattern

import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.booleanOf
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.BaseChPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor

class ChPassPresenter(
    router: IPersonalAccountRouter, prefRepository: PreferenceRepository,
    interactor: ChPassInteractor
) :
    BaseChPassPresenter<ChPassView>(router, prefRepository, interactor),
    IChPassPresenter {
    // 8-20 characters with at least one digit, one lowercase, one uppercase and one special character
    private val accountPassPattern =
        Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}$")

    private var passState = false
    private var passConfState = false

    override fun didAttachView() {
        super.didAttachView()
        // A missing CODE_REQUIRED key counts as true, so by default changePass routes to the code
        // screen instead of calling the server.
        codeRequired = if (params.containsKey(Key.CODE_REQUIRED)) booleanOf(params.get(Key.CODE_REQUIRED))
        else
            true
    }

    override fun onPasswordTextChanged(text: String) {
        pass = text
        passState = accountPassPattern.matcher(text).matches()
        view?.enablePasswordError(!passState)
        // The confirmation is rechecked against the new password. With both fields at Abcdef1!
        // they match, but editing the first field to Abcdef1!x makes passConfState false and
        // disables the button. While the confirmation is still empty, typing here also shows its
        // error.
        onConfPasswordTextChanged(passConf)
    }

    override fun onConfPasswordTextChanged(text: String) {
        passConf = text
        passConfState = pass.equals(passConf)
        view?.enableConfPasswordError(!passConfState)

        userInputIsCorrect = passState && passConfState && pass.length >= 8
        view?.enableChangeButton(userInputIsCorrect)
    }


}
