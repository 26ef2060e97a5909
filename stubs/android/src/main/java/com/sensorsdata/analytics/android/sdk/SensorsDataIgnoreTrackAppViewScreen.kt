// Stand-in for SensorsData's SensorsAnalyticsSDK annotation (not in the served set): marks a screen the analytics SDK does not track.
package com.sensorsdata.analytics.android.sdk

annotation class SensorsDataIgnoreTrackAppViewScreen
