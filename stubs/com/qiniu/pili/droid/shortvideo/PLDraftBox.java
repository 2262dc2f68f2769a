// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the draft box,
// one serialized PLDraft per tag under the app's files dir.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PLDraftBox {
    private static PLDraftBox instance;

    private final File dir;

    private PLDraftBox(Context context) {
        dir = new File(context.getFilesDir(), "pl_draft_box");
    }

    public static synchronized PLDraftBox getInstance(Context context) {
        if (instance == null) {
            instance = new PLDraftBox(context);
        }
        return instance;
    }

    private File fileOf(String tag) {
        return new File(dir, tag.replaceAll("[^\\w.-]", "_"));
    }

    synchronized boolean save(PLDraft draft) {
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(draft.tag)))) {
            out.writeObject(draft);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized PLDraft getDraftByTag(String tag) {
        if (tag == null || !fileOf(tag).isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileOf(tag)))) {
            PLDraft draft = (PLDraft) in.readObject();
            return tag.equals(draft.tag) ? draft : null;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }
}
