/*
 * Binds VoiceDialog's save frame and two seek bars by id, each required to exist with the right
 * type. unbind clears them, and a second unbind throws IllegalStateException.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class VoiceDialog_ViewBinding implements Unbinder {
  private VoiceDialog target;

  public VoiceDialog_ViewBinding(VoiceDialog target, View source) {
    this.target = target;

    target.flSave = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'flSave'", FrameLayout.class);
    target.sbOriginSound = Utils.findRequiredViewAsType(source, R.id.sb_origin_sound, "field 'sbOriginSound'", SeekBar.class);
    target.sbMixSound = Utils.findRequiredViewAsType(source, R.id.sb_mix_sound, "field 'sbMixSound'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VoiceDialog target = this.target;
    // Once target has been nulled, a repeat unbind fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSave = null;
    target.sbOriginSound = null;
    target.sbMixSound = null;
  }
}
