/*
 * Drives NotificationPanel by calling tick directly. It checks that a slide item starts just
 * outside the panel and moves its way, that the next item enters only once the current one is a
 * margin clear of the edge, and that each idle panel shows its own placeholder.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.animation.effect.SlideEffect;
import app.loader.QueueItem;
import app.ui.text.TextLabel;

import java.awt.Container;
import java.util.Arrays;

import org.junit.Test;

public class NotificationPanelTest {

    /**
     * Each panel is 300 by 100 and sits in a fresh Container, so no two tests share a panel.
     */
    private static NotificationPanel panel() {
        NotificationPanel panel = new NotificationPanel("slides", null);
        panel.setBounds(0, 0, 300, 100);
        new Container().add(panel);
        return panel;
    }

    @Test
    public void slidesAcrossAndLetsTheNextInPastTheMargin() throws Exception {
        NotificationPanel panel = panel();
        TextLabel first = new TextLabel("first");
        TextLabel second = new TextLabel("second");
        panel.enqueue(new QueueItem(first, new SlideEffect(0, 400)));
        panel.enqueue(new QueueItem(second, new SlideEffect(0, 400)));

        panel.tick();
        // Direction 0 starts the label at x = 300, just past the right edge, and the next tick
        // does not yet add the second item.
        assertEquals(300, first.getX());
        panel.tick();
        assertEquals(1, panel.getComponentCount());

        long deadline = System.currentTimeMillis() + 5000;
        while (panel.getComponentCount() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            panel.tick();
        }
        assertEquals(2, panel.getComponentCount());
        // With width 300 and a margin of 50, second enters only once first's right edge is at 250
        // or less, and second also starts at x = 300.
        assertTrue(first.getX() + first.getWidth() <= 300 - 50);
        assertEquals(300, second.getX());

        while (first.getParent() != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            panel.tick();
        }
        assertFalse(Arrays.asList(panel.getComponents()).contains(first));
        // first is removed only once it is fully past the left edge, which leaves second as
        // component 0.
        assertTrue(first.getX() <= -first.getWidth());
        assertSame(second, panel.getComponent(0));
    }

    @Test
    public void eachDirectionStartsOutsideAndMovesItsWay() throws Exception {
        // Each row gives the expected sign of the x and y change for directions 0 to 3: left,
        // right, up, down.
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int direction = 0; direction < 4; direction++) {
            NotificationPanel panel = panel();
            TextLabel text = new TextLabel("text");
            panel.enqueue(new QueueItem(text, new SlideEffect(direction, 400)));
            panel.tick();
            assertFalse(panel.getBounds().intersects(text.getBounds()));

            int x = text.getX();
            int y = text.getY();
            Thread.sleep(100);
            panel.tick();
            assertEquals(steps[direction][0], Integer.signum(text.getX() - x));
            assertEquals(steps[direction][1], Integer.signum(text.getY() - y));
        }
    }

    @Test
    public void eachIdlePanelShowsItsOwnPlaceholder() {
        NotificationPanel first = panel();
        NotificationPanel second = panel();
        first.tick();
        second.tick();
        // One component in each panel shows the placeholder is not shared, since an AWT component
        // can have only one parent.
        assertEquals(1, first.getComponentCount());
        assertEquals(1, second.getComponentCount());
    }
}
