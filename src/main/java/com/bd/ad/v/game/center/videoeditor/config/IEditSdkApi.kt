/*
 * Declares three request shapes whose target comes entirely from the url argument at each call,
 * since none of the method annotations carries a path. Each returns an unexecuted Call whose body
 * stays raw TypedInput for the caller to read. The params map goes into the query string in all
 * three; doPost adds form fields, and doPostFile adds headers and multipart parts.
 */
package com.bd.ad.v.game.center.videoeditor.config

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.client.Header
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.bytedance.retrofit2.http.Multipart
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.PartMap
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput

/** The editor's raw requests: a GET, a form POST and a multipart file POST to any url. */
interface IEditSdkApi {

    /**
     * The params map becomes the query string; a GET sends no body.
     */
    @GET
    fun doGet(
        @AddCommonParam addCommonParams: Boolean,
        @MaxLength maxLength: Int,
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<TypedInput>

    /**
     * FormUrlEncoded turns fields into the form-encoded body, while params still go into the query
     * string.
     */
    @FormUrlEncoded
    @POST
    fun doPost(
        @AddCommonParam addCommonParams: Boolean,
        @MaxLength maxLength: Int,
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @FieldMap fields: Map<String, String>
    ): Call<TypedInput>

    /**
     * Multipart sends each entry of parts as one body part named by its key, alongside the query
     * params and the listed headers.
     */
    @Multipart
    @POST
    fun doPostFile(
        @AddCommonParam addCommonParams: Boolean,
        @MaxLength maxLength: Int,
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderList headers: List<Header>,
        @PartMap parts: Map<String, TypedOutput>
    ): Call<TypedInput>
}
