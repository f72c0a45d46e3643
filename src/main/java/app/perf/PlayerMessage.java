package app.perf;

/**
 * A text message from the cloud side for the player screen.
 */
public class PlayerMessage {
    public final int code;
    public final String text;

    public PlayerMessage(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
