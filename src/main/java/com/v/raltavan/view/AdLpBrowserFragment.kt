/*
 * Hosts an ad landing page in a web view and answers the page's file-upload requests by letting
 * the user pick a file or take a photo. Extensions and a custom JS bridge are attached when the
 * page context and the bridge initialize, and their listeners are detached in onDestroy.
 * onShowFileChooser asks for a permission, stores the page's callback in mUploadMessage and starts
 * either a content picker or a camera capture. onActivityResult later turns the outcome into a
 * file Uri and passes it to that callback. The branches that answer the callback set
 * mUploadMessage to null afterwards, so at most one request is pending.
 */
package com.v.raltavan.view

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.bd.ad.v.game.center.base.utils.UriPathUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.ss.android.adlpwebview.AdLpFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.app.raltavan.bridge.AdBridgeModule
import com.app.raltavan.bridge.ComplianceListener
import com.v.raltavan.view.extension.LoadingProgressExtension
import com.v.raltavan.view.extension.ReportExtension
import com.v.raltavan.view.extension.WebChooseFileExtension
import java.io.File
import kotlin.io.createTempFile

class  AdLpBrowserFragment : AdLpFragment(), WebChooseFileExtension.WebFileListener {
    private val mAdCustomBridgeModule = AdBridgeModule()
    private val mProgressExtension = LoadingProgressExtension()
    private val mWebFileExtension = WebChooseFileExtension()


    companion object {
        private const val TAG = "AdLpBrowserFragment"

        @JvmStatic
        fun newInstance(arguments: Bundle?): AdLpBrowserFragment {
            // The bundle is attached unchanged and may be null.
            return AdLpBrowserFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onAdLpContextInit() {
        val tadLpCtx = adLpCtx
        // The progress extension is registered before the base initialization runs, while the
        // report and file extensions are added after it.
        tadLpCtx?.addExtension(mProgressExtension)
        super.onAdLpContextInit()
        adLpCtx?.addExtension(ReportExtension())
        adLpCtx?.addExtension(mWebFileExtension)
        // The host activity is cast with as?, so a host that does not implement the listener
        // passes null instead of failing.
        mProgressExtension.addProgressListener(activity as? LoadingProgressExtension.LoadingProgressListener)
        mWebFileExtension.addWebFileListener(this)
    }


    override fun initBridgeModule() {
        super.initBridgeModule()
        // As with the progress listener, a host that does not implement ComplianceListener yields
        // null here.
        mAdCustomBridgeModule.addListener(activity as? ComplianceListener)
        mBridgeModuleManager.registerJsBridgeWithWebView(mAdCustomBridgeModule)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The page load waits until the host activity exists.
        loadUrlOnActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are cleared so the extensions and bridge stop referring to the activity and
        // this fragment once it is destroyed.
        mAdCustomBridgeModule.clearListeners()
        mProgressExtension.clearProgressListener()
        mWebFileExtension.clearWebFileListener()
    }

    /**
     * These request codes let onActivityResult tell a picker result (291) from a camera result
     * (639).
     */
    private val FILE_CHOOSER_RESULT_CODE =
        291
    private val REQUEST_CODE_TAKE_PICTURE = 639
    /**
     * This is the web page's pending upload callback. It is answered with a Uri array on success
     * or with null to cancel.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * openCamera creates this file, and the camera result is read from it because the capture
     * intent carries no file data back.
     */
    private var tempFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive with no pending callback are ignored.
        if (mUploadMessage == null) {
            return
        }
        when (requestCode) {
            FILE_CHOOSER_RESULT_CODE -> if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                if (uri == null) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                    return
                }
                // The picked content Uri is resolved to a filesystem path and re-wrapped as a file
                // Uri. If no path can be found, the page receives null.
                val realFilePath = UriPathUtils.getPathFromUri(requireContext(), uri)
                if (TextUtils.isEmpty(realFilePath)) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                    return
                }
                val results = Uri.fromFile(File(realFilePath))
                mUploadMessage?.onReceiveValue(arrayOf(results))
                mUploadMessage = null
            } else {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
            }
            // The camera wrote to tempFile through EXTRA_OUTPUT, so the returned intent is not
            // consulted.
            REQUEST_CODE_TAKE_PICTURE -> if (resultCode == Activity.RESULT_OK) {
                val filePath = tempFile?.absolutePath
                if (TextUtils.isEmpty(filePath)) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                    return
                }
                val results = Uri.fromFile(File(filePath!!))
                mUploadMessage?.onReceiveValue(arrayOf(results))
                mUploadMessage = null
            } else {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val rxPermissions = RxPermissions(this)
        // A capture request needs the camera permission. Any other request asks for storage access
        // and opens a picker.
        if (fileChooserParams!!.isCaptureEnabled) {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe({ granted ->
                if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = filePathCallback
                if (granted) {
                    openCamera()
                } else {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null
                }
            })
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (mUploadMessage != null) {
                        mUploadMessage?.onReceiveValue(null)
                    }
                    mUploadMessage = filePathCallback
                    if (granted) {
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            if (fileChooserParams != null && fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty() && !TextUtils.isEmpty(
                                    fileChooserParams.acceptTypes[0]
                                )
                            ) {
                                type = fileChooserParams.acceptTypes[0]
                            } else {
                                type = "*/*"
                            }
                        }
                        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
                    } else {
                        mUploadMessage?.onReceiveValue(null)
                        mUploadMessage = null
                    }
                }
        }
        // Returning true tells the WebView that this fragment owns the request and will invoke the
        // callback itself.
        return true
    }


    private fun openCamera() {
        // kotlin.io.createTempFile creates an empty file in the default temporary directory.
        tempFile = createTempFile()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // When no app can handle image capture, a toast is shown and the upload is cancelled.
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            ToastUtils2.showToast("没有处理相机的应用")
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
            return
        }

        try {
           // Any failure while looking up a system camera is swallowed. The intent then stays
           // unpinned and the system picks the handler.
           setSystemPhotoIntent(requireContext(),intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // EXTRA_OUTPUT tells the camera app where to write the full-size image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(tempFile))
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE)
    }

    private fun getFileUri(file: File?): Uri? {
        return if (file != null) {
            // Before Android N a plain file Uri is passed. From N on, a FileProvider content Uri
            // is used, and its authority must match a provider declared by the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    requireContext(), requireContext().getPackageName() + ".TTSSFileProvider",
                    tempFile!!
                )
            }
        } else null
    }

    /**
     * The intent is pinned to the first matching activity that belongs to a system app. If there
     * is no match, the intent is left unchanged.
     */
    private fun setSystemPhotoIntent(context: Context, intent: Intent) {
        val resInfoList =
            context.packageManager.queryIntentActivities(intent, 0)
        if (resInfoList.isEmpty()) return
        for (info in resInfoList) {
            // An activity is accepted only when the FLAG_SYSTEM bit is set in its application
            // flags.
            if (info != null && info.activityInfo
                    .applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            ) {
                //系统相机
                val packageName = info.activityInfo.packageName
                val cls: String = info.activityInfo.name
                val component =
                    ComponentName(packageName, cls)
                intent.setComponent(component)
                return
            }
        }
    }
}
