/*
 * Wraps a single string of content in a read-only property.
 */
package com.bd.ad.v.game.center.assist.model

class ContentBean2(val content: String)
