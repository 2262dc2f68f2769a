// Stand-in for the app's backend: its in-memory store (users, sessions, follows, groups, posts, comments, likes,
// music, notices), started from the seed file seed.json beside this class.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.sourceforge.pinyin4j.PinyinHelper;

class Store {
    static class Session {
        final String deviceId;
        String userId;

        Session(String deviceId, String userId) {
            this.deviceId = deviceId;
            this.userId = userId;
        }
    }

    static class User {
        String id, nickname, avatarUrl, sign, bgimg, mobile, parentId, universityId, departmentId, enrollAt;
        String inviteCode, usedInviteCode, wxCode, lastDevice;
        Integer sex = 0;
        boolean newFlag;
        Double lat, lon;
        long createdAt = System.currentTimeMillis();
        boolean pushFlag = true, upvoteFlag = true, commentFlag = true, focusFlag = true, callFlag = true;
        boolean phoneBookFlag;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<String> blacks = new LinkedHashSet<>();
        final Map<String, Long> blackedAt = new HashMap<>(), followedAt = new HashMap<>();
        final Map<String, Set<Integer>> blocks = new LinkedHashMap<>();
        final Map<String, String> remarks = new HashMap<>();
        final List<String> contacts = new ArrayList<>();
        final Set<String> chatTop = new HashSet<>(), chatTip = new HashSet<>();
        final Set<Integer> topTypes = new HashSet<>(), tipTypes = new HashSet<>();
    }

    /** The owner's side of a one-to-one chat with other, mirrored from IM by the app. */
    static class Chat {
        String id, owner, other, text;
        long at;
        boolean read = true, hidden = true;
    }

    static class Member {
        final String userId;
        String nick;
        boolean admin, top, tip, hidden, read = true, chatHidden;
        long joinedAt = System.currentTimeMillis();

        Member(String userId) {
            this.userId = userId;
        }
    }

    static class Group {
        String id, tid, name, intro, icon, universityId, ownerId, parentId, lastText, lastFrom;
        int joinMode;
        long lastAt;
        boolean publicFlag = true;
        long createdAt = System.currentTimeMillis();
        final Map<String, Member> members = new LinkedHashMap<>();
        final Set<String> refused = new HashSet<>();
    }

    static class Post {
        String id, uuid, userId, title, content, groupId, musicId, keyFrameTime;
        int type, version = 1, status = 1;
        List<String> urls = new ArrayList<>(), coverUrls = new ArrayList<>();
        Double lat, lon;
        long createdAt = System.currentTimeMillis();
        boolean top, deleted, groupOnly;   // groupOnly: published to its circle with 同步到我的动态 off
        int shares, views;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static class Comment {
        String id, postId, userId, content, contentMap, parentId;
        long createdAt = System.currentTimeMillis();
        boolean deleted;
        final Set<String> likes = new LinkedHashSet<>();
    }

    static class Music {
        String id, categoryId, name, url, cover, duration, userId, nickname, addTime;
        Integer playDuration;
        boolean hotFlag;
        final Set<String> collectors = new LinkedHashSet<>();
    }

    /** A notice for a user: system (title, content), group apply (groupId, from, comment, status), interaction. */
    static class Notice {
        String id, kind, toUserId, fromUserId, groupId, postId, commentId, title, content;
        int type, status;
        boolean read;
        long createdAt = System.currentTimeMillis();
    }

    final String base;
    final JsonObject seed;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Music> musics = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, JsonObject> addMembers = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), advices = new ArrayList<>();
    final Map<String, String> qrcodes = new HashMap<>(), webIm = new HashMap<>(), regIds = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long seq = 100000;

