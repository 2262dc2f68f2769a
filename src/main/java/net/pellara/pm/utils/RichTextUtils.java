/*
 * Static helpers for a messaging and video app. They map a mood index to a word, measure the
 * great-circle distance between two coordinates, and turn an @-mention edit box into a JSON list
 * of text and mention pieces. They also convert a video into a video message, load the current
 * user's cached chat messages as a Flowable, and open the app's notification settings. The methods
 * share no mutable state except the public moodWords array; the message cache is reached through
 * CacheManager and UserManager.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PAtFriendsTitleEntity;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.widget.rich.RichEditText;
import net.pellara.pm.widget.rich.UserModel;

public class RichTextUtils {
    /**
     * Position matters: getMoodWord looks words up by index, so reordering or inserting entries
     * changes which word each stored index yields.
     */
    public static String[] moodWords = new String[]{"正常", "自然", "干净", "温暖", "开心", "冷清", "靛", "优雅", "港风", "流行", "美好", "旅行", "靓丽", "高冷", "怀旧", "黑白", "魅惑"};

    /**
     * Any index outside 0..length-1, including negatives, gives an empty string rather than
     * throwing.
     */
    public static String getMoodWord(int n) {
        if (n < 0 || n >= moodWords.length) {
            return "";
        }
        return moodWords[n];
    }

    /**
     * Picks the first non-empty of commentNick and nickname, else formats the id into a fallback
     * label; a null author yields an empty string.
     */
    private static String getAuthorDisplayName(VideoEntity.AuthorInfo authorInfo) {
        if (authorInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(authorInfo.commentNick)) {
            return authorInfo.commentNick;
        }
        if (!TextUtils.isEmpty(authorInfo.nickname)) {
            return authorInfo.nickname;
        }
        return String.format("用户名%s", authorInfo.id);
    }

    private static double toRadians(double value) {
        return Math.PI * value / 180.0;
    }

    /**
     * Haversine formula on a sphere of radius 6378137 metres; note the parameters come longitude
     * first, then latitude. Example: (0,0) to (1,0) gives a central angle of about 0.0174533 rad,
     * about 111319.49 m.
     */
    public static double calculateDistance(double startLongitude, double startLatitude, double endLongitude,
                                           double endLatitude) {
        double lat1 = toRadians(startLatitude);
        double lat2 = toRadians(endLatitude);
        double deltaLat = lat1 - lat2;
        double deltaLng = toRadians(startLongitude) - toRadians(endLongitude);

        double distance = 2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(deltaLat / 2.0), 2.0)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(deltaLng / 2.0), 2.0)));

        // Math.round returns a long and 10000 is an int, so the division is integer: the 111319.49
        // example comes back as 111319.0.
        return Math.round(6378137.0 * distance * 10000.0) / 10000;
    }

    /**
     * Returns an empty string for a null view or empty text; with no mentions the whole text
     * becomes one normal entry.
     */
    public static String toAtFriendsJson(RichEditText richEditText) {
        if (richEditText == null) {
            return "";
        }
        String content = richEditText.getRealText();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        List<PAtFriendsTitleEntity> list = new ArrayList<>();
        List<UserModel> nameList = richEditText.getNameList();
        if (nameList != null && !nameList.isEmpty()) {
            // Walks the mentions in list order, consuming the text from the front, so the list
            // must follow the order in which names appear. Example: "a @B c @D e" with names B, D
            // yields normal "a @", att B, normal " c @", att D, normal " e".
            for (int i = 0; i < nameList.size(); i++) {
                LogUtils.logDebug("ttsy", "content:" + content);
                LogUtils.logDebug("ttsy", "content length:" + content.length());
                // Pattern.quote makes the name match literally, and limit 2 splits only at the
                // first occurrence. If the name is absent, the result is the single untouched
                // string.
                String[] strSpit = content.split(java.util.regex.Pattern.quote(nameList.get(i).getUser_name()), 2);
                LogUtils.logDebug("ttsy", "userName count:" + nameList.get(i).getUser_name().length());
                LogUtils.logDebug("ttsy", "userName:" + nameList.get(i).getUser_name());

                PAtFriendsTitleEntity item0 = new PAtFriendsTitleEntity();
                // Text made only of whitespace before a mention is dropped rather than stored as
                // an empty normal piece.
                if (!TextUtils.isEmpty(strSpit[0].trim())) {
                    item0.normal = strSpit[0];
                    list.add(item0);
                }

                PAtFriendsTitleEntity itemAt = new PAtFriendsTitleEntity();
                itemAt.att = nameList.get(i).getUser_name();
                itemAt.userID = nameList.get(i).getUser_id();
                list.add(itemAt);

                content = strSpit[strSpit.length - 1];
                // A remainder that still contains "@" is not added here; it is split again for the
                // next name. Only the tail after the final mention becomes a normal piece.
                if (!TextUtils.isEmpty(strSpit[strSpit.length - 1].trim()) && !content.contains("@")) {

                    PAtFriendsTitleEntity item1 = new PAtFriendsTitleEntity();
                    item1.normal = strSpit[strSpit.length - 1];
                    list.add(item1);
                }

                LogUtils.logDebug("ttsy", "spit :" + Arrays.toString(strSpit) + "  spit:" + strSpit.length);

            }
            LogUtils.logDebug("ttsy", "list :" + list);
            LogUtils.logDebug("ttsy", "size :" + list.size());
        } else {
            PAtFriendsTitleEntity item = new PAtFriendsTitleEntity();
            item.normal = content;
            list.add(item);
        }


        return JsonUtils.toJson2(list);


    }

    /**
     * 把视频实体对象转成视频消息的实体对象
     */
    public static PVideoEntity convertVideoEntity(VideoEntity videoEntity) {
        PVideoEntity item = new PVideoEntity();
        item.content = videoEntity.id;
        item.img_url = videoEntity.imgUrl;
        item.nickname = getAuthorDisplayName(videoEntity.authorInfo);
        item.messageType = "video";
        return item;
    }

    /**
     * The Boolean is only a trigger: the cache is read when a subscriber subscribes, on its
     * scheduler. Because RxJava 2's map does not accept null, a failed read reaches subscribers as
     * an error.
     */
    public static io.reactivex.Flowable<List<PmImMessageEntity>> observeCachedMessages() throws Exception {
        return io.reactivex.Flowable.just(Boolean.valueOf(true))
                .map(RichTextUtils::fetchCachedMessages);
    }

    private static List<PmImMessageEntity> fetchCachedMessages(Boolean aBoolean)
            throws Exception {
        return readCachedMessages();
    }

    /**
     * True only when startTime is in the past and either the current year is later, or the
     * day-of-year gap exceeds one. Example: two days ago gives true, yesterday gives false, and 31
     * Dec read on 1 Jan gives true.
     */
    public static boolean isExpired(long startTime) {
        if (System.currentTimeMillis() > startTime) {
            Calendar calendar = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar2.setTime(new Date(startTime));
            if (calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) > 0) {
                return true;
            }
            if (calendar.get(Calendar.DAY_OF_YEAR) - calendar2.get(Calendar.DAY_OF_YEAR) > 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The content is read as a JSON list of file paths. The result is true only when the list is
     * non-empty and every path exists.
     */
    public static boolean isAllowedContent(String content) {
        List<String> list = JsonUtils.parseStringList(content);
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (String path : list) {
            if (!FileUtils.exists(path)) {
                return false;
            }
        }
        return true;
    }

    public static Spanned toSpanned(String content) {
        // The two-argument fromHtml exists from API 24; older versions fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT < 24) {
            return Html.fromHtml(content);
        } else {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    /**
     * Reads the JSON cache stored under the current user's id and drops messages of type 1, 2, 4
     * or 6. Empty or missing data yields an empty list, while any exception yields null.
     */
    private static List<PmImMessageEntity> readCachedMessages() {
        try {
            String key = "cache_msg_list_" + UserManager.getInstance().getUserId();
            String content = CacheManager.getInstance().getString(key);
            if (TextUtils.isEmpty(content)) {
                return new ArrayList<>();
            }
            List<PmImMessageEntity> list = JsonUtils.parseList(content, PmImMessageEntity.class);
            if (list == null || list.isEmpty()) {
                return new ArrayList<>();
            }
            // Streams need API 24, so older devices use the iterator branch below. Both branches
            // keep null entries and remove the same types.
            if (Build.VERSION.SDK_INT >= 24) {
                Predicate<PmImMessageEntity> p = new Predicate<PmImMessageEntity>() {
                    @Override
                    public boolean test(PmImMessageEntity message) {
                        if (message == null) {
                            return false;
                        }

                        return message.type == 1
                                || message.type == 2
                                || message.type == 4
                                || message.type == 6;
                    }
                };
                List<PmImMessageEntity> collect = list.stream()
                        .filter(p).collect(Collectors.toList());
                LogUtils.logDebug("TtSy", "collect:" + collect);

                // Each remove deletes the first element equal to the collected one, leaving the
                // original list minus the filtered messages.
                for (PmImMessageEntity entity : collect) {
                    list.remove(entity);
                }

                LogUtils.logDebug("TtSy", "message Filter24:" + list);
            } else {
                Iterator<PmImMessageEntity> iterator = list.iterator();
                while (iterator.hasNext()) {
                    PmImMessageEntity entity = iterator.next();
                    if (entity == null) {
                        continue;
                    }
                    if (entity.type == 1
                            || entity.type == 2
                            || entity.type == 4
                            || entity.type == 6) {
                        iterator.remove();
                    }
                }
                LogUtils.logDebug("TtSy", "message Filter23及一下:" + list);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void openNotificationSettings(Context context) {
        // Only API 27 and above try the per-app notification screen. If that launch throws, or the
        // device is older, control drops through to the app details screen.
        if (Build.VERSION.SDK_INT > 26) {
            Intent intent = new Intent().setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", context.getApplicationContext().getPackageName());
            try {
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openAppDetailsSettings(context);
    }

    private static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:<name>" URI so the settings screen opens for this app; a launch
        // failure is only printed.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
