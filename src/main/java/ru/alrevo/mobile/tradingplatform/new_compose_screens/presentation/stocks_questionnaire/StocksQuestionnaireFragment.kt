/*
 * Hosts a Compose questionnaire screen that renders two pieces of view model state: the overall
 * questionnaire state and the question currently open in detail. Both are collected in setContent,
 * so every new value recomposes the screen. User input (option picks, check boxes, typed text,
 * taps on list items) is sent straight to view model methods, and the results come back only
 * through that state. The system back button and the detail progress indicator both go through
 * navigateBack. It leaves detail mode first and pops the navigation back stack only when the list
 * is already showing.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import compose.AppColors
import compose.AppTheme
import compose.icons.Done
import compose.icons.Error
import base.fragmentViewModels
import ru.alrevo.common.injection.components.openInBrowser
import ru.alrevo.mobile.tradingplatform.R

class StocksQuestionnaireFragment : BaseComposeFragment() {

    /**
     * The view model comes from the trading flow component's provider, which is called through
     * get() inside the fragmentViewModels factory block.
     */
    val viewModel: StocksQuestionnaireViewModel by fragmentViewModels {
        getTradingFlowComponent().stocksQuestionnaireViewModel().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as the lifecycle owner ties the callback to the
        // fragment's lifecycle. Because it consumes the back press, the default back behaviour
        // never runs, and navigateBack alone decides between closing the detail view and popping.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    /**
     * Shows the screen with the first CFD question as the detail question. first() throws on an
     * empty list, so the preview parameter must supply at least one cfdQuestion.
     */
    @Composable
    fun NativeStocksQuestionnaireScreenPreview(
        @PreviewParameter(StocksQuestionnaireUiStatePreview::class)
        questionnaireUiState: StocksQuestionnaireUiState
    ) {
        NativeStocksQuestionnaireScreen(
            questionnaireUiState,
            questionnaireUiState.cfdQuestions.first()
        )
    }

    /**
     * Reading collectAsState().value inside setContent subscribes the composition to both flows,
     * so any emission redraws the whole screen with the latest pair of values.
     */
    override fun ComposeView.setupContent() {
        setContent {
            NativeStocksQuestionnaireScreen(
                viewModel.questionnaireUiState.collectAsState().value,
                viewModel.detailQuestionUiState.collectAsState().value
            )
        }
    }

    @Composable
    fun NativeStocksQuestionnaireScreen(
        questionnaireUiState: StocksQuestionnaireUiState,
        detailQuestion: StockUiQuestion
    ) = AppTheme {
        // remember keeps one SnackbarHostState across recompositions. LaunchedEffect(Unit) starts
        // collecting snackbar messages once when the screen enters composition and cancels it when
        // the screen leaves.
        val snackbarHostState = remember { SnackbarHostState() }
        LaunchedEffect(Unit) {
            collectSnackbarMessages(snackbarHostState)
        }
        // The top bar, snackbar host and content helpers are called to get a value that is then
        // invoked at once. The content one also receives the Scaffold's padding values.
        Scaffold(
            topBar = {
                TopAppBarContent(questionnaireUiState, fragment = this@StocksQuestionnaireFragment)()
            },
            snackbarHost = { SnackbarHostContent(snackHostState = snackbarHostState)() },
            content = { paddingValues ->
                StocksQuestionnaireScreenContent(
                    questionnaireUiState,
                    this@StocksQuestionnaireFragment,
                    detailQuestion
                )(paddingValues)
            }
        )
    }

    /**
     * Stacks the progress indicator, the question body and the bottom navigation. The next and
     * previous actions are built from the full question list and the current question, and the
     * indicator's close action reuses navigateBack.
     */
    @Composable
    fun DetailQuestionContent(detailQuestion: StockUiQuestion, questionList: List<StockUiQuestion>) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            DetailSegmentedProgressIndicator(questionList, detailQuestion) {
                navigateBack()
            }

            DetailQuestionSection(detailQuestion)

            DetailBottomNavigation(
                detailQuestion.id,
                questionList,
                DetailQuestionNextAction(questionList, detailQuestion, this@StocksQuestionnaireFragment),
                DetailQuestionPreviousAction(questionList, detailQuestion, this@StocksQuestionnaireFragment)
            )
        }
    }

    @Composable
    fun ColumnScope.DetailQuestionSection(detailQuestion: StockUiQuestion) {
        DetailQuestionTitle(detailQuestion)

        // weight(1f) inside the parent Column gives the answer area all the height left between
        // the title and the bottom navigation. Long answers then scroll here while the navigation
        // stays in place.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (detailQuestion.questionType) {
                // Radio and select questions both report the chosen option index to the same view
                // model method, keyed by the question id.
                UiQuestionType.RADIO_BOX -> RadioBoxDetailQuestion(detailQuestion) { index ->
                    viewModel.updateOptionClientAnswerId(detailQuestion.id, index)
                }
                UiQuestionType.SELECT_BOX -> SelectBoxDetailQuestion(detailQuestion) { index ->
                    viewModel.updateOptionClientAnswerId(detailQuestion.id, index)
                }
                // context is null once the fragment is detached, so a link tapped then is ignored
                // and the browser is not opened.
                UiQuestionType.CHECK_BOX -> CheckBoxDetailQuestion(
                    detailQuestion,
                    onLinkClicked = { url ->
                        context?.openInBrowser(url)
                    },
                    onAnswerChecked = { index, isChecked ->
                        viewModel.updateCheckBoxClientAnswerId(detailQuestion.id, index, isChecked)
                    }
                )
                // A new value of 1000 characters or more is not forwarded. For example, a
                // 999-character value reaches the view model, while a 1000-character value is
                // dropped and the state keeps the previous text.
                UiQuestionType.INPUT_FIELD -> InputFieldDetailQuestion(
                    detailQuestion
                ) { newValue ->
                    if (newValue.length < 1000) {
                        viewModel.onInputValueChanged(detailQuestion.id, newValue)
                    }
                }

                UiQuestionType.INFO_BLOCK -> InfoBlockDetailQuestion(detailQuestion)

                // A NONE question shows only its title and an empty scrollable area.
                UiQuestionType.NONE -> {
                    // no impl
                }
            }
        }
    }

    @Composable
    fun InfoBlockDetailQuestion(detailQuestion: StockUiQuestion) {
        // Keyed on the question id, this runs once each time an info block enters composition or
        // the shown block changes, not on every recomposition. Opening a block therefore marks it
        // shown once per visit.
        LaunchedEffect(detailQuestion.id) {
            viewModel.updateInfoBlockAsShowed(detailQuestion.id, detailQuestion.title)
        }

        Spacer(modifier = Modifier.size(32.dp))

        Text(
            detailQuestion.tooltip,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = AppColors.contentSecondary,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp
            )
        )
    }

    @Composable
    fun MainStockQuestionnaireContent(
        cfdQuestions: List<StockUiQuestion>,
        w8benQuestions: List<StockUiQuestion>
    ) {
        // The whole list scrolls as one column, with the CFD items first and the w8ben items after
        // them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Hidden questions are removed before either section sees them. Each section returns
            // early when its filtered list is empty, so neither its spacers nor its header appear.
            CfdSection(cfdQuestions.filter { !it.isHidden })
            W8BenSection(w8benQuestions.filter { !it.isHidden })
        }
    }


    @Composable
    fun CfdSection(stockQuestions: List<StockUiQuestion>) {
        if (stockQuestions.isEmpty()) return
        Spacer(modifier = Modifier.size(2.dp))
        stockQuestions.forEach { stockQuestion ->
            QuestionnaireItem(stockQuestion)
        }
        Spacer(modifier = Modifier.size(12.dp))
    }

    @Composable
    fun W8BenSection(stockQuestions: List<StockUiQuestion>) {
        if (stockQuestions.isEmpty()) return
        // The w8ben header is drawn only when at least one visible w8ben question exists, and it
        // is cut to one line.
        Text(
            text = stringResource(id = R.string.stocks_questionnaire_complete_w8ben_form),
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, start = 16.dp, end = 16.dp, bottom = 8.dp),
            color = AppColors.contentTertiary,
            maxLines = 1
        )
        stockQuestions.forEach { stockQuestion ->
            QuestionnaireItem(stockQuestion)
        }
    }


    @Composable
    fun QuestionnaireItem(question: StockUiQuestion) {
        val answer = question.clientAnswer
        // An answer counts as filled only when it exists and its text is non-empty. A null answer
        // or blank text falls through to the empty item, which shows just the title.
        if (answer != null && answer.answerText.isNotEmpty()) {
            val answerText = answer.answerText
            val isAnswerValid = answer.isValid
            // For example, a RADIO_BOX question labelled "Income" shows the answer text with the
            // title as a label. An INFO_BLOCK, or any question with an empty label, shows its
            // title in the answer slot and no label. Answer validity then picks the text colour,
            // the icon and its tint.
            val isExtendedText =
                question.label.isNotEmpty() && question.questionType != UiQuestionType.INFO_BLOCK
            FilledQuestionnaireItem(
                clientAnswer = if (isExtendedText) answerText else question.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onQuestionnaireItemSelected(question) }
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                clientAnswerColor = if (isAnswerValid) AppColors.contentPrimary else AppColors.contentNegative,
                maxLines = question.maxLines,
                isQuestionLabelEnabled = isExtendedText,
                questionTitle = question.title,
                iconMark = if (isAnswerValid) Done else Error,
                iconTint = if (isAnswerValid) AppColors.contentPositive else AppColors.contentNegative
            )
        } else {
            EmptyQuestionnaireItem(
                title = question.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onQuestionnaireItemSelected(question) }
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    ),
                maxLines = question.maxLines
            )
        }
    }

    /**
     * List taps only forward the question to the view model. Any change of screen arrives back
     * through the collected state, not through this fragment.
     */
    private fun onQuestionnaireItemSelected(question: StockUiQuestion) {
        viewModel.onQuestionSelected(question)
    }

    fun navigateBack() {
        // This reads the current state value at the moment of the call. A first back press from a
        // detail question clears detail mode and shows the list again inside this fragment. The
        // next press pops the back stack.
        if (viewModel.questionnaireUiState.value.isDetailMode) {
            viewModel.updateDetailMode(false)
        } else {
            findNavController().popBackStack()
        }
    }
}
