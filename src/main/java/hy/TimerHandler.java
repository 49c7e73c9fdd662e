/*
 * Keeps a set of pausable millisecond stopwatches in static arrays indexed by timer id. initTimers
 * must run first. Each timer's elapsed time is the current clock minus its offset. A non-zero
 * pause stamp freezes a timer at that moment, and resuming shifts the offset forward by the paused
 * span.
 */
package hy;

public final class TimerHandler {
    private static long[] timerOffsets;
    private static long[] timerPause;

    public static void initTimers(int timerCount) {
        timerOffsets = new long[timerCount];
        timerPause = new long[timerCount];
    }

    public static final long getTimer(final int timerId) {
        long time = 0;
        // A timer paused at 1500 after a reset at 1000 reports 500 for as long as it stays paused.
        if (timerPause[timerId] != 0) {
            time = timerPause[timerId] - timerOffsets[timerId];
        } else {
            time = getCurrentTime() - timerOffsets[timerId];
        }
        return time;
    }

    private static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static final void pauseTimer(final int timerId) {
        if (timerPause != null && timerPause[timerId] == 0)
            timerPause[timerId] = getCurrentTime();
    }

    public static int getTimesLength() {
        return timerOffsets == null ? 0 : timerOffsets.length;
    }

    /**
     * Increasing the offset lowers the reported elapsed time by reduceTime milliseconds.
     */
    public static final void reduceTimer(final int timerId, final long reduceTime) {
        timerOffsets[timerId] += reduceTime;
    }

    public static final void resumeTimer(final int timerId) {
        if (timerPause != null && timerPause[timerId] != 0) {
            // For a reset at 1000, a pause at 1500 and a resume at 2300, the offset becomes 1800.
            // At 2500 the timer then reads 700, so the paused 800 ms are excluded.
            final long delta = getCurrentTime() - timerPause[timerId];
            timerOffsets[timerId] += delta;
            timerPause[timerId] = 0;
        }
    }

    public static final void resetTimer(final int timerId) {
        timerOffsets[timerId] = getCurrentTime();
        timerPause[timerId] = 0;
    }

    /**
     * Shifts every timer forward by duration, leaving out a gap that began at start. For a timer
     * paused before the gap, the pause stamp moves by the same amount, so its frozen value stays
     * the same. For a timer paused after start, the pause stamp becomes start + duration, so it
     * freezes at its elapsed value as of start.
     */
    public static final void interrupt(final long start, final long duration) {
        if (timerOffsets != null) {
            for (int i = 0; i < timerOffsets.length; i++) {
                timerOffsets[i] += duration;
                if (timerPause[i] != 0) {
                    if (start < timerPause[i])
                        timerPause[i] = start + duration;
                    else
                        timerPause[i] += duration;

                }
            }
        }
    }

}
