/*
 * Lazily created singleton key-value store with one file per key, under data_cache in the app's
 * cache directory. Strings are stored as UTF-8 bytes and other values as Java-serialized bytes,
 * both through the synchronized write and read pair. A null value deletes the key's file. I/O and
 * serialization errors are printed and swallowed, so writes fail quietly and reads yield null or
 * the default.
 */
package net.pellara.pm.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import net.pellara.pm.PApplication;

/**
 * 键值缓存：每个 key 一个文件（应用缓存目录下），字符串按 UTF-8 存，对象序列化存
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            // PApplication.getInstance must already be available on the first call.
            instance = new CacheManager(new File(PApplication.getInstance().getCacheDir(), "data_cache"));
        }
        return instance;
    }

    public void putString(String key, String value) {
        // A null value removes the entry instead of storing an empty string.
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        byte[] data = read(key);
        // A missing or unreadable file gives defaultValue; a stored empty string comes back as ""
        // and not as the default.
        return data == null ? defaultValue : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, Object value) {
        if (value == null) {
            write(key, null);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The value must be Serializable. If it is not, writeObject throws before write is
            // reached, so any older entry for the key stays in place.
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The caller must cast the result. Reading a key stored with putString fails here,
            // because its bytes are not a serialization stream, and null is returned.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        // The file name is key.hashCode() in decimal, for example a hash of -5 gives file "-5".
        // Keys with equal hashes share one file and overwrite each other, and a null key throws
        // NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data) {
        File file = file(key);
        if (data == null) {
            // Deleting a file that does not exist just returns false.
            file.delete();
            return;
        }
        // The directory is created lazily on the first non-null write; mkdirs is harmless when it
        // already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized with write on the same instance, so within this process a read never overlaps a
     * write.
     */
    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1 at end of file.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
