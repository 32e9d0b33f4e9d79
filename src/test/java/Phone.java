import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

/**
 * Starts TouchSenku once in MicroEmulator's Headless phone, in this class
 * loader, so that tests reach the program's own objects.
 */
class Phone {
    private static TouchSenku midlet;

    /**
     * Synchronized and guarded so the emulator starts once; Theme.midlet is read only after the
     * board canvas is showing.
     */
    static synchronized TouchSenku start() throws Exception {
        if (midlet == null) {
            org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "TouchSenku"});
            current(BoardCanvas.class);
            midlet = (TouchSenku) Theme.midlet;
        }
        return midlet;
    }

    /** Waits for the display to show an object of the type, then returns what it shows. */
    static Object current(Class type) throws InterruptedException {
        // Polls every 50 ms for at most 100 tries, about 5 seconds, then returns whatever is shown
        // even if it is another type.
        for (int i = 0; i < 100 && (Theme.midletDisplay == null
                || !type.isInstance(Theme.midletDisplay.getCurrent())); i++) {
            Thread.sleep(50);
        }
        return Theme.midletDisplay.getCurrent();
    }

    static Object field(Object owner, String name) throws Exception {
        // Finds only fields declared on the owner's own class, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Paints the screen as its View does and returns the picture. */
    static Image paint(Screen screen) {
        Image image = Image.createImage(screen.view.getWidth(), screen.view.getHeight());
        screen.view.paint(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare with 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }
}
