package app.animation.effect;

/**
 * Shows an item in place for a while.
 */
public class ToastEffect {
    /**
     * In milliseconds, stored as given, with no range check on zero or negative values.
     */
    private long duration;

    /**
     * Constructor.
     * 
     * @param duration How long to show the item, in milliseconds.
     */
    public ToastEffect(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
