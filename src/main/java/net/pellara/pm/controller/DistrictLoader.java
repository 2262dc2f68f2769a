/*
 * Copies the bundled district.json asset into preferences under PROVINCE_INFO the first time it is
 * needed. loadProvinceInfo checks the stored value, and only when it is empty does it start a
 * worker thread. That thread reads the asset and passes the text to Platform.get().execute, which
 * stores it through saveDistrictJson and saveProvinceInfo.
 */
package net.pellara.pm.controller;

import android.content.Context;
import android.content.res.AssetManager;

import com.zhy.http.okhttp.utils.Platform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.utils.StringUtils;

public class DistrictLoader {

    public static String readAssetText(Context context, String fileName) {
        AssetManager manager;
        StringBuilder sb = new StringBuilder();
        try {
            manager = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(fileName)));
            String line = "";

            // Lines are appended without separators, so the result is the file with its line
            // breaks removed; after an IOException the text read so far is returned, which may be
            // empty.
            while ((line=reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void loadProvinceInfo(Context context) {
        String info_json = SpHelper.getString("PROVINCE_INFO", "");
        if (StringUtils.isEmptyOrNull(info_json)) {
            // Reading the asset runs off the calling thread; once PROVINCE_INFO holds text, later
            // calls skip this block.
            new Thread(() -> {
                loadDistrictInAsync(context);
            }).start();
        }
    }

    public static void saveProvinceInfo(String provinceStr) {
        SpHelper.put("PROVINCE_INFO", provinceStr);
    }

    private static void loadDistrictInAsync(Context context) {
        String content = readAssetText(context, "district.json");
        Platform.get().execute(() -> {
            saveDistrictJson(content);
        });
    }


    private static void saveDistrictJson(String provinceStr) {
        saveProvinceInfo(provinceStr);
    }
}
