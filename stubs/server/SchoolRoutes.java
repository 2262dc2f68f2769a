// Stand-in for the app's backend: UniversityApi, RecommendApi and SearchApi.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pellara.proto.entity.*;

class SchoolRoutes {
    static void register(Server s) {
        // UniversityApi
        s.get("v2/university/list", r -> {
            int type = r.i("type", 3);
            Map<String, List<ListUniversity>> byCity = new LinkedHashMap<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : r.store.seedList("universities")) {
                JsonObject u = e.getAsJsonObject();
                if ((type == 3 || u.get("type").getAsInt() == type) && Store.matches(r.q("kw"), u.get("name").getAsString())) {
                    all.add(u);
                }
            }
            for (JsonObject u : r.page(all)) {
                String id = u.get("id").getAsString();
                ListUniversity lu = Server.GSON.fromJson(u, ListUniversity.class)
                        .memberNumber(Store.filter(r.store.users.values(), x -> id.equals(x.universityId)).size());
                byCity.computeIfAbsent(lu.getCity(), k -> new ArrayList<>()).add(lu);
            }
            List<ListCityUniversity> out = new ArrayList<>();
            for (Map.Entry<String, List<ListUniversity>> e : byCity.entrySet()) {
                out.add(new ListCityUniversity().name(e.getKey()).universities(e.getValue()));
            }
            return new ListCityUniversityResponse().universities(out);
        });
        s.get("v2/university/department/list", r -> {
            JsonObject u = r.store.university(r.need("id"));
            if (u == null) {
                throw new Server.Fail(5, "学校不存在");
            }
            List<ListUniversityDepartment> out = new ArrayList<>();
            for (JsonElement d : u.getAsJsonArray("departments")) {
                out.add(Server.GSON.fromJson(d, ListUniversityDepartment.class).universityId(u.get("id").getAsString()));
            }
            return new ListUniversityDepartmentResponse().total(out.size()).departments(out);
        });
        s.get("v2/university/groupPost/list", r -> {
            Store.Group g = group(r);
            Store.User viewer = r.viewer();
            if (!g.publicFlag && (viewer == null || !g.members.containsKey(viewer.id))) {
                throw new Server.Fail(7, "仅群成员可见");
            }
            List<String> types = new ArrayList<>();
            for (String t : r.qs("types")) {
                types.addAll(java.util.Arrays.asList(t.split(",")));
            }
            List<Store.Post> all = Store.filter(r.store.groupPosts(g, viewer),
                    p -> types.isEmpty() || types.contains(String.valueOf(p.type)));
            all.sort(Comparator.comparing((Store.Post p) -> !p.top).thenComparing(p -> -p.createdAt));
            List<PostFeed> out = new ArrayList<>();
            for (Store.Post p : r.page(all)) {
                out.add(r.store.as(r.store.postView(p, viewer), PostFeed.class));
            }
            return new ListGroupPostResponse().total(all.size()).posts(out);
        });
        s.get("v2/university/groupPost/info", r -> new GroupPostInfoResponse()
                .post(r.store.as(r.store.postView(post(r, "postId"), r.viewer()), PostFeed.class)));
        s.delete("v2/university/groupPost/delete", r -> {
            Store.User me = r.me();
            Store.Post p = post(r, "postId");
            Store.Group g = p.groupId == null ? null : r.store.groups.get(p.groupId);
            if (!p.userId.equals(me.id) && !isAdmin(g, me)) {
                throw new Server.Fail(7, "无权删除");
            }
            p.deleted = true;
            return new DeleteGroupPostResponse().flag(true);
        });
        s.post("v2/university/groupPost/top", r -> {
            top(r, true);
            return new TopGroupPostResponse();
        });
        s.post("v2/university/groupPost/untop", r -> {
            top(r, false);
            return new UnTopGroupPostResponse();
        });

