/*
 * A singleton installs a dispatcher as the main Looper's message-logging printer and fans every
 * log line out to the registered printers. Any printer already installed is kept as the first
 * entry. addPrinter and removePrinter only stage changes in toAdd and toRemove. DispatchPrinter
 * applies additions just before forwarding a '>' line and removals just after forwarding a '<'
 * line. Because printers call removePrinter from inside their own println, staging keeps the
 * printers list from changing while forEach walks it.
 */
package com.bd.ad.v.game.center.common.performance.render

import android.os.Looper
import android.text.TextUtils
import android.util.Printer
import com.bd.ad.v.game.center.base.log.VLog

class PrinterProxy {

    companion object PrinterProxyCompanion {

        fun getInstance(): PrinterProxy {
            return InstanceHolder.getInstance()
        }
    }

    // Dispatches main looper messages to registered printers; additions and removals
    // are applied only at message start / end boundaries
    private class DispatchPrinter: Printer {
        private val startMarker = '>'
        private val endMarker = '<'

        val printers = ArrayList<Printer>()
        val toRemove = ArrayList<Printer>()
        val toAdd = ArrayList<Printer>()

        var removePending = false
        var addPending = false

        override fun println(x: String?) {
            x ?: return
            try {
                if(TextUtils.isEmpty(x)) return
                // A printer added in the middle of a message starts at the next '>' line, so it
                // never sees an end without its start.
                if (x[0] == startMarker && addPending) {
                    toAdd.forEach { printer ->
                        if (!printers.contains(printer)) {
                            printers.add(printer)
                        }
                    }
                    toAdd.clear()
                    addPending = false
                }
                printers.forEach {printer -> printer.println(x)}
                // A printer that removes itself on a '<' line still receives that line. Dropping
                // it from toAdd too cancels an add that was still pending.
                if (x[0] == endMarker && removePending) {
                    toRemove.forEach {
                        printers.remove(it)
                        toAdd.remove(it)
                    }
                    toRemove.clear()
                    removePending = false
                }
            } catch (e: Throwable) {
                VLog.e("PrinterProxy", "println error $e")
            }
        }
    }
    private object InstanceHolder {
        private val instance: PrinterProxy = PrinterProxy()

        fun getInstance(): PrinterProxy {
            return instance
        }
    }

    private val originalPrinter: Printer? = getLooperPrinter()
    private val dispatcher = DispatchPrinter()

    init {
        originalPrinter?.let {
            dispatcher.printers.add(it)
        }
        // Replaces the main Looper's logger; the previous one keeps receiving lines through the
        // printers list.
        Looper.getMainLooper().setMessageLogging(dispatcher)
    }

    fun addPrinter(printer: Printer?) {
        // Re-adding a printer cancels its pending removal.
        printer?.let { dispatcher.toRemove.remove(it) }
        if (printer != null && !dispatcher.toAdd.contains(printer)) {
            dispatcher.toAdd.add(printer)
            dispatcher.addPending = true
        }
    }

    fun removePrinter(printer: Printer?) {
        if (printer != null && !dispatcher.toRemove.contains(printer)) {
            dispatcher.toRemove.add(printer)
            dispatcher.removePending = true
        }
    }

    // Reads the main looper's current message logging printer via reflection
    fun getLooperPrinter(): Printer? {
        var ret: Printer? = null
        try {
            val field = Class.forName("android.os.Looper").getDeclaredField("mLogging")
            field.isAccessible = true
            // If no logger is set, casting null to Printer throws; the exception is caught and ret
            // stays null.
            ret = field[Looper.getMainLooper()] as Printer
        } catch (e: Exception) {
        }
        return ret
    }
}
