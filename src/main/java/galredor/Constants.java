package galredor;

public class Constants {

    public static final String MLID = "galredor"; // this app's id at the ad service
    public static final int CANVAS_WIDTH = 176;
    public static final int CANVAS_HEIGHT = 220;
}
