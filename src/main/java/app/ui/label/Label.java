package app.ui.label;

/**
 * A label that can be shown.
 */
public interface Label {
}
