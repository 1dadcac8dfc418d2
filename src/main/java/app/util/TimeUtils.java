package app.util;

public abstract class TimeUtils
{
    // -1 is passed through unchanged
    public static int toSeconds(int millis)
    {
        // Integer division truncates: 1999 ms gives 1 second, 999 gives 0.
        return (millis == -1) ? -1 : millis / 1000;
    }
}
