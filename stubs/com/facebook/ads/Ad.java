// Stand-in for the Facebook Audience Network SDK's Ad (ad service; not built here).
package com.facebook.ads;

public interface Ad {
}
