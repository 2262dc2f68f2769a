// Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: the player is ready to play.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
