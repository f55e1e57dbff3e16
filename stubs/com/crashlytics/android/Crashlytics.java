// Stand-in for the Crashlytics kit (not served): Fabric keeps it and nothing more.
package com.crashlytics.android;

public class Crashlytics {
}
