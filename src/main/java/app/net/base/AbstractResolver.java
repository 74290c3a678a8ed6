package app.net.base;

import app.core.event.TextListener;
import app.loader.QueueItem;
import app.core.net.Handler;
import app.core.net.ResolveException;
import app.core.net.Resolver;
import app.core.protocol.Descriptor;
import app.core.protocol.Endpoint;
import app.registry.ServiceLocator;

import org.a.d.g;

/**
 * Base Resolver class for Resolvers to extend.
 */
public abstract class AbstractResolver extends Resolver {
    private ResolveException initError;
    private Object lock = new Object();
    private String name;
    private static g log;
    private static String[] strings;

    static {
        String[] encoded = {"", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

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
                    key = 2;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Constructor.
     * 
     * @param name The name of this resolver.
     */
    public AbstractResolver(String name) {
        this.name = name;
        
        if (log == null) log = ServiceLocator.getInstance().getProvider().getLogger(getClass().getName());

        try {
            setHandler(createHandler());
        }
        catch (ResolveException e) {
            log.c(strings[1], e);
            initError = e;
        }
        
        Endpoint endpoint = super.getEndpoint();
        if (endpoint instanceof TextListener) {
            setTextListener((TextListener) endpoint);
        }
    }
    
    /**
     * Get the name of this resolver.
     * 
     * @return The name of this resolver.
     */
    public String getResolverName() {
        return name;
    }
        
    /**
     * Resolve the descriptors provided.
     * 
     * @param descriptors The descriptors to resolve.
     * @return The resolved descriptors.
     * @throws ResolveException If the root Handler could not be created or resolving fails.
     */
    @Override
    protected QueueItem[] resolveDescriptors(Descriptor[] descriptors) throws ResolveException {
        if (initError != null) throw new ResolveException(strings[0], initError);

        QueueItem[] items = null;
        ResolveException failure = null;
        synchronized (lock) {
            try {
                items = super.resolveDescriptors(descriptors);
            }
            catch (ResolveException e) {
                failure = e;
            }
        }

        if (failure != null) {
            throw failure;
        }
        else if (items == null) {
            return null;
        }
        else {
            onDescriptorsResolved(items);
            return items;
        }
    }
    
    /**
     * Create the root Handler for this resolver. Called from the constructor.
     * 
     * @return The newly created root Handler.
     */
    protected abstract Handler createHandler();
    
    /**
     * Called when descriptors are resolved, before returning them to the caller. Optionally
     * override this method to have callback functionality.
     * 
     * @param items The items resolved.
     */
    protected void onDescriptorsResolved(QueueItem[] items) {
    }
}
