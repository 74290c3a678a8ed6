package app.ui.label;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Vector;

/**
 * A Label holding lines of text.
 */
public class TextLabel implements Label {
    private static String[] strings;

    static {
        String[] encoded = {"", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    private static final Font defaultFont = new Font(strings[1], Font.BOLD, 16);
    private static final Color defaultColor = new Color(0, 0, 0);
    private String[] lines = {" "};
    private Dimension[] lineSizes;
    private Font font = defaultFont;
    private Color color = defaultColor;
    private int padding = 0;
    private boolean visible = false;

    /**
     * Decode an entry of the string table.
     * 
     * @param encoded The encoded string.
     * @return The decoded, interned string.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 54;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Constructor: lines=" ", font=default, color=default, padding=0, visible=false
     */
    public TextLabel() {
        this((String[]) null, null, null, 0);
    }

    /**
     * Constructor: padding=0, visible=false
     * 
     * @param text The text to render.
     * @param font The Font to use.
     * @param color The Color to use.
     */
    public TextLabel(String text, Font font, Color color) {
        this(text, font, color, 0);
    }

    /**
     * Constructor: visible=false
     * 
     * @param text The text to render.
     * @param font The Font to use.
     * @param color The Color to use.
     * @param padding The padding to use.
     */
    public TextLabel(String text, Font font, Color color, int padding) {
        setText(text);
        setFont(font);
        setColor(color);
        setPadding(padding);
    }

    /**
     * Constructor: padding=0, visible=false
     * 
     * @param lines The lines to render.
     * @param font The Font to use.
     * @param color The Color to use.
     */
    public TextLabel(String[] lines, Font font, Color color) {
        this(lines, font, color, 0);
    }

    /**
     * Constructor: visible=false
     * 
     * @param lines The lines to render.
     * @param font The Font to use.
     * @param color The Color to use.
     * @param padding The padding to use.
     */
    public TextLabel(String[] lines, Font font, Color color, int padding) {
        setLines(lines);
        setFont(font);
        setColor(color);
        setPadding(padding);
    }

    /**
     * Get the lines.
     * 
     * @return The lines of text.
     */
    public String[] getLines() {
        return lines;
    }

    /**
     * Set the text.
     * 
     * @param text The text to split into lines.
     */
    public void setText(String text) {
        if (text != null) {
            this.lines = splitLines(text);
        }
        else {
            this.lines = splitLines(" ");
        }
        lineSizes = null;
    }

    /**
     * Set the lines.
     * 
     * @param lines The lines of text.
     */
    public void setLines(String[] lines) {
        if (lines != null) {
            this.lines = lines;
        }
        else {
            this.lines = new String[] {" "};
        }
        lineSizes = null;
    }

    /**
     * Get the Font.
     * 
     * @return The Font.
     */
    public Font getFont() {
        return font;
    }

    /**
     * Set the Font.
     * 
     * @param font The Font to use.
     */
    public void setFont(Font font) {
        if (font != null) {
            this.font = font;
        }
        else {
            this.font = defaultFont;
        }
        lineSizes = null;
    }

    /**
     * Get the Color.
     * 
     * @return The Color.
     */
    public Color getColor() {
        return color;
    }

    /**
     * Set the Color.
     * 
     * @param color The Color to use.
     */
    public void setColor(Color color) {
        if (color != null) {
            this.color = color;
        }
        else {
            this.color = defaultColor;
        }
    }

    /**
     * Get the padding.
     * 
     * @return The padding to use.
     */
    public int getPadding() {
        return padding;
    }

    /**
     * Set the padding.
     * 
     * @param padding The padding to use.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Set the visibility.
     * 
     * @param visible The visible value.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Get the visibility.
     * 
     * @return The visibility.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Split the text string into separate lines.
     * 
     * @param text The text to split.
     * @return The lines of text, split.
     */
    private String[] splitLines(String text) {
        Vector lines = new Vector();

        boolean done = false;
        int start = 0;

        while (!done) {
            int pos = text.indexOf(strings[0], start);
            if (pos >= 0) {
                lines.addElement(text.substring(start, pos));

                start = pos + strings[0].length();
            }
            else {
                lines.addElement(text.substring(start, text.length()));
                done = true;
            }
        }

        String[] linesArr = new String[lines.size()];
        for (int i = 0; i < linesArr.length; i++) {
            linesArr[i] = (String) lines.elementAt(i);
        }

        return linesArr;
    }

    /**
     * Get the Dimensions for each line in this text label. Each Dimension
     * holds the line's width and height. This method only calculates the
     * Dimensions if they have not been calculated since the lines or font
     * were last set.
     * 
     * @param metrics The FontMetrics object in use while calculating the line
     *            Dimensions.
     * @return The Dimensions in an array.
     */
    public Dimension[] getLineSizes(FontMetrics metrics) {
        if (lineSizes == null) {
            return computeLineSizes(metrics);
        }
        else {
            return lineSizes;
        }
    }

    /**
     * Calculate and get the Dimensions for each line in this text label. Each
     * Dimension holds the line's width and height.
     * 
     * @param metrics The FontMetrics object in use while calculating the line
     *            Dimensions.
     * @return The Dimensions in an array.
     */
    public Dimension[] computeLineSizes(FontMetrics metrics) {
        Vector lineSizes = new Vector();

        int h = 0;
        if (font != null) {
            h = metrics.getLeading() + metrics.getMaxAscent() + metrics.getMaxDescent();
        }

        for (int i = 0; i < lines.length; i++) {
            int currWidth = 0;
            if ((lines[i] != null) && (font != null)) {
                currWidth = metrics.stringWidth(lines[i]);
            }

            lineSizes.addElement(new Dimension(currWidth, h));
        }

        Dimension[] linesArr = new Dimension[lineSizes.size()];
        for (int i = 0; i < linesArr.length; i++) {
            linesArr[i] = (Dimension) lineSizes.elementAt(i);
        }

        this.lineSizes = linesArr;
        return this.lineSizes;
    }
}