    Store(String base) throws IOException {
        this.base = base;
        seed = new JsonParser().parse(readSeed().replace("${base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = Server.GSON.fromJson(e, User.class);
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray pair = e.getAsJsonArray();
            User u = users.get(pair.get(0).getAsString());
            u.follows.add(pair.get(1).getAsString());
            u.followedAt.put(pair.get(1).getAsString(), pair.get(2).getAsLong());
        }
        for (JsonElement e : seed.getAsJsonArray("musics")) {
            Music m = Server.GSON.fromJson(e, Music.class);
            musics.put(m.id, m);
        }
        for (JsonElement e : seed.getAsJsonArray("groups")) {
            JsonObject o = e.getAsJsonObject();
            Group g = Server.GSON.fromJson(o, Group.class);
            for (JsonElement m : o.getAsJsonArray("memberIds")) {
                g.members.put(m.getAsString(), new Member(m.getAsString()));
            }
            g.members.get(g.ownerId).admin = true;
            groups.put(g.id, g);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            Post p = Server.GSON.fromJson(e, Post.class);
            posts.put(p.id, p);
        }
    }

    private static String readSeed() throws IOException {
        String path = System.getProperty("pellara.server.seed");
        if (path == null) {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                try {
                    return new String(Server.readAll(in), StandardCharsets.UTF_8);
                } finally {
                    in.close();
                }
            }
            // Not on the classpath: the source tree's copy, found from the working directory or the classes' directory.
            File dir = new File(".").getAbsoluteFile();
            try {
                File classes = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (File d : new File[]{dir, classes}) {
                    for (; d != null; d = d.getParentFile()) {
                        if (new File(d, "stubs/server/seed.json").isFile()) {
                            return new String(Files.readAllBytes(new File(d, "stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
                        }
                    }
                }
            } catch (java.net.URISyntaxException | NullPointerException ignored) {
                // fall through
            }
            throw new IOException("seed.json not found (set -Dpellara.server.seed=PATH)");
        }
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    Chat chat(String owner, String other) {
        Chat c = chats.get(owner + ">" + other);
        if (c == null) {
            c = new Chat();
            c.id = id();
            c.owner = owner;
            c.other = other;
            chats.put(owner + ">" + other, c);
        }
        return c;
    }

    Notice notice(String kind, String toUserId, String fromUserId) {
        Notice n = new Notice();
        n.id = id();
        n.kind = kind;
        n.toUserId = toUserId;
        n.fromUserId = fromUserId;
        notices.add(n);
        return n;
    }

    String id() {
        return String.valueOf(++seq);
    }

    /** A time as the app's readers parse it: epoch milliseconds. */
    static String time(long ms) {
        return String.valueOf(ms);
    }

    JsonArray seedList(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject university(String id) {
        for (JsonElement e : seedList("universities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String universityName(String id) {
        JsonObject u = id == null ? null : university(id);
        return u == null ? null : u.get("name").getAsString();
    }

    String departmentName(String universityId, String departmentId) {
        JsonObject u = universityId == null ? null : university(universityId);
        if (u != null && departmentId != null) {
            for (JsonElement d : u.getAsJsonArray("departments")) {
                if (d.getAsJsonObject().get("id").getAsString().equals(departmentId)) {
                    return d.getAsJsonObject().get("departmentName").getAsString();
                }
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    boolean follows(User a, User b) {
        return a != null && b != null && a.follows.contains(b.id);
    }

    List<User> fans(User u) {
        return filter(users.values(), x -> x.follows.contains(u.id));
    }

    List<User> friends(User u) {
        return filter(users.values(), x -> x.follows.contains(u.id) && u.follows.contains(x.id));
    }

    static <T> List<T> filter(Iterable<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static boolean matches(String kw, String... fields) {
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.toLowerCase().contains(kw.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static String initials(String name) {
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);   // a Chinese character's readings: 阿 "a1", "e1"
        c = pinyin == null ? c : Character.toUpperCase(pinyin[0].charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Sorts "#" after the letters. */
    static String azKey(String initials) {
        return "#".equals(initials) ? "~" : initials;
    }

    /** Everything the user entities read about u, as the viewer sees it. */
    JsonObject userView(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("nickName", u.nickname);
        o.addProperty("nick", u.nickname);
        o.addProperty("avatarUrl", u.avatarUrl);
        o.addProperty("icon", u.avatarUrl);
        o.addProperty("sign", u.sign);
        o.addProperty("sex", u.sex);
        o.addProperty("bgimg", u.bgimg);
        o.addProperty("universityId", u.universityId);
        o.addProperty("universityName", universityName(u.universityId));
        o.addProperty("departmentId", u.departmentId);
        o.addProperty("departmentName", departmentName(u.universityId, u.departmentId));
        o.addProperty("enrollAt", u.enrollAt);
        o.addProperty("initials", initials(u.nickname));
        boolean focus = follows(viewer, u), fans = follows(u, viewer);
        o.addProperty("showTime", time(fans ? u.followedAt.get(viewer.id) : u.createdAt));   // a fan: when u followed
        o.addProperty("focusFlag", focus);
        o.addProperty("fansFlag", fans);
        o.addProperty("fanFlag", fans);
        o.addProperty("eachotherFlag", focus && fans);
        o.addProperty("friendFlag", focus && fans);
        if (viewer != null) {
            String remark = viewer.remarks.get(u.id);
            o.addProperty("remark", remark);
            o.addProperty("commentNick", remark != null && !remark.isEmpty() ? remark : u.nickname);
            o.addProperty("blackFlag", viewer.blacks.contains(u.id));
            Set<Integer> blocks = viewer.blocks.get(u.id);
            o.addProperty("blockFlag", blocks != null && blocks.contains(0));
            o.addProperty("blockOtherFlag", blocks != null && blocks.contains(1));
            o.addProperty("topFlag", viewer.chatTop.contains(u.id));
            if (viewer == u || viewer.contacts.contains(u.mobile)) {
                o.addProperty("mobile", u.mobile);
            }
        } else {
            o.addProperty("commentNick", u.nickname);
        }
        return o;
    }

    /** Everything the group entities read about g, as the viewer sees it. */
    JsonObject groupView(Group g, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("groupId", g.id);
        o.addProperty("tid", g.tid);
        o.addProperty("tname", g.name);
        o.addProperty("name", g.name);
        o.addProperty("icon", g.icon);
        o.addProperty("logoUrl", g.icon);
        o.addProperty("intro", g.intro);
        o.addProperty("memberCount", g.members.size());
        o.addProperty("postCount", groupPosts(g, viewer).size());
        Member me = viewer == null ? null : g.members.get(viewer.id);
        o.addProperty("belongFlag", me != null);
        o.addProperty("joinMode", g.joinMode);
        o.addProperty("publicFlag", g.publicFlag);
        o.addProperty("universityId", g.universityId);
        o.addProperty("universityName", universityName(g.universityId));
        o.addProperty("createAt", time(g.createdAt));
        o.addProperty("msgTopFlag", me != null && me.top);
        return o;
    }

    /** Everything the post/feed/video entities read about p, as the viewer sees it. */
    JsonObject postView(Post p, User viewer) {
        JsonObject o = new JsonObject();
        User author = users.get(p.userId);
        o.addProperty("id", p.id);
        o.addProperty("uuid", p.uuid);
        o.addProperty("type", p.type);
        o.addProperty("userId", p.userId);
        o.addProperty("nickname", author.nickname);
        o.addProperty("avatarUrl", author.avatarUrl);
        o.add("urls", Server.GSON.toJsonTree(p.urls));
        o.add("coverUrls", Server.GSON.toJsonTree(p.coverUrls));
        o.addProperty("url", p.urls.isEmpty() ? null : p.urls.get(0));
        String cover = !p.coverUrls.isEmpty() ? p.coverUrls.get(0) : p.type == 2 && !p.urls.isEmpty() ? p.urls.get(0) : null;
        o.addProperty("imgUrl", cover);
        o.addProperty("picUrl", cover);
        o.addProperty("imgUrlKey", cover);
        o.addProperty("title", p.title);
        o.addProperty("content", p.content);
        o.addProperty("lat", p.lat);
        o.addProperty("lon", p.lon);
        o.addProperty("showStyle", 1);
        o.add("locations", new JsonArray());
        o.addProperty("likeCount", p.likes.size());
        o.addProperty("likeFlag", viewer != null && p.likes.contains(viewer.id));
        o.addProperty("commentCount", filter(comments.values(), c -> !c.deleted && p.id.equals(c.postId)).size());
        o.addProperty("shareCount", p.shares);
        o.addProperty("watchCount", p.views);
        o.addProperty("uv", p.views);
        o.addProperty("status", p.status);
        o.addProperty("vStatus", p.status);
        o.addProperty("topFlag", p.top);
        o.addProperty("statusInGroupDelete", false);
        o.addProperty("createTime", time(p.createdAt));
        o.addProperty("addtime", time(p.createdAt));
        o.addProperty("timelineTime", time(p.createdAt));
        o.addProperty("version", p.version);
        o.addProperty("musicId", p.musicId);
        o.addProperty("originalFlag", p.musicId == null ? 1 : 0);
        o.addProperty("deleteFlag", p.deleted);
        o.add("userInfo", userView(author, viewer));
        if (p.groupId != null) {
            Group g = groups.get(p.groupId);
            o.addProperty("groupId", p.groupId);
            o.addProperty("groupDeleteFlag", g == null);
            JsonObject fg = new JsonObject();
            fg.addProperty("id", p.groupId);
            fg.addProperty("deleteFlag", g == null);
            if (g != null) {
                o.addProperty("groupName", g.name);
                o.addProperty("tid", g.tid);
                o.addProperty("ownerFlag", role(g, viewer));
                fg.addProperty("tid", g.tid);
                fg.addProperty("name", g.name);
                fg.addProperty("belongFlag", viewer != null && g.members.containsKey(viewer.id));
                fg.addProperty("publicFlag", g.publicFlag);
            }
            o.add("feedGroup", fg);
            o.add("group", fg);
        }
        Music m = p.musicId == null ? null : musics.get(p.musicId);
        if (m != null) {
            JsonObject mi = musicView(m, viewer);
            mi.addProperty("coverUrl", m.cover);
            o.add("musicInfo", mi);
        }
        return o;
    }

    JsonObject musicView(Music m, User viewer) {
        JsonObject o = Server.GSON.toJsonTree(m).getAsJsonObject();
        o.remove("collectors");
        o.addProperty("status", 1);
        o.addProperty("useNum", filter(posts.values(), p -> !p.deleted && m.id.equals(p.musicId)).size());
        boolean collected = viewer != null && m.collectors.contains(viewer.id);
        o.addProperty("collectFlag", collected);
        o.addProperty("favoriteFlag", collected);
        return o;
    }

    /** The user's role in the group as the app reads ownerFlag: 2 owner, 1 admin, 0 member, 4 not a member. */
    static int role(Group g, User u) {
        Member m = u == null ? null : g.members.get(u.id);
        return m == null ? 4 : u.id.equals(g.ownerId) ? 2 : m.admin ? 1 : 0;
    }

    List<Post> groupPosts(Group g) {
        return filter(posts.values(), p -> !p.deleted && g.id.equals(p.groupId));
    }

    /** The circle's posts the viewer may see: the approved ones, and the viewer's own. */
    List<Post> groupPosts(Group g, User viewer) {
        return filter(groupPosts(g), p -> SchoolRoutes.shown(p, viewer));
    }

    <T> T as(JsonObject view, Class<T> c) {
        return Server.GSON.fromJson(view, c);
    }
}
