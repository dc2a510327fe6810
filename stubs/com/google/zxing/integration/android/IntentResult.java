// Stands in for the barcode-scanner intent helper's result (not served): getContents() is the
// scanned text, or null when the result isn't a scan.
package com.google.zxing.integration.android;

public final class IntentResult {
    private final String contents;

    IntentResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
