// Stand-in for NetEase NRTC, which no registry serves: uploads the audio dumps of a session, zipped, when there are
// any, and deletes them.
package com.netease.nrtc.reporter.dump;

import android.content.Context;

import com.netease.nrtc.reporter.BaseReporter;
import com.netease.nrtc.utility.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioDumpReporter extends BaseReporter {
    private final File dir;
    private final long channel;
    private final File zipFile;

    private AudioDumpReporter(Context context, File dir, long channel) {
        super(context);
        this.dir = dir;
        this.channel = channel;
        this.zipFile = new File(dir.getPath() + ".zip");
    }

    public static void upload(Context context, String dumpDir, long channel) {
        File dir = dumpDir == null ? null : new File(dumpDir);
        String[] files = dir == null ? null : dir.list();
        if (files != null && files.length > 0) {
            new AudioDumpReporter(context, dir, channel).report();
        }
    }

    @Override
    public String eventName() {
        return "audio_dump";
    }

    @Override
    public void prepare() {
        List<String> paths = new ArrayList<>();
        for (File file : dir.listFiles()) {
            paths.add(file.getAbsolutePath());
        }
        try {
            ZipUtils.zip(paths, zipFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dispose() {
        deleteFile(dir.getAbsolutePath());
        zipFile.delete();
    }

    @Override
    public void addPrivateFiled(JSONObject json) throws JSONException {
        json.put(eventName(), new JSONObject().put("cid", channel));
    }

    @Override
    public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {
        writeFile(writer, out, "dump", zipFile.getName(), zipFile.exists() ? zipFile : null);
    }
}
