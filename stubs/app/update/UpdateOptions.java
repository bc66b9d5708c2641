// Stand-in for Play's AppUpdateOptions (an app store's options, not rebuilt here).
package app.update;

/** How to update: type 1 immediate; enabled lets the store delete asset packs to make room. */
public final class UpdateOptions {
    public final int type;
    public final boolean enabled;

    public UpdateOptions(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    /** Immediate, asset packs kept. */
    public static UpdateOptionsBuilder builder() {
        UpdateOptionsBuilder builder = new UpdateOptionsBuilder();
        // Preset to immediate; Play's newBuilder takes the type as its argument.
        builder.type = 1;
        builder.enabled = false;
        builder.setMask = 3;
        return builder;
    }
}
