/*
 * Marker view for the success screen; adds nothing to IAuthView.
 */
package ru.alrevo.personal_account.components.registration.reg_complete

import ru.alrevo.common.mvpir.IAuthView

interface RegSuccessView : IAuthView
