/*
 * Builds the Android views for one screen's questions, one view per supported question type. Each
 * view's id is its question id, and all the views go into questionViews. The listeners call back
 * into the view model through the function parameters, so every selection or edit updates the
 * answers and required ids there. When an answer reveals another question, the listeners find that
 * question's view by id in questionViews and toggle its visibility. Because questionViews is an
 * instance field and each view is inserted at the front, the returned list is the same growing
 * list, in reverse question order.
 */
package ru.alrevo.personal_account.regfull

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import extensions.appLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.PatternSyntaxException
import ru.alrevo.accountComponent.R
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.payment.common.dpToPx
import ru.alrevo.personal_account.regfull.entity.ClientAnswer
import ru.alrevo.personal_account.regfull.entity.Question
import ru.alrevo.personal_account.regfull.entity.QuestionType
import timber.log.Timber

private const val REGFULL_CLIENT_MINIMUM_AGE = 18
private const val REGFULL_CLIENT_SUPPOSED_AGE = 25
private const val REGFULL_DATE_FORMAT = "yyyy-MM-dd"
/**
 * Placeholder in check-box answer texts that buildUrls replaces with a URL.
 */
private const val REGFULL_LINK_SYMBOL_TO_REPLACE = "%@"

class RegFullViewsHelper(private val context: Context) {

    /**
     * Date-picker bounds in years before today: the picker opens MAX_AGE years back, and MIN_AGE
     * years back is the latest selectable date.
     */
    private companion object {
        const val MAX_AGE = 25
        const val MIN_AGE = 18
        const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
    }

    /**
     * Shared with the listeners, which look up linked question views here by id after
     * construction.
     */
    private val questionViews = mutableListOf<View>()

