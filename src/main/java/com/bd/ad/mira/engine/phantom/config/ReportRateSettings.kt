/*
 * Decodes settings JSON into ReportRateConfig through the shared Gson-based decoder.
 */
package com.bd.ad.mira.engine.phantom.config

import com.bd.ad.game.center.common.settings.GsonDecoder

class ReportRateSettings : GsonDecoder<ReportRateConfig>()
