// Stand-in for the Firebase 2.x client's ValueEventListener (its database server can't be had
// here).
package com.firebase.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(FirebaseError firebaseError);
}
