package app.loader;

import java.util.Vector;

/**
 * A first-in first-out queue of items waiting to be shown.
 */
public class Prefetcher {
    private String name;
    /**
     * Guarded by this object's monitor; every method that touches it is synchronized.
     */
    private Vector items = new Vector();

    /**
     * Constructor.
     * 
     * @param name The reference name of this queue.
     */
    public Prefetcher(String name) {
        this.name = name;
    }

    /**
     * Add an item at the end of the queue.
     * 
     * @param item The item to add.
     */
    public synchronized void add(Object item) {
        items.addElement(item);
    }

    /**
     * @return The number of items waiting.
     */
    public synchronized int count() {
        return items.size();
    }

    /**
     * Take the first item of the queue.
     * 
     * @return The first item.
     * @throws org.a.g.g If the queue is empty.
     */
    public synchronized Object next() throws org.a.g.g {
        // An empty queue throws instead of returning null, so null items can still be queued and
        // taken.
        if (items.isEmpty()) {
            throw new org.a.g.g(name);
        }

        // Removing index 0 shifts every later item down, so each take costs time in proportion to
        // queue length.
        Object item = items.firstElement();
        items.removeElementAt(0);
        return item;
    }
}
