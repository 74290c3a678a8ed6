package app.loader;

import app.ui.text.Textual;

/**
 * One item queued for a panel: its text and its effect.
 */
public class QueueItem {
    private Textual text;
    /**
     * Untyped; whoever takes the item decides which effect class it expects.
     */
    private Object effect;

    /**
     * Constructor.
     * 
     * @param text The text to show.
     * @param effect The effect to show it with.
     */
    public QueueItem(Textual text, Object effect) {
        this.text = text;
        this.effect = effect;
    }

    public Textual getText() {
        return text;
    }

    public Object getEffect() {
        return effect;
    }
}
