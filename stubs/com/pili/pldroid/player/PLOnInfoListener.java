// Stand-in for PLDroidPlayer (com.pili.pldroid.player), which no registry serves: player events (3 = the first frame is shown).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
