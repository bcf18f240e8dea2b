/*
 * Builds the camera step of the document upload flow: taking a photo, previewing it, or switching
 * to picking files. CameraScreen hooks the back button and the view model's state into a black
 * scaffold, and ScreenContent draws everything from a single UploadDocumentsUiState. User actions
 * go back through view model calls (takePhoto, removeTakenPhoto, addTakenPhoto and the show/hide
 * dialog methods) or through the two permission launchers, which the caller owns. The new state
 * then comes back through uiState and redraws the screen. The camera permission request starts
 * only once isCameraScreenLoading is false.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.folder
import compose.icons.folderOff
import compose.icons.photoCamera
import compose.widgets.ProgressBarFullScreen
import compose.widgets.CommonBottomSheetDialog
import compose.widgets.PrimarySmallButton
import compose.widgets.SecondaryFillMaxButton
import compose.widgets.SecondarySmallButton
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.CameraScreenPreview
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.Screen
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

@Composable
fun CameraScreen(
	navController: NavHostController,
	viewModel: UploadDocumentsViewModel,
	cameraPermissionLauncher: ActivityResultLauncher<String>,
	filesPermissionLauncher: ActivityResultLauncher<String>,
	finishUploadDocumentsFlowWithResult: (Boolean) -> Unit = {},
) {
	// A back press first throws away any captured photo. If popBackStack returns false because
	// nothing could be popped, the whole upload flow ends with false.
	BackHandler {
		viewModel.removeTakenPhoto()
		if (!navController.popBackStack()) {
			finishUploadDocumentsFlowWithResult.invoke(false)
		}
	}
	val uiState by viewModel.uiState.collectAsState()
	AppTheme(Color(0xFF000000)) {
		// The top bar gets the collected State object itself, not the unwrapped value used below,
		// so CameraScreenTopBar reads uiState on its own.
		Scaffold(
			topBar = {
				CameraScreenTopBar(
					uiState = viewModel.uiState.collectAsState(),
					viewModel,
					navController,
					finishUploadDocumentsFlowWithResult = finishUploadDocumentsFlowWithResult,
				)
			},
		) { padding ->
			Box(
				modifier = Modifier
					.padding(padding),
			) {
				// ScreenContent gets the current snapshot of uiState, so each new state from the
				// view model redraws it.
				ScreenContent(
					uiState = uiState,
					viewModel,
					navController,
					cameraPermissionLauncher = cameraPermissionLauncher,
					filesPermissionLauncher = filesPermissionLauncher,
					finishUploadDocumentsFlowWithResult = finishUploadDocumentsFlowWithResult,
				)
			}
		}
	}
}

/**
 * Every parameter except uiState is nullable or has a default, so the device preview can draw it
 * from CameraScreenPreview states alone. There every click does nothing because the safe calls
 * stop at null.
 */
