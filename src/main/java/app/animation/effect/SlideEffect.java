package app.animation.effect;

/**
 * Slides an item across its panel.
 */
public class SlideEffect {
    /**
     * Stored as given; nothing here limits direction to the four named values 0 to 3.
     */
    private int direction;
    private int speed;

    /**
     * Constructor.
     * 
     * @param direction 0 left, 1 right, 2 up, 3 down.
     * @param speed The speed, in pixels a second.
     */
    public SlideEffect(int direction, int speed) {
        this.direction = direction;
        this.speed = speed;
    }

    public int getDirection() {
        return direction;
    }

    public int getSpeed() {
        return speed;
    }
}
