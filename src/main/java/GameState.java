/**
 * The clock of one game: the seconds since it started, frozen when it stops.
 */
class GameState {
    private long start;
    private long end;
    private boolean stopped;

    void reset() {
        start = System.currentTimeMillis();
        stopped = false;
    }

    void stop() {
        end = System.currentTimeMillis();
        stopped = true;
    }

    long getSeconds() {
        return ((stopped ? end : System.currentTimeMillis()) - start) / 1000;
    }
}
