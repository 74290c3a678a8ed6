/*
 * Tests AbstractResolver through a subclass that records what reaches onDescriptorsResolved and
 * gives no root handler unless overridden. One test checks that items keep descriptor order, carry
 * TextLabel texts and the same effect objects, and that a root handler which is also a
 * TextListener hears each text. The other checks that a missing handler makes resolve fail.
 */
package app.net.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.core.event.TextListener;
import app.core.net.Handler;
import app.core.net.ResolveException;
import app.core.protocol.Descriptor;
import app.loader.QueueItem;
import app.ui.text.TextLabel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AbstractResolverTest {

    /** A root handler that hears every text. */
    private static class Listening implements Handler, TextListener {
        /**
         * Collects texts in the order heard; the test expects them in descriptor order.
         */
        List<String> texts = new ArrayList<String>();

        public void textResolved(String text) {
            texts.add(text);
        }
    }

    /** A resolver with no root handler unless a subclass gives one. */
    private static class Resolver extends AbstractResolver {
        QueueItem[] resolved;

        Resolver() {
            super("test");
        }

        protected Handler createHandler() {
            return null;
        }

        protected void onDescriptorsResolved(QueueItem[] items) {
            resolved = items;
        }
    }

    @Test
    public void turnsDescriptorsIntoItemsInOrder() throws Exception {
        final Listening listener = new Listening();
        Resolver resolver = new Resolver() {
            protected Handler createHandler() {
                return listener;
            }
        };
        Object slow = new Object();
        Object fast = new Object();

        QueueItem[] items = resolver.resolve(new Descriptor[] {new Descriptor("one", slow), new Descriptor("two", fast)});

        assertEquals(2, items.length);
        assertTrue(items[0].getText() instanceof TextLabel);
        // A positive width shows the TextLabel was sized to its text.
        assertTrue(items[1].getText().getWidth() > 0);
        assertSame(slow, items[0].getEffect());
        assertSame(fast, items[1].getEffect());
        assertArrayEquals(new Object[] {"one", "two"}, listener.texts.toArray());
        // The hook must receive the very array that resolve returns, not a copy.
        assertSame(items, resolver.resolved);
    }

    @Test
    public void noRootHandlerMakesResolveFail() {
        // A null from createHandler must surface as ResolveException from resolve, which matches
        // the null check in Resolver.setHandler.
        assertThrows(ResolveException.class, () -> new Resolver().resolve(new Descriptor[] {new Descriptor("one", null)}));
    }
}
