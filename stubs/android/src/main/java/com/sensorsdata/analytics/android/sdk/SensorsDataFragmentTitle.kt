// Stands in for the Sensors Analytics SDK annotation naming a fragment's page in the analytics.
package com.sensorsdata.analytics.android.sdk

annotation class SensorsDataFragmentTitle(val title: String)
