// Stand-in for the Firebase 2.x client's FirebaseError (its database server can't be had here).
package com.firebase.client;

public class FirebaseError {
}
