/*
 * Shows queued toasts one at a time. enqueue hands items to a Prefetcher, and each tick updates
 * the active ToastEntry and removes it once finished. Only then is the next item pulled, so active
 * never holds more than one entry. buildToast turns a QueueItem with a ToastEffect into an entry
 * that lasts the effect's duration, centered horizontally and placed vertically by the text's
 * alignment. When nothing is active and the source is empty, updateIdle shows a centered idle
 * component. tick repaints the parent region itself whenever something changed.
 */
package app.ui.popup;

import app.ui.text.Textual;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

import org.a.d.g;

import app.animation.effect.ToastEffect;
import app.loader.Prefetcher;
import app.loader.QueueItem;
import app.registry.ServiceLocator;
import app.ui.text.TextLabel;

public class ToastPanel extends Container implements Animatable {

	private g log;
	private static String[] strings;
	/**
	 * Built from strings[1], which the static block fills before any instance exists;
	 * setIdleComponent falls back to it when null is passed.
	 */
	private final Component placeholder = new TextLabel(strings[1]);
	
	
	private Image background;
	private Component idleComponent;
	/**
	 * Holds at most one ToastEntry, because pullEntry runs only when this is empty.
	 */
	private Vector active;
	private String message;
	private Prefetcher source;
	private boolean idleShown;
	private boolean paused = false;
	
	static {
		// Uses the same per-character XOR and interning as the sliding panel, but with a different
		// five-value key cycle; strings[0] is used in the log call and strings[1] is the
		// placeholder text.
		String cypher = "";
		strings = new String[2];
		
		char[] first = cypher.toCharArray();
		int firstLength = first.length;
		int i = 0;
		for(; firstLength > i; i++){
			int key;
			switch (i % 5)
			{
				case 0:
					key = 10;
					break;
				case 1:
					key = 124;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 113;
					break;
				default:
					key = 109;
					break;
			}
			first[i] = (char) (first[i] ^ key);
		}
		strings[0] = new String(first).intern();
		                         
		cypher = "";
		
		char[] second = cypher.toCharArray();
		int secondLength = second.length;
		int j = 0;
		for(; secondLength > j; j++){
			int key;
			switch (j % 5)
			{
				case 0:
					key = 10;
					break;
				case 1:
					key = 124;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 113;
					break;
				default:
					key = 109;
					break;
			}
			second[j] = (char) (second[j] ^ key);
		}
		strings[1] = new String(second).intern();
	}

	public ToastPanel(String message, Prefetcher source)
	{
		this(message, source, null);
	}

	/**
	 * Creates a new ToastPanel
	 * 
	 * @param message Arbitrary reference string for the internal Prefetcher
	 */
	public ToastPanel(String message, Prefetcher source, Image background)
	{
		super();
		this.log=ServiceLocator.getInstance().getProvider().getLogger(this.getClass().getName());
		this.active = new Vector();
		this.setBackground(background);
		// Must precede setSource, because a null source makes setSource build a Prefetcher from
		// this.message.
		this.setMessage(message);
		this.setSource(source);
		this.setIdleComponent(this.placeholder);
		this.idleShown = false;
	}

	/**
	 * Sets the Component that will be displayed when buffer is empty
	 * 
	 * Set to null to use the default placeholder
	 */
	public void setIdleComponent(Component com)
	{
		if (com != null)
		{
			this.idleComponent = com;
		}
		else
		{
			this.idleComponent = this.placeholder;
		}
	}

	/**
	 * Set the arbitrary reference string for the internal Prefetcher
	 */
	public void setMessage(String m)
	{
		this.message = m;
	}

	/**
	 * Set the internal Prefetcher
	 */
	public void setSource(Prefetcher p)
	{
		if (p != null)
		{
			this.source = p;
		}
		else
		{
			// After this, source is never null.
			this.source = new Prefetcher(this.message);
		}
	}

	public void enqueue(QueueItem item)
	{
		// delegate
		this.source.add(item);
	}

	/**
	 * Sets the background of this ToastPanel
	 */
	public void setBackground(Image img)
	{
		this.background = img;
	}

	/**
	 * Returns the x location
	 */
	public int getX()
	{
		return this.getBounds().x;
	}

	/**
	 * Returns the y location
	 */
	public int getY()
	{
		return this.getBounds().y;
	}

	/**
	 * Returns the height
	 */
	public int getHeight()
	{
		return this.getBounds().height;
	}

	/**
	 * Returns the width
	 */
	public int getWidth()
	{
		return this.getBounds().width;
	}

