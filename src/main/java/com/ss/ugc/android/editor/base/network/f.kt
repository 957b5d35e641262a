package com.ss.ugc.android.editor.base.network

/**
 * A request of the editor: e() the url, a() the type, b() the form fields, c() the url
 * parameters and d() the files to upload. The error message of a failed request is kept too.
 */
class f @JvmOverloads constructor(
    private val url: String,
    private val type: RequestType = RequestType.GET,
    private val fields: Map<String, String> = emptyMap(),
    private val files: List<a_2> = emptyList()
) {
    private val params = HashMap<String, String>()

    /** Message of the last failure; null while none. */
    var errorMessage: String? = null
        private set

    fun a(): RequestType = type

    fun b(): Map<String, String> = fields

    fun c(): MutableMap<String, String> = params

    fun d(): List<a_2> = files

    fun e(): String = url

    /** Adds url parameters. */
    fun a(urlParams: Map<String, String>) {
        params.putAll(urlParams)
    }

    fun a(message: String?) {
        errorMessage = message
    }
}
