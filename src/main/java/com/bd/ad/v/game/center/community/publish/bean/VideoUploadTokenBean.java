package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/**
 * Answer to the video upload authorisation request (vcloud/video-auth).
 */
public class VideoUploadTokenBean extends BaseResponseModel {
}
