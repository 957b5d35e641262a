/*
 * Declares message-center endpoints: the message count, a paged detail list, reading one message,
 * reading all messages of one type, and deleting a message. getMessageDetail pages by cursor
 * rather than by offset: the caller passes the id and creation time of the last item it already
 * holds.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.message.bean.MessageCountBean;
import com.bd.ad.v.game.center.message.bean.list.MessageDetailResponseBean;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

public interface MessageCenterAPI {

    //获取消息的数量
    @GET("message/count")
    Observable<MessageCountBean> queryMessageCount();

    //删除消息
    @DELETE("message/{message_id}")
    Observable<BaseResponseModel> deleteMessage(@Path("message_id") long message_id);

    //读取消息
    @FormUrlEncoded
    @POST("message/read")
    Observable<BaseResponseModel> readMessage(@Field("message_id") long messageId);

    /**
     * last_id and last_created_at together form the paging cursor, sized by page_size. All three
     * are primitives, so values are sent even for the first page, and the caller must choose them.
     */
    @GET("message/detail")
    Observable<MessageDetailResponseBean> getMessageDetail(@Query("type") String type,
                                                           @Query("last_id") long lastId,
                                                           @Query("last_created_at") long lastCreateAt,
                                                           @Query("page_size") int pageSize);

    /**
     * Marks messages read by type rather than by id, sent as a single form field.
     */
    @FormUrlEncoded
    @POST("message/batch_read")
    Observable<BaseResponseModel> readAllMessage(@Field("type") String type);

}
