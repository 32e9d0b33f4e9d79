/*
 * Tests ListScreen in its three modes, with the test itself as the CommandListener. show() builds
 * and paints a list so its entries have positions, and fire, down and tap feed key and pointer
 * events through the view. heard records each command the list passes on, so one test compares the
 * full sequence while another checks that none arrive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ListTest implements CommandListener {
    private final Vector heard = new Vector();
    private ListScreen screen;

    public void commandAction(Command command, Displayable displayable) {
        // Pairs the label with the selected index at the moment of the command, such as "Select
        // 2".
        heard.addElement(command.getLabel() + " " + screen.getSelectedIndex());
    }

    @Before
    public void setUp() throws Exception {
        Phone.start();
    }

    private ListScreen show(int mode, int count) {
        screen = new ListScreen("Test", mode, new String[0], null, Theme.menuStyle);
        for (int i = 0; i < count; i++) {
            screen.append("Item " + i, null, Theme.menuStyle);
        }
        screen.setCommandListener(this);
        screen.show();
        // Painting places the items, so tap can read posY and height afterwards.
        Phone.paint(screen);
        return screen;
    }

    private void fire() {
        int key = screen.view.getKeyCode(Canvas.FIRE);
        // Press then release, because Screen selects on the release of FIRE.
        screen.view.keyPressed(key);
        screen.view.keyReleased(key);
    }

    private void down() {
        screen.view.keyPressed(screen.view.getKeyCode(Canvas.DOWN));
    }

    private void tap(int index) {
        Item item = screen.list.itemAt(index);
        // The middle of the item in view coordinates; example: top 20, offset 0, posY 30 and
        // height 24 give y 62.
        int y = screen.list.top + screen.list.scrollOffset + item.posY + item.height / 2;
        screen.view.pointerPressed(10, y);
        screen.view.pointerReleased(10, y);
    }

    private boolean selected(int index) {
        return screen.getItem(index).selected;
    }

    @Test
    public void implicitListHandsSelectToTheProgram() {
        show(Choice.IMPLICIT, 4);
        // Trace: down focuses entry 1 and fire reports Select 1; the tap reports Select 2; key 4
        // picks the fourth entry, Select 3; cancel is forwarded while index 3 is still chosen.
        down();
        fire();
        tap(2);
        screen.view.keyPressed(Canvas.KEY_NUM4);
        new CommandForwarder(screen).commandAction(Theme.cancelCommand, screen.view);
        assertEquals("[Select 1, Select 2, Select 3, Cancel 3]", heard.toString());
        // Key 9 has no entry in a four-entry list, so nothing more is heard.
        screen.view.keyPressed(Canvas.KEY_NUM9);
        assertEquals(4, heard.size());
    }

    @Test
    public void exclusiveListKeepsOneItemSelected() {
        ListItem first = new ListItem("First", null, Choice.EXCLUSIVE, Theme.menuStyle);
        first.setSelected(true);
        assertEquals(0, new ListScreen("Test", Choice.EXCLUSIVE, new ListItem[] {first}, null).getSelectedIndex());
        assertTrue(first.selected);
        show(Choice.EXCLUSIVE, 3);
        // A fresh exclusive list selects nothing until fire picks the focused first entry; each
        // later choice clears the one before it.
        assertEquals(-1, screen.getSelectedIndex());
        fire();
        assertTrue(selected(0));
        tap(2);
        assertFalse(selected(0));
        assertTrue(selected(2));
        screen.view.keyPressed(Canvas.KEY_NUM2);
        assertTrue(selected(1));
        assertFalse(selected(2));
        assertEquals(1, screen.getSelectedIndex());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void multipleListMarksByCommandFireAndTap() {
        show(Choice.MULTIPLE, 3);
        // The mark command is offered while the focused entry is unmarked and gives way to the
        // unmark command once it is marked.
        assertTrue(screen.list.itemCommands.contains(MarkableList.markCommand));
        new CommandForwarder(screen).commandAction(MarkableList.markCommand, screen.view);
        assertTrue(selected(0));
        assertTrue(screen.list.itemCommands.contains(MarkableList.unmarkCommand));
        down();
        fire();
        tap(2);
        assertTrue(selected(0) && selected(1) && selected(2));
        assertTrue(screen.list.itemCommands.contains(MarkableList.unmarkCommand));
        // A second tap on a marked entry unmarks it; a multiple list still reports -1 as its
        // selected index.
        tap(1);
        assertFalse(selected(1));
        assertEquals(-1, screen.getSelectedIndex());
    }

    @Test
    public void focusedItemPaintsInTheFocusedStyleAndMarksShow() {
        show(Choice.MULTIPLE, 2);
        // y 0 lies in the title row above the list, so this press hits no entry; fire then marks
        // the focused first entry.
        screen.view.pointerPressed(10, 0);
        fire();
        Image image = Phone.paint(screen);
        Item first = screen.list.itemAt(0);
        Item second = screen.list.itemAt(1);
        int top = screen.list.top;
        assertEquals(0xEEF1E5, Phone.pixel(image, screen.view.getWidth() - 4, top + first.posY + 4));
        assertEquals(0x848F60, Phone.pixel(image, screen.view.getWidth() - 4, top + second.posY + 4));
        // the filled box of the marked item against the empty one of the other
        int markX = Theme.menuStyle.marginLeft + Theme.menuStyle.paddingLeft + 4;
        // The box starts 2 below the content top, so 6 down lies inside it, as 4 across does from
        // the content's left edge.
        int markY = Theme.menuStyle.paddingTop + 6;
        assertEquals(0x1E5556, Phone.pixel(image, markX, top + first.posY + markY));
        assertEquals(0x848F60, Phone.pixel(image, markX, top + second.posY + markY));
        // The background paint differs between the top and the bottom of the view.
        assertNotEquals(Phone.pixel(image, 2, 2), Phone.pixel(image, 2, screen.view.getHeight() - 2));
    }

    @Test
    public void downScrollsALongListToKeepTheFocusOnScreen() {
        show(Choice.IMPLICIT, 30);
        for (int i = 0; i < 29; i++) {
            down();
        }
        Phone.paint(screen);
        Item last = screen.list.itemAt(29);
        assertEquals(29, screen.getSelectedIndex());
        // scrollTo with margin 0 sets the offset to height - posY - itemHeight, which puts the
        // last entry's bottom exactly on the list's bottom edge.
        assertTrue(screen.list.scrollOffset < 0);
        assertEquals(screen.list.height, last.posY + last.height + screen.list.scrollOffset);
        tap(28);
        // Moving the focus with keys fires nothing, so the tap on the scrolled entry is the only
        // event.
        assertEquals("[Select 28]", heard.toString());
    }

    @Test
    public void imageItemPaintsItsImageBesideOrAboveTheText() {
        Image picture = Image.createImage(12, 30);
        Graphics g = picture.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 12, 30);
        show(Choice.IMPLICIT, 0);
        screen.append("Left", picture);
        ListItem above = new ListItem("Above", picture, Choice.IMPLICIT, Theme.menuStyle);
        above.alignment = 16;
        screen.append(above);
        Image image = Phone.paint(screen);
        ListItem left = screen.getItem(0);
        // The 30-high image sets the line height, and the text is pushed down inside it.
        assertEquals(30, left.contentHeight);
        assertTrue(left.textOffsetY > 0);
        assertTrue(above.contentHeight > 30 + above.verticalGap);
        int top = screen.list.top;
        int x = left.style.marginLeft + left.style.paddingLeft;
        int y = left.style.marginTop + left.style.paddingTop;
        assertEquals(0xFF0000, Phone.pixel(image, x + 6, top + left.posY + y + 15));
        assertEquals(0xFF0000, Phone.pixel(image, x + above.imageX + 6, top + above.posY + y + 15));
    }

    @Test
    public void badModesAndImagesAreRefused() {
        // 0 and 4 lie outside the lcdui modes EXCLUSIVE 1, MULTIPLE 2 and IMPLICIT 3.
        int[] modes = {0, 4};
        for (int i = 0; i < modes.length; i++) {
            try {
                new ListScreen("Bad", modes[i]);
                throw new AssertionError("mode " + modes[i]);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            new MarkableList(null, Choice.IMPLICIT, null, null, false);
            throw new AssertionError("implicit without smart scroll");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new ListScreen("Bad", Choice.IMPLICIT, new String[] {"a", "b"}, new Image[1], null);
            throw new AssertionError("images");
        } catch (IllegalArgumentException expected) {
        }
    }
}
