/*
 * Exposes the app's icons as top-level ImageVector properties. Icons found in the Material core
 * set are getters that read the library icon on every access. Each of the others is built once,
 * lazily, as the same rounded-square shape under its own name. A second group of properties reads
 * through to these under other spellings, so several names share one image.
 */
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The app's icons. Those the Material core set has are taken from it; the others are drawn as a
 * plain placeholder shape (a rounded square) until their art is added. The lower-case names are
 * the spellings some screens use for the same icons.
 */

val Add: ImageVector get() = Icons.Filled.Add

/**
 * ArrowBack and ArrowForward come from the AutoMirrored set, so they flip horizontally in a
 * right-to-left layout.
 */
val ArrowBack: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack

val ArrowForward: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward

/**
 * These properties store nothing; each read delegates to the matching Icons.Filled property.
 */
val CheckCircle: ImageVector get() = Icons.Filled.CheckCircle

val Close: ImageVector get() = Icons.Filled.Close

val DateRange: ImageVector get() = Icons.Filled.DateRange

val Delete: ImageVector get() = Icons.Filled.Delete

val Done: ImageVector get() = Icons.Filled.Done

val Edit: ImageVector get() = Icons.Filled.Edit

val Email: ImageVector get() = Icons.Filled.Email

val Home: ImageVector get() = Icons.Filled.Home

val Info: ImageVector get() = Icons.Filled.Info

val MoreVert: ImageVector get() = Icons.Filled.MoreVert

val Search: ImageVector get() = Icons.Filled.Search

val Star: ImageVector get() = Icons.Filled.Star

val Warning: ImageVector get() = Icons.Filled.Warning

/**
 * A rounded square filling most of the 24dp icon box.
 */
private fun placeholderIcon(name: String): ImageVector = materialIcon(name = name) {
    // materialIcon sets up a 24 by 24 viewport, and materialPath fills the path with a solid
    // default fill that tinting replaces.
    materialPath {
        // Traced: the outline starts at (6,3) and runs along the top to (18,3). Each quadTo turns
        // a corner with a 3-unit curve, using the box corner as its control point; for example,
        // (21,3) bends the top edge into the right edge at (21,6). The shape therefore spans 3 to
        // 21 on both axes, leaving a 3-unit margin inside the 24-unit box.
        moveTo(6f, 3f)
        lineTo(18f, 3f)
        quadTo(21f, 3f, 21f, 6f)
        lineTo(21f, 18f)
        quadTo(21f, 21f, 18f, 21f)
        lineTo(6f, 21f)
        quadTo(3f, 21f, 3f, 18f)
        lineTo(3f, 6f)
        quadTo(3f, 3f, 6f, 3f)
        // close joins the path back to its start at (6,3), where the last quadTo already ended, so
        // the fill has no gap.
        close()
    }
}

/**
 * by lazy builds each placeholder on its first read and keeps it afterwards; the default lazy mode
 * is synchronized, so concurrent first reads still build it only once.
 */
val AccountBalance: ImageVector by lazy { placeholderIcon("AccountBalance") }

/**
 * Each placeholder passes its own name to materialIcon, so the shapes look the same but the
 * ImageVector names differ.
 */
val AddBox: ImageVector by lazy { placeholderIcon("AddBox") }

val ArrowOutward: ImageVector by lazy { placeholderIcon("ArrowOutward") }

val Cancel: ImageVector by lazy { placeholderIcon("Cancel") }

val CheckBox: ImageVector by lazy { placeholderIcon("CheckBox") }

val ChevronRight: ImageVector by lazy { placeholderIcon("ChevronRight") }

val CreditCard: ImageVector by lazy { placeholderIcon("CreditCard") }

val InsertDriveFile: ImageVector by lazy { placeholderIcon("InsertDriveFile") }

val Error: ImageVector by lazy { placeholderIcon("Error") }

val UnfoldMore: ImageVector by lazy { placeholderIcon("UnfoldMore") }

val Folder: ImageVector by lazy { placeholderIcon("Folder") }

val FolderOff: ImageVector by lazy { placeholderIcon("FolderOff") }

