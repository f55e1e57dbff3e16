// Stand-in for the Facebook Audience Network SDK's AdError (ad service; not built here).
package com.facebook.ads;

public class AdError {
}
