package app.ui.text;

/**
 * Text that a panel lays out.
 */
public interface Textual {
    /**
     * @return 1 top, 2 bottom, anything else centre.
     */
    int getVerticalAlignment();

    /**
     * Size in pixels; for TextLabel this is the size its constructor set from the lines.
     */
    int getWidth();

    int getHeight();
}
