/*
 * Resolves the command-line texts into two parallel arrays of queue items, one with a leftward
 * slide at 120 pixels a second and one with a 1500 millisecond toast. It then shows them on two
 * panels in one window. Item i of each array is queued on its panel, and a loop ticks both panels
 * every 40 milliseconds until the window closes.
 */
package app.example;

import app.animation.effect.SlideEffect;
import app.animation.effect.ToastEffect;
import app.core.net.Handler;
import app.core.protocol.Descriptor;
import app.loader.QueueItem;
import app.net.base.AbstractResolver;
import app.ui.popup.NotificationPanel;
import app.ui.popup.ToastPanel;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows the texts given as arguments sliding across a NotificationPanel and, one at a time,
 * on a ToastPanel.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The anonymous Handler adds no members; it exists so the resolver has a non-null root,
        // since the resolver's tests expect a null one to make resolve fail.
        AbstractResolver resolver = new AbstractResolver("example") {
            protected Handler createHandler() {
                return new Handler() {
                };
            }
        };
        // Each resolve call gives every descriptor the same effect object, because describe passes
        // one instance to all of them.
        QueueItem[] slides = resolver.resolve(describe(args, new SlideEffect(0, 120)));
        QueueItem[] toasts = resolver.resolve(describe(args, new ToastEffect(1500)));

        Frame frame = new Frame("Example");
        // With no layout manager, only the setBounds calls below place the two panels.
        frame.setLayout(null);
        frame.setSize(480, 260);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        NotificationPanel slidePanel = new NotificationPanel("slides", null);
        ToastPanel toastPanel = new ToastPanel("toasts", null);
        slidePanel.setBounds(20, 40, 440, 90);
        toastPanel.setBounds(20, 150, 440, 90);
        frame.add(slidePanel);
        frame.add(toastPanel);
        frame.setVisible(true);

        // Indexing both arrays by argument position relies on each resolve call returning one item
        // per descriptor.
        for (int i = 0; i < args.length; i++) {
            slidePanel.enqueue(slides[i]);
            toastPanel.enqueue(toasts[i]);
        }
        // This runs about 25 ticks a second. Only the slide panel's result decides a repaint; the
        // toast panel's result is ignored.
        while (true) {
            if (slidePanel.tick()) {
                slidePanel.repaint();
            }
            toastPanel.tick();
            Thread.sleep(40);
        }
    }

    private static Descriptor[] describe(String[] texts, Object effect) {
        Descriptor[] descriptors = new Descriptor[texts.length];
        for (int i = 0; i < texts.length; i++) {
            descriptors[i] = new Descriptor(texts[i], effect);
        }
        return descriptors;
    }
}
