package com.app.raltavan

/** The slot of a feed ad request, as the loader names it. */
typealias FeedAdSlot = AdSlot2
