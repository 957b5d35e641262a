package com.bd.ad.v.game.center.assist.viewmodel

import com.bd.ad.v.game.center.assist.model.CTGameLogoBean

/** State of a scan check and, on success, the account the code belongs to. */
class ScanResult(val state: ScanState, val bindResponse: CTGameLogoBean? = null)
