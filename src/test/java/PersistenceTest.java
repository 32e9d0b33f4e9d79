/*
 * Round-trips program objects through Serializer by writing them to a byte array and reading them
 * back. Each test then checks that the copy reports the same field values or paints the same
 * pixels as the original. Each test runs after Phone.start has booted the emulated program.
 * Painting is compared by sampling three pixels of a 20 by 20 image. Malformed byte streams must
 * make reading fail with IOException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class PersistenceTest {

    @Before
    public void setUp() throws Exception {
        // Only the first call boots the phone, and later calls return the program that is already
        // running, so every test shares one instance.
        Phone.start();
    }

    private static Object copy(Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Serializer.writeObject(value, new DataOutputStream(bytes));
        return read(bytes.toByteArray());
    }

    private static Object read(byte[] bytes) throws IOException {
        return Serializer.readObject(new DataInputStream(new ByteArrayInputStream(bytes)));
    }

    private static int[] paint(Background background) {
        Image image = Image.createImage(20, 20);
        background.paint(0, 0, 20, 20, image.getGraphics());
        // Samples a corner, the pixel one step in and the centre; Phone.pixel drops alpha, so only
        // RGB values are compared.
        return new int[] {Phone.pixel(image, 0, 0), Phone.pixel(image, 1, 1), Phone.pixel(image, 10, 10)};
    }

    @Test
    public void recordEntryKeepsItsFields() throws Exception {
        RecordEntry entry = new RecordEntry();
        entry.setCount(4);
        entry.setIndex(28);
        entry.setText("French");
        // The timestamp is larger than the int range, so this checks that all 64 bits survive.
        entry.setTimestamp(1234567890123L);
        RecordEntry back = (RecordEntry) copy(entry);
        assertEquals(4, back.getCount());
        assertEquals(28, back.getIndex());
        assertEquals("French", back.getText());
        assertEquals(1234567890123L, back.getTimestamp());
    }

    @Test
    public void themeReadBackAnswersAndPaintsAsTheOriginal() throws Exception {
        Theme theme = Theme.menuStyle;
        Theme back = (Theme) copy(theme);
        assertEquals(theme.getColor(), back.getColor());
        assertEquals(theme.getIntAttribute(16), back.getIntAttribute(16));
        // Only whether the string attribute is null is compared, not its text.
        assertEquals(theme.attributeString(16) == null, back.attributeString(16) == null);
        assertEquals(((Theme) theme.getAttribute(1)).getColor(), ((Theme) back.getAttribute(1)).getColor());
        assertEquals(theme.paddingLeft, back.paddingLeft);
        Font font = back.font;
        assertEquals(theme.font.getStyle(), font.getStyle());
        assertEquals(theme.font.getSize(), font.getSize());
        assertTrue(java.util.Arrays.equals(paint(theme.background), paint(back.background)));
        Theme focused = (Theme) copy(Theme.focusedStyle);
        assertTrue(java.util.Arrays.equals(paint(Theme.focusedStyle.background), paint(focused.background)));
    }

    @Test
    public void paintedFramedBoxReadBackPaintsTheSameColours() throws Exception {
        FramedBox box = new FramedBox(new ColorValue(0x112233, false), new ColorValue(0x445566, false), 2);
        int[] before = paint(box);
        // With a frame width of 2, both (0,0) and (1,1) fall inside the frame and show the second
        // colour, while (10,10) shows the first.
        assertEquals(0x445566, before[0]);
        assertEquals(0x445566, before[1]);
        assertEquals(0x112233, before[2]);
        assertTrue(java.util.Arrays.equals(before, paint((FramedBox) copy(box))));
        Background gradient = (Background) copy(Theme.defaultBackground);
        assertTrue(java.util.Arrays.equals(paint(Theme.defaultBackground), paint(gradient)));
    }

    @Test
    public void unknownTagsAndClassesFail() throws Exception {
        byte[][] streams = {
            {99},
            {7, 0, 7, 'N', 'o', 'C', 'l', 'a', 's', 's'},
            {7, 0, 16, 'j', 'a', 'v', 'a', '.', 'l', 'a', 'n', 'g', '.', 'O', 'b', 'j', 'e', 'c', 't'},
        };
        for (int i = 0; i < streams.length; i++) {
            try {
                read(streams[i]);
                // AssertionError is not an IOException, so it escapes the catch and fails the
                // test, naming the stream index; any other exception type also fails the test.
                throw new AssertionError("stream " + i);
            } catch (IOException expected) {
            }
        }
    }
}
