/* Stand-in for the ad service (not served by any registry here): only the members the app calls. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
