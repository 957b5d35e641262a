/*
 * Puts a readable form of a retrofit request or response body into a TextView, choosing the branch
 * by the body's concrete type. Byte bodies whose mime type contains application/json go through
 * JsonFormatter, and other bytes are decoded as they are. Each request branch also logs its own
 * marker. A body type that no branch matches leaves the TextView unchanged.
 */
package com.bytedance.debugtools.format

import android.util.Log
import android.widget.TextView
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.bytedance.retrofit2.mime.TypedString
import java.io.ByteArrayOutputStream
import kotlin.jvm.JvmStatic

object BodyTextRenderer {

    @JvmStatic
    fun renderRequestBody(body: TypedOutput, tvRequestBody: TextView) {
        if (body is FormUrlEncodedTypedOutput) {
            // A form-encoded body exposes no text, so it is written into an in-memory stream and
            // decoded with the platform default charset.
            val bos = ByteArrayOutputStream()
            body.writeTo(bos)
            tvRequestBody.text = String(bos.toByteArray())
            Log.e("DebugTools", "111111111")
        } else if (body is TypedString) {
            tvRequestBody.text = body.toString()
            Log.e("DebugTools", "22222222")
        } else if (body is TypedByteArray) {
            // contains also matches values like application/json; charset=utf-8. A null mime type
            // makes !! throw NullPointerException.
            if (body.mimeType()?.contains("application/json")!!) {
                tvRequestBody.text = JsonFormatter.format(String(body.bytes))
                Log.e("DebugTools", "3333")
            } else {
                tvRequestBody.text = String(body.bytes)
                Log.e("DebugTools", "4444")
            }
        } else {
            Log.e("DebugTools", "5555555")
        }
    }

    @JvmStatic
    fun renderResponseBody(body: TypedInput, tvResponseBody: TextView) {
        // Responses have no form-encoded branch, and other body types are skipped silently.
        if (body is TypedString) {
            tvResponseBody.text = body.toString()
        } else if (body is TypedByteArray) {
            if (body.mimeType()?.contains("application/json")!!) {
                tvResponseBody.text = JsonFormatter.format(String(body.bytes))
            } else {
                tvResponseBody.text = String(body.bytes)
            }
        }
    }

}
