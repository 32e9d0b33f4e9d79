/*
 * Starts the game: on first start it builds the board canvas with Restart, Boards and Exit
 * commands and an implicit list of board names, then shows the canvas. commandAction dispatches
 * these commands and the lists' select and back commands, and makes the canvas current again after
 * a board choice, a cancel or an OK. gameOver appends the finished game to the record store and
 * lists every stored record. The Theme statics set here are what the screens display through.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class TouchSenku extends MIDlet implements CommandListener {
    static final String[] BOARD_NAMES = {"English", "French"};
    /**
     * Matched by index with BOARD_NAMES and the order of the boards list; this layout has 36 pegs,
     * the English 32 plus (1,1), (5,1), (1,5) and (5,5).
     */
    static final String[] BOARD_LAYOUTS = {Board.ENGLISH,
            "  ooo  " +
            " ooooo " +
            "ooooooo" +
            "ooo.ooo" +
            "ooooooo" +
            " ooooo " +
            "  ooo  "};

    private final Command restartCommand = new Command("Restart", Command.SCREEN, 1);
    private final Command boardsCommand = new Command("Boards", Command.SCREEN, 2);
    private final Command exitCommand = new Command("Exit", Command.EXIT, 3);
    private BoardCanvas canvas;
    private ListScreen boards;
    /**
     * Written into each record; it changes only when a board is chosen in the boards list.
     */
    private String boardName = BOARD_NAMES[0];

    protected void startApp() {
        // Builds everything once, so a startApp after a pause only shows the canvas again; the
        // Theme statics come first because the screens display through them.
        if (canvas == null) {
            Theme.midlet = this;
            Theme.midletDisplay = Display.getDisplay(this);
            canvas = new BoardCanvas(this);
            canvas.addCommand(restartCommand);
            canvas.addCommand(boardsCommand);
            canvas.addCommand(exitCommand);
            canvas.setCommandListener(this);
            boards = newList("Boards", Theme.cancelCommand);
            for (int i = 0; i < BOARD_NAMES.length; i++) {
                boards.append(BOARD_NAMES[i], null, Theme.menuStyle);
            }
        }
        Theme.midletDisplay.setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable d) {
        if (c == restartCommand) {
            canvas.restart();
        } else if (c == boardsCommand) {
            boards.show();
        } else if (c == exitCommand) {
            notifyDestroyed();
        } else if (c == ListScreen.SELECT_COMMAND && d == boards.view) {
            boardName = BOARD_NAMES[boards.getSelectedIndex()];
            canvas.loadGame(BOARD_LAYOUTS[boards.getSelectedIndex()]);
            Theme.midletDisplay.setCurrent(canvas);
        } else if (c == Theme.cancelCommand || c == Theme.okCommand) {
            Theme.midletDisplay.setCurrent(canvas);
        }
    }

    /**
     * Stores the game's record, then shows every stored record.
     */
    void gameOver(int remaining, int moves) {
        RecordEntry entry = new RecordEntry();
        entry.setCount(remaining);
        // The move count travels in the index field and comes back out through getIndex below.
        entry.setIndex(moves);
        entry.setText(boardName);
        entry.setTimestamp(System.currentTimeMillis());
        ListScreen records = newList("Records", Theme.okCommand);
        try {
            RecordStore store = RecordStore.openRecordStore("records", true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Serializer.writeObject(entry, new DataOutputStream(bytes));
            store.addRecord(bytes.toByteArray(), 0, bytes.size());
            // Record ids start at 1 and getNextRecordID is one past the newest, so the record just
            // added is listed last; any exception ends the listing, and its message becomes the
            // last entry.
            for (int id = 1; id < store.getNextRecordID(); id++) {
                RecordEntry record = (RecordEntry) Serializer.readObject(
                        new DataInputStream(new ByteArrayInputStream(store.getRecord(id))));
                records.append(record.getText() + ": " + record.getCount() + " pegs, "
                        + record.getIndex() + " moves", null, Theme.menuStyle);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            records.append(e.toString(), null, Theme.menuStyle);
        }
        records.show();
    }

    private ListScreen newList(String title, Command back) {
        // An empty implicit list whose only added command is the given back command, reporting to
        // this midlet.
        ListScreen list = new ListScreen(title, Choice.IMPLICIT, new String[0], null, Theme.menuStyle);
        list.addCommand(back);
        list.setCommandListener(this);
        return list;
    }
}
