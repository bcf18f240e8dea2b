package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.camera

/** Default result callback of the camera screen: ignores the result. */
internal val cameraScreenNoOpResult: (Boolean) -> Unit = {}