	/**
	 * Returns null when the item, its text or a ToastEffect is missing; a cast failure is logged
	 * with strings[0]. A 40x20 text with default alignment in a 200x100 panel is positioned at
	 * 80,40.
	 */
	private ToastEntry buildToast(QueueItem item)
	{
		ToastEntry ret = null;

		if (item != null)
		{
			Textual text = item.getText();
			ToastEffect effect = null;

			try
			{
				effect = (ToastEffect) item.getEffect();
			}
			catch (ClassCastException cce)
			{
				log.d(strings[0], cce);
				effect = null;
			}

			if (text != null && effect != null)
			{
				ret = new ToastEntry(effect, text, effect.getDuration());
				int y = 0;

				// With panel height 100 and text height 20, case 1 gives y 0, case 2 gives 80, and
				// any other value gives 40.
				switch (text.getVerticalAlignment())
				{
					case 1:
					{
						y = 0;
						break;
					}
					case 2:
					{
						y = this.getHeight() - text.getHeight();
						break;
					}
					default:
					{
						y = (this.getHeight() - text.getHeight()) / 2;
						break;
					}
				}

				ret.setPosition(new Point((this.getWidth() - text.getWidth()) / 2, y));
			}
			else
			{
				ret = null;
			}
		}
		else
		{
			ret = null;
		}

		return ret;
	}

	/**
	 * While the idle component is showing, only updateIdle runs; the first toast starts on the
	 * tick after the idle component is removed.
	 */
	public boolean tick()
	{
		boolean repaint = false;
		if (this.idleShown)
		{
			// update the idle component
			this.updateIdle();
		}
		else
		{
			if (!this.paused)
			{
				// tick active items
				for (int j = 0; j < this.active.size(); )
				{
					ToastEntry entry = (ToastEntry)this.active.elementAt(j);
					entry.update(System.currentTimeMillis());
	
					// is it run its course?
					if (entry.isFinished())
					{
						// remove it
						this.remove((Component) entry.getText());
						// The index j is not advanced here, because removal shifts later entries
						// down one index.
						this.active.removeElementAt(j);
						repaint = true;
						continue;
					}
	
					j++;
				}
	
				// are there any more toasts?
				if (this.active.size() == 0)
				{
					// anything left?
					if (this.source.count() > 0)
					{
						this.pullEntry();
	
						repaint = true;
					}
					else
					{
						// show idle component
						this.updateIdle();
						// A repaint is requested here as well, although updateIdle already
						// repaints when it adds the idle component.
						repaint = true;
					}
				}
			}
		}

		if (repaint)
		{
			// Requires a parent; it repaints this panel's region on the parent.
			this.getParent().repaint(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		}

		return repaint;
	}

	public void paint(Graphics g)
	{
		// have a background?
		if (this.background != null)
		{
			g.drawImage(this.background, 0, 0, this.getWidth(), this.getHeight(), null);
		}

		// paint us
		super.paint(g);
	}

	public void update(Graphics g)
	{
		// Calls paint directly and skips AWT's default clearing of the area before painting.
		this.paint(g);
	}

	/**
	 * Requires a parent for its repaints. It centers the idle component from that component's own
	 * bounds; a 60x20 component in a 200x100 panel lands at 70,40.
	 */
	public void updateIdle()
	{
		if (this.source.count() > 0)
		{
			if (this.idleShown && this.idleComponent != null)
			{
				this.remove(this.idleComponent);

				this.getParent().repaint(this.getX(), this.getY(), this.getWidth(), this.getHeight());

				this.idleShown = false;
			}
		}
		else
		{
			if (!this.idleShown && this.idleComponent != null)
			{
				this.idleComponent.setBounds((this.getWidth() - this.idleComponent.getBounds().width) / 2,
						(this.getHeight() - this.idleComponent.getBounds().height) / 2,
						this.idleComponent.getBounds().width, this.idleComponent.getBounds().height);

				this.add(this.idleComponent);

				this.getParent().repaint(this.getX(), this.getY(), this.getWidth(), this.getHeight());

				this.idleShown = true;
			}
		}
	}

	/**
	 * Keeps drawing items until one builds or the source is empty, discarding unusable ones and
	 * swallowing org.a.g.g exceptions from next. The text is added as a child and the start time
	 * is stamped before the entry joins active.
	 */
	private synchronized void pullEntry()
	{
		ToastEntry entry = null;
		boolean needsCheck = true;

		while (needsCheck)
		{
			try
			{
				entry = this.buildToast((QueueItem) this.source.next());
			}
			catch (org.a.g.g pfe)
			{
				// squash
			}
			needsCheck = (entry == null && this.source.count() > 0);
		}

		// valid entry?
		if (entry != null)
		{
			this.add((Component) entry.getText());

			entry.start(System.currentTimeMillis());

			this.active.addElement(entry);
		}
	}

}
