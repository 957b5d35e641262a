package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/**
 * Answer to the image upload authorisation request (vcloud/image-auth).
 */
public class ImageUploadToken extends BaseResponseModel {
}
