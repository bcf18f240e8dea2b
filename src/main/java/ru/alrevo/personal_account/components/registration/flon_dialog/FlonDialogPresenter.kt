/*
 * Runs the registration dialog where the user enters a first and last name in Latin letters. On
 * attach it restores the saved FLOnModel from preferences; for Russian or Ukrainian locales it
 * replaces both names with a Latin transliteration of the original names and shows them in the
 * fields. Each later field edit goes into its own PublishSubject, which copies the text into the
 * model, re-checks it to switch the continue button, and saves the model again. The restore in
 * didAttachView must set flon before any edit reaches a subject.
 */
package ru.alrevo.personal_account.components.registration.flon_dialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.components_sdk.localeIsRu
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.rxError
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.registration.flon_dialog.OriginalField.LAST_NAME
import ru.alrevo.personal_account.components.registration.flon_dialog.OriginalField.NAME
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnValidator
import ru.alrevo.registration.widget.user_credential.full_name.FLOnModel

class FlonDialogPresenter(
    router: IPersonalAccountRouter,
    prefRepository: PreferenceRepository,
    appConfig: AppConfig
) : BaseAccountPresenter<OriginalNameDialogView>(
    router,
    prefRepository
), FlOndDialogPresenter {
    private lateinit var flon: FLOnModel
    /**
     * Lazy, so the locale is read once, on first use in didAttachView.
     */
    private val isRuUa: Boolean by lazy { appConfig.localeIsRu() || appConfig.localeIsUa() }

    /**
     * The chain is built on the first NAME edit, so it never starts before flon is restored.
     */
    private val subjName: PublishSubject<String> by lazy {
        getSubject { flon.copy(firstName = it) }
    }

    private val subjLastName: PublishSubject<String> by lazy {
        getSubject { flon.copy(lastName = it) }
    }

    override fun attachView(view: OriginalNameDialogView, params: Map<String, Any>) {
        super<BaseAccountPresenter>.attachView(view, params)
        view.enableContinueButton(false)
    }

    /**
     * Each emitted text replaces one name in the current flon, sets the continue button's state
     * and saves the model under REG_FIELD_FLON. After an error is passed to rxError, retry()
     * subscribes to the subject again, so later edits are still handled.
     */
    private fun getSubject(copyToModel: (String) -> FLOnModel) = PublishSubject.create<String>().apply {
        var debounceTime = 0L
        map {
            debounceTime = if (it.isEmpty()) 0L else 400L
            it
        }.debounce(debounceTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { copyToModel(it) }.map {
                flon = it
                checkModel(flon)
                prefRepository.save(Key.REG_FIELD_FLON, flon)
            }
            .doOnError { rxError(it) }
            .retry()
            .subscribe()
    }

    private fun checkModel(flOnModel: FLOnModel) {
        view?.enableContinueButton(isInputValid(flOnModel))
    }

    /**
     * Both names must be non-empty, and FLOnValidator must flag neither of them. An empty first
     * name disables continue whatever the last name holds.
     */
    private fun isInputValid(flOnModel: FLOnModel) = flOnModel.let {
        it.firstName.isNotEmpty()
                && it.lastName.isNotEmpty()
                && !FLOnValidator.firstOrLastIsForbiddenSymbols(it.firstName)
                && !FLOnValidator.firstOrLastIsForbiddenSymbols(it.lastName)
    }

    override fun didAttachView() {
        super.didAttachView()
        // The default FLOnModel() is returned when nothing is stored; !! throws if restore still
        // gives null.
        flon = prefRepository.restore(Key.REG_FIELD_FLON, FLOnModel::class.java, FLOnModel())!!
        view?.attachTextWatcher(NAME)
        view?.attachTextWatcher(LAST_NAME)
        if (!isRuUa) return // Switch to English transliterated data for Ua and Ru Locale
        flon = flon.copy(firstName = translitRuToEn(flon.originalFirstName))
        flon = flon.copy(lastName = translitRuToEn(flon.originalLastName))
        view?.updateField(NAME, flon.firstName)
        view?.updateField(LAST_NAME, flon.lastName)
        // Input filters are attached only on this Ru/Ua path, after the transliterated values are
        // written.
        view?.attachInputFilters()
    }

    override fun onFieldChanged(field: OriginalField, text: String) {
        when (field) {
            NAME -> subjName.onNext(text)
            LAST_NAME -> subjLastName.onNext(text)
            else -> Unit
        }
    }

    companion object {
        private val mapRuToEn: Map<Char, String> by lazy { buildMapRuToEn() }

        /**
         * Lower-case Russian and Ukrainian letters with their Latin spelling; the soft and hard
         * signs have none.
         */
        private fun buildMapRuToEn(): Map<Char, String> = mapOf(
            'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "yo",
            'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m",
            'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
            'ф' to "f", 'х' to "h", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "sch",
            'ы' to "y", 'э' to "e", 'ю' to "yu", 'я' to "ya",
            'є' to "ye", 'і' to "i", 'ї' to "yi", 'ґ' to "g",
            ' ' to " ", '-' to "-"
        )

        /**
         * Each character is lower-cased for lookup, and characters with no entry are dropped, such
         * as Latin letters, digits and the soft sign. An upper-case source character gets its
         * first Latin letter capitalised: "Щука" gives 'Щ' → "sch" → "Sch", then "u", "k", "a", so
         * "Schuka". "Анна-Мария" becomes "Anna-Mariya", and an empty input returns "".
         */
        fun translitRuToEn(forTranslit: String): String {
            val builder = StringBuilder()
            forTranslit.toCharArray().forEach { character ->
                val wasInUpperCase = character.isUpperCase()
                val letter = if (wasInUpperCase) character.lowercaseChar() else character
                mapRuToEn[letter]?.let {
                    val letterInEnglish = if (wasInUpperCase)
                        // replace() changes every copy of the first letter, but no multi-letter
                        // value in the map repeats its first letter.
                        if (it.length == 1) it.uppercase() else it.replace(it[0], it[0].uppercaseChar()) else it
                    builder.append(letterInEnglish)
                }
            }
            return builder.toString()
        }
    }

    /**
     * This dialog ignores the submit listener.
     */
    override fun setOnSubmitDialogListener(listener: OnSubmitListener) = Unit
}
