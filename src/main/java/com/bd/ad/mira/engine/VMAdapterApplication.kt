/*
 * An abstract Application base that makes attachBaseContext public; it and onCreate only delegate
 * to the superclass.
 */
package com.bd.ad.mira.engine

import android.app.Application
import android.content.Context

abstract class VMAdapterApplication : Application() {

  public override fun attachBaseContext(app: Context) {
    super.attachBaseContext(app)
  }

  override fun onCreate() {
    super.onCreate()
  }
}
