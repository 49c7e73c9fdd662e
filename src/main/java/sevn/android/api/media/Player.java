package sevn.android.api.media;

/**
 * A J2ME-style sound player: CatDisp keeps its music in one and starts and closes it.
 */
public interface Player
{
    void start() throws Exception;

    void close();
}
