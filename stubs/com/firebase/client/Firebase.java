// Stand-in for the Firebase 2.x client (its database server can't be had here): the database
// behind each URL is read from the local JSON file <host>.json in the folder that the system
// property firebase.data names (stubs/firebase-data by default). Listeners are called once, on
// the main thread, with the snapshot at their path, unless removed before; a host with no data
// file is cancelled.
package com.firebase.client;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Firebase {
    private static final Set<ValueEventListener> PENDING = new HashSet<>();
    private final String host;
    private final String[] path;

    public Firebase(String url) {
        this(Uri.parse(url).getHost(), new String[0]);
    }

    private Firebase(String host, String[] path) {
        this.host = host;
        this.path = path;
    }

    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new Firebase(host, childPath);
    }

    public Firebase getRoot() {
        return new Firebase(host, new String[0]);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Fires once here, unlike the Firebase client, which calls the listener again on every
        // change until it is removed.
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        PENDING.remove(listener);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        PENDING.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!PENDING.remove(listener)) {
                    return;
                }
                File file = new File(System.getProperty("firebase.data", "stubs/firebase-data"), host + ".json");
                DataSnapshot snapshot;
                try {
                    snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(file.toPath()),
                            StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    listener.onCancelled(new FirebaseError());
                    return;
                }
                for (String name : path) {
                    snapshot = snapshot.child(name);
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
