// Stand-in for androidx.activity's ActivityResultCallback (served only as an AAR).
package androidx.activity.result;

/** Told the result of an activity started for one. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
