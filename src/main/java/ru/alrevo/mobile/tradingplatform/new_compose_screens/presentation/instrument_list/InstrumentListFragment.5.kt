package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import base.BaseComposeFragment

import coil.compose.AsyncImage

import compose.AppColors
import compose.rubikFamily

import ru.alrevo.mobile.tradingplatform.BuildConfig
import ru.alrevo.mobile.tradingplatform.R

class InstrumentListFragment : BaseComposeFragment() {

    private val viewModel: InstrumentListViewModel by viewModels()

    override fun getScreenName(): String = "Instrument List Screen"


    @Composable
    fun InstrumentIcons(
        fromUrl: String?,
        toUrl: String?,
        modifier: Modifier = Modifier,
        placeholderPainter: Painter,
    ) {
        // Equal URLs, including both null, show one 36dp icon. Different URLs show two 24dp icons
        // in opposite corners of a 36dp box, so they overlap by 24 + 24 - 36 = 12dp along each
        // axis.
        if (fromUrl != toUrl) {
            // The modifier passed in sizes this outer box; the inner icons use fresh modifiers, so
            // callers cannot resize them.
            Box(modifier = modifier.size(36.dp)) {
                // Иконка первого инструмента — в левом верхнем углу
                AsyncImage(
                    model = fromUrl,
                    contentDescription = null,
                    error = placeholderPainter,
                    placeholder = placeholderPainter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .size(24.dp)
                        .clip(CircleShape),
                )

                // Иконка второго инструмента — в правом нижнем углу
                AsyncImage(
                    model = toUrl,
                    contentDescription = null,
                    error = placeholderPainter,
                    placeholder = placeholderPainter,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(24.dp)
                        .clip(CircleShape),
                )
            }
        } else {
            AsyncImage(
                model = fromUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                error = placeholderPainter,
                placeholder = placeholderPainter,
                contentScale = ContentScale.Crop,
            )
        }
    }


    /**
     * The whole card calls onClick when tapped; the two links below open their URLs through the
     * URI handler.
     */
    @Composable
    fun StockSubscriptionNeededCard(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ).clickable {
                    onClick()
                },
            shape = RectangleShape,
            border = BorderStroke(
                width = 1.dp,
                color = AppColors.borderRegular,
            ),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            content = {
                Row(modifier = Modifier.padding(16.dp)) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            stringResource(R.string.elcopy_investor_revenue),
                            fontWeight = FontWeight.W600,
                            fontSize = 15.sp,
                            lineHeight = 18.sp,
                            fontFamily = rubikFamily,
                            color = AppColors.textElementPrimary,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            stringResource(R.string.mlf_to_earn_subscribe_socials),
                            fontWeight = FontWeight.W400,
                            fontSize = 13.sp,
                            lineHeight = 15.sp,
                            fontFamily = rubikFamily,
                            color = AppColors.textElementSecondary,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        val annotatedText = buildAnnotatedString {
                            val linkStyle = SpanStyle(
                                color = AppColors.main,
                                textDecoration = TextDecoration.Underline,
                                fontWeight = FontWeight.W600,
                                fontSize = 13.sp,
                                fontFamily = rubikFamily,
                            )
                            // The style is pushed before the annotation and both are popped here,
                            // so the spacing appended next is neither underlined nor tagged.
                            pushStyle(linkStyle)
                            // The tag must match the tag looked up in onClick below, or taps on
                            // this link do nothing.
                            pushStringAnnotation(tag = "Manage", annotation = "Manage")
                            append(stringResource(R.string.compose_elcopy_investor_revenue_manage_accounts))
                            pop()
                            pop()
                            // Plain spaces keep the two links apart; a tap on them matches no
                            // annotation and opens nothing.
                            append("            ")
                            pushStyle(linkStyle)
                            // The tag must match the "More" lookup in onClick below.
                            pushStringAnnotation(tag = "More", annotation = "More")
                            append(stringResource(R.string.d2c_questionnaire_more))
                            pop()
                        }

                        // Read during composition because onClick is not a composable lambda and
                        // cannot read a CompositionLocal itself.
                        val uriHandler = LocalUriHandler.current

                        // onClick receives the character offset of the tap. Querying the range
                        // offset..offset returns only annotations that cover that character, so at
                        // most one of the two URLs opens.
                        ClickableText(
                            text = annotatedText,
                            style = TextStyle(fontSize = 16.sp),
                            onClick = { offset ->
                                annotatedText.getStringAnnotations("Manage", offset, offset)
                                    .firstOrNull()
                                    ?.let { annotation ->
                                        // Обработчик для "Manage Accounts" (переход на экран управления)
                                        uriHandler.openUri(BuildConfig.MANAGE_ACCOUNTS_PAGE_URL)
                                    }
                                annotatedText.getStringAnnotations("More", offset, offset)
                                    .firstOrNull()
                                    ?.let { annotation ->
                                        // Обработчик для "More" (открытие URL)
                                        uriHandler.openUri(BuildConfig.D2C_QUESTIONS_PAGE_URL)
                                    }
                            })
                    }
                }
            },
        )
    }

}
