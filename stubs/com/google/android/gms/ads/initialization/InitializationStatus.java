// Stands in for the Google Mobile Ads initialization status (not served).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
