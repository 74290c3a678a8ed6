package app.ui.popup;

/**
 * Callers repaint only on true, so tick must return true whenever visible state changed.
 */
public interface Animatable {

	/**
	 * Advances the animation
	 * 
	 * @return true when the panel needs repainting
	 */
	public boolean tick();

}
