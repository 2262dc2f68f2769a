/*
 * Finds eight views by id under `source` and stores them in fields of the given activity, then
 * `unbind` sets those same fields back to null. The constructor must run before the activity uses
 * the fields. `unbind` works only once per binding object, because it clears its own reference to
 * the activity first and a second call throws.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;

import net.pellara.pm.R;
import net.pellara.pm.widget.BufferLineView;

public class FeedVideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until `unbind` runs and is null afterwards; that null is how a repeated
     * unbind is detected.
     */
    private FeedVideoPlayActivity target;

    public FeedVideoPlayActivity_ViewBinding(FeedVideoPlayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from `source`, and the quoted text names the
        // field in that error. `ivMore` and `ivMusic` use the untyped lookup, so no class check is
        // made for them.
        target.ivMore = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivPlay'", ImageView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'ivThumb'", ImageView.class);
        target.layer = Utils.findRequiredViewAsType(source, R.id.layer, "field 'layer'", TextView.class);
        target.ivMusic = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic'");
        target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
        // The AsType lookups also check the class. For example, `video_view` must be a PLVideoView
        // or binding fails.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PLVideoView.class);
        target.bufferLineView = Utils.findRequiredViewAsType(source, R.id.buffer_line_view, "field 'bufferLineView'", BufferLineView.class);
    }

    @Override
    public void unbind() {
        // Copies `target` to a local and nulls the field before clearing the views, so a second
        // call hits the null check.
        FeedVideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMore = null;
        target.ivPlay = null;
        target.ivThumb = null;
        target.layer = null;
        target.ivMusic = null;
        target.tvMusicName = null;
        target.mVideoView = null;
        target.bufferLineView = null;
    }
}
