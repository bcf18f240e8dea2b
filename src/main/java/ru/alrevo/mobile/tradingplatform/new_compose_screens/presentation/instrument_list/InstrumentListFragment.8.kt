package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseComposeFragment
import compose.AppColors
import ru.alrevo.mobile.tradingplatform.R

class InstrumentListFragment : BaseComposeFragment() {

    @Composable
    fun SearchEmptyContent(searchText: String, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, accessibility services skip the icon and the text
            // below carries the message.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
            )
            // Filling the width lets long queries wrap inside the 8.dp side padding. It also stops
            // the column's centring from applying, so TextAlign.Center centres the lines instead.
            Text(
                text = stringResource(R.string.instrument_list_search_empty_title, searchText),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }

    @Composable
    fun FavoritesEmptyContent(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_swipe_prompt),
                contentDescription = null,
                modifier = Modifier.size(260.dp),
            )
            // These texts take only their own width, so the column's CenterHorizontally centres
            // each of them.
            Text(
                text = stringResource(R.string.instrument_list_empty_favorites_title),
                style = TextStyle(
                    color = AppColors.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            Text(
                text = stringResource(R.string.instrument_list_empty_favorites_description),
                style = TextStyle(
                    color = AppColors.contentTertiary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
    }

    /**
     * A fragment can outlive its view, for example on the back stack, so this can run more than
     * once per fragment. The view model is told only after super has done the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onViewDestroyed()
    }
}
