/*
 * Declares a memberless class whose private constructor blocks outside instantiation.
 */
package com.beltaren.havefun.wxapi

class WXEntryActivityDefaults private constructor()
