/*
 * Volume dialog with one seek bar for the original sound, one for the mixed sound, and a save area
 * that only dismisses. setVolumes and setEnabledStates just store values, which onContentViewReady
 * applies, so they must be called before the content view is ready. The setProgress and setEnabled
 * methods act on the bars directly and need the views bound. Each progress change reports both
 * current volumes to the SoundChangeListener.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;

public class VoiceDialog extends BaseDialog<VoiceDialog> {
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.sb_origin_sound)
    SeekBar sbOriginSound;
    @BindView(R.id.sb_mix_sound)
    SeekBar sbMixSound;
    private SoundChangeListener listener;
    /**
     * Kept so that each bar's callback can send the other bar's last known value.
     */
    private int originVolume;
    private int mixVolume;
    /**
     * Default false, so both bars start disabled unless setEnabledStates passes true.
     */
    private boolean originEnabled;
    private boolean mixEnabled;

    public VoiceDialog(Context context) {
        super(context);
    }


    private void onSaveClick(View view) {
        this.dismiss();
    }

    @Override
    public View createView() {
        View view = View.inflate(mContext, R.layout.dialog_voice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismissed() {

    }

    public void setMixProgress(int progress) {
        sbMixSound.setProgress(progress);
    }

    public void setVolumes(int originVolume, int mixVolume) {
        this.originVolume = originVolume;
        this.mixVolume = mixVolume;
    }

    @Override
    public void onContentViewReady(View contentView) {
        super.onContentViewReady(contentView);
        setDimEnabled(false);
        sbOriginSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cached volume is updated only while a listener is set. Example: with origin
                // 30 and mix 50, moving origin to 40 calls onSoundChange(40, 50).
                if (listener != null) {
                    originVolume = progress;
                    listener.onSoundChange(progress, mixVolume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbMixSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    mixVolume = progress;
                    listener.onSoundChange(originVolume, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        flSave.setOnClickListener(view -> onSaveClick(view));
        // The listeners are attached first, so applying the stored volumes calls onProgressChanged
        // whenever a value differs from the bar's current progress. A listener that is already set
        // receives those initial values.
        sbOriginSound.setProgress(originVolume);
        sbMixSound.setProgress(mixVolume);
        sbMixSound.setEnabled(mixEnabled);
        sbOriginSound.setEnabled(originEnabled);
    }

    public void setSoundChangeListener(SoundChangeListener soundChangeListener) {
        this.listener = soundChangeListener;
    }

    /**
     * Acts on the bar immediately, unlike setEnabledStates, which only takes effect in
     * onContentViewReady.
     */
    public void setOriginEnabled(boolean enabled) {
        sbOriginSound.setEnabled(enabled);
    }

    /**
     * Only stores the flags. They are applied to the bars in onContentViewReady.
     */
    public void setEnabledStates(boolean originEnabled, boolean mixEnabled) {
        this.originEnabled = originEnabled;
        this.mixEnabled = mixEnabled;
    }

    public void setOriginProgress(int progress) {
        sbOriginSound.setProgress(progress);
    }

    public void setMixEnabled(boolean enabled) {
        sbMixSound.setEnabled(enabled);
    }

    public interface SoundChangeListener {
        void onSoundChange(int origin, int mix);
    }
}
