// Stand-in for the Calldorado caller-ID SDK's entry point (not served): it starts the SDK parts
// that this project holds in app.callid.
package com.calldorado;

import android.content.Context;

import app.callid.PacemakerSender;

public class Calldorado {
    public static void startCalldorado(Context context) {
        new PacemakerSender(context);
    }
}
