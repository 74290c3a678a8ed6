/*
 * Shows one string as an AWT component whose size fits the text. It wraps a one-line
 * app.ui.label.TextLabel that supplies the font, color, lines and per-line sizes. The constructor
 * sizes the component once, and paint draws each line from the left edge.
 */
package app.ui.text;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A Component that shows a text, sized to it.
 */
public class TextLabel extends Component implements Textual {
    private app.ui.label.TextLabel label;
    private int verticalAlignment = 0;

    /**
     * Constructor.
     * 
     * @param text The text to show.
     */
    public TextLabel(String text) {
        label = new app.ui.label.TextLabel(new String[] {text}, null, null);

        // Width is the widest line and height is the sum of the line heights, so lines of 30x12
        // and 50x14 would give 50x26.
        Dimension[] sizes = label.getLineSizes(getFontMetrics(label.getFont()));
        int width = 0;
        int height = 0;
        for (int i = 0; i < sizes.length; i++) {
            width = Math.max(width, sizes[i].width);
            height += sizes[i].height;
        }
        setSize(width, height);
    }

    public int getVerticalAlignment() {
        return verticalAlignment;
    }

    /**
     * @param alignment 1 top, 2 bottom, anything else centre.
     */
    public void setVerticalAlignment(int alignment) {
        this.verticalAlignment = alignment;
    }

    public void paint(Graphics g) {
        FontMetrics metrics = getFontMetrics(label.getFont());
        String[] lines = label.getLines();
        Dimension[] sizes = label.getLineSizes(metrics);

        g.setFont(label.getFont());
        g.setColor(label.getColor());

        // The first baseline sits leading plus max ascent below the top, and each later baseline
        // drops by the previous line's height.
        int y = metrics.getLeading() + metrics.getMaxAscent();
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 0, y);
            y += sizes[i].height;
        }
    }
}
