package app.core.net;

import app.core.event.TextListener;
import app.core.protocol.Descriptor;
import app.core.protocol.Endpoint;
import app.loader.QueueItem;
import app.ui.text.TextLabel;

/**
 * Turns descriptors into queue items through a root Handler.
 */
public abstract class Resolver {
    /**
     * Stays null until setHandler succeeds, so getEndpoint returns null before then.
     */
    private Handler handler;
    private TextListener textListener;

    /**
     * Set the root Handler.
     * 
     * @param handler The root Handler.
     * @throws ResolveException If the Handler is null.
     */
    protected void setHandler(Handler handler) throws ResolveException {
        // A null Handler throws and leaves any earlier Handler in place.
        if (handler == null) {
            throw new ResolveException("no root handler");
        }

        this.handler = handler;
    }

    /**
     * @return The root Handler.
     */
    protected Endpoint getEndpoint() {
        return handler;
    }

    /**
     * Set the listener that hears each text resolved.
     * 
     * @param listener The listener.
     */
    protected void setTextListener(TextListener listener) {
        this.textListener = listener;
    }

    /**
     * Resolve the descriptors provided.
     * 
     * @param descriptors The descriptors to resolve.
     * @return The resolved descriptors.
     * @throws ResolveException If resolving fails.
     */
    public QueueItem[] resolve(Descriptor[] descriptors) throws ResolveException {
        // Public entry point; subclasses change how descriptors are turned into items by
        // overriding resolveDescriptors.
        return resolveDescriptors(descriptors);
    }

    /**
     * Turn each descriptor, in order, into a QueueItem with its text and effect.
     * 
     * @param descriptors The descriptors to resolve.
     * @return The resolved descriptors, null for null.
     * @throws ResolveException If resolving fails.
     */
    protected QueueItem[] resolveDescriptors(Descriptor[] descriptors) throws ResolveException {
        // Null input gives null, not an empty array; an empty array gives an empty array.
        if (descriptors == null) {
            return null;
        }

        QueueItem[] items = new QueueItem[descriptors.length];
        for (int i = 0; i < descriptors.length; i++) {
            // A null element in the array throws NullPointerException here, before its text
            // reaches the listener.
            items[i] = new QueueItem(new TextLabel(descriptors[i].getText()), descriptors[i].getEffect());

            // The listener is told after the item is stored, once per descriptor and in array
            // order.
            if (textListener != null) {
                textListener.textResolved(descriptors[i].getText());
            }
        }

        return items;
    }
}
