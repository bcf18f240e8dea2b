package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.AppColors

@Composable
fun LoaderItem() {
    Box(
        modifier = Modifier
            .height(76.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Its own Center alignment overrides the box's TopStart, so the spinner stays centered in
        // the fixed 76 dp row.
        CircularProgressIndicator(
            color = AppColors.contentAccent,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun DateHeader(text: String) {
    Box(
        modifier = Modifier
            .background(AppColors.background)
            .height(52.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // BottomStart overrides the box's TopStart, so the text sits 8 dp above the header's
        // bottom edge, with the rest of the 52 dp as space above it.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 8.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = AppColors.contentTertiary
        )
    }
}
