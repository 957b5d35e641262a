/*
 * Adapts the editor's NetWorker interface to a Retrofit service. execute splits the request URL,
 * builds a service for the base part and picks a GET, POST or multipart call from the request
 * type. It then runs that call on the calling thread and wraps the body stream, length and status
 * code in a ResponseInfo. Any exception becomes a null result, with its message stored on the
 * RequestInfo. FileTypedOutput streams each upload file into the multipart body, and the open
 * members let subclasses change the flag sent with each call and how the service is built.
 */
package com.bd.ad.v.game.center.videoeditor.config

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.ugc.android.editor.base.network.NetWorker
import com.ss.ugc.android.editor.base.network.RequestInfo
import com.ss.ugc.android.editor.base.network.RequestType
import com.ss.ugc.android.editor.base.network.ResponseInfo
import com.ss.ugc.android.editor.base.network.UploadFile
import com.ss.ugc.android.editor.core.utils.EditorLog
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

open class EffectNetWorker : NetWorker {
    /**
     * All three calls in execute pass this value as their first argument; it is false here unless
     * a subclass overrides it.
     */
    open fun isEnabled(): Boolean {
        return false
    }

    /**
     * execute calls this once per request, so each request gets a newly created service for its
     * base URL.
     */
    open fun createApi(baseUrl: String): IEditSdkApi {
        return RetrofitUtils.getSsRetrofit(baseUrl).create(IEditSdkApi::class.java)
    }

    /**
     * Returns null only when something throws. An unsuccessful HTTP status still yields a
     * ResponseInfo. If type() matches none of the branches, call stays null and the result has
     * success false, no stream, length -1 and code 0.
     */
    override fun execute(requestInfo: RequestInfo): ResponseInfo? {
        return try {
            // The full URL url() is split in two. The base picks the Retrofit instance, and the rest
            // is the path each call uses.
            val pair = UrlUtils.parseUrl(requestInfo.url(), requestInfo.urlParams())
            val baseUrl = pair.first as String
            val pureUrl = pair.second as String
            val apiService = createApi(baseUrl)
            var call: Call<TypedInput>? = null
            when (requestInfo.type()) {
                RequestType.GET -> {
                    call = apiService.doGet(isEnabled(), Int.MAX_VALUE, pureUrl, requestInfo.urlParams())
                }
                RequestType.POST -> {
                    // POST sends the same URL parameters as GET and also passes fields().
                    call = apiService.doPost(
                        isEnabled(),
                        Int.MAX_VALUE,
                        pureUrl,
                        requestInfo.urlParams(),
                        requestInfo.fields()
                    )
                }
                RequestType.FILE -> {
                    val headers = ArrayList<Header>()
                    val outputs: MutableMap<String, TypedOutput> =
                        HashMap<String, TypedOutput>()
                    // No file is read here; each FileTypedOutput opens its file only when the body
                    // is written during call.execute().
                    for (index in requestInfo.files().indices) {
                        val output: TypedOutput =
                            FileTypedOutput(requestInfo, index)
                        // Parts are keyed by their position in files(): "File0", "File1" and so on.
                        outputs["File$index"] = output
                    }
                    call = apiService.doPostFile(
                        isEnabled(),
                        Int.MAX_VALUE,
                        pureUrl,
                        requestInfo.urlParams(),
                        headers,
                        outputs
                    )
                }
            }
            val response = call?.execute()
            val isSuccess = response?.isSuccessful ?: false
            val data = response?.body()
            // The body stream is handed on unread, and the caller parses it.
            val responseInfo = ResponseInfo(isSuccess, data?.`in`())
            // -1 stands in when there is no body; otherwise this is the length the body reports.
            responseInfo.updateLength(data?.length() ?: -1L)
            responseInfo.updateCode(response?.code() ?: 0)
            responseInfo
        } catch (e: Throwable) {
            requestInfo.updateErrorMessage(e.message)
            EditorLog.logException("TCEffectNetWorker", e)
            null
        }
    }

    /**
     * Holds only the index and reads requestInfo.files() again on each call, so the list must stay
     * unchanged until the body is written. An element that is not an UploadFile throws
     * ClassCastException, and execute's catch turns it into null.
     */
    class FileTypedOutput(private val requestInfo: RequestInfo, private val index: Int) :
        TypedOutput {
        override fun fileName(): String {
            val tmp = (requestInfo.files()[index] as UploadFile).fileName()
            // An empty name falls back to the part key, so index 1 gives "File1".
            return if (tmp.isNotEmpty()) tmp else "File$index"
        }

        override fun mimeType(): String {
            return (requestInfo.files()[index] as UploadFile).mimeType()
        }

        override fun length(): Long {
            // Returns -1 rather than the file size, so no size is computed here.
            return -1
        }

        override fun md5Stub(): String {
            return ""
        }

        @Throws(IOException::class)
        override fun writeTo(out: OutputStream?) {
            val inputStream =
                FileInputStream((requestInfo.files()[index] as UploadFile).filePath())

            // Reads the whole file into memory, then writes it in one call. use closes the file
            // even if the write throws, and a null out still reads the file but writes nothing.
            inputStream.use { out?.write(it.readBytes()) }
        }
    }
}
