/*
 * Checks TextLabel's defaults and line measuring: null font and colour give a bold 16-point font
 * and black, and getLineSizes returns one Dimension per line from the given FontMetrics.
 */
package app.ui.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TextLabelTest {

    @Test
    public void nullFontAndColourGiveTheDefaults() {
        TextLabel label = new TextLabel(new String[] {"a"}, null, null);
        assertEquals(Font.BOLD, label.getFont().getStyle());
        assertEquals(16, label.getFont().getSize());
        assertEquals(new Color(0, 0, 0), label.getColor());
    }

    @Test
    public void lineSizesGiveEachWidthAndOneHeight() {
        TextLabel label = new TextLabel(new String[] {"i", "wide line"}, null, null);
        // A 1 by 1 off-screen image supplies the Graphics, so the metrics need no visible window.
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()
                .getFontMetrics(label.getFont());
        Dimension[] sizes = label.getLineSizes(metrics);

        assertEquals(2, sizes.length);
        assertEquals(metrics.stringWidth("i"), sizes[0].width);
        assertEquals(metrics.stringWidth("wide line"), sizes[1].width);
        // Widths follow each line's text, while every line shares one positive height, even the
        // narrow "i".
        assertTrue(sizes[0].height > 0);
        assertEquals(sizes[0].height, sizes[1].height);
    }
}
