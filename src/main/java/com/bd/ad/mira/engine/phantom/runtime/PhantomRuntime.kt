/*
 * Empty composite adapter that RuntimeSelector fills with at most one initializer.
 */
package com.bd.ad.mira.engine.phantom.runtime

import com.bd.ad.pvp.CompositeAppAdapter

class PhantomRuntime : CompositeAppAdapter()
