/*
 * Renders a fixed grid of icon values so they can be inspected together in one composable. A
 * Column stacks five Rows top to bottom; the first four Rows hold nine icons each and the last
 * holds one, for 37 Icon calls in all. Every Icon receives the same tint from
 * AppColors.contentTertiary, so all glyphs draw in one color and differ only in shape.
 */
package compose.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import compose.AppColors

/**
 * Takes no parameters and keeps no state, so each recomposition draws the same grid.
 */
@Composable
fun Preview() {
    // Arguments are passed by position in Column's modifier, verticalArrangement,
    // horizontalAlignment order; Top and Start pack the rows into the upper left corner.
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // Row's positional order is modifier, horizontalArrangement, verticalAlignment, so icons
        // pack from the start edge and align to the top of the row.
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            // Placement within a row follows call order, so adding an icon means adding another
            // Icon call at the wanted position.
            Icon(AccountBalance, "", tint = AppColors.contentTertiary)
            Icon(Add, "", tint = AppColors.contentTertiary)
            Icon(AddBox, "", tint = AppColors.contentTertiary)
            Icon(ArrowBack, "", tint = AppColors.contentTertiary)
            Icon(ArrowForward, "", tint = AppColors.contentTertiary)
            Icon(ArrowOutward, "", tint = AppColors.contentTertiary)
            Icon(Cancel, "", tint = AppColors.contentTertiary)
            Icon(CheckBox, "", tint = AppColors.contentTertiary)
            Icon(ChevronRight, "", tint = AppColors.contentTertiary)
        }
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            Icon(Close, "", tint = AppColors.contentTertiary)
            Icon(CreditCard, "", tint = AppColors.contentTertiary)
            Icon(DateRange, "", tint = AppColors.contentTertiary)
            Icon(Delete, "", tint = AppColors.contentTertiary)
            Icon(Done, "", tint = AppColors.contentTertiary)
            Icon(InsertDriveFile, "", tint = AppColors.contentTertiary)
            Icon(Edit, "", tint = AppColors.contentTertiary)
            Icon(Email, "", tint = AppColors.contentTertiary)
            Icon(Error, "", tint = AppColors.contentTertiary)
        }
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            Icon(UnfoldMore, "", tint = AppColors.contentTertiary)
            Icon(Folder, "", tint = AppColors.contentTertiary)
            Icon(FolderOff, "", tint = AppColors.contentTertiary)
            Icon(PlaylistAdd, "", tint = AppColors.contentTertiary)
            Icon(Help, "", tint = AppColors.contentTertiary)
            Icon(History, "", tint = AppColors.contentTertiary)
            Icon(Image, "", tint = AppColors.contentTertiary)
            Icon(Info, "", tint = AppColors.contentTertiary)
            Icon(Language, "", tint = AppColors.contentTertiary)
        }
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            Icon(MoreVert, "", tint = AppColors.contentTertiary)
            Icon(PhotoCamera, "", tint = AppColors.contentTertiary)
            Icon(WatchLater, "", tint = AppColors.contentTertiary)
            Icon(Search, "", tint = AppColors.contentTertiary)
            Icon(Star, "", tint = AppColors.contentTertiary)
            Icon(Verified, "", tint = AppColors.contentTertiary)
            Icon(Cancel, "", tint = AppColors.contentTertiary)
            Icon(AssignmentInd, "", tint = AppColors.contentTertiary)
            Icon(Home, "", tint = AppColors.contentTertiary)
        }
        // The final row holds a single icon, so it is shorter than the rows above it.
        Row(Modifier, Arrangement.Start, Alignment.Top) {
            Icon(Warning, "", tint = AppColors.contentTertiary)
        }
    }
}
