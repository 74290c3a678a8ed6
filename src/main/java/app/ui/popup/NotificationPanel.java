/*
 * Runs a scrolling notification strip. Items queued through enqueue go into a Prefetcher. Each
 * call to tick advances the active slides, drops finished ones, and pulls the next item once the
 * newest slide has cleared the margin from its entry edge. pullEntry turns a QueueItem into a
 * SlideEntry through buildSlide, adds its text as a child component and appends it to active, so
 * the last element of active is always the newest slide. When nothing is active and the source is
 * empty, updateIdle shows a centered idle component until items arrive. tick only reports whether
 * a repaint is needed, so the caller must act on the returned flag.
 */
package app.ui.popup;

import app.ui.text.Textual;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import org.a.d.g;

import app.animation.effect.SlideEffect;
import app.loader.Prefetcher;
import app.loader.QueueItem;
import app.registry.ServiceLocator;
import app.ui.text.TextLabel;

public class NotificationPanel extends Container implements Animatable {

	private g log;
	private static String[] strings;
	/**
	 * Built from strings[1], which the static block fills before any instance exists;
	 * setIdleComponent falls back to it whenever null is passed.
	 */
	private final Component placeholder = new TextLabel(strings[1]);
	
	private int capacity;
	private Image background;
	private Component idleComponent;
	private int margin;
	/**
	 * Holds SlideEntry objects in the order they were started; tick reads lastElement as the
	 * newest slide for the spacing check.
	 */
	private Vector active;
	private String message;
	private Prefetcher source;
	/**
	 * Tracks whether idleComponent is currently a child, so updateIdle adds or removes it only
	 * once per change of state.
	 */
	private boolean idleShown;
	private boolean paused = false;
	
	
	static {
		// Each of the two strings is XORed character by character with a key that repeats every
		// five positions, then interned; strings[0] is passed to the log call when an effect has
		// the wrong type, and strings[1] is the placeholder label text.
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
					key = 97;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 48;
					break;
				default:
					key = 120;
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
					key = 97;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 84;
					break;
				case 3:
					key = 48;
					break;
				default:
					key = 120;
					break;
			}
			second[j] = (char) (second[j] ^ key);
		}
		strings[1] = new String(second).intern();
	}
	
	public NotificationPanel(String message, Prefetcher source)
	{
		this(message, source, null);
	}

	/**
	 * Creates a new NotificationPanel
	 * 
	 * @param message Arbitrary reference string for the internal Prefetcher
	 */
	public NotificationPanel(String message, Prefetcher source, Image background)
	{
		super();
		this.log=ServiceLocator.getInstance().getProvider().getLogger(this.getClass().getName());
		this.capacity = 1;
		this.active = new Vector();
		this.setBackground(background);
		// setMessage must run before setSource, because a null source makes setSource build a new
		// Prefetcher from this.message.
		this.setMessage(message);
		this.setSource(source);
		this.setIdleComponent(this.placeholder);
		this.setMargin(50);
		this.idleShown = false;
	}

	/**
	 * Sets the Component that will be displayed when buffer is empty
	 * 
	 * Passing in null will cause this NotificationPanel to revert to its default
	 * placeholder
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
			// A null argument gets a fresh Prefetcher built from the current message, so source is
			// never null once the constructor finishes.
			this.source = new Prefetcher(this.message);
		}
	}

	public void enqueue(QueueItem item)
	{
		// delegate
		this.source.add(item);
	}

	/**
	 * Sets the background of this NotificationPanel
	 */
	public void setBackground(Image img)
	{
		this.background = img;
	}

	/**
	 * Sets minimum buffer spacing in pixels between notifications
	 * 
	 * @param margin
	 *            Spacing in pixels; negative values become 0
	 */
	public void setMargin(int margin)
	{
		// For example, setMargin(-5) stores 0, while the constructor's setMargin(50) stores 50.
		if (margin < 0)
		{
			this.margin = 0;
		}
		else
		{
			this.margin = margin;
		}
	}

	/**
	 * Returns the x location
	 */
	public int getX()
	{
		// Reads getBounds, so the positions in buildSlide and hasRoom use the panel's current
		// size.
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
	 * Returns null when the item, its text or a SlideEffect is missing; an effect of another type
	 * is logged and treated as missing. A direction outside 0 to 3 also leaves the result null.
	 */
	private SlideEntry buildSlide(QueueItem item)
	{
		SlideEntry ret = null;

		if (item != null)
		{
			Textual text = item.getText();
			SlideEffect effect = null;

			try
			{
				effect = (SlideEffect) item.getEffect();
			}
			catch (ClassCastException cce)
			{
				log.d(strings[0], cce);
				effect = null;
			}

			if (text != null && effect != null)
			{
				int y = 0;

				// vertical position used by horizontal slides
				switch (text.getVerticalAlignment())
				{
					// With panel height 100 and text height 20, case 1 gives y 0, case 2 gives 80,
					// and any other value centers the text at 40.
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

				switch (effect.getDirection())
				{
					case 2:
					{
						// For a 200x100 panel, 40x20 text and speed 3, direction 2 passes 0, -3,
						// 80, 100, 0, 120, starting at the bottom edge with a negated speed;
						// direction 3 mirrors this, passing +3 and a start y of -20.
						ret = new SlideEntry(effect, text, 0, -effect.getSpeed(), (this.getWidth() - text.getWidth()) / 2,
								this.getHeight(), 0, this.getHeight() + text.getHeight());
						break;
					}
					case 3:
					{
						ret = new SlideEntry(effect, text, 0, effect.getSpeed(), (this.getWidth() - text.getWidth()) / 2,
								-text.getHeight(), 0, this.getHeight() + text.getHeight());
						break;
					}
					case 0:
					{
						// With the same numbers, direction 0 passes -3 and starts at x 200, and
						// direction 1 passes +3 and starts at x -40; both pass 240 and take y from
						// the alignment switch.
						ret = new SlideEntry(effect, text, -effect.getSpeed(), 0, this.getWidth(), y, this.getWidth()
								+ text.getWidth(), 0);
						break;
					}
					case 1:
					{
						ret = new SlideEntry(effect, text, effect.getSpeed(), 0, -text.getWidth(), y, this.getWidth()
								+ text.getWidth(), 0);
						break;
					}
				}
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
	 * While the idle component is showing, only updateIdle runs and false is returned. The idle
	 * component is therefore removed on one tick and the first slide starts on the next.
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
			// are we paused?
			if (!this.paused)
			{
				// tick active items
				for (int j = 0; j < this.active.size(); )
				{
					// The index j advances only when the entry is kept, because removeElementAt
					// shifts every later entry down one index.
					SlideEntry entry = (SlideEntry)this.active.elementAt(j);
					entry.update(System.currentTimeMillis());
	
					// is it moved yet?
					if (entry.hasMoved())
					{
						repaint = true;
					}
	
					// is it ran its course?
					if (entry.isFinished())
					{
						// remove it
						this.active.removeElementAt(j);
						// The text component is also removed from the container, so a finished
						// slide stops painting.
						this.remove((Component) entry.getText());
	
						repaint = true;
						continue;
					}
	
					j++;
				}
	
				// are there any active?
				if (this.active.size() > 0)
				{
					// do we have room for another?
					SlideEntry tail = (SlideEntry) this.active.lastElement();
	
					// Only the newest slide is checked against the margin, and at most one new
					// slide starts per tick.
					if (this.source.count() > 0)
					{
						if (this.hasRoom(tail, this.margin))
						{
							this.pullEntry();
	
							repaint = true;
						}
					}
				}
				// nothing
				else
				{
					// anything left?
					if (this.source.count() > 0)
					{
						// With nothing active, the next item starts at once without any spacing
						// check.
						this.pullEntry();
	
						repaint = true;
					}
					else
					{
						// show idle component
						this.updateIdle();
					}
				}
			}
		}

		return repaint;
	}

	public void paint(Graphics g)
	{
		// have a background?
		if (this.background != null)
		{
			// The background is scaled to the full panel size before the children paint over it.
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
	 * Requires a parent, because both branches repaint this panel's area on the parent. The idle
	 * component is centered from its own current bounds; for example, a 60x20 component in a
	 * 200x100 panel lands at 70,40.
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
	 * Keeps taking items until one builds into a slide or the source is empty, so unusable items
	 * are discarded; org.a.g.g exceptions from next are swallowed. The new text is added as a
	 * child and given its start time before it joins active.
	 */
	private synchronized void pullEntry()
	{
		SlideEntry entry = null;
		boolean needsCheck = true;

		while (needsCheck)
		{
			try
			{
				entry = this.buildSlide((QueueItem) this.source.next());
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

	/**
	 * For direction 2 with height 100, margin 50 and text height 20, there is room once the tail's
	 * y is at most 30. Direction 3 needs y of at least margin, direction 0 needs the right edge
	 * within width minus margin, and direction 1 needs x of at least margin. An unknown direction
	 * or a null effect yields false.
	 */
	private boolean hasRoom(SlideEntry entry, int margin)
	{
		boolean hasRoom = false;

		if (entry != null && entry.getEffect() != null)
		{
			SlideEffect effect = entry.getEffect();

			switch (effect.getDirection())
			{
				case 2:
				{
					int limit = this.getHeight() - margin;

					hasRoom = entry.getY() + entry.getText().getHeight() <= limit;
					break;
				}
				case 3:
				{
					hasRoom = entry.getY() >= margin;
					break;
				}
				case 0:
				{
					int limit = this.getWidth() - margin;

					hasRoom = entry.getX() + entry.getText().getWidth() <= limit;
					break;
				}
				case 1:
				{
					hasRoom = entry.getX() >= margin;
					break;
				}
			}
		}

		return hasRoom;
	}

}
