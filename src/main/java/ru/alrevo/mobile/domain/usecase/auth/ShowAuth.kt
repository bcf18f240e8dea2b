/*
 * Use case that asks the SDK's account manager to show its screen for the given enter point with
 * the stored context, then always reports a successful true result once that call returns.
 */
package ru.alrevo.mobile.domain.usecase.auth

import android.content.Context
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.domain.usecase.UseCase
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class ShowAuth(
    private val context: Context,
    private val alrevoSdk: AlrevoSdk
) : UseCase<ShowAuth.Param, Boolean>() {

    data class Param(val enterPoint: EnterPoint)

    override suspend fun run(param: Param): Result<Boolean> {
        alrevoSdk.accountManager.show(context, param.enterPoint)
        return Result.success(true)
    }
}
