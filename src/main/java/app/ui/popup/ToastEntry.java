package app.ui.popup;

import java.awt.Component;
import java.awt.Point;

import app.animation.effect.ToastEffect;
import app.ui.text.Textual;

/**
 * A text shown in place on a ToastPanel for a fixed time
 */
public class ToastEntry {

	private Textual text;
	private long duration;
	private long started;
	private long now;

	public ToastEntry(ToastEffect effect, Textual text, long duration)
	{
		this.text = text;
		this.duration = duration;
	}

	/**
	 * Moves the text's component to the given position
	 */
	public void setPosition(Point p)
	{
		((Component) this.text).setLocation(p);
	}

	public void start(long now)
	{
		this.started = now;
		// now starts equal to started, so isFinished is true at once only for a duration of zero
		// or less.
		this.now = now;
	}

	public void update(long now)
	{
		this.now = now;
	}

	/**
	 * True once the duration has passed since start
	 */
	public boolean isFinished()
	{
		// Uses the time of the last update, not the clock, so it only advances when update is
		// called.
		return this.now - this.started >= this.duration;
	}

	public Textual getText()
	{
		return this.text;
	}

}