    /**
     * The addAnswer callback takes a question id, code, answer id and text. removeAnswer,
     * removeQuestion and showAlert take a question id, and addQuestion adds a question id to the
     * required set.
     */
    fun createQuestionViews(
        questions: List<Question>,
        clientAnswers: List<ClientAnswer>,
        addAnswer: (Int, code: String?, answerId: Int?, text: String?) -> Unit,
        removeAnswer: (Int) -> Unit,
        addQuestion: (Int?) -> Unit,
        removeQuestion: (Int) -> Unit,
        showAlert: (Int?) -> Unit
    ): List<View> {
        // Every answer on this screen, used to find the answer that reveals the current question.
        val answers = questions.flatMap { question -> question.answers }
        questions.forEach eachQuestion@{ question ->
            val clientAnswer = if (question.prefilledId != 0) {
                question.answers.find { it.answerId == question.prefilledId }
                    ?.run { ClientAnswer(question.questionId, answerId = answerId, answerText = answerText) }
            } else {
                clientAnswers.find { it.questionId == question.questionId }
            }
            // Non-null only when the client has already chosen the answer that reveals this
            // question; that keeps a hidden question visible.
            val hiddenAnswer = answers
                .find { it.show_question_id == question.questionId }
                ?.let { answer -> clientAnswers.find { it.answerId == answer.answerId } }
            var answerView: View? = null

            // Types without a branch, such as alerts, produce no view and are skipped.
            when (question.questionType) {
                QuestionType.RADIO_BOX -> {
                    val titleView = TextView(context).apply {
                        text = question.label
                        contentDescription = "${question.label}${question.questionId}"
                        setTextColor(ContextCompat.getColor(context, R.color.btn_color_text))
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply { setMargins(0, 0, 0, dpToPx(8)) }
                    }
                    val radioGroup = RadioGroup(context).apply {
                        // The group's id is the question id, so the listeners can find the group
                        // in questionViews.
                        id = question.questionId
                        contentDescription = "${question.label}${question.questionId}"
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                            .apply { setMargins(0, dpToPx(24), 0, 0) }
                        addView(titleView)
                    }
                    question.answers.forEach { answer ->
                        val answerButton = LayoutInflater.from(context)
                            .inflate(R.layout.view_regfull_radio_button, null) as RadioButton
                        // Each button's id is its answer id, which the check-change listener
                        // receives and sends as the answer.
                        answerButton.apply {
                            //id based on
                            //answerId-related to a specific question
                            id = answer.answerId
                            text = answer.answerText
                        }
                        radioGroup.addView(answerButton)
                        // The stored choice is checked before the listener is attached, so
                        // restoring it calls no callbacks.
                        if (clientAnswer?.answerId == answer.answerId) answerButton.isChecked = true
                    }
                    answerView = radioGroup
                    // The questions this question's answers reveal; on every change those of the
                    // other answers are hidden and the chosen answer's one is shown.
                    val linkedQuestionIds = question.answers.mapNotNull { it.show_question_id }
                    // Example: answers A (shows 20), B (shows 21) and C (shows nothing). Choosing
                    // B hides 20 and removes it from the required ids, then shows 21 and adds it.
                    // Choosing C hides both.
                    radioGroup.setOnCheckedChangeListener { _, id ->
                        addAnswer.invoke(question.questionId, question.questionCode, id, null)
                        val hiddenViewId = question.answers.find { it.answerId == id }?.show_question_id
                        linkedQuestionIds.filter { it != hiddenViewId }.forEach { linkedId ->
                            questionViews.find { it.id == linkedId }?.visibility = View.GONE
                            removeQuestion(linkedId)
                        }
                        if (hiddenViewId == null) return@setOnCheckedChangeListener
                        questionViews.find { it.id == hiddenViewId }?.visibility = View.VISIBLE
                        addQuestion(hiddenViewId)
                        // An alert question has no view of its own, so revealing one only fires
                        // showAlert.
                        questions.find { it.questionId == hiddenViewId && it.questionType == QuestionType.ALERT }?.run {
                            showAlert(hiddenViewId)
                        }
                    }
                }
                // Example: today the picker opens 25 years back and blocks dates later than 18
                // years back. A saved answer moves the opening date to that answer.
                QuestionType.DATE -> {
                    val minDate = Calendar.getInstance()
                    val maxDate = Calendar.getInstance()
                    minDate.add(Calendar.YEAR, -MAX_AGE)
                    maxDate.add(Calendar.YEAR, -MIN_AGE)
                    // The display pattern matches the server pattern; only the locale differs.
                    val formatter = SimpleDateFormat(SERVER_DATE_PATTERN, Locale(appLocale()))

                    val dateView = LayoutInflater.from(context)
                        .inflate(R.layout.view_regfull_input_layout, null) as TextInputLayout
                    dateView.apply {
                        //question id
                        id = question.questionId
                        contentDescription = "${question.label}${question.questionId}"
                        hint = question.label
                        helperText = question.tooltip
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                            .apply { setMargins(0, dpToPx(32), 0, 0) }

                    }
                    val editText = dateView.findViewById<AppCompatEditText>(R.id.editText)
                    // Not focusable, so no keyboard opens; the click listener shows the picker
                    // instead.
                    editText.isFocusable = false
                    editText.isCursorVisible = false
                    //set if save
                    if (clientAnswer != null) kotlin.runCatching {
                        val answerText = requireNotNull(clientAnswer.answerText)
                        val date = checkNotNull(formatter.parse(answerText))
                        minDate.time = date
                        val serverDate = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US)
                        val serverDateParsed = serverDate.parse(answerText)
                        // Re-parses with Locale.US and shows the date in the app locale, falling
                        // back to the raw text when parsing yields null.
                        editText.setText(serverDateParsed?.let { formatter.format(it) } ?: answerText)
                    }

                    editText.setOnClickListener {
                        // The Calendar keeps the current time of day, but only the date reaches
                        // the text. The stored value is formatted with Locale.US, while the field
                        // shows the app-locale form.
                        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                            with(Calendar.getInstance()) {
                                set(Calendar.YEAR, year)
                                set(Calendar.MONTH, monthOfYear)
                                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                val date = timeInMillis
                                editText.setText(formatter.format(date))

                                val updateDate = SimpleDateFormat(SERVER_DATE_PATTERN, Locale.US)
                                addAnswer.invoke(
                                    question.questionId,
                                    question.questionCode,
                                    null,
                                    updateDate.format(date)
                                )
                            }
                        }
                        val datePickerDialog = DatePickerDialog(
                            context,
                            R.style.RegFullDatePickerDialog,
                            listener,
                            minDate[Calendar.YEAR],
                            minDate[Calendar.MONTH],
                            minDate[Calendar.DAY_OF_MONTH]
                        )
                        // Only the latest date is limited; no earliest date is set on the picker.
                        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
                        datePickerDialog.show()
                    }
                    answerView = dateView
                }
                QuestionType.SELECT_BOX -> {
                    val dropDownOverlayView = LayoutInflater.from(context)
                        .inflate(R.layout.view_regfull_dropdown_layout, null) as TextInputLayout
                    dropDownOverlayView.apply {
                        //question id
                        id = question.questionId
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                            .apply { setMargins(0, dpToPx(32), 0, 0) }
                        hint = question.label
                        contentDescription = "${question.label}${question.questionId}"
                        helperText = question.tooltip
                    }
                    val autoCompleteTextView = dropDownOverlayView.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
                    // The items follow question.answers, so the clicked index reads the matching
                    // answer from that list.
                    val itemsList = question.answers.map { it.answerText }.toList()
                    val answerAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, itemsList)
                    autoCompleteTextView.setAdapter(answerAdapter)
                    val answerWithHiddenViews = question.answers.filter { it.show_question_id != null }
                    val hiddenViewsIds = answerWithHiddenViews.map { it.show_question_id }

                    //set if returning to fragment
                    clientAnswer?.answerId?.run {
                        question.answers.find { it.answerId == this }?.let {
                            autoCompleteTextView.setText(it.answerText, false)
                            addAnswer.invoke(question.questionId, question.questionCode, this, null)
                        }
                    }
                    autoCompleteTextView.setOnItemClickListener { _, _, index, _ ->
                        dropDownOverlayView.error = null
                        val answer = question.answers[index]
                        addAnswer.invoke(question.questionId, question.questionCode, answer.answerId, null)
                        //check hidden answers
                        questionViews.filter { it.id in hiddenViewsIds && it.visibility == View.VISIBLE }.forEach {
                            it.visibility = View.GONE
                            removeQuestion.invoke(it.id)
                        }
                        //show the question linked to the answer
                        if (answer.show_question_id == null) return@setOnItemClickListener
                        questionViews.find { it.id == answer.show_question_id }?.visibility = View.VISIBLE
                        addQuestion(answer.show_question_id)
                    }
                    answerView = dropDownOverlayView
                }
                QuestionType.INPUT_FIELD -> {
                    val inputView = LayoutInflater.from(context)
                        .inflate(R.layout.view_regfull_input_layout, null) as TextInputLayout
                    inputView.apply {
                        //question id
                        id = question.questionId
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                            .apply { setMargins(0, dpToPx(32), 0, 0) }
                        hint = question.label
                        contentDescription = "${question.label}${question.questionId}"
                        helperText = question.tooltip
                    }
                    //set reloaded if returned
                    clientAnswer?.answerText?.let {
                        inputView.editText?.setText(it)
                    }
                    //show code answer if exists
                    hiddenAnswer?.let {
                        addQuestion.invoke(question.questionId)
                    }

                    // Another question whose relatedQuestion equals this code gets this field's
                    // text copied into it on every change.
                    val relatedQuestionId = questions.find { it.relatedQuestion == question.questionCode }?.questionId
                    // An invalid pattern becomes null. With a non-empty regex string, null fails
                    // the match, so every non-empty input shows the error.
                    val regex = try {
                        question.regex?.toRegex()
                    } catch (e: PatternSyntaxException) {
                        Timber.d("Parse regexp exception is - %s", e.message)
                        null
                    }
                    inputView.findViewById<TextView>(R.id.editText).addTextChangedListener(
                        object : TextWatcher {
                            // Empty text removes the answer, and drops the question from the
                            // required ids when it has a regex. Non-empty text with a regex makes
                            // the question required and stores the answer only on a full match.
                            // Example: a regex of four digits rejects "12" and accepts "1234".
                            // Without a regex, any non-empty text is stored.
                            override fun afterTextChanged(s: Editable?) {
                                relatedQuestionId?.let {
                                    questionViews.find { it.id == relatedQuestionId }?.run {
                                        (this as TextInputLayout).editText?.setText(s?.toString())
                                    }
                                }
                                inputView.error = null
                                if (s.isNullOrEmpty()) {
                                    if (question.regex.isNullOrEmpty().not()) removeQuestion(question.questionId)
                                    removeAnswer.invoke(question.questionId)
                                    return
                                }

                                if (question.regex.isNullOrEmpty().not()) {
                                    addQuestion(question.questionId)
                                    if (regex != null && regex.matches(s.toString())) {
                                        addAnswer.invoke(question.questionId, question.questionCode, null, s.toString())
                                    } else {
                                        inputView.error = question.regexErrorMessage
                                        removeAnswer.invoke(question.questionId)
                                    }
                                    return
                                }
                                addAnswer.invoke(question.questionId, question.questionCode, null, s.toString())
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                //STUB
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                //STUB
                            }
                        })
                    answerView = inputView
                }
                // Reads only the first answer, both for the id sent when checked and for the
                // label, so at least one answer must exist.
                QuestionType.CHECK_BOX -> {
                    val agreeView = LayoutInflater.from(context).inflate(R.layout.view_regfull_agreement, null)
                    agreeView.apply {
                        //question id
                        id = question.questionId
                        contentDescription = "${question.label}${question.questionId}"
                    }
                    val checkBox = agreeView.findViewById<CheckBox>(R.id.checkbox)
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        val answerId = question.answers[0].answerId
                        if (isChecked) {
                            addAnswer.invoke(question.questionId, question.questionCode, answerId, null)
                        } else {
                            removeAnswer.invoke(question.questionId)
                        }
                    }
                    val textView = agreeView.findViewById<TextView>(R.id.textView).apply {
                        // The placeholder is swapped for a URL before the HTML is parsed, and
                        // LinkMovementMethod makes the resulting links tappable.
                        text = Html.fromHtml(buildUrls(question.answers[0].answerText))
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    answerView = agreeView
                }
                else -> return@eachQuestion
            }
            // Hidden questions start gone unless a chosen answer already reveals them.
            val  value = if(hiddenAnswer==null && question.isHidden) View.GONE else View.VISIBLE
            answerView.run {
                this?.visibility = value
                // Inserting at index 0 puts the views in reverse order of the questions.
                this?.let { questionViews.add(0, it) }
            }
        }
        return questionViews
    }

    /**
     * Replaces every placeholder, case-sensitively, with the URL that WebViewUrlHelper returns for
     * these arguments.
     */
    private fun buildUrls(rawString: String): String {
        return rawString.replace(REGFULL_LINK_SYMBOL_TO_REPLACE, WebViewUrlHelper.getUrlByLocale("", false), false)
    }
}
