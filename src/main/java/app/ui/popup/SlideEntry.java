package app.ui.popup;

import java.awt.Component;

import app.animation.effect.SlideEffect;
import app.ui.text.Textual;

/**
 * A text sliding across a NotificationPanel at a fixed speed
 */
public class SlideEntry {

	private SlideEffect effect;
	private Textual text;
	/**
	 * Signed pixels a second; the sign picks the direction along each axis.
	 */
	private int dx;
	private int dy;
	private int startX;
	private int startY;
	private int distanceX;
	private int distanceY;
	private int x;
	private int y;
	/**
	 * Set by start; update measures from it, so start must come first.
	 */
	private long started;
	private boolean moved;

	/**
	 * @param dx horizontal speed in pixels a second
	 * @param dy vertical speed in pixels a second
	 * @param x start position
	 * @param y start position
	 * @param distanceX horizontal distance to go before finishing
	 * @param distanceY vertical distance to go before finishing
	 */
	public SlideEntry(SlideEffect effect, Textual text, int dx, int dy, int x, int y, int distanceX, int distanceY)
	{
		this.effect = effect;
		this.text = text;
		this.dx = dx;
		this.dy = dy;
		this.startX = x;
		this.startY = y;
		this.distanceX = distanceX;
		this.distanceY = distanceY;
		this.x = x;
		this.y = y;
	}

	/**
	 * The text must also be a Component, or this cast throws ClassCastException.
	 */
	public void start(long now)
	{
		this.started = now;
		((Component) this.text).setLocation(this.x, this.y);
	}

	/**
	 * Sets the position from the time since start
	 */
	public void update(long now)
	{
		long elapsed = now - this.started;
		// Position comes from total elapsed time, not summed steps, so rounding never builds up.
		// Example: dx 120, 1500 ms gives 120*1500/1000 = 180 px. The product is long, so it does
		// not overflow int.
		int newX = this.startX + (int) (this.dx * elapsed / 1000);
		int newY = this.startY + (int) (this.dy * elapsed / 1000);

		// Compared before x and y are overwritten, so hasMoved reflects only this update.
		this.moved = (newX != this.x || newY != this.y);
		this.x = newX;
		this.y = newY;
		((Component) this.text).setLocation(this.x, this.y);
	}

	/**
	 * True when the last update changed the position
	 */
	public boolean hasMoved()
	{
		return this.moved;
	}

	/**
	 * True once it has gone at least the distance in both directions
	 */
	public boolean isFinished()
	{
		// Both distances must be met; a zero distance counts as met at once, while zero speed with
		// a nonzero distance is never met.
		return Math.abs(this.x - this.startX) >= this.distanceX && Math.abs(this.y - this.startY) >= this.distanceY;
	}

	public Textual getText()
	{
		return this.text;
	}

	public SlideEffect getEffect()
	{
		return this.effect;
	}

	public int getX()
	{
		return this.x;
	}

	public int getY()
	{
		return this.y;
	}

}