val PlaylistAdd: ImageVector by lazy { placeholderIcon("PlaylistAdd") }

val Help: ImageVector by lazy { placeholderIcon("Help") }

val History: ImageVector by lazy { placeholderIcon("History") }

val Image: ImageVector by lazy { placeholderIcon("Image") }

val Language: ImageVector by lazy { placeholderIcon("Language") }

val PhotoCamera: ImageVector by lazy { placeholderIcon("PhotoCamera") }

val WatchLater: ImageVector by lazy { placeholderIcon("WatchLater") }

val Verified: ImageVector by lazy { placeholderIcon("Verified") }

val AssignmentInd: ImageVector by lazy { placeholderIcon("AssignmentInd") }

val EWallet: ImageVector by lazy { placeholderIcon("EWallet") }

val NotVerified: ImageVector by lazy { placeholderIcon("NotVerified") }

val Bolt: ImageVector by lazy { placeholderIcon("Bolt") }

val Visibility: ImageVector by lazy { placeholderIcon("Visibility") }

val VisibilityOff: ImageVector by lazy { placeholderIcon("VisibilityOff") }

/**
 * Clock has no image of its own; it reads WatchLater, so its first read builds that placeholder if
 * nothing has built it yet.
 */
val Clock: ImageVector get() = WatchLater

/**
 * The JvmName gives this getter its own JVM name, because both arrowBack and ArrowBack would
 * otherwise compile to getArrowBack and clash in the same file class; each lower-case alias below
 * does the same.
 */
val arrowBack: ImageVector
    @JvmName("arrowBackIcon") get() = ArrowBack

val close: ImageVector
    @JvmName("closeIcon") get() = Close

val done: ImageVector
    @JvmName("doneIcon") get() = Done

/**
 * chevronRight forwards to a lazy placeholder, so reading it builds ChevronRight if that has not
 * happened yet.
 */
val chevronRight: ImageVector
    @JvmName("chevronRightIcon") get() = ChevronRight

val arrowForward: ImageVector
    @JvmName("arrowForwardIcon") get() = ArrowForward

val cancel: ImageVector
    @JvmName("cancelIcon") get() = Cancel

val error: ImageVector
    @JvmName("errorIcon") get() = Error

val folder: ImageVector
    @JvmName("folderIcon") get() = Folder

val folderOff: ImageVector
    @JvmName("folderOffIcon") get() = FolderOff

val help: ImageVector
    @JvmName("helpIcon") get() = Help

val insertDriveFile: ImageVector
    @JvmName("insertDriveFileIcon") get() = InsertDriveFile

val verified: ImageVector
    @JvmName("verifiedIcon") get() = Verified

val arrowOutward: ImageVector
    @JvmName("arrowOutwardIcon") get() = ArrowOutward

val checkCircle: ImageVector
    @JvmName("checkCircleIcon") get() = CheckCircle

val dateRange: ImageVector
    @JvmName("dateRangeIcon") get() = DateRange

val delete: ImageVector
    @JvmName("deleteIcon") get() = Delete

val edit: ImageVector
    @JvmName("editIcon") get() = Edit

val email: ImageVector
    @JvmName("emailIcon") get() = Email

val image: ImageVector
    @JvmName("imageIcon") get() = Image

val photoCamera: ImageVector
    @JvmName("photoCameraIcon") get() = PhotoCamera

val warning: ImageVector
    @JvmName("warningIcon") get() = Warning

val watchLater: ImageVector
    @JvmName("watchLaterIcon") get() = WatchLater

/**
 * appBack, appArrowForward and triangleAttention have no upper-case twin of their own; they read
 * ArrowBack, ArrowForward and Warning.
 */
val appBack: ImageVector
    @JvmName("appBackIcon") get() = ArrowBack

val appArrowForward: ImageVector
    @JvmName("appArrowForwardIcon") get() = ArrowForward

val triangleAttention: ImageVector
    @JvmName("triangleAttentionIcon") get() = Warning

/**
 * bolt reads the lazy Bolt placeholder, so both names share one built image.
 */
val bolt: ImageVector
    @JvmName("boltIcon") get() = Bolt
