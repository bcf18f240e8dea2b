package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

import android.os.Parcelable

/**
 * The change a confirmation code is requested for (leverage, password), passed between screens.
 */
interface IConfirmationCodeData : Parcelable
