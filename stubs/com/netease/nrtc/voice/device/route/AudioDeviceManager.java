// Stand-in for NetEase NRTC, which no registry serves: the audio route (0 speaker, 2 earpiece) through AudioManager;
// -1 selects the default route.
package com.netease.nrtc.voice.device.route;

import android.content.Context;
import android.media.AudioManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AudioDeviceManager {
    public interface Listener {
        void onAudioDeviceChanged(int device, Set<Integer> devices, boolean hasBluetooth);
    }

    private final AudioManager audioManager;
    private int defaultDevice;
    private int currentDevice = -1;
    private boolean proximityEnabled;
    private Listener listener;

    private AudioDeviceManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager(context);
    }

    public void setDefaultDevice(int device) {
        defaultDevice = device;
    }

    public void setProximityEnabled(boolean enabled) {
        proximityEnabled = enabled;
    }

    public void start(int device, boolean proximity, Listener listener) {
        defaultDevice = device;
        proximityEnabled = proximity;
        this.listener = listener;
        selectDevice(-1);
    }

    public void stop() {
        listener = null;
    }

    public int getCurrentDevice() {
        return currentDevice;
    }

    public void selectDevice(int device) {
        currentDevice = device < 0 ? defaultDevice : device;
        audioManager.setSpeakerphoneOn(currentDevice == 0);
        Listener current = listener;
        if (current != null) {
            current.onAudioDeviceChanged(currentDevice, new HashSet<>(Arrays.asList(0, 2)), false);
        }
    }
}
