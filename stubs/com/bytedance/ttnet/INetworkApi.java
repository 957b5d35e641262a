// Stands in for the network library's INetworkApi: generic GET, POST, upload and download calls on a given path.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/** The path is resolved against the Retrofit's base URL; the maps become the query, form or parts. */
public interface INetworkApi {
    @GET
    Call<String> doGet(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength, @Url String path,
                       @QueryMap Map<String, String> queries, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @FormUrlEncoded
    @POST
    Call<String> doPost(@MaxLength int maxLength, @Url String path, @QueryMap Map<String, String> queries,
                        @FieldMap Map<String, String> fields, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @POST
    Call<String> postBody(@MaxLength int maxLength, @Url String path, @QueryMap Map<String, String> queries,
                          @Body TypedByteArray body, @HeaderList List<Header> headers);

    @Multipart
    @POST
    Call<String> postMultiPart(@MaxLength int maxLength, @Url String path, @QueryMap Map<String, String> queries,
                               @PartMap Map<String, TypedOutput> parts, @HeaderList List<Header> headers);

    @Streaming
    @GET
    Call<TypedInput> downloadFile(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength, @Url String path,
                                  @QueryMap Map<String, String> queries);
}