        // RecommendApi: the circles tab merges the three, each its own circles: other schools' (other), the viewer's
        // school's and the nationwide ones with a post in the last week (aging), the rest of those (recommended).
        s.get("v2/recommend/group", r -> new GroupRecommendResponse().groupRecommends(recommends(r,
                groups(r, null, g -> g.publicFlag && !otherSchool(r, g) && !recent(r.store, g), byMembers()))));
        s.get("v2/recommend/group/aging", r -> new GroupAgingRecommendResponse().groupRecommends(recommends(r,
                groups(r, null, g -> g.publicFlag && !otherSchool(r, g) && recent(r.store, g), byActivity(r.store)))));
        s.get("v2/recommend/group/other", r -> new GroupOtherRecommendResponse().groupRecommends(recommends(r,
                groups(r, null, g -> g.publicFlag && otherSchool(r, g), byMembers()))));
        s.get("v2/recommend/group/university", r -> {
            String uni = r.need("universityId");
            List<Store.Group> all = groups(r, null, g -> uni.equals(g.universityId), byMembers());
            return new AppUniversityGroupRecommendResponse().total(all.size()).groupRecommends(recommends(r, all));
        });
        s.get("v2/recommend/group/similarity/country", r -> new AppSimilarityCountryGroupRecommendResponse()
                .groupRecommends(recommends(r, similar(r, null))));
        s.get("v2/recommend/group/similarity/university", r -> new AppSimilarityUniversityGroupRecommendResponse()
                .groupRecommends(recommends(r, similar(r, r.need("universityId")))));
        s.get("v2/recommend/user/list", r -> {
            Store.User me = r.viewer();
            Double lat = r.d("lat"), lon = r.d("lon");
            List<Store.User> all = Store.filter(r.store.users.values(), u -> me == null
                    || u != me && !me.follows.contains(u.id) && !me.blacks.contains(u.id) && !u.blacks.contains(me.id));
            all.sort(Comparator.comparing((Store.User u) -> -reason(me, u))
                    .thenComparing(u -> distance(u, lat, lon)).thenComparing(u -> -r.store.fans(u).size()));
            List<UserRecommendInfo> out = new ArrayList<>();
            for (Store.User u : r.page(all)) {
                out.add(r.store.as(r.store.userView(u, me), UserRecommendInfo.class).flag(reason(me, u)));
            }
            return new AppRecommendUserResponse().total(all.size()).users(out);
        });

