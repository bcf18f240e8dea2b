package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.model.view_model.DocUploadViewModel

interface IDocUploadFragment : IView {
	/**
	 * A null model means there is nothing to upload for, and the screen closes.
	 */
	fun setUploadViewModel(viewModel: DocUploadViewModel?)
}
