package ru.alrevo.personal_account.components.registration.widget.user_credential

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer

import ru.alrevo.AppConfig
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.Model
import ru.alrevo.common.injection.views.afterTextChanged
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.registration.common.network.dto.Country
import ru.alrevo.personal_account.components.registration.common.validable_fields.ValidableField
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult

/**
 *   Абстрактный класс, наследуемый всеми виджетами, вводящими данные о пользователе
 *   TODO: уйти от обёртки над EditText, где сделать обработчик ошибки ввода
 */
abstract class AbstractCredentialWidget(protected val parent: ViewGroup) : CredentialWidget,
    LayoutContainer {

    /**
     * The parent is the container, so view lookups through LayoutContainer search inside it.
     */
    override val containerView: View?
        get() = parent

    protected val context get(): Context = parent.context

    protected val fields: MutableList<ValidableField> = ArrayList()       //список полей для валидации

    protected var listener: OnValidStateChangeListener? = null            //слушатель изменения сотояния виджета

    // хранилище значений (ключ - поле препаса, значение - значение по ключу)
    protected val widgetValues: MutableMap<String, Any> = mutableMapOf()
    
    protected var isWidgetValid = true                                    // валиден ли виджет в целом

    // список ключей для "ошибочных" полей ввода
    // используется для маркировка полей после 1й не успешной попытки отправки
    private val keysOfInvalidFields: MutableList<String> = mutableListOf()

    protected var wasInteracted = false
    protected var interactionListener: (() -> Unit)? = null                            // слушатель взаимодействия с виджетом
    protected var wasInteractedListener: ((fieldKey: String) -> Unit)? = null           // слушатель первого взаимодействия с виджетом
    protected var isFocused: Boolean = false                            // хранилище фокуса

    @Inject
    protected lateinit var appConfig: AppConfig
    @Inject
    protected lateinit var prefRepository: PreferenceRepository


    /**
     * initComponent runs from the base constructor, so a subclass override executes before that
     * subclass's own property initializers have run.
     */
    init {
        Log.d(this, "init widget")
        initComponent()
    }

    abstract fun initComponent()


    override fun getData(): Map<String, Any> = widgetValues

    override fun setOnValidStateChangeListener(listener: OnValidStateChangeListener) {
        this.listener = listener
    }

    override fun removeOnValidStateChangeListener() {
        this.listener = null
    }

    override fun setOnInteractionListener(interactionListener: () -> Unit) {
        this.interactionListener = interactionListener
    }

    override fun removeInteractionListener() {
        this.interactionListener = null
    }

    override fun setOnWasInteractedListener(listener: (String) -> Unit) {
        this.wasInteractedListener = listener
    }

    override fun removeWasInteractedListener() {
        this.wasInteractedListener = null
    }


    /**
     * Fires the callback at most once until destroyWidget resets the flag. With no listener set,
     * the flag stays false, so a listener added later still receives the first interaction.
     */
    override fun checkFirstWidgetInteraction(fieldKey: String) {
        wasInteractedListener?.let {
            if (!wasInteracted) {
                it.invoke(fieldKey)
                wasInteracted = true
            }
        }
    }

    override fun isValid(): Boolean {
        Log.d(this, "isValid")
        isWidgetValid = true
        // filter asks every field, so each field's isValid runs even after one fails. With no
        // fields the widget counts as valid.
        fields.filter { !it.isValid() }.run {
            forEach {
                isWidgetValid = false
            }
        }
        return isWidgetValid
    }

    /**
     * Функция поиска текущей страны в списке стран
     * @return Pair<Boolean, Int> - флаг успешности операции, индекс искомого елемента
     */
    protected fun findCountryPosition(code2l: String, list: List<Country>): Pair<Boolean, Int> {
        // Returns the first matching country. When nothing matches, the index is 0, so it is only
        // meaningful together with the flag.
        list.forEachIndexed { index, country ->
            if (country.code2l == code2l) {
                return true to index
            }
        }
        return false to 0
    }

    /**
     * Функция добавления контролов ввода для валидации
     * @param validableFields - контролы ввода
     */
    protected fun addValidableFields(vararg validableFields: ValidableField) {
        Log.d(this, "addValidableFields")
        validableFields.forEach {
            fields.add(it)
        }
    }


    /**
     * Adds the key once per field carrying it. A key that matches no field is ignored.
     */
    override fun markInvalidByKey(key: String) {
        fields
            .filter { it.key == key }
            .forEach {
                keysOfInvalidFields.add(key)
            }
    }

    override fun validateAndMarkIfIsInvalid(): Boolean {
        //Error в возврате ставим потому что мы хотим отработать всю проверку, потом решить валиден или нет
        var isValid = true

        // Для доп. валидации для каждого виджета переопределять эту функцию и добавлять валидацию
        // здесь (custom validation)

        // валидируем поля и маркируем если ошибка
        this.fields.forEach { field ->
            val isFieldValid = field.validateAndRemark() !is ValidationResult.Failure
            // Every field is validated and re-marked, with no early exit, so all failing fields
            // show their errors at once.
            if (!isFieldValid && isValid) {
                isValid = false
            }
        }
        return isValid
    }

    // Реализация подписки и валидации контрола ввода
    protected open fun initEditText(
        et: EditText,
        updateAndSaveModel: (String) -> Unit,
        field: ValidableField? = null
    ) {
        // Фабрика изменений текста
        val textWatcher = PublishSubject.create<String>()

        // подключаем фабрику сообщений
        et.afterTextChanged { textWatcher.onNext(it) }

        // фабрика изменений отпускаенся с периодом в 300 мс
        textWatcher
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            // TODO: Добавить проверку на ввод только правильных чаров
            .map {
                // Runs 300 ms after the last keystroke, on the main thread. The interaction
                // listener is only called while the field has focus.
                checkInteraction()
                updateAndSaveModel(it)
            }
            .doOnError { RxUtils.rxError(this, it) }
            .retry()
            .subscribe()

    }

    /**
     * Проверяет является ли текущее поле ошибочным
     * @return true - если поле не было отмечено как ошибочное при неудачной попытке отправки
     */
    protected fun checkFieldAndRemarkIfNeeded(
        field: ValidableField,
        validationFunc: () -> Boolean
    ): Boolean {
        //удаляем ключ текущего поля ввода из списка ошибочных
        if (keysOfInvalidFields.isEmpty()) {
            // An invalid-field key is consumed by the first check of its field. The forced failure
            // shows once, and later checks fall back to validationFunc. remove drops one
            // occurrence, so a key added twice needs two checks.
            return validationFunc()
        } else {
            var isValid = true
            keysOfInvalidFields.forEach { key ->
                if (key == field.key) {
                    //  помечаем ошибочное
                    field.markValidationResult(ValidationResult.Failure(R.string.auth_field_is_incorrect))
                    isValid = false
                }
            }
            keysOfInvalidFields.remove(field.key)
            return isValid
        }
    }

    protected open fun setOnFocusChangedListener(
        til: TextInputLayout,
        et: EditText,
        field: ValidableField,
        eventName: String
    ) {
        //подписка на изменение фокуса для валидации контрола ввода
        et.setOnFocusChangeListener { _, inFocus ->
            isFocused = inFocus

            if (inFocus) {
                // если в фокусе то отменяем отображение ошибок
                til.isErrorEnabled = false
            } else {
                // Gaining focus only hides the error. Losing focus revalidates, reports the result
                // to the listener and tracks only successful validations.
                val isValid = field.validateAndRemark() is ValidationResult.Success

                listener?.onValidStateChanged(isValid)
                if (isValid) {
                    Log.d("TestCA", eventName)
                    trackSuccessfulValidationEvent(field.key)
                }
            }
        }
    }

    /**
     * Функция сохранения текстового представления введённых данных в Preference.
     */
    open fun saveModel(model: Model, key: String? = textFieldPreferenceKey) {
        // A null or empty key skips saving entirely.
        if (!key.isNullOrEmpty()) prefRepository.save(key, model)
    }

    protected fun checkInteraction() {
        if(isFocused)interactionListener?.invoke()
    }

    override fun destroyWidget() {
        // Resetting wasInteracted lets the first-interaction callback fire again after the widget
        // is reused.
        wasInteracted = false
        fields.clear()
        widgetValues.clear()
        keysOfInvalidFields.clear()
        listener = null
    }

    fun getCountryOfResidencePrefKey(): String {
        return "field_country_of_residence"
    }

    fun getCountryPrefKey(): String {
        return "field_country"
    }

    abstract val textFieldPreferenceKey: String

    fun trackSuccessfulValidationEvent(fieldKey: String) {
        // Keys not listed below are sent with an empty "field" value. Both the prefixed and plain
        // key forms map to the same name.
        ATrack.track(
            TrackerEvent(
                RegEvent.KEY,
                RegEvent.REGISTRATION_FORM_FIELD_VALIDATED,
                EPriority.HIGH
            ).withValues(
                mapOf(
                    RegEvent.FIELD to when (fieldKey) {
                        "field_email", "email" -> RegEvent.PARAM_REG_WIDGET_EMAIL
                        "field_phone", "mobile_phone" -> RegEvent.PARAM_REG_WIDGET_PHONE_NUMBER
                        "first_name" -> RegEvent.PARAM_REG_WIDGET_NAME
                        "last_name" -> RegEvent.PARAM_REG_WIDGET_SURNAME
                        "reg_password" -> "password"
                        "agree_to_contact", "isClientAgreed" -> RegEvent.PARAM_REG_WIDGET_CONTEST
                        "city" -> "country"
                        else -> ""
                    }
                )
            )
        )
    }
}
