/*
 * Supplies sample UploadDocumentsUiState values for Compose previews of the document upload
 * screen. The four states are: loading with two photos, an empty file list, a PDF beside a photo
 * with names of different lengths, and two files of 50,000,000 bytes each. Every sample file uses
 * Uri.EMPTY, so only names, sizes and the isDocument flag vary between entries.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.net.Uri

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

/**
 * As a PreviewParameterProvider, this class gives Compose tooling one preview for each element of
 * values, shown in the order of the sequence.
 */
class UploadingDocumentsScreenPreview : PreviewParameterProvider<UploadDocumentsUiState> {
    /**
     * Only the first state sets isUploadingDocumentsScreenLoading to true; the other three keep
     * its false default, so they show the screen after loading.
     */
    override val values: Sequence<UploadDocumentsUiState> = sequenceOf(
        // Pre-loading
        UploadDocumentsUiState(
            isUploadingDocumentsScreenLoading = true,
            addedFiles = listOf(
                UploadDocumentsUiState.FileState(
                    fileName = "11111.jpg",
                    fileSizeInBytes = 123456,
                    uri = Uri.EMPTY,
                    isDocument = false,
                ),
                UploadDocumentsUiState.FileState(
                    fileName = "2222222.jpg",
                    fileSizeInBytes = 123456,
                    uri = Uri.EMPTY,
                    isDocument = false,
                ),
            )
        ),
        // No added files
        UploadDocumentsUiState(addedFiles = emptyList()),
        // Short and long names
        UploadDocumentsUiState(
            addedFiles = listOf(
                UploadDocumentsUiState.FileState(
                    fileName = "My awesome payment verification scan.pdf",
                    fileSizeInBytes = 123456,
                    uri = Uri.EMPTY,
                    isDocument = true,
                ),
                UploadDocumentsUiState.FileState(
                    fileName = "2222222.jpg",
                    fileSizeInBytes = 500000,
                    uri = Uri.EMPTY,
                    isDocument = false,
                ),
            )
        ),
        // Big weights
        UploadDocumentsUiState(
            addedFiles = listOf(
                UploadDocumentsUiState.FileState(
                    fileName = "My awesome payment verification scan.pdf",
                    fileSizeInBytes = 50_000_000,
                    uri = Uri.EMPTY,
                    isDocument = true,
                ),
                UploadDocumentsUiState.FileState(
                    fileName = "2222222.jpg",
                    fileSizeInBytes = 50_000_000,
                    uri = Uri.EMPTY,
                    isDocument = false,
                ),
            )
        ),
    )
}
