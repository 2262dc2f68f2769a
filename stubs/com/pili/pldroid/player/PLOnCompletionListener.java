// Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: the player reached the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
