// Stand-in for androidx.activity's Cancellable (served only as an AAR).
package androidx.activity;

/** Something that can be undone, such as a back callback's place in its dispatcher. */
public interface Cancellable {
    void cancel();
}
