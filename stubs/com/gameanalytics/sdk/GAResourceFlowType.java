// Replaces GameAnalytics (not served).
package com.gameanalytics.sdk;

public enum GAResourceFlowType {
    Source, Sink
}
