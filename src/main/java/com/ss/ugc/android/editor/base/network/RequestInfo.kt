package com.ss.ugc.android.editor.base.network

/**
 * A request of the editor: the url, the type, the form fields, the url parameters and the files
 * to upload. The error message of a failed request is kept too.
 */
class RequestInfo @JvmOverloads constructor(
    private val url: String,
    private val type: RequestType = RequestType.GET,
    private val fields: Map<String, String> = emptyMap(),
    private val files: List<UploadFile> = emptyList()
) {
    private val params = HashMap<String, String>()

    /** Message of the last failure; null while none. */
    var errorMessage: String? = null
        private set

    fun type(): RequestType = type

    fun fields(): Map<String, String> = fields

    fun urlParams(): MutableMap<String, String> = params

    fun files(): List<UploadFile> = files

    fun url(): String = url

    /** Adds url parameters. */
    fun addUrlParams(urlParams: Map<String, String>) {
        params.putAll(urlParams)
    }

    fun updateErrorMessage(message: String?) {
        errorMessage = message
    }
}
