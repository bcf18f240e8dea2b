/*
 * Drives a bank transfer details screen that can fetch, open or share an invoice PDF and show a
 * transfer QR code. Button and messenger taps first pass through checkPermissions, then send an
 * InvoiceEvent.Open to the view model. The fragment follows the invoiceDownloadState stream and,
 * on ReadyForDownload, hands the DownloadManager back so the request can be sent. A broadcast
 * receiver, active only between onResume and onPause, reports finished downloads, and the
 * Downloaded state opens the file by its requested type. The QR string is drawn into a bitmap
 * sized to its image view, shown in a dialog and saved to Pictures.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgBankTransferDetailsBinding
import ru.alrevo.accountComponent.databinding.FgDlgQrCodeBinding
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.money_transaction_form.ui.dataconfirmation.TransferDetails
import ru.alrevo.money_transaction_form.ui.webview.WebViewFragmentDirections
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Hosts the transfer details layout and ties the view model's invoice state to Android download,
 * share and storage APIs.
 */
class BankTransferDetailsFragment :
    BaseFragment<FgBankTransferDetailsBinding>() {

    private val args: BankTransferDetailsFragmentArgs by navArgs()
    /**
     * A getter rather than a stored value, so each read goes back to the navigation arguments.
     */
    val transferDetails: TransferDetails get() = args.transferDetails
    private val viewModel: BankTransferDetailsViewModel by viewModels(factoryProducer = BankTransferViewModelFactoryProvider())

    override fun createConfig(): BaseFragment.Config<FgBankTransferDetailsBinding> =
        BankTransferConfig()

    /**
     * Built on first use, when the first permission request is made.
     */
    private val rxPermissions by lazy {
        RxPermissions(this)
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; its first use comes from
     * the receiver, the observers or getInvoiceUri, all after attachment.
     */
    private val downloadManager by lazy {
        requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                // -1 is the fallback when the broadcast carries no id; the id is passed on
                // unchanged together with the manager so the view model can query that download.
                val downloadId = getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                viewModel.handleEvent(InvoiceEvent.DownloadCompleted(downloadId, downloadManager))
            }
        }
    }

    /**
     * Renders the messenger list; its click listener is attached in onViewCreated.
     */
    private val messengersController = MessengersController()
    /**
     * Holds the pending permission subscription so a newer request or view destruction can dispose
     * it.
     */
    private var permissionsDisposable: Disposable? = null

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so the calls stay paired; completions
        // broadcast while the fragment is paused are not forwarded.
        context?.registerReceiver(downloadCompleteReceiver, downloadCompleteFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each group is hidden when its source is null or empty; when both a QR code and an
            // invoice exist, the QR description wins.
            invoiceViewGroup.isGone = transferDetails.invoicePath.isNullOrEmpty()
            qrCodeViewGroup.isGone = transferDetails.sourceQrCode.isNullOrEmpty()
            tvDescription.text = if (transferDetails.sourceQrCode.isNullOrEmpty()) {
                getString(R.string.fund_request_invoice_description)
            } else {
                getString(R.string.fund_request_qr_code_description)
            }
            rvMessengers.setController(messengersController)
            // Messenger taps reuse the PDF button's permission-then-Open path, differing only in
            // the open type.
            messengersController.clickListener = { item ->
                openInvoiceByType(InvoiceOpenType.Messengers(item.messengerType))
            }

            tvDownloadInvoice.setOnClickListener {
                openInvoiceByType(InvoiceOpenType.PdfReader)
            }

            tvDownloadQrCode.setOnClickListener {
                // The QR dialog is gated behind the storage permission because showing it also
                // saves the bitmap to shared storage.
                checkPermissions {
                    showQrCode(transferDetails.sourceQrCode)
                }
            }

            // Back finishes the whole activity instead of popping; the callback is bound to
            // viewLifecycleOwner, so it is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabled before finishing so a second back press is not routed into this
                        // callback again.
                        isEnabled = false
                        requireActivity().finish()
                    }
                }
            )
            // Unlike system back, the toolbar arrow pops only this destination.
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Moving on to the completed screen requires a confirmation; Cancel only dismisses the
            // dialog.
            next.setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.transaction_next_button_confirmation))
                    .setCancelable(true)
                    .setPositiveButton(getString(R.string.account_continue)) { _, _ ->
                        findNavController().navigateSafe(WebViewFragmentDirections.actionOpenTransactionCompleted())
                    }
                    .setNegativeButton(getString(R.string.account_cancel)) { dialog, _ ->
                        dialog.cancel()
                    }
                    .show()
            }
        }
    }

    override fun bindObservers() {
        // The loader is visible only while Authorizing or Downloading; every other state hides it.
        observe(viewModel.invoiceDownloadState) { state ->
            when (state) {
                is InvoiceDownloadState.Waiting -> {
                    binding.loaderGroup.visibility = View.GONE
                }

                is InvoiceDownloadState.Authorizing -> {
                    binding.loaderGroup.visibility = View.VISIBLE
                }

                is InvoiceDownloadState.ReadyForDownload -> {
                    binding.loaderGroup.visibility = View.GONE
                    // The download is requested only after the view model reports
                    // ReadyForDownload, which is why the manager is passed through the event.
                    viewModel.handleEvent(InvoiceEvent.SendDownloadRequest(downloadManager))
                }

                is InvoiceDownloadState.Downloading -> {
                    binding.loaderGroup.visibility = View.VISIBLE
                }

                is InvoiceDownloadState.Downloaded -> {
                    binding.loaderGroup.visibility = View.GONE
                    // The toast and the open happen only when getInvoiceUri returns a uri; with a
                    // null openType only the toast appears.
                    getInvoiceUri(state.data)
                        ?.let { uri ->
                            context?.toast(R.string.invoice_success_uploaded)
                            state.data.openType?.let { openInvoice(uri, it) }
                        }
                        ?: Timber.e("Invoice uri is empty")
                }

                is InvoiceDownloadState.Error -> {
                    binding.loaderGroup.visibility = View.GONE
                    // Errors whose message is null are dropped without a toast.
                    state.throwable.message?.let {
                        context?.toast(it)
                    }
                }

                is InvoiceDownloadState.Canceled -> {
                    binding.loaderGroup.visibility = View.GONE
                    context?.toast(R.string.invoice_download_canceled)
                }
            }
        }
        observe(viewModel.getTransactionId()) {
            // The transaction id fills the placeholder of the request-number string.
            binding.tvRequestNumber.text = getString(R.string.transaction_completed_request, it)
        }
        observe(viewModel.getMessengers()) {
            messengersController.setData(it)
        }
    }

    // Without a stored uri the downloaded file's uri is handed to the view model and null is returned
    private fun getInvoiceUri(data: InvoiceDownloadData): Uri? {
        // A uri already in the data takes priority; if the manager has no file for the id either,
        // null is returned without sending any event.
        return data.uri ?: downloadManager.getUriForDownloadedFile(data.downloadId)?.let {
            viewModel.handleEvent(InvoiceEvent.UriReceived(it))
            null
        }
    }

    /**
     * A null invoice path is sent to the view model as an empty string.
     */
    private fun openInvoiceByType(type: InvoiceOpenType) {
        checkPermissions {
            viewModel.handleEvent(
                InvoiceEvent.Open(
                    type,
                    transferDetails.invoicePath ?: ""
                )
            )
        }
    }

    private fun openInvoice(uri: Uri, openType: InvoiceOpenType) {
        when (openType) {
            is InvoiceOpenType.PdfReader -> {
                val openPdfIntent = Intent(Intent.ACTION_VIEW)
                openPdfIntent.setDataAndType(uri, BankTransferDetailsViewModel.MIME_TYPE_PDF)
                // The read grant lets the chosen PDF viewer open a uri it does not own;
                // safeStartActivity is used for the launch.
                openPdfIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                activity?.safeStartActivity(openPdfIntent)
            }

            is InvoiceOpenType.Messengers -> {
                val provider = openType.messengerType
                // A known package gets a targeted share, while an empty package name falls back to
                // a generic share that any app can handle.
                if (provider.packageName.isNotEmpty()) {
                    if (isAppAvailable(provider.packageName)) {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            setDataAndType(uri, BankTransferDetailsViewModel.MIME_TYPE_PDF)
                        }

                        // Read access is given in three ways: an explicit grant to the package,
                        // clipData, and the intent flag. This covers receivers that honour only
                        // one of them.
                        context?.grantUriPermission(
                            provider.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                        shareIntent.clipData = ClipData.newRawUri(null, uri)

                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.setPackage(provider.packageName)
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        activity?.apply {
                            // A chooser is still built although the package is fixed, so the
                            // messenger's own targets can be picked.
                            val chooser = Intent.createChooser(shareIntent, provider.name)
                            safeStartActivity(chooser)
                        }
                    } else {
                        // A missing messenger triggers a toast and a store page for that package.
                        context?.toast(getString(R.string.app_not_installed, provider.name))
                        openPlayMarket(provider.packageName)
                    }
                } else {
                    // Only type and stream are set, so the chooser lists every app accepting a PDF
                    // send; the failure callback shows the not-installed toast.
                    val messengerIntent = Intent(Intent.ACTION_SEND).apply {
                        setType(BankTransferDetailsViewModel.MIME_TYPE_PDF)
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }

                    activity?.apply {
                        val chooser = Intent.createChooser(messengerIntent, provider.name)
                        safeStartActivity(chooser) {
                            context?.toast(getString(R.string.app_not_installed, provider.name))
                        }
                    }
                }
            }
        }
    }

    /**
     * Any NameNotFoundException for the package yields false; other exceptions propagate.
     */
    private fun isAppAvailable(appName: String): Boolean {
        val pm = requireContext().packageManager
        return try {
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The market scheme is tried first, and if no app handles it the https store page is opened;
     * an empty package does nothing.
     */
    private fun openPlayMarket(packageName: String) {
        if (packageName.isNotEmpty()) {
            try {
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$packageName".toUri()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$packageName".toUri()
                    )
                )
            }
        }
    }

    /**
     * The permission depends on API level: 33 and above ask READ_MEDIA_IMAGES, 29 to 32 ask
     * READ_EXTERNAL_STORAGE, and older versions ask WRITE_EXTERNAL_STORAGE. For example, API 30
     * requests READ_EXTERNAL_STORAGE.
     */
    private fun checkPermissions(permissionGranted: () -> Unit) {
        // Disposing the earlier subscription keeps repeated taps from running several pending
        // callbacks.
        permissionsDisposable.safeDispose()
        permissionsDisposable = rxPermissions
            .request(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A denial opens a dialog that can send the user to this app's system settings
                // page.
                if (it) {
                    permissionGranted.invoke()
                } else {
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.account_need_permissions))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.account_open_app_settings)) { dialog, _ ->
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts(
                                        "package",
                                        requireContext().packageName,
                                        null
                                    )
                                )
                            )

                            dialog.cancel()
                        }
                        .setNegativeButton(getString(R.string.account_cancel)) { dialog, _ ->
                            dialog.cancel()
                        }
                        .show()
                }
            },
                {
                    // Stream errors are only logged, and the action is not run.
                    Timber.e(it)
                })
    }

    /**
     * The string is encoded as it is as QR content, without decoding; null or empty input shows
     * nothing.
     */
    fun showQrCode(base64: String?) {
        if (base64.isNullOrEmpty()) {
            return
        }

        try {
            val qrCodeWriter = QRCodeWriter()
            val builder = MaterialAlertDialogBuilder(requireContext())
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.fg_dlg_qr_code, null)
            builder.setView(view)
            val binding = FgDlgQrCodeBinding.bind(view)
            // Encoding waits for layout so the matrix matches the view's measured pixels; a 600 by
            // 600 view gives a 600 by 600 matrix and bitmap.
            binding.ivQrCode.doOnLayout { imageView ->
                val width = imageView.measuredWidth
                val height = imageView.measuredHeight
                val hints =
                    mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
                val bitMatrix = try {
                    // If encoding fails, the image stays empty and nothing is saved.
                    qrCodeWriter.encode(
                        base64,
                        BarcodeFormat.QR_CODE,
                        width,
                        height,
                        hints
                    )
                } catch (e: WriterException) {
                    Timber.e(e)
                    return@doOnLayout
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Each pixel is copied from the matrix: set modules become black and the rest
                // white.
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                binding.ivQrCode.setImageBitmap(bitmap)
                // Saving runs inside the layout callback, so each time the dialog opens a new file
                // is written.
                saveBitmap(bitmap)
            }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: WriterException) {
            Timber.e(e)
        }
    }

    fun saveBitmap(bitmap: Bitmap) {
        // Current epoch milliseconds keep file names distinct between saves.
        val fileName = "${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null
        // From API 29 the image goes through MediaStore into Pictures; earlier versions write a
        // file directly into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val imageUri: Uri? = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // If insert returns null, fos stays null and nothing is written or toasted.
                fos = imageUri?.let {
                    resolver.openOutputStream(it)
                }
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            val image = File(imagesDir, fileName)
            fos = FileOutputStream(image)
        }
        // use closes the stream after the JPEG is written at quality 100.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            context?.toast(R.string.qr_code_success_saved)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        context?.unregisterReceiver(downloadCompleteReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending permission result so its callback cannot build dialogs after the view is
        // gone.
        permissionsDisposable.safeDispose()
    }
}
