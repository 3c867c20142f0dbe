// Replaces GameAnalytics (not served).
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start, Fail, Complete
}