        // SearchApi
        s.get("v2/search/video/rank", r -> {
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && p.type == 1 && visible(r.store, p, r.viewer()));
            all.sort(Comparator.comparing((Store.Post p) -> -(p.likes.size() * 3 + p.shares * 2 + p.views)).thenComparing(p -> -p.createdAt));
            List<RankVideoInfo> out = new ArrayList<>();
            for (Store.Post p : r.page(all)) {
                out.add(r.store.as(r.store.postView(p, r.viewer()), RankVideoInfo.class));
            }
            return new AppSearchVideoRankResponse().data(out);
        });
        s.get("v2/search/post", r -> {
            String uni = r.q("universityId");
            List<Store.Post> all = Store.filter(r.store.posts.values(), p -> !p.deleted && visible(r.store, p, r.viewer())
                    && Store.matches(r.q("kw"), p.title, p.content)
                    && (uni == null || uni.isEmpty() || "0".equals(uni) || p.groupId != null && r.store.groups.containsKey(p.groupId)
                    && uni.equals(r.store.groups.get(p.groupId).universityId)));
            all.sort(Comparator.comparing((Store.Post p) -> -p.createdAt));
            List<SearchPost> out = new ArrayList<>();
            for (Store.Post p : r.page(all)) {
                out.add(r.store.as(r.store.postView(p, r.viewer()), SearchPost.class).content(p.title));   // the post's text
            }
            return new SearchPostResponse().total(all.size()).searchPosts(out);
        });
        s.get("v2/search/music", r -> {
            List<Store.Music> all = Store.filter(r.store.musics.values(), m -> Store.matches(r.q("kw"), m.name, m.nickname));
            List<SearchMusicInfo> out = new ArrayList<>();
            for (Store.Music m : r.page(all)) {
                out.add(r.store.as(r.store.musicView(m, r.viewer()), SearchMusicInfo.class));
            }
            return new ListSearchMusicResponse().total(all.size()).musicInfos(out);
        });
        s.get("v2/search/university", r -> {
            List<UniversityInfo> all = new ArrayList<>();
            for (JsonElement e : r.store.seedList("universities")) {
                if (Store.matches(r.q("kw"), e.getAsJsonObject().get("name").getAsString())) {
                    all.add(Server.GSON.fromJson(e, UniversityInfo.class));
                }
            }
            return new ListSearchUniversityResponse().total(all.size()).universityInfos(r.page(all));
        });
        s.get("v2/search/group", r -> {
            String uni = r.q("universityId");
            List<Store.Group> all = groups(r, r.q("kw"), g -> (g.publicFlag || member(g, r.viewer()))
                    && (uni == null || uni.isEmpty() || "0".equals(uni) || uni.equals(g.universityId)), byMembers());
            return new ListSearchGroupResponse().total(all.size()).groupInfos(groupInfos(r, r.page(all)));
        });
        s.get("v2/search/myGroup", r -> {
            Store.User me = r.me();
            List<Store.Group> all = groups(r, r.q("kw"), g -> member(g, me), byMembers());
            return new SearchMyGroupResponse().total(all.size()).groupInfos(groupInfos(r, r.page(all)));
        });
        s.get("v2/search/group/sameGroup", r -> {
            Store.User me = r.me();
            List<Store.Group> all = groups(r, r.q("kw"), g -> member(g, me), byMembers());
            List<SameGroup> out = new ArrayList<>();
            for (Store.Group g : r.page(all)) {
                out.add(r.store.as(r.store.groupView(g, me), SameGroup.class));
            }
            return new AppSearchGroupSameGroupResponse().total(all.size()).sameGroups(out);
        });
        s.get("v2/search/user", r -> {
            Store.User me = r.viewer();
            String kw = r.need("kw");
            List<Store.User> all = Store.filter(r.store.users.values(), u -> u != me
                    && (Store.matches(kw, u.nickname) || kw.equals(u.id) || kw.equals(u.mobile)));
            return new AppSearchUserResponse().total(all.size()).data(searchInfos(r, r.page(all), null));
        });
        s.get("v2/search/fans", r -> {
            List<Store.User> all = kw(r, r.store.fans(r.me()));
            return new AppSearchFansResponse().total(all.size()).data(searchInfos(r, r.page(all), null));
        });
        s.get("v2/search/follow", r -> {
            List<Store.User> all = kw(r, AccountRoutes.ids(r.store, r.me().follows));
            return new AppSearchFollowResponse().total(all.size()).data(searchInfos(r, r.page(all), null));
        });
        s.get("v2/search/friend", r -> {
            List<Store.User> all = kw(r, r.store.friends(r.me()));
            return new AppSearchFriendResponse().total(all.size()).data(searchInfos(r, r.page(all), null));
        });
        s.get("v2/search/friendfans", r -> {
            List<Store.User> all = kw(r, r.store.fans(r.me()));
            return new SearchFriendFansResponse().total(all.size()).data(searchInfos(r, r.page(all), null));
        });
        s.get("v2/search/contact", r -> {
            Store.User me = r.me();
            List<Store.User> all = kw(r, Store.filter(r.store.users.values(), u -> me.follows.contains(u.id) || u.follows.contains(me.id)));
            List<SearchContact> out = new ArrayList<>();
            for (Store.User u : r.page(all)) {
                out.add(r.store.as(r.store.userView(u, me), SearchContact.class));
            }
            return new AppUserSearchContactResponse().total(all.size()).contacts(out);
        });
        s.get("v2/search/user/inGroup", r -> {
            Store.Group g = group(r);
            List<Store.User> all = kw(r, AccountRoutes.ids(r.store, g.members.keySet()));
            return new SearchUserInGroupResponse().total(all.size()).data(searchInfos(r, r.page(all), g));
        });
        s.get("v2/search/user/forGroup", r -> {
            Store.Group g = group(r);
            Store.User me = r.me();
            List<Store.User> all = kw(r, Store.filter(r.store.users.values(), u -> me.follows.contains(u.id) || u.follows.contains(me.id)));
            return new ListSearchUserForGroupResponse().total(all.size()).userInfos(searchInfos(r, r.page(all), g));
        });
    }

    static Store.Group group(Req r) {
        String id = r.q("groupId");
        Store.Group g = id == null || id.isEmpty() ? null : r.store.groups.get(id);
        if (g == null && r.q("tid") != null) {
            for (Store.Group x : r.store.groups.values()) {
                if (r.q("tid").equals(x.tid)) {
                    g = x;
                }
            }
        }
        if (g == null) {
            throw new Server.Fail(5, "群不存在");
        }
        return g;
    }

    static Store.Post post(Req r, String key) {
        Store.Post p = r.store.posts.get(r.need(key));
        if (p == null || p.deleted) {
            throw new Server.Fail(5, "内容不存在或已删除");
        }
        return p;
    }

    static boolean member(Store.Group g, Store.User u) {
        return u != null && g.members.containsKey(u.id);
    }

    static boolean isAdmin(Store.Group g, Store.User u) {
        return g != null && u != null && g.members.containsKey(u.id) && (g.members.get(u.id).admin || u.id.equals(g.ownerId));
    }

    /** Whether the viewer may see the post: not blocked from it, shown to them, and a private group's posts only for its members. */
    static boolean visible(Store store, Store.Post p, Store.User viewer) {
        Store.User author = store.users.get(p.userId);
        java.util.Set<Integer> iBlocked = viewer == null ? null : viewer.blocks.get(p.userId);
        java.util.Set<Integer> heBlocked = viewer == null ? null : author.blocks.get(viewer.id);
        Store.Group g = p.groupId == null ? null : store.groups.get(p.groupId);
        return (iBlocked == null || !iBlocked.contains(0)) && (heBlocked == null || !heBlocked.contains(1))
                && (viewer == null || !viewer.blacks.contains(p.userId)) && (g == null || g.publicFlag || member(g, viewer))
                && shown(p, viewer);
    }

    /** A post not approved (in review or rejected) is shown to its author only. */
    static boolean shown(Store.Post p, Store.User viewer) {
        return p.status == 1 || viewer != null && viewer.id.equals(p.userId);
    }

    private static void top(Req r, boolean top) {
        Store.User me = r.me();
        Store.Post p = post(r, "postId");
        if (!isAdmin(p.groupId == null ? null : r.store.groups.get(p.groupId), me)) {
            throw new Server.Fail(7, "仅群主和管理员可置顶");
        }
        p.top = top;
    }

    private static List<Store.Group> groups(Req r, String kw, java.util.function.Predicate<Store.Group> p, Comparator<Store.Group> order) {
        List<Store.Group> all = Store.filter(r.store.groups.values(), g -> p.test(g) && Store.matches(kw, g.name, g.intro));
        all.sort(order);
        return all;
    }

    private static Comparator<Store.Group> byMembers() {
        return Comparator.comparing((Store.Group g) -> -g.members.size()).thenComparing(g -> -g.createdAt);
    }

    private static Comparator<Store.Group> byActivity(Store store) {
        return Comparator.comparing((Store.Group g) -> -lastPost(store, g)).thenComparing(g -> -g.createdAt);
    }

    private static boolean otherSchool(Req r, Store.Group g) {
        Store.User me = r.viewer();
        return g.universityId != null && (me == null || !g.universityId.equals(me.universityId));
    }

    private static boolean recent(Store store, Store.Group g) {
        return lastPost(store, g) > System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
    }

    private static long lastPost(Store store, Store.Group g) {
        long last = 0;
        for (Store.Post p : store.groupPosts(g)) {
            last = Math.max(last, p.createdAt);
        }
        return last;
    }

    /** Groups sharing members with the given one (most shared first), optionally of one school. */
    private static List<Store.Group> similar(Req r, String universityId) {
        Store.Group base = group(r);
        List<Store.Group> all = groups(r, null, g -> g != base && g.publicFlag
                && (universityId == null || universityId.equals(g.universityId)), byMembers());
        all.sort(Comparator.comparing((Store.Group g) -> -shared(base, g)));
        return all;
    }

    private static int shared(Store.Group a, Store.Group b) {
        int n = 0;
        for (String id : a.members.keySet()) {
            n += b.members.containsKey(id) ? 1 : 0;
        }
        return n;
    }

    private static List<GroupRecommend> recommends(Req r, List<Store.Group> all) {
        List<GroupRecommend> out = new ArrayList<>();
        for (Store.Group g : r.page(all)) {
            GroupRecommend gr = r.store.as(r.store.groupView(g, r.viewer()), GroupRecommend.class);
            Store.Post last = null;
            for (Store.Post p : r.store.groupPosts(g, r.viewer())) {
                last = last == null || p.createdAt >= last.createdAt ? p : last;
            }
            if (last != null) {
                gr.groupFeed(r.store.as(r.store.postView(last, r.viewer()), ImFeed.class));
            }
            out.add(gr);
        }
        return out;
    }

    private static List<GroupInfo> groupInfos(Req r, List<Store.Group> groups) {
        List<GroupInfo> out = new ArrayList<>();
        for (Store.Group g : groups) {
            out.add(r.store.as(r.store.groupView(g, r.viewer()), GroupInfo.class));
        }
        return out;
    }

    private static List<Store.User> kw(Req r, List<Store.User> users) {
        return Store.filter(users, u -> Store.matches(r.q("kw"), u.nickname, r.viewer() == null ? null : r.viewer().remarks.get(u.id)));
    }

    /** UserSearchInfo for each; belongFlag says whether the user is in the group, if one is given. */
    private static List<UserSearchInfo> searchInfos(Req r, List<Store.User> users, Store.Group g) {
        List<UserSearchInfo> out = new ArrayList<>();
        for (Store.User u : users) {
            JsonObject v = r.store.userView(u, r.viewer());
            v.addProperty("belongFlag", g != null && g.members.containsKey(u.id));
            out.add(r.store.as(v, UserSearchInfo.class));
        }
        return out;
    }

    private static int reason(Store.User me, Store.User u) {
        if (me == null) {
            return 0;
        }
        if (me.universityId != null && me.universityId.equals(u.universityId)) {
            return 1;
        }
        return me.contacts.contains(u.mobile) ? 2 : 0;
    }

    private static double distance(Store.User u, Double lat, Double lon) {
        if (lat == null || lon == null || u.lat == null || u.lon == null) {
            return Double.MAX_VALUE;
        }
        return Math.hypot(u.lat - lat, u.lon - lon);
    }
}
