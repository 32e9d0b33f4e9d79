/*
 * A screen whose content is a single MarkableList in exclusive, multiple or implicit choice mode,
 * with the mode checked before the list is built. Items can be given as labels and optional images
 * at construction, or appended later. Appending the first item decides the screen's commands: an
 * implicit list gets the shared Select command, and other modes take the list's own item commands.
 * Removing the Select command also forgets it, so a later first append does not add it back.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

public class ListScreen extends Screen {

    public static final Command SELECT_COMMAND = new Command("Select",
            Command.ITEM, 3);

    private Command selectCommand;

    protected int mode;

    protected MarkableList list;

    public ListScreen(String title, int mode) {
        this(title, mode, new String[0], null, null);
    }

    public ListScreen(String title, int mode, String[] labels,
            Image[] images, Theme theme) {
        this(title, mode, MarkableList.createItems(labels, images, mode,
                theme), theme);
    }

    public ListScreen(String title, int mode, ListItem[] items, Theme theme) {
        super(title, theme, false);

        if (!(mode == Choice.EXCLUSIVE || mode == Choice.MULTIPLE ||
                mode == Choice.IMPLICIT)) {
            throw new IllegalArgumentException();
        }
        this.mode = mode;

        // smartScroll is passed as true because MarkableList rejects implicit mode without it.
        list = new MarkableList(null, this.mode, items, theme, true);

        selectCommand = SELECT_COMMAND;

        list.scrollPending = true;
        list.screen = this;
        list.autoScroll = true;
        content = list;
    }

    public String getItemLabel(int index) {
        return getItem(index).getLabel();
    }

    public ListItem getItem(int i) {
        return (ListItem) list.itemAt(i);
    }

    public int append(String itemName, Image itemImage) {
        return append(itemName, itemImage, null);
    }

    public int append(String itemName, Image itemImage,
            Theme theme) {
        return append(new ListItem(itemName, itemImage, mode, theme));
    }

    public int append(ListItem item) {

        int index = list.append(item);
        // Commands are set up only when the list goes from empty to one item, so later appends
        // leave them alone.
        if (index == 0) {
            if (mode == Choice.IMPLICIT && selectCommand != null) {
                addCommand(selectCommand);
            } else {
                setItemCommands(list.commands, list);
            }
        }

        return index;
    }

    public int getSelectedIndex() {
        return list.getSelectedIndex();
    }

    public void removeCommand(Command cmd) {
        if (cmd == selectCommand) {
            selectCommand = null;
        }
        super.removeCommand(cmd);
    }

}
