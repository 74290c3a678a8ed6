package app.core.protocol;

/**
 * Describes one item to show: its text and its effect.
 */
public class Descriptor {
    private String text;
    /**
     * Typed Object so any effect class can be carried; QueueItem passes it on unchanged.
     */
    private Object effect;

    /**
     * Constructor.
     * 
     * @param text The text to show.
     * @param effect The effect to show it with.
     */
    public Descriptor(String text, Object effect) {
        this.text = text;
        this.effect = effect;
    }

    public String getText() {
        return text;
    }

    public Object getEffect() {
        return effect;
    }
}