@DevicePreview
@Composable
fun ScreenContent(
	@PreviewParameter(CameraScreenPreview::class) uiState: UploadDocumentsUiState,
	viewModel: UploadDocumentsViewModel? = null,
	navController: NavHostController? = null,
	cameraPermissionLauncher: (ActivityResultLauncher<String>)? = null,
	filesPermissionLauncher: (ActivityResultLauncher<String>)? = null,
	finishUploadDocumentsFlowWithResult: (Boolean) -> Unit = {},
) {
	// In the add-files sheet, Cancel hides the sheet through the view model. Browse launches the
	// request for the permission string from viewModel.filesPermission and does not hide the sheet
	// here.
	if (uiState.showAddFilesBottomSheetDialog) {
		CommonBottomSheetDialog(
			topIcon = folder,
			title = stringResource(id = R.string.upload_document_files_dialog_title),
			subtitle = stringResource(id = R.string.upload_document_files_dialog_subtitle),
			topButtonText = stringResource(id = R.string.upload_document_files_dialog_button_cancel),
			bottomButtonText = stringResource(id = R.string.upload_document_files_dialog_button_browse),
			onTopButtonClick = { viewModel?.showHideAddFilesBottomSheetDialog(false) },
			onBottomButtonClick = { viewModel?.filesPermission?.let { filesPermissionLauncher?.launch(it) } },
		)
	}

	// When shouldShowFilesPermissionDialog is true, the bottom button launches the permission
	// request again. When it is false, the button opens the app's system details page instead, and
	// its label changes to match.
	if (uiState.showFileStorageAccessDeniedDialog) {
		CommonBottomSheetDialog(
			topIcon = folderOff,
			title = stringResource(id = R.string.upload_document_files_access_denied_dialog_title),
			subtitle = stringResource(id = R.string.upload_document_files_access_denied_dialog_subtitle),
			topButtonText = stringResource(id = R.string.upload_document_files_dialog_button_cancel),
			bottomButtonText = stringResource(
				if (uiState.shouldShowFilesPermissionDialog) {
					// This reuses the camera screen's allow-access string for the storage case.
					R.string.upload_documents_camera_permission_allow_access
				} else {
					R.string.upload_document_files_dialog_button_settings
				},
			),
			onTopButtonClick = { viewModel?.showHideFileStorageAccessDeniedDialog(false) },
			onBottomButtonClick = {
				if (uiState.shouldShowFilesPermissionDialog) {
					viewModel?.filesPermission?.let { filesPermissionLauncher?.launch(it) }
				} else {
					// Opens the app's system settings page so the permission can be granted manually
					navController?.context?.let { context ->
						Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
							// The context comes from navController and may not be an Activity, and
							// starting an activity from a non-Activity context requires
							// FLAG_ACTIVITY_NEW_TASK.
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							// A "package" scheme URI with this app's package name makes the
							// settings screen open this app's page rather than a general list.
							data = Uri.fromParts("package", context.packageName, null)
							context.startActivity(this)
						}
					}
				}
			},
		)
	}
	// The screen content and the loading overlay are stacked in one Box, so the overlay covers the
	// content while it fades in or out.
	Box(modifier = Modifier) {
		// While loading, none of this branch is composed, so the permission request and the
		// ImageCapture instance wait until loading ends.
		if (uiState.isCameraScreenLoading.not()) {
			// Keyed on Unit, the request runs once each time this branch enters composition. If
			// loading goes true and then false again, the branch re-enters and the camera
			// permission is requested again.
			LaunchedEffect(Unit) {
				cameraPermissionLauncher?.launch(CAMERA)
			}

			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(Color(0xFF000000)),
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				// The same remembered ImageCapture is handed both to CameraPreview and to
				// takePhoto, so the capture uses the instance the preview was set up with. A fresh
				// instance on each recomposition would break that pairing.
				val imageCapture = remember {
					ImageCapture.Builder().build()
				}

				// cameraPermissionGranted has three states. With true the screen shows the preview
				// or the captured photo. With false it shows the denial explanation. With null it
				// shows neither, and the button row below is hidden as well.
				if (uiState.cameraPermissionGranted == true) {
					// A null takenPhotoUri means nothing has been captured yet, so the live
					// preview is shown.
					if (uiState.takenPhotoUri == null) {
						CameraPreview(
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = 8.dp)
								.weight(1f),
							context = navController?.context,
							imageCapture = imageCapture,
						)
					} else {
						// An aspect ratio of 0.75 is portrait 3:4. For example, a 360dp-wide slot
						// minus 16dp of padding gives 344dp of width and about 459dp of height.
						Surface(
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = 8.dp)
								.weight(1f)
								.aspectRatio(0.75f),
							shape = RoundedCornerShape(10.dp),
						) {
							AsyncImage(uiState.takenPhotoUri, "", Modifier.aspectRatio(0.75f))
						}
					}
				} else if (uiState.cameraPermissionGranted == false) {
					Column(
						modifier = Modifier.weight(1f),
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						Icon(
							modifier = Modifier.size(72.dp),
							imageVector = photoCamera,
							contentDescription = "",
							tint = AppColors.contentTertiary,
						)
						Spacer(modifier = Modifier.height(8.dp))
						Text(
							text = stringResource(id = R.string.upload_documents_camera_permission_denied),
							style = AppTextStyles.headline01,
							color = AppColors.contentTertiary,
						)
						Text(
							text = stringResource(id = R.string.upload_documents_camera_permission_denied_explain),
							modifier = Modifier.padding(horizontal = 16.dp),
							style = AppTextStyles.body02,
							color = AppColors.contentTertiary,
							textAlign = TextAlign.Center,
						)
					}
					// Like the storage dialog, this button re-requests the permission while
					// shouldShowCameraPermissionDialog is true, and otherwise sends the user to
					// the app's settings page.
					SecondaryFillMaxButton(
						modifier = Modifier
							.fillMaxWidth()
							.padding(horizontal = 16.dp),
						text = stringResource(
							if (uiState.shouldShowCameraPermissionDialog) {
								R.string.upload_documents_camera_permission_allow_access
							} else {
								R.string.upload_documents_camera_settings
							},
						),
						contentColor = Color.White,
						onClick = {
							if (uiState.shouldShowCameraPermissionDialog) {
								cameraPermissionLauncher?.launch(CAMERA)
							} else {
								navController?.context?.let { context ->
									Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
										addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
										data = Uri.fromParts("package", context.packageName, null)
										context.startActivity(this)
									}
								}
							}
						},
					)
					Spacer(modifier = Modifier.height(24.dp))
				}
				// The tip text is always composed and is just empty before a photo exists, so its
				// padding keeps the button row at the same height in both states.
				Text(
					modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
					text = if (uiState.takenPhotoUri == null) {
						""
					} else {
						stringResource(id = R.string.upload_documents_camera_tip_information_is_visible)
					},
					style = AppTextStyles.caption,
					color = AppColors.contentTertiary,
					textAlign = TextAlign.Center,
				)

				// The action row appears only after the permission state is known, whether true or
				// false.
				if (uiState.cameraPermissionGranted != null) {
					Row(
						modifier = Modifier
							.height(72.dp)
							.fillMaxWidth(),
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.CenterVertically,
					) {
						// Three slots of equal weight split the width into thirds. Each slot
						// switches its content on whether a photo has been taken.
						Box(modifier = Modifier.weight(1f)) {
							if (uiState.takenPhotoUri == null) {
								// Cancel leaves the camera step. With no earlier destination to
								// pop, it ends the flow with false, the same as the back handler.
								SecondarySmallButton(
									modifier = Modifier.align(Alignment.Center),
									text = stringResource(id = R.string.upload_documents_camera_cancel_photo),
									contentColor = AppColors.contentPrimary,
									onClick = {
										navController?.let { controller ->
											if (!controller.popBackStack()) {
												finishUploadDocumentsFlowWithResult.invoke(false)
											}
										}
									},
								)
							} else {
								// Retake clears the captured photo, which brings the live preview
								// and the shutter back.
								SecondarySmallButton(
									modifier = Modifier.align(Alignment.Center),
									text = stringResource(id = R.string.upload_documents_camera_retake_photo),
									contentColor = AppColors.contentPrimary,
									onClick = {
										viewModel?.removeTakenPhoto()
									},
								)
							}
						}
						Box(modifier = Modifier.weight(1f)) {
							if (uiState.takenPhotoUri == null) {
								// The interaction source only reports the pressed state, which
								// swaps in the pressed drawable. Indication is null, so no ripple
								// is drawn over it.
								val source = remember { MutableInteractionSource() }
								val isPressed = source.collectIsPressedAsState()
								// The shutter is clickable only when the permission is true.
								// Otherwise it is drawn at the dimmed contentPrimary40 tint.
								Icon(
									painter = painterResource(
										id = if (isPressed.value) {
											R.drawable.ic_take_photo_pressed
										} else {
											R.drawable.ic_take_photo
										},
									),
									contentDescription = "",
									modifier = Modifier
										.align(
											Alignment.Center,
										)
										.clickable(
											interactionSource = source,
											indication = null,
											onClick = {
												navController?.context?.let {
													// Capturing needs a context, which comes from
													// navController. Without a navController the tap
													// does nothing.
													viewModel?.takePhoto(imageCapture, it)
												}
											},
											enabled = (uiState.cameraPermissionGranted == true),
										),
									tint = if (uiState.cameraPermissionGranted == true) {
										AppColors.contentPrimary
									} else {
										AppColors.contentPrimary40
									},
								)
							}
						}
						Box(modifier = Modifier.weight(1f)) {
							if (uiState.takenPhotoUri == null) {
								// The folder icon opens the add-files bottom sheet by setting its
								// flag in the view model.
								Icon(
									imageVector = folder,
									contentDescription = "",
									tint = AppColors.contentPrimary,
									modifier = Modifier
										.clickable(
											onClick = { viewModel?.showHideAddFilesBottomSheetDialog(true) },
										)
										.padding(12.dp)
										.align(Alignment.Center),
								)
							} else {
								// Done adds the captured photo before navigating to the uploading
								// screen, so the photo is already handed to the view model when
								// that screen is shown.
								PrimarySmallButton(
									modifier = Modifier.align(Alignment.Center),
									text = stringResource(id = R.string.upload_documents_camera_done_photo),
									containerColor = AppColors.contentPrimary,
									contentColor = AppColors.contentOnColorPrimary,
									onClick = {
										viewModel?.addTakenPhoto()
										navController?.navigate(Screen.UploadingDocuments.route)
									},
								)
							}
						}
					}
					Spacer(modifier = Modifier.height(16.dp))
				}
			}
		}
		// The full-screen progress bar fades in and out over the content, driven by the same
		// isCameraScreenLoading flag that holds back the content above.
		AnimatedVisibility(
			visible = uiState.isCameraScreenLoading,
			enter = fadeIn(),
			exit = fadeOut(),
		) {
			ProgressBarFullScreen()
		}
	}
}
