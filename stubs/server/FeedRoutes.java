// Stand-in for the app's backend: FeedApi, CommentApi, FavoriteApi, ScanApi, ShareApi, MusicApi, VideoApi and
// QnTokenApi, with the Qiniu-style form upload (POST / with token, key, file) and the uploaded files served back.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.pellara.proto.entity.*;

class FeedRoutes {
    private static final String ACCESS_KEY = "pellara";
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register(Server s) {
        feeds(s);
        comments(s);
        likes(s);
        music(s);
        videos(s);
        uploads(s);
    }

    private static void feeds(Server s) {
        s.get("v2/feed/list", r -> {
            Store.User viewer = r.viewer();
            int type = r.i("type", 1);
            String author = type == 2 && viewer != null ? viewer.id : r.q("authorId");
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && !p.groupOnly
                    && SchoolRoutes.visible(r.store, p, viewer) && (type == 1 || p.userId.equals(author)));
            all.sort(Comparator.comparing((Store.Post p) -> -p.createdAt));
            int from = r.q("ctxFrom") == null || r.q("ctxFrom").isEmpty() ? 0 : Integer.parseInt(r.q("ctxFrom"));
            int size = r.i("size", 10) <= 0 ? 10 : r.i("size", 10);
            List<Feed> out = new ArrayList<>();
            for (Store.Post p : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
                out.add(r.store.as(r.store.postView(p, viewer), Feed.class));
            }
            String next = from + size < all.size() ? String.valueOf(from + size) : "0";
            return new AppListFeedResponse().total(all.size()).ctxFrom(String.valueOf(from)).nextCtxFrom(next).feeds(out);
        });
        s.get("v2/feed/recent/list", r -> {
            Store.User author = r.user("authorId");
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && !p.groupOnly && p.userId.equals(author.id)
                    && !p.urls.isEmpty() && SchoolRoutes.visible(r.store, p, r.viewer()));
            all.sort(Comparator.comparing((Store.Post p) -> -p.createdAt));
            List<Feed> out = new ArrayList<>();
            for (Store.Post p : all.subList(0, Math.min(r.i("size", 3), all.size()))) {
                out.add(r.store.as(r.store.postView(p, r.viewer()), Feed.class));
            }
            return new ListRecentFeedResponse().feeds(out);
        });
        s.post("v2/scan/feed/imageText", r -> {
            SchoolRoutes.post(r, "id").views++;
            return new FeedScanImageTextResponse();
        });
        s.post("v2/scan/feed/video", r -> {
            Store.Post p = SchoolRoutes.post(r, "id");
            return new FeedScanVideoResponse().id(p.id).scanNum(++p.views);
        });
        s.post("v2/scan/video", r -> {
            SchoolRoutes.post(r, "id").views++;
            return new ScanVideoResponse();
        });
        s.post("v2/share/feed/imageText", r -> new FeedShareImageTextResponse().id(r.q("id")).shareNum(share(r)));
        s.post("v2/share/feed/text", r -> new FeedShareTextResponse().id(r.q("id")).shareNum(share(r)));
        s.post("v2/share/feed/video", r -> new FeedShareVideoResponse().id(r.q("id")).shareNum(share(r)));
        s.post("v2/share/video", r -> new ShareVideoResponse().shareNum(share(r)));
    }

    private static void comments(Server s) {
        s.post("v2/comment/create", r -> new CommentCreateResponse().id(comment(r)));
        s.post("v2/comment/feed/create", r -> new FeedCommentCreateResponse().id(comment(r)));
        s.get("v2/comment/feed/info", r -> new FeedCommentInfoResponse().commentInfo(otherComment(r, comment(r, "id"), true)));
        s.delete("v2/comment/video", r -> {
            Store.User me = r.me();
            Store.Comment c = comment(r, "id");
            Store.Post p = r.store.posts.get(c.postId);
            if (!c.userId.equals(me.id) && (p == null || !p.userId.equals(me.id))) {
                throw new Server.Fail(7, "无权删除");
            }
            c.deleted = true;
            return new CommentDeleteResponse();
        });
        s.get("v2/comment/video/list", r -> {
            List<Store.Comment> all = postComments(r);
            List<OtherCommentInfo> out = new ArrayList<>();
            for (Store.Comment c : r.page(all)) {
                out.add(otherComment(r, c, true));
            }
            return new ListCommentResponse().total(all.size()).comments(out);
        });
        s.get("v2/feed/comment/list", r -> {
            List<Store.Comment> all = postComments(r);
            List<FeedComment> out = new ArrayList<>();
            for (Store.Comment c : r.page(all)) {
                FeedComment fc = r.store.as(commentView(r, c), FeedComment.class);
                Store.Comment parent = c.parentId == null ? null : r.store.comments.get(c.parentId);
                if (parent != null) {
                    fc.parent(r.store.as(commentView(r, parent), ParentComment.class));
                }
                out.add(fc);
            }
            return new AppListFeedCommentResponse().total(all.size()).comments(out);
        });
    }

    private static void likes(Server s) {
        s.post("v2/favorite/video", r -> likePost(r, true, new FavoriteVideoResponse()));
        s.post("v2/favorite/feed/video", r -> likePost(r, true, new FavoriteFeedVideoResponse()));
        s.post("v2/favorite/feed/imageText", r -> likePost(r, true, new FavoriteFeedImageTextResponse().id(r.q("id"))));
        s.post("v2/favorite/feed/text", r -> likePost(r, true, new FavoriteFeedTextResponse()));
        s.post("v2/unfavorite/video", r -> likePost(r, false, new UnFavoriteVideoResponse()));
        s.post("v2/unfavorite/feed/video", r -> likePost(r, false, new UnFavoriteFeedVideoResponse()));
        s.post("v2/unfavorite/feed/imageText", r -> likePost(r, false, new UnFavoriteFeedImageTextResponse()));
        s.post("v2/unfavorite/feed/text", r -> likePost(r, false, new UnFavoriteFeedTextResponse()));
        s.post("v2/favorite/video/comment", r -> likeComment(r, true, new FavoriteVideoCommentResponse()));
        s.post("v2/unfavorite/video/comment", r -> likeComment(r, false, new UnFavoriteVideoCommentResponse()));
        s.post("v2/favorite/feed/video/comment", r -> likeComment(r, true, new FavoriteFeedVideoCommentResponse()));
        s.post("v2/unfavorite/feed/video/comment", r -> likeComment(r, false, new UnFavoriteFeedVideoCommentResponse()));
        s.post("v2/favorite/feed/text/comment", r -> likeComment(r, true, new FavoriteFeedTextCommentResponse()));
        s.post("v2/unfavorite/feed/text/comment", r -> likeComment(r, false, new UnFavoriteFeedTextCommentResponse()));
        s.post("v2/favorite/feed/imageText/comment", r -> likeComment(r, true, new FavoriteFeedImageTextCommentResponse().id(r.q("id"))));
        s.post("v2/unfavorite/feed/imageText/comment", r -> likeComment(r, false, new UnFavoriteFeedImageTextCommentResponse()));
    }

    private static void music(Server s) {
        s.get("v2/music/category/list", r -> {
            List<MusicCategory> all = new ArrayList<>();
            for (JsonElement e : r.store.seedList("musicCategories")) {
                all.add(Server.GSON.fromJson(e, MusicCategory.class));
            }
            all.sort(Comparator.comparing((MusicCategory c) -> -c.getWeight()));
            return new MusicCategoryResponse().total(all.size()).categories(r.page(all));
        });
        s.get("v2/music/cate/list", r -> {
            String cate = r.need("categoryId");
            List<Store.Music> all = Store.filter(r.store.musics.values(), m -> cate.equals(m.categoryId));
            return new ListCateMusicResponse().total(all.size()).musics(musics(r, r.page(all)));
        });
        s.get("v2/music/hot/list", r -> {
            List<Store.Music> all = new ArrayList<>(r.store.musics.values());
            all.sort(Comparator.comparing((Store.Music m) -> !m.hotFlag).thenComparing(m -> -uses(r.store, m)));
            return new ListHotMusicResponse().total(all.size()).musics(musics(r, r.page(all)));
        });
        s.get("v2/music/favorite/list", r -> {
            Store.User me = r.me();
            List<Store.Music> all = Store.filter(r.store.musics.values(), m -> m.collectors.contains(me.id));
            return new ListFavoriteMusicResponse().total(all.size()).musics(musics(r, r.page(all)));
        });
        s.get("v2/music/info", r -> new MusicInfoResponse().music(r.store.as(r.store.musicView(music(r), r.viewer()), Music.class)));
        s.post("v2/music/collect", r -> {
            Store.Music m = music(r);
            return new MusicCollectResponse().id(m.id).flag(m.collectors.add(r.me().id) || true);
        });
        s.post("v2/music/uncollect", r -> {
            Store.Music m = music(r);
            return new MusicUnCollectResponse().id(m.id).flag(m.collectors.remove(r.me().id) || true);
        });
    }

    private static void videos(Server s) {
        s.get("v2/video/sticker/list", r -> {
            List<ListVideoSticker> all = new ArrayList<>();
            for (JsonElement e : r.store.seedList("stickers")) {
                all.add(Server.GSON.fromJson(e, ListVideoSticker.class));
            }
            return new ListVideoStickerResponse().total(all.size()).stickers(r.page(all));
        });
        s.get("v2/video/info", r -> new VideoInfoResponse().videoInfo(r.store.as(r.store.postView(video(r, "videoId"), r.viewer()), VideoInfo.class)));
        s.delete("v2/video/info", r -> {
            Store.Post p = video(r, "videoId");
            if (!p.userId.equals(r.me().id)) {
                throw new Server.Fail(7, "只能删除自己的视频");
            }
            p.deleted = true;
            return new VideoDeleteResponse().flag(true).id(p.id);
        });
        s.get("v2/video/download", r -> {
            String ref = r.need("url");
            Store.Post p = r.store.posts.get(ref);
            if (p == null) {
                for (Store.Post x : r.store.posts.values()) {
                    p = x.urls.contains(ref) ? x : p;
                }
            }
            if (p == null || p.deleted || p.type != 1 || p.urls.isEmpty()) {
                throw new Server.Fail(5, "视频不存在");
            }
            return new DownloadVideoResponse().url(p.urls.get(0));
        });
        s.get("v2/video/favorite/list", r -> {
            Store.User who = r.user(r.q("toUserId") == null || r.q("toUserId").isEmpty() ? "userId" : "toUserId");
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && p.type == 1 && p.likes.contains(who.id)
                    && SchoolRoutes.visible(r.store, p, r.viewer()));
            return new ListVideoFavoriteResponse().total(all.size()).data(videoInfos(r, r.page(all)));
        });
        s.get("v2/video/music/list", r -> {
            Store.Music m = music(r);
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && p.type == 1 && m.id.equals(p.musicId)
                    && SchoolRoutes.visible(r.store, p, r.viewer()));
            all.sort(r.i("orderType", 0) == 1 ? Comparator.comparing((Store.Post p) -> -p.likes.size() - p.views)
                    : Comparator.comparing((Store.Post p) -> -p.createdAt));
            return new ListVideoMusicResponse().total(all.size()).data(videoInfos(r, r.page(all)));
        });
        s.post("v2/video/create", r -> {
            CreateVideoRequest req = r.body(CreateVideoRequest.class);
            if (req.getUrl() == null || req.getUrl().isEmpty()) {
                throw new Server.Fail(3, "url missing");
            }
            if (req.getMusicId() != null && !req.getMusicId().isEmpty() && !r.store.musics.containsKey(req.getMusicId())) {
                throw new Server.Fail(5, "音乐不存在");
            }
            Store.Post p = newPost(r, 1, req.getFeedType(), req.getTitle(), req.getContent(), req.getGroupId(), req.getLat(),
                    req.getLon());
            String url = fileUrl(r, req.getUrl());
            p.urls.add(url);
            p.keyFrameTime = req.getKeyFrameTime();
            p.coverUrls.add(url + "?vframe/jpg/offset/" + (req.getKeyFrameTime() == null ? "0" : req.getKeyFrameTime()));
            p.musicId = req.getMusicId() == null || req.getMusicId().isEmpty() ? null : req.getMusicId();
            return new CreateVideoResponse().id(p.id).feed(r.store.as(r.store.postView(p, r.me()), VideoFeed.class));
        });
        s.post("v2/image/create", r -> {
            CreateImageRequest req = r.body(CreateImageRequest.class);
            List<String> urls = new ArrayList<>();
            for (String u : req.getUrl() == null ? new String[0] : req.getUrl().split(",")) {
                if (!u.trim().isEmpty()) {
                    urls.add(fileUrl(r, u.trim()));
                }
            }
            int type = urls.isEmpty() ? 4 : 2;
            if (urls.isEmpty() && (req.getContent() == null || req.getContent().trim().isEmpty())
                    && (req.getTitle() == null || req.getTitle().trim().isEmpty())) {
                throw new Server.Fail(3, "内容不能为空");
            }
            Store.Post p = newPost(r, type, req.getFeedType(), req.getTitle(), req.getContent(), req.getGroupId(), req.getLat(),
                    req.getLon());
            p.urls.addAll(urls);
            return new CreateImageResponse().id(p.id).feed(r.store.as(r.store.postView(p, r.me()), VideoFeed.class));
        });
    }

    private static void uploads(Server s) {
        s.post("v2/qn/image/token", r -> upToken(r, "pellara-images", QnImageTokenResponse.class));
        s.post("v2/qn/video/token", r -> upToken(r, "pellara-videos", QnVideoTokenResponse.class));
        // The Qiniu form upload: multipart token, key (optional), crc32 (optional), file. Answers {key, hash}.
        Server.Handler upload = r -> {
            Map<String, byte[]> parts = multipart(r);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
            // Only the signature, access key and deadline are checked. The policy's scope is never
            // read, so files sent under the image or the video token share one key space in
            // store.files, unlike Qiniu, where each bucket holds its own keys.
            String bad = checkToken(token);
            if (bad != null) {
                return qiniu(401, "{\"error\":\"" + bad + "\"}");
            }
            byte[] file = parts.get("file");
            if (file == null) {
                return qiniu(400, "{\"error\":\"file is missing\"}");
            }
            if (parts.containsKey("crc32")) {
                CRC32 crc = new CRC32();
                crc.update(file);
                if (!new String(parts.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
                    return qiniu(406, "{\"error\":\"crc32 not match\"}");
                }
            }
            String hash = etag(file);
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            if (r.store.files.containsKey(key) && !java.util.Arrays.equals(r.store.files.get(key), file)) {
                return qiniu(614, "{\"error\":\"file exists\"}");
            }
            r.store.files.put(key, file);
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            out.addProperty("hash", hash);
            return qiniu(200, out.toString());
        };
        s.open("POST", "", upload);
        s.open("POST", "upload", upload);
        // The key is looked up as it stands, and a processing query gets no handling here. For the
        // ?vframe/jpg/offset/ suffix that video covers carry, Qiniu answers with a JPEG frame of
        // the video.
        s.open("GET", "files/", r -> {
            String key = java.net.URLDecoder.decode(r.path.substring("files/".length()), "UTF-8");
            byte[] data = r.store.files.get(key);
            // A missing key under seed/ is answered with made-up content instead of a 404, which
            // Qiniu gives for any key not uploaded.
            if (data == null && key.startsWith("seed/")) {
                data = placeholder(key);
            }
            if (data == null) {
                return new Server.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return new Server.Raw(200, mime(data), data);
        });
    }

    // ---- helpers

    private static int share(Req r) {
        Store.Post p = SchoolRoutes.post(r, "id");
        return ++p.shares;
    }

    private static Store.Post video(Req r, String key) {
        Store.Post p = SchoolRoutes.post(r, key);
        if (p.type != 1) {
            throw new Server.Fail(5, "视频不存在");
        }
        return p;
    }

    private static Store.Music music(Req r) {
        Store.Music m = r.store.musics.get(r.need("musicId"));
        if (m == null) {
            throw new Server.Fail(5, "音乐不存在");
        }
        return m;
    }

    private static int uses(Store store, Store.Music m) {
        return Store.filter(store.posts.values(), p -> !p.deleted && m.id.equals(p.musicId)).size();
    }

    private static List<Music> musics(Req r, List<Store.Music> list) {
        List<Music> out = new ArrayList<>();
        for (Store.Music m : list) {
            out.add(r.store.as(r.store.musicView(m, r.viewer()), Music.class));
        }
        return out;
    }

    private static List<VideoInfo> videoInfos(Req r, List<Store.Post> posts) {
        List<VideoInfo> out = new ArrayList<>();
        for (Store.Post p : posts) {
            out.add(r.store.as(r.store.postView(p, r.viewer()), VideoInfo.class));
        }
        return out;
    }

    /** feedType is the publish screen's 同步到我的动态: 2 (off) keeps the post in its circle only, out of the feeds. */
    private static Store.Post newPost(Req r, int type, Integer feedType, String title, String content, String groupId,
                                      Double lat, Double lon) {
        Store.User me = r.me();
        Store.Post p = new Store.Post();
        if (groupId != null && !groupId.isEmpty() && !"0".equals(groupId)) {
            Store.Group g = r.store.groups.get(groupId);
            if (g == null) {
                throw new Server.Fail(5, "圈子不存在");
            }
            if (!g.members.containsKey(me.id)) {
                throw new Server.Fail(7, "你不是圈子成员");
            }
            p.groupId = g.id;
        }
        p.id = r.store.id();
        p.uuid = UUID.randomUUID().toString();
        p.userId = me.id;
        p.type = type;
        p.groupOnly = p.groupId != null && feedType != null && feedType == 2;
        p.title = title;
        p.content = content;
        p.lat = lat;
        p.lon = lon;
        r.store.posts.put(p.id, p);
        return p;
    }

    /** An uploaded key (or a URL already) as the URL the server serves it at. */
    private static String fileUrl(Req r, String keyOrUrl) {
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) {
            return keyOrUrl;
        }
        if (!r.store.files.containsKey(keyOrUrl)) {
            throw new Server.Fail(5, "文件未上传: " + keyOrUrl);
        }
        return r.store.base + "files/" + keyOrUrl;
    }

    private static String comment(Req r) {
        Store.User me = r.me();
        Store.Post p = SchoolRoutes.post(r, "id");
        String content = r.q("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Server.Fail(3, "评论不能为空");
        }
        Store.User author = r.store.users.get(p.userId);
        if (author.blacks.contains(me.id)) {
            throw new Server.Fail(7, "对方已将你拉黑");
        }
        Store.Comment c = new Store.Comment();
        c.id = r.store.id();
        c.postId = p.id;
        c.userId = me.id;
        c.content = content;
        c.contentMap = r.q("contentMap");
        String parentId = r.q("parentId");
        Store.Comment parent = parentId == null || parentId.isEmpty() || "0".equals(parentId) ? null : r.store.comments.get(parentId);
        if (parentId != null && !parentId.isEmpty() && !"0".equals(parentId) && (parent == null || !parent.postId.equals(p.id))) {
            throw new Server.Fail(5, "回复的评论不存在");
        }
        c.parentId = parent == null ? null : parent.id;
        r.store.comments.put(c.id, c);
        for (String to : new String[]{p.userId, parent == null ? null : parent.userId}) {
            if (to != null && !to.equals(me.id)) {
                Store.Notice n = r.store.notice("interactive", to, me.id);
                n.type = 4;
                n.postId = p.id;
                n.commentId = c.id;
                n.content = content;
                n.title = parent != null ? parent.content : p.title;
            }
        }
        return c.id;
    }

    private static Store.Comment comment(Req r, String key) {
        Store.Comment c = r.store.comments.get(r.need(key));
        if (c == null || c.deleted) {
            throw new Server.Fail(5, "评论不存在或已删除");
        }
        return c;
    }

    private static List<Store.Comment> postComments(Req r) {
        Store.Post p = SchoolRoutes.post(r, "id");
        List<Store.Comment> all = Store.filter(r.store.comments.values(), c -> !c.deleted && p.id.equals(c.postId));
        all.sort(Comparator.comparing((Store.Comment c) -> -c.createdAt).thenComparing(c -> -Long.parseLong(c.id)));
        return all;
    }

    private static JsonObject commentView(Req r, Store.Comment c) {
        Store.User u = r.store.users.get(c.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("userId", c.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatarUrl", u.avatarUrl);
        o.addProperty("content", c.deleted ? "该评论已删除" : c.content);
        o.addProperty("contentMap", c.contentMap);
        o.addProperty("likeCount", c.likes.size());
        o.addProperty("likeNum", c.likes.size());
        o.addProperty("likeFlag", r.viewer() != null && c.likes.contains(r.viewer().id));
        o.addProperty("createTime", Store.time(c.createdAt));
        o.addProperty("addTime", Store.time(c.createdAt));
        o.addProperty("formatTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.createdAt));
        o.addProperty("parentId", c.parentId);
        return o;
    }

    private static OtherCommentInfo otherComment(Req r, Store.Comment c, boolean withParent) {
        OtherCommentInfo info = r.store.as(commentView(r, c), OtherCommentInfo.class);
        Store.Comment parent = c.parentId == null ? null : r.store.comments.get(c.parentId);
        if (withParent && parent != null) {
            info.parentInfo(otherComment(r, parent, false));
        }
        return info;
    }

    private static <T> T likePost(Req r, boolean like, T answer) {
        Store.User me = r.me();
        Store.Post p = SchoolRoutes.post(r, "id");
        if (like && p.likes.add(me.id) && !p.userId.equals(me.id)) {
            Store.Notice n = r.store.notice("interactive", p.userId, me.id);
            n.type = 2;
            n.postId = p.id;
            n.title = "赞了你的作品";
        } else if (!like) {
            p.likes.remove(me.id);
            r.store.notices.removeIf(n -> n.type == 2 && p.id.equals(n.postId) && n.commentId == null && me.id.equals(n.fromUserId));
        }
        return answer;
    }

    private static <T> T likeComment(Req r, boolean like, T answer) {
        Store.User me = r.me();
        Store.Comment c = comment(r, "id");
        if (like && c.likes.add(me.id) && !c.userId.equals(me.id)) {
            Store.Notice n = r.store.notice("interactive", c.userId, me.id);
            n.type = 2;
            n.postId = c.postId;
            n.commentId = c.id;
            n.title = "赞了你的评论";
            n.content = c.content;
        } else if (!like) {
            c.likes.remove(me.id);
            r.store.notices.removeIf(n -> n.type == 2 && c.id.equals(n.commentId) && me.id.equals(n.fromUserId));
        }
        return answer;
    }

    /** A Qiniu-shaped upload token (AK:sign:policy) for the bucket, and where to upload and fetch files. */
    private static <T> T upToken(Req r, String bucket, Class<T> answer) throws Exception {
        r.me();
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
        out.addProperty("domain", r.store.base + "files/");
        out.addProperty("upHost", r.store.base.replaceFirst("^http://", "").replaceFirst("/$", ""));
        return r.store.as(out, answer);
    }

    private static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** Null if the token is one this server signed and it hasn't expired, else the error. */
    private static String checkToken(String token) throws Exception {
        String[] p = token == null ? new String[0] : token.split(":");
        if (p.length != 3 || !p[0].equals(ACCESS_KEY) || !MessageDigest.isEqual(sign(p[2]).getBytes(), p[1].getBytes())) {
            return "bad token";
        }
        JsonObject policy = new com.google.gson.JsonParser().parse(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    private static Server.Raw qiniu(int status, String json) {
        return new Server.Raw(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's etag: url-safe base64 of 0x16 + SHA-1 (one block) or 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
    private static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] digest;
        byte prefix;
        if (data.length <= block) {
            digest = sha1.digest(data);
            prefix = 0x16;
        } else {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                all.write(MessageDigest.getInstance("SHA-1").digest(java.util.Arrays.copyOfRange(data, i, Math.min(data.length, i + block))));
            }
            digest = sha1.digest(all.toByteArray());
            prefix = (byte) 0x96;
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return Base64.getUrlEncoder().encodeToString(out);
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] delim = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.raw;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) {
                parts.put(m.group(1), java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String mime(byte[] d) {
        if (d.length > 8 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (d.length > 4 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "image/gif";
        }
        if (d.length > 12 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') {
            return "video/mp4";
        }
        if (d.length > 3 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /**
     * A seed file, a small one of its kind: a song is a second of silence (an MPEG-1 layer III stream, mono 32 kHz,
     * 32 kbit/s), a video an MP4 with no tracks, the apk an empty zip, other kinds (the sticker bundles) empty; a
     * picture is a plain tile in a colour taken from its name.
     */
    private static byte[] placeholder(String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".mp3")) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            for (int i = 0; i < 28; i++) {
                byte[] frame = new byte[144];   // header, then zero side info and data: silence
                frame[0] = (byte) 0xff;
                frame[1] = (byte) 0xfb;
                frame[2] = 0x18;
                frame[3] = (byte) 0xc0;
                out.write(frame);
            }
            return out.toByteArray();
        }
        if (name.endsWith(".mp4")) {   // ftyp, and moov with its movie header only
            java.io.DataOutputStream mp4 = new java.io.DataOutputStream(out);
            mp4.writeInt(24);
            mp4.writeBytes("ftypisom");
            mp4.writeInt(0x200);
            mp4.writeBytes("isommp41");
            mp4.writeInt(116);
            mp4.writeBytes("moov");
            mp4.writeInt(108);
            mp4.writeBytes("mvhd");
            // version and flags, created, modified, timescale, duration, rate, volume and reserved, the identity
            // matrix, pre-defined, next track id
            for (int v : new int[]{0, 0, 0, 1000, 0, 0x10000, 0x1000000, 0, 0, 0x10000, 0, 0, 0, 0x10000, 0, 0, 0,
                    0x40000000, 0, 0, 0, 0, 0, 0, 1}) {
                mp4.writeInt(v);
            }
            return out.toByteArray();
        }
        if (name.endsWith(".apk")) {
            new java.util.zip.ZipOutputStream(out).close();
            return out.toByteArray();
        }
        if (!name.endsWith(".png")) {
            return new byte[0];
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
