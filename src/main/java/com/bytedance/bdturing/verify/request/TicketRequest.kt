/*
 * Ticket-based risk verification request of type 4 that calls "verify". Its ticket and scene go
 * only into the shared config, never into the query, and type 4 is not in VerifyDialogManager's
 * supported list.
 */
package com.bytedance.bdturing.verify.request

import com.bytedance.bdturing.BdTuring

/**
 * ticket类型的风控验证
 *
 */

class TicketRequest constructor(
    private val ticket: String? = null,
    private val scene: String? = null) : BaseRequest() {
    init {
        BdTuring.getInstance().config?.setTicket(ticket)
        BdTuring.getInstance().config?.setScene(scene)
    }

    override fun getApiName(): String {
        return "verify"
    }

    override fun getType(): Int {
        return 4
    }

    override fun appendParams(builder: StringBuilder) {

    }
}
