// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): the page-title annotation only.
package com.sensorsdata.analytics.android.sdk

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SensorsDataFragmentTitle(val title: String = "")
