/*
 * Shows a live back-camera feed inside a rounded 3:4 card, plus a design-time preview that stacks
 * that card above two bottom-sheet dialog layouts. CameraPreview remembers one PreviewView and
 * starts the camera setup once, passing the view, the current lifecycle owner and an optional
 * ImageCapture to configureCamera. The AndroidView then shows that same view. With no Context the
 * card stays empty, which is how the Preview function renders it.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import compose.icons.folder
import compose.icons.folderOff
import compose.widgets.CommonBottomSheetDialogContent
import ru.alrevo.accountComponent.R

@Composable
@Preview
fun Preview() {
    // Used as dp on both sides, so the card gets 200dp narrower than the column, and its height
    // follows from the 0.75 ratio.
    val relativePadding = 100
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No context is passed here, so only the empty rounded card appears in the preview.
        CameraPreview(
            modifier = Modifier.padding(horizontal = relativePadding.dp)
        )
        //Доп риторика:
        CommonBottomSheetDialogContent(
            topIcon = folder,
            title = stringResource(R.string.upload_document_files_dialog_title),
            subtitle = stringResource(R.string.upload_document_files_dialog_subtitle),
            topButtonText = stringResource(R.string.upload_document_files_dialog_button_cancel),
            bottomButtonText = stringResource(R.string.upload_document_files_dialog_button_browse),
        )
        //Нет доступа:
        CommonBottomSheetDialogContent(
            topIcon = folderOff,
            title = stringResource(R.string.upload_document_files_access_denied_dialog_title),
            subtitle = stringResource(R.string.upload_document_files_access_denied_dialog_subtitle),
            topButtonText = stringResource(R.string.upload_document_files_dialog_button_cancel),
            bottomButtonText = stringResource(R.string.upload_documents_camera_permission_allow_access),
        )
    }


}

/**
 * Both context and imageCapture default to null. A null context skips all camera work, and
 * imageCapture goes straight to configureCamera.
 */
@Composable
fun CameraPreview(modifier: Modifier = Modifier,
                  context: Context? = null,
                  imageCapture : ImageCapture? = null
) {
    // A 0.75 ratio means width divided by height, so a 300dp wide card is 400dp tall.
    Surface(shape = RoundedCornerShape(10.dp),
        modifier = modifier.aspectRatio(0.75f)
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Everything that touches the camera sits in this block, so with a null context the
        // Surface has no content.
        context?.let {
            // Remembered so recomposition keeps the same view that configureCamera was given, not
            // a new one with no camera attached.
            val previewView = remember { PreviewView(it) }
            // Inside remember, so the provider lookup and configureCamera run only when this
            // composable first enters the composition, not on every recomposition.
            val cameraProviderFuture = remember {
                ProcessCameraProvider.getInstance(it).configureCamera(previewView,
                    lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, it, imageCapture)
            }
            AndroidView(
                factory = {
                    previewView.apply {
                        // Fills the card and crops any part of the camera frame that does not
                        // match the 3:4 shape.
                        scaleType = PreviewView.ScaleType.FILL_CENTER
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // COMPATIBLE makes CameraX draw through a TextureView, so the rounded
                        // Surface shape clips it like any other view.
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    }
                }, modifier = Modifier
            )
        }

    }

}
