// Stand-in for androidx.activity's ActivityResult (served only as an AAR).
package androidx.activity.result;

/** What a started activity answered; a is its result code. */
public final class ActivityResult {
    public final int a;

    /**
     * Holds no returned Intent, unlike androidx's getData.
     */
    public ActivityResult(int resultCode) {
        this.a = resultCode;
    }
}
