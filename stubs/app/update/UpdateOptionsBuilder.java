// Stand-in for Play's AppUpdateOptions.Builder (an app store's options, not rebuilt here).
package app.update;

public final class UpdateOptionsBuilder {
    public int type;
    public boolean enabled;
    /** Bit 1: type set; bit 2: enabled set. */
    public byte setMask;

    public UpdateOptions build() {
        if (setMask != 3) {
            throw new IllegalStateException("Missing required properties: type and enabled");
        }
        return new UpdateOptions(type, enabled);
    }
}
