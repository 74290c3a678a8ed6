/*
 * Checks that ToastPanel shows one toast item at a time, centred, moves from the first toast to
 * the last, and once empty shows a placeholder label that stays in this panel.
 */
package app.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.animation.effect.SlideEffect;
import app.animation.effect.ToastEffect;
import app.loader.QueueItem;
import app.ui.text.TextLabel;

import java.awt.Component;
import java.awt.Container;

import org.junit.Test;

public class ToastPanelTest {

    @Test
    public void showsItemsOneAtATimeThenThePlaceholder() throws Exception {
        ToastPanel panel = new ToastPanel("toasts", null);
        panel.setBounds(0, 0, 300, 100);
        new Container().add(panel);
        TextLabel first = new TextLabel("first");
        TextLabel last = new TextLabel("last");
        panel.enqueue(new QueueItem(first, new ToastEffect(100)));
        panel.enqueue(new QueueItem(new TextLabel("slide"), new SlideEffect(0, 10)));
        panel.enqueue(new QueueItem(last, new ToastEffect(100)));

        panel.tick();
        assertEquals(1, panel.getComponentCount());
        assertSame(first, panel.getComponent(0));
        // Centring uses integer halves: for example, a label 60 wide in the 300-wide panel sits at
        // x = 120.
        assertEquals((300 - first.getWidth()) / 2, first.getX());
        assertEquals((100 - first.getHeight()) / 2, first.getY());

        panel.tick();
        assertSame(first, panel.getComponent(0));

        Thread.sleep(300);
        // 300 ms later, first is gone and last is the only component; the slide item queued
        // between them is not on show.
        panel.tick();
        assertEquals(1, panel.getComponentCount());
        assertSame(last, panel.getComponent(0));

        Thread.sleep(300);
        panel.tick();
        assertEquals(1, panel.getComponentCount());
        Component idle = panel.getComponent(0);
        assertNotSame(last, idle);
        // The placeholder is a new TextLabel, not the last item.
        assertEquals(TextLabel.class, idle.getClass());

        ToastPanel other = new ToastPanel("others", null);
        new Container().add(other);
        // Another panel's tick leaves this placeholder in its own parent.
        other.tick();
        assertSame(panel, idle.getParent());
    }
}
