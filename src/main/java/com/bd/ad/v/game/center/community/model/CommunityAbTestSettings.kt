/*
 * Binds the GsonDecoder base to CommunityABTestBean as the type it decodes.
 */
package com.bd.ad.v.game.center.community.model

import com.bd.ad.game.center.common.settings.GsonDecoder

class CommunityAbTestSettings: GsonDecoder<CommunityABTestBean>()
