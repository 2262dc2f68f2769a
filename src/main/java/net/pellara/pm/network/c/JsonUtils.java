/*
 * Parsing helpers built on Gson and org.json. They serialize objects, parse string lists, typed
 * lists and single objects, and extract @-mention users. Errors are caught and printed instead of
 * thrown. parseStringList and parseObject then return null, while parseList and parseAtUsers
 * return whatever was collected before the failure. parseAtFriends builds on parseList and keeps
 * only entries that have a non-empty att.
 */
package net.pellara.pm.network.c;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.PAtFriendsTitleEntity;
import net.pellara.pm.widget.rich.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    protected static final String TAG = "b";

    public static String toJson2(Object obj) {
        // A new Gson with default settings is created on each call, so null fields are left out of
        // the output.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }


    /**
     * List<String> JSON，解析失败返回 null
     */
    public static List<String> parseStringList(String json) {
        List<String> resultList = null;
        try {
            Gson gson = new Gson();
            Type t = new TypeToken<List<String>>() {
            }.getType();
            // Gson returns null for null or empty input, and syntax errors are caught, so callers
            // must handle a null result.
            resultList = gson.fromJson(json, t);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * List<Object> JSON
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> resultList = new ArrayList<>();
        List<JsonObject> list = null;
        // The array is parsed into JsonObjects first and each one is converted afterwards. An
        // element that is not an object makes the first parse fail, which yields an empty list.
        Type t = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        try {
            Gson gson = new Gson();
            list = gson.fromJson(json, t);
            // Null or empty input gives an empty list, not null.
            if (list == null) {
                return resultList;
            }
            Gson gs = new Gson();
            // If one element fails to convert, the catch returns the elements converted before it;
            // a failure on the third element returns the first two.
            for (JsonObject js : list) {
                T _instance = gs.fromJson(js, clazz);
                resultList.add(_instance);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return resultList;
        }
        return resultList;
    }

    /**
     * Object JSON，解析失败返回 null
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 返回@用户名
     *
     */
    public static List<UserModel> parseAtUsers(String json) {
        List<UserModel> list = new ArrayList<>();
        try {
            // Expects a top-level array of objects. A JSONException partway through keeps the
            // users already added.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // Entries with a missing or null att are skipped, and a missing userID becomes an
                // empty string.
                if (!obj.isNull("att")) {
                    // Removes every "@" and then trims, so "@Tom " becomes "Tom".
                    String name = obj.getString("att").replace("@", "").trim();
                    String userId = "";
                    if (!obj.isNull("userID")) {
                        userId = obj.getString("userID");
                    }
                    list.add(new UserModel(name, userId));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 从json中解析出at朋友的列表
     */
    public static List<UserModel> parseAtFriends(String json) {
        List<UserModel> list = new ArrayList();
        List<PAtFriendsTitleEntity> templist = parseList(json, PAtFriendsTitleEntity.class);
        if (templist == null || templist.isEmpty()) {
            return list;
        }
        UserModel userModel = null;
        for (PAtFriendsTitleEntity tempUser : templist) {
            // Unlike parseAtUsers, att is stored as given, without removing "@", and userID is
            // copied even when it is null.
            if (!TextUtils.isEmpty(tempUser.att)) {
                userModel = new UserModel();
                userModel.setUser_name(tempUser.att);
                userModel.setUser_id(tempUser.userID);
                list.add(userModel);
            }
        }
        return list;
    }
}
