/*
 * Empty injectable view model with no state or behaviour of its own.
 */
package ru.alrevo.common.toolsFragments.fragments.verificationCode

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class VerificationCodeViewModel @Inject constructor() : ViewModel()
