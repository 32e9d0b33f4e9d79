/*
 * Drives the whole game through the Phone test helper. setUp starts the midlet, takes the canvas
 * and its board from private fields and loads the English layout, so each test begins on a full
 * cross with no moves. Helpers turn a cell into the pixel at its centre, send key releases by game
 * action and fire the midlet's own command objects. Board state is read through getCell: 0 hole, 1
 * peg, 2 lifted, 3 off the board, 10 plus the cell for a legal target.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;

public class GameTest {
    private TouchSenku midlet;
    private BoardCanvas canvas;
    private Board board;

    @Before
    public void setUp() throws Exception {
        midlet = Phone.start();
        canvas = (BoardCanvas) Phone.field(midlet, "canvas");
        board = (Board) Phone.field(canvas, "board");
        Theme.midletDisplay.setCurrent(canvas);
        canvas.loadGame(Board.ENGLISH);
    }

    /**
     * Example: with cellWidth 40, column 3 maps to x 140, the middle of that cell.
     */
    private void press(int col, int row) {
        canvas.pointerPressed(col * canvas.cellWidth + canvas.cellWidth / 2, row * canvas.cellHeight + canvas.cellHeight / 2);
    }

    private void release(int col, int row) {
        canvas.pointerReleased(col * canvas.cellWidth + canvas.cellWidth / 2, row * canvas.cellHeight + canvas.cellHeight / 2);
    }

    /**
     * Only keyReleased is sent, so the tests expect the canvas to act on the release.
     */
    private void key(int gameAction) {
        canvas.keyReleased(canvas.getKeyCode(gameAction));
    }

    private void cursorTo(int col, int row) throws Exception {
        while (((Integer) Phone.field(canvas, "cursorCol")).intValue() != col) {
            key(Canvas.RIGHT);
        }
        while (((Integer) Phone.field(canvas, "cursorRow")).intValue() != row) {
            key(Canvas.DOWN);
        }
    }

    /**
     * The private field yields the same Command instance that commandAction compares with ==.
     */
    private void command(String name) throws Exception {
        midlet.commandAction((Command) Phone.field(midlet, name), canvas);
    }

    @Test
    public void startShowsTheEnglishCrossWithTheCentreEmpty() throws Exception {
        assertSame(canvas, Phone.current(BoardCanvas.class));
        assertEquals(32, board.getRemaining());
        assertEquals(0, board.getCell(3, 3));
        assertEquals(1, board.getCell(3, 0));
        assertEquals(3, board.getCell(0, 0));
    }

    @Test
    public void pointerDragJumpsAndAFailedDropPutsThePegBack() {
        press(3, 1);
        assertEquals(2, board.getCell(3, 1));
        // 10 is 10 plus 0: the centre hole is empty and is a legal target for the lifted peg.
        assertEquals(10, board.getCell(3, 3));
        release(3, 3);
        assertEquals(1, board.getCell(3, 3));
        assertEquals(0, board.getCell(3, 2));
        assertEquals(0, board.getCell(3, 1));
        assertEquals(1, board.getMoveCount());

        // (1,4) holds a peg, so this drop is refused; the next release lies off the board. In both
        // cases the peg goes back and the count stays 1. (3,0) then cannot be lifted, since (3,1)
        // is empty, so it reads 1 and not 2.
        press(1, 2);
        release(1, 4);
        press(1, 2);
        canvas.pointerReleased(-40, 500);
        assertEquals(1, board.getCell(1, 2));
        assertEquals(1, board.getMoveCount());
        press(3, 0);
        assertEquals(1, board.getCell(3, 0));
    }

    @Test
    public void fireLiftsAPegAndFireOnARedHoleJumps() throws Exception {
        cursorTo(5, 3);
        key(Canvas.FIRE);
        assertEquals(2, board.getCell(5, 3));
        // Two LEFT presses move the cursor from (5,3) to (3,3), the empty centre.
        key(Canvas.LEFT);
        key(Canvas.LEFT);
        key(Canvas.FIRE);
        assertEquals(1, board.getCell(3, 3));
        assertEquals(0, board.getCell(4, 3));
        assertEquals(1, board.getMoveCount());
    }

    @Test
    public void restartPutsThePegsBackAndTheClockToZero() throws Exception {
        press(3, 1);
        release(3, 3);
        // Sleeps past one second, so a clock that had not been reset would read at least 1.
        Thread.sleep(1100);
        command("restartCommand");
        assertEquals(32, board.getRemaining());
        assertEquals(0, board.getMoveCount());
        assertEquals(0, ((GameState) Phone.field(canvas, "game")).getSeconds());
    }

    @Test
    public void gameOverStopsTheClockAndListsTheRecord() throws Exception {
        // 49 cells: pegs at (0,0) and (1,0), a hole at (2,0), the rest no hole. One jump leaves a
        // single peg with no move left, which ends the game while the board name is still English.
        canvas.loadGame("oo." + "                                              ");
        press(0, 0);
        release(2, 0);
        View view = (View) Phone.current(View.class);
        ListScreen records = (ListScreen) Phone.field(view, "handler");
        assertEquals("English: 1 pegs, 1 moves", records.getItemLabel(records.list.entries.size() - 1));
        GameState game = (GameState) Phone.field(canvas, "game");
        long seconds = game.getSeconds();
        // The clock must read the same after a further 1.1 seconds, because stop froze it.
        Thread.sleep(1100);
        assertEquals(seconds, game.getSeconds());

        records.handleCommand(Theme.okCommand);
        assertSame(canvas, Phone.current(BoardCanvas.class));
    }

    @Test
    public void boardsListLoadsTheChosenBoardAndCancelKeepsTheGame() throws Exception {
        press(3, 1);
        release(3, 3);
        command("boardsCommand");
        ListScreen boards = (ListScreen) Phone.field(Phone.current(View.class), "handler");
        new CommandForwarder(boards).commandAction(Theme.cancelCommand, boards.view);
        assertSame(canvas, Phone.current(BoardCanvas.class));
        assertEquals(1, board.getMoveCount());

        command("boardsCommand");
        Phone.current(View.class);
        // Painting lays the items out; number key 2 then chooses the second entry, French, as
        // ListTest also checks.
        Phone.paint(boards);
        boards.view.keyPressed(Canvas.KEY_NUM2);
        assertSame(canvas, Phone.current(BoardCanvas.class));
        assertEquals(36, board.getRemaining());
        assertEquals(0, board.getMoveCount());
        assertEquals(1, board.getCell(1, 1));
        assertEquals("French", Phone.field(midlet, "boardName"));
        canvas.restart();
        assertEquals(36, board.getRemaining());
    }

    @Test
    public void boardRulesRefuseIllegalMovesAndCellsOffTheBoard() {
        board.reset();
        // Nothing is lifted, so this drop does nothing; after it, a one-cell drop, a four-cell
        // drop and coordinates off the board are all refused.
        board.drop(3, 3);
        assertEquals(0, board.getCell(3, 3));
        board.pick(3, 1);
        board.drop(3, 2);
        assertEquals(1, board.getCell(3, 1));
        assertEquals(1, board.getCell(3, 2));
        assertEquals(0, board.getMoveCount());
        board.pick(5, 3);
        board.drop(1, 3);
        assertEquals(1, board.getCell(5, 3));
        assertEquals(3, board.getCell(-1, 3));
        assertEquals(3, board.getCell(7, 3));
        assertFalse(board.canPick(-2, 3));
        board.pick(9, -9);
        board.drop(-9, 9);
        assertEquals(32, board.getRemaining());
        assertFalse(board.isFinished());
        assertTrue(board.canPick(3, 1));
    }
}
