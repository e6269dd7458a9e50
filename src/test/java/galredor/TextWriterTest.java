/*
 * Draws "AB" on a black image with each anchor pair and compares the bounds of the lit pixels with
 * where the anchors should put the text.
 */
package galredor;

import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** TextWriter draws 6 x 8 cells of /res/Text.png, here one flat white, placed by its anchors. */
public class TextWriterTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    /** The box {left, top, right, bottom} that "AB" covers when drawn at (50, 20) with these anchors. */
    static int[] box(int xAnchor, int yAnchor) {
        Image screen = Image.createImage(100, 40);
        Graphics g = screen.getGraphics();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 100, 40);
        new TextWriter().paint(g, "AB", 50, 20, xAnchor, yAnchor);
        int[] rgb = new int[100 * 40];
        screen.getRGB(rgb, 0, 100, 0, 0, 100, 40);
        // The box starts inverted, at the far edges, so the first lit pixel sets all four sides;
        // right and bottom are exclusive, hence the + 1.
        int[] box = {100, 40, -1, -1};
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xffffff) != 0) {
                box[0] = Math.min(box[0], i % 100);
                box[1] = Math.min(box[1], i / 100);
                box[2] = Math.max(box[2], i % 100 + 1);
                box[3] = Math.max(box[3], i / 100 + 1);
            }
        }
        return box;
    }

    @Test
    public void paintPlacesTextByItsAnchors() {
        // Two 6 x 8 cells make a 12 x 8 block; from (50, 20), RIGHT moves it 12 left, HCENTER
        // moves it 6 left, BOTTOM moves it 8 up and VCENTER moves it 4 up.
        assertArrayEquals(new int[]{50, 20, 62, 28}, box(TextWriter.LEFT, TextWriter.TOP));
        assertArrayEquals(new int[]{38, 20, 50, 28}, box(TextWriter.RIGHT, TextWriter.TOP));
        assertArrayEquals(new int[]{44, 20, 56, 28}, box(TextWriter.HCENTER, TextWriter.TOP));
        assertArrayEquals(new int[]{50, 12, 62, 20}, box(TextWriter.LEFT, TextWriter.BOTTOM));
        assertArrayEquals(new int[]{50, 16, 62, 24}, box(TextWriter.LEFT, TextWriter.VCENTER));
    }
}
