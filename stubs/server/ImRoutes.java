// Stand-in for the app's backend: ImService (follows, friends, fans, notes, interactions, notices, chats mirrored
// from IM, and the groups with their members, admins and settings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pellara.proto.entity.*;

class ImRoutes {
    static final int MAX_MEMBERS = 500;

    static void register(Server s) {
        follows(s);
        groups(s);
        members(s);
        chats(s);
        notices(s);
    }

    private static void follows(Server s) {
        s.post("v2/im/user/follow", r -> {
            Store.User me = r.me(), other = r.user("toUserId");
            if (other == me) {
                throw new Server.Fail(3, "不能关注自己");
            }
            if (other.blacks.contains(me.id)) {
                throw new Server.Fail(7, "对方已将你拉黑");
            }
            if (me.follows.add(other.id)) {
                me.followedAt.put(other.id, System.currentTimeMillis());
                Store.Notice n = r.store.notice("interactive", other.id, me.id);
                n.type = 1;
                n.title = "关注了你";
            }
            return new ImUserFollowResponse().flag(true).focusFlag(true).fansFlag(other.follows.contains(me.id));
        });
        s.delete("v2/im/user/unfollow", r -> new ImUserUnFollowResponse().flag(r.me().follows.remove(r.user("toUserId").id)));
        s.get("v2/im/focus/list", r -> {
            List<Store.User> all = AccountRoutes.ids(r.store, r.me().follows);
            return new ListImFocusResponse().total(all.size()).users(imUsers(r, r.page(all), null));
        });
        s.get("v2/im/fans/list", r -> {
            List<Store.User> all = r.store.fans(r.me());
            return new ListImFansResponse().total(all.size()).users(imUsers(r, r.page(all), optGroup(r)));
        });
        s.get("v2/im/friend/list", r -> {
            List<Store.User> all = r.store.friends(r.me());
            return new ListImFriendResponse().total(all.size()).users(imUsers(r, r.page(all), optGroup(r)));
        });
        s.get("v2/im/friendAndFans/list", r -> {
            Store.User me = r.me();
            List<Store.User> all = r.store.fans(me);
            all.sort(Comparator.comparing((Store.User u) -> !me.follows.contains(u.id)));
            return new ListImFriendAndFansResponse().total(all.size()).users(imUsers(r, r.page(all), null));
        });
        s.get("v2/im/total/myFans", r -> new ImMyFansTotalResponse().total(r.store.fans(r.me()).size()));
        s.get("v2/im/total/myFocus", r -> new ImMyFocusTotalResponse().total(r.me().follows.size()));
        s.get("v2/im/total/myGroup", r -> new ImMyGroupTotalResponse().total(myGroups(r.store, r.me()).size()));
        s.get("v2/im/friendAz/list", r -> {
            List<ImFriendInfo> out = new ArrayList<>();
            for (Store.User u : r.store.friends(r.me())) {
                out.add(r.store.as(r.store.userView(u, r.me()), ImFriendInfo.class).type(2));
            }
            out.sort(Comparator.comparing(f -> Store.azKey(f.getInitials())));
            List<ImFriendInfo> az = new ArrayList<>();
            for (ImFriendInfo f : out) {
                if (az.isEmpty() || !az.get(az.size() - 1).getInitials().equals(f.getInitials())) {
                    az.add(new ImFriendInfo().initials(f.getInitials()).type(1));
                }
                az.add(f);
            }
            return new ListImFriendAzResponse().users(az);
        });
        s.get("v2/im/greet/list", r -> {
            List<Greet> all = new ArrayList<>();
            JsonArray greets = r.store.seedList("greets");
            for (int i = 0; i < greets.size(); i++) {
                all.add(new Greet().id(String.valueOf(i + 1)).content(greets.get(i).getAsString()));
            }
            return new ImListGreetResponse().total(all.size()).greets(r.page(all));
        });
    }

    private static void groups(Server s) {
        s.post("v2/im/group", r -> {
            Store.User me = r.me();
            ImGroupRequest req = r.body(ImGroupRequest.class);
            if (req.getName() == null || req.getName().trim().isEmpty()) {
                throw new Server.Fail(3, "请填写圈子名称");
            }
            if (req.getUniversityId() != null && !req.getUniversityId().isEmpty() && !"0".equals(req.getUniversityId())
                    && r.store.university(req.getUniversityId()) == null) {
                throw new Server.Fail(5, "学校不存在");
            }
            Store.Group g = new Store.Group();
            g.id = r.store.id();
            g.tid = r.store.id();
            g.name = req.getName().trim();
            g.intro = req.getDescr();
            g.icon = req.getIcon();
            g.universityId = req.getUniversityId() == null || req.getUniversityId().isEmpty() || "0".equals(req.getUniversityId())
                    ? null : req.getUniversityId();
            g.publicFlag = req.getPublicFlag() == null || req.getPublicFlag() == 1;
            g.joinMode = req.getJoinMode() == null ? 0 : req.getJoinMode();
            g.parentId = req.getParentId();
            g.ownerId = me.id;
            Store.Member m = new Store.Member(me.id);
            m.admin = true;
            g.members.put(me.id, m);
            r.store.groups.put(g.id, g);
            return new ImGroupResponse().groupId(g.id).tid(g.tid).tname(g.name).icon(g.icon).intro(g.intro);
        });
        s.get("v2/im/group/info", r -> {
            Store.Group g = SchoolRoutes.group(r);
            Store.User viewer = r.viewer();
            ImGroupInfo info = r.store.as(r.store.groupView(g, viewer), ImGroupInfo.class);
            List<GroupMemberInfo> admins = new ArrayList<>(), members = new ArrayList<>();
            for (Store.Member m : g.members.values()) {
                GroupMemberInfo mi = member(r, g, m);   // each once: the owner first of the admins, the others in members
                if (m.userId.equals(g.ownerId)) {
                    info.owner(mi);
                    admins.add(0, mi);
                } else {
                    (m.admin ? admins : members).add(mi);
                }
                if (viewer != null && m.userId.equals(viewer.id)) {
                    info.myself(mi);
                }
            }
            return new ImGroupInfoResponse().groupInfo(info.admins(admins).members(members));
        });
        s.put("v2/im/group/info/update", r -> {
            UpdateImGroupInfoRequest req = r.body(UpdateImGroupInfoRequest.class);
            Store.Group g = admin(r);
            if (req.getName() != null && !req.getName().trim().isEmpty()) {
                g.name = req.getName().trim();
            }
            g.intro = req.getDescr() != null ? req.getDescr() : g.intro;
            g.icon = req.getIcon() != null ? req.getIcon() : g.icon;
            return new UpdateImGroupInfoResponse().flag(true);
        });
        s.put("v2/im/group/joinMode/update", r -> {
            int mode = r.i("joinMode", -1);
            if (mode < 0 || mode > 2) {
                throw new Server.Fail(3, "joinMode must be 0, 1 or 2");
            }
            admin(r).joinMode = mode;
            return new UpdateImGroupJoinResponse().flag(true);
        });
        s.put("v2/im/group/publicFlag/update", r -> {
            admin(r).publicFlag = r.i("publicFlag", 1) == 1;
            return new UpdateImGroupPublicResponse().flag(true);
        });
        s.put("v2/im/group/university/update", r -> {
            String uni = r.q("universityId");
            if (uni != null && !uni.isEmpty() && !"0".equals(uni) && r.store.university(uni) == null) {
                throw new Server.Fail(5, "学校不存在");
            }
            admin(r).universityId = uni == null || uni.isEmpty() || "0".equals(uni) ? null : uni;
            return new UpdateImGroupUniversityResponse().flag(true);
        });
        s.put("v2/im/group/nickname/update", r -> {
            memberOf(r).nick = r.q("nickname");
            return new UpdateImGroupNicknameResponse().flag(true);
        });
        s.put("v2/im/group/owner/update", r -> {
            Store.Group g = owner(r);
            Store.Member to = g.members.get(r.need("toUserId"));
            if (to == null) {
                throw new Server.Fail(5, "对方不是圈子成员");
            }
            g.members.get(g.ownerId).admin = false;
            to.admin = true;
            g.ownerId = to.userId;
            return new UpdateImGroupOwnerResponse().flag(true);
        });
        s.put("v2/im/group/addAdmin", r -> {
            Store.Group g = owner(r);
            Store.Member to = g.members.get(r.need("toUserId"));
            if (to == null) {
                throw new Server.Fail(5, "对方不是圈子成员");
            }
            to.admin = true;
            return new ImGroupAddAdminResponse().flag(true);
        });
        s.put("v2/im/group/removeAdmin", r -> {
            Store.Group g = owner(r);
            for (String id : r.body(ImGroupRemoveAdminRequest.class).getToUserIds()) {
                Store.Member m = g.members.get(id);
                if (m != null && !id.equals(g.ownerId)) {
                    m.admin = false;
                }
            }
            return new ImGroupRemoveAdminResponse().flag(true);
        });
        s.get("v2/im/group/admin/list", r -> {
            Store.Group g = SchoolRoutes.group(r);
            List<GroupMemberInfo> out = new ArrayList<>();
            for (Store.Member m : g.members.values()) {
                if (m.admin && !m.userId.equals(g.ownerId)) {
                    out.add(member(r, g, m));
                }
            }
            return new ListImGroupAdminResponse().admins(out);
        });
        s.put("v2/im/group/leave", r -> {
            Store.Group g = SchoolRoutes.group(r);
            Store.Member m = memberOf(r);
            if (g.ownerId.equals(m.userId)) {
                throw new Server.Fail(9, "请先转让群主");
            }
            g.members.remove(m.userId);
            return new ImGroupLeaveResponse().flag(true);
        });
        s.delete("v2/im/group/delete", r -> {
            Store.Group g = owner(r);
            r.store.groups.remove(g.id);
            for (String id : g.members.keySet()) {
                if (!id.equals(g.ownerId)) {
                    Store.Notice n = r.store.notice("system", id, g.ownerId);
                    n.title = "圈子已解散";
                    n.content = "你所在的圈子「" + g.name + "」已被群主解散";
                }
            }
            return new ImGroupDeleteResponse().flag(true);
        });
        s.post("v2/im/group/top", r -> new ImGroupTopResponse().flag(memberOf(r).top = true));
        s.delete("v2/im/group/untop", r -> new ImGroupUnTopResponse().flag(!(memberOf(r).top = false)));
        s.post("v2/im/group/tip", r -> new ImGroupTipResponse().flag(memberOf(r).tip = true));
        s.delete("v2/im/group/untip", r -> new ImGroupUnTipResponse().flag(!(memberOf(r).tip = false)));
        s.post("v2/im/group/hidden", r -> new ImGroupHiddenResponse().flag(memberOf(r).hidden = true));
        s.post("v2/im/group/show", r -> {
            Store.User me = r.me();
            for (String id : r.body(ImGroupShowRequest.class).getGroupIds()) {
                Store.Group g = r.store.groups.get(id);
                if (g != null && g.members.containsKey(me.id)) {
                    g.members.get(me.id).hidden = false;
                }
            }
            return new ImGroupShowResponse().flag(true);
        });
        s.get("v2/im/group/hidden/list", r -> {
            Store.User me = r.me();
            List<Store.Group> all = Store.filter(myGroups(r.store, me), g -> g.members.get(me.id).hidden);
            return new ListImGroupHiddenResponse().total(all.size()).groups(as(r, r.page(all), MyGroupInfo.class));
        });
        s.get("v2/im/group/show/list", r -> {
            Store.User other = r.user(r.q("otherUserId") == null || r.q("otherUserId").isEmpty() ? "userId" : "otherUserId");
            List<Store.Group> all = Store.filter(myGroups(r.store, other), g -> !g.members.get(other.id).hidden);
            return new ListImGroupShowResponse().total(all.size()).groups(as(r, r.page(all), MyGroupInfo.class));
        });
        s.get("v2/im/group/ownGroupList", r -> {
            Store.User other = r.user(r.q("otherUserId") == null || r.q("otherUserId").isEmpty() ? "userId" : "otherUserId");
            Store.User viewer = r.viewer();
            List<Store.Group> all = Store.filter(myGroups(r.store, other), g -> other == viewer || !g.members.get(other.id).hidden);
            List<OwnGroupList> out = new ArrayList<>();
            for (Store.Group g : r.page(all)) {
                JsonObject v = r.store.groupView(g, viewer);
                v.addProperty("ownerFlag", g.ownerId.equals(other.id));
                out.add(r.store.as(v, OwnGroupList.class).feeds(lastFeeds(r, g, 3)));
            }
            return new OwnGroupListResponse().total(all.size()).groupLists(out);
        });
        // Both lists leave groups out when there are none, as the app reads an empty list as none.
        s.get("v2/im/group/myCreate/list", r -> {
            Store.User me = r.me();
            List<ListImGroupInfo> out = as(r, Store.filter(r.store.groups.values(), g -> g.ownerId.equals(me.id)), ListImGroupInfo.class);
            return new ListImGroupMyCreateResponse().groups(out.isEmpty() ? null : out);
        });
        s.get("v2/im/groupAz/list", r -> {
            Store.User me = r.me();
            // The user's groups A-Z under letter headers (type 1); the groups themselves are type 2. The app makes the
            // "my circles" section (type 3) from myCreate/list.
            List<Store.Group> all = myGroups(r.store, me);
            all.sort(Comparator.comparing(g -> Store.azKey(Store.initials(g.name))));
            List<ListImGroupAzInfo> out = new ArrayList<>();
            String section = null;
            for (Store.Group g : all) {
                String head = Store.initials(g.name);
                if (!head.equals(section)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("initials", head);
                    h.addProperty("type", 1);
                    out.add(r.store.as(h, ListImGroupAzInfo.class));
                    section = head;
                }
                JsonObject v = r.store.groupView(g, me);
                v.addProperty("initials", head);
                v.addProperty("type", 2);
                v.addProperty("ownerFlag", Store.role(g, me));
                out.add(r.store.as(v, ListImGroupAzInfo.class));
            }
            return new ListImGroupAzResponse().groups(out.isEmpty() ? null : out);
        });
        s.get("v2/group/lastOneFeed", r -> {
            Store.Group g = SchoolRoutes.group(r);
            List<ImFeed> all = lastFeeds(r, g, Integer.MAX_VALUE);
            return new AppLastOneGroupFeedResponse().total(all.size()).feeds(r.page(all));
        });
        s.get("v2/group/tips", r -> {
            Store.Group g = SchoolRoutes.group(r);
            Store.Post last = null;
            for (Store.Post p : r.store.groupPosts(g, r.viewer())) {
                last = last == null || p.createdAt >= last.createdAt ? p : last;
            }
            // type 1: the group's card (a group without posts yet), type 2: its latest post
            TipsCache tips = last == null ? new TipsCache().type(1).groupTips(r.store.as(r.store.groupView(g, r.viewer()), GroupTips.class)
                    .owner(r.store.users.get(g.ownerId).nickname))
                    : new TipsCache().type(2).feedTips(r.store.as(r.store.postView(last, r.viewer()), FeedTips.class));
            return new GroupTipsResponse().tipsCache(tips);
        });
    }

    private static void members(Server s) {
        s.post("v2/im/group/addMember", r -> {
            Store.User me = r.me();
            ImGroupAddMemberRequest req = r.body(ImGroupAddMemberRequest.class);
            String uuid = req.getUuid() == null || req.getUuid().isEmpty() ? java.util.UUID.randomUUID().toString() : req.getUuid();
            // A circle card tapped in a chat names its circle in needAgreeContext; groupId is the chat's ("0" in a one-to-one chat).
            String groupId = req.getNeedAgreeContext() == null || req.getNeedAgreeContext().getMsgGroupId() == null
                    ? req.getGroupId() : req.getNeedAgreeContext().getMsgGroupId();
            Store.Group g = groupId == null ? null : r.store.groups.get(groupId);
            int status;
            List<String> ids = req.getBatchUserIds() == null ? new ArrayList<>() : Store.filter(req.getBatchUserIds(),
                    id -> r.store.users.containsKey(id));
            if (ids.isEmpty()) {
                status = 1;
            } else if (g == null) {
                status = 4;
            } else if (req.getType() != null && req.getType() == 4 && pending(r, g, ids).isEmpty()) {
                status = SchoolRoutes.isAdmin(g, me) ? 8 : 7;
            } else if (Store.filter(ids, id -> !g.members.containsKey(id)).isEmpty()) {
                status = 6;
            } else if (g.members.size() + ids.size() > MAX_MEMBERS) {
                status = 5;
            } else if (!SchoolRoutes.isAdmin(g, me) && g.joinMode == 2) {
                status = 9;
            } else if (!SchoolRoutes.isAdmin(g, me) && g.joinMode == 1) {
                status = 7;
            } else {
                status = 0;
                for (Store.Notice n : pending(r, g, ids)) {
                    n.status = 1;
                }
                for (String id : ids) {
                    if (!g.members.containsKey(id)) {
                        g.members.put(id, new Store.Member(id));
                        if (req.getType() != null && req.getType() == 4) {
                            Store.Notice n = r.store.notice("system", id, me.id);
                            n.title = "入圈申请已通过";
                            n.content = "你已加入圈子「" + g.name + "」";
                        }
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", status);
            result.addProperty("type", req.getType());
            result.addProperty("allSuccess", status == 0);
            r.store.addMembers.put(uuid, result);
            return new ImGroupAddMemberResponse().uuid(uuid).status(status);
        });
        s.get("v2/im/group/getAddMember", r -> {
            r.me();
            JsonObject result = r.store.addMembers.get(r.need("uuid"));
            if (result == null) {
                throw new Server.Fail(5, "no such request");
            }
            return r.store.as(result, GetGroupAddMemberResponse.class);
        });
        s.put("v2/im/group/kickMember", r -> {
            Store.Group g = admin(r);
            Store.User me = r.me();
            for (String id : r.body(ImGroupKickMemberRequest.class).getMembers()) {
                Store.Member m = g.members.get(id);
                if (m == null) {
                    continue;
                }
                if (id.equals(g.ownerId) || m.admin && !me.id.equals(g.ownerId)) {
                    throw new Server.Fail(7, "无权移除该成员");
                }
                g.members.remove(id);
            }
            return new ImGroupKickMemberResponse().flag(true);
        });
        s.post("v2/im/notice/group/apply", r -> {
            Store.User me = r.me();
            Store.Group g = SchoolRoutes.group(r);
            if (g.members.containsKey(me.id)) {
                throw new Server.Fail(6, "已是圈子成员");
            }
            if (g.joinMode == 2) {
                throw new Server.Fail(9, "该圈子不允许任何人加入");
            }
            if (g.refused.contains(me.id)) {
                throw new Server.Fail(7, "管理员已拒绝你的申请");
            }
            if (!pending(r, g, java.util.Collections.singletonList(me.id)).isEmpty()) {
                throw new Server.Fail(6, "已提交申请，请等待审核");
            }
            String noteId = r.store.id();
            for (Store.Member m : g.members.values()) {
                if (m.admin || m.userId.equals(g.ownerId)) {
                    Store.Notice n = r.store.notice("group", m.userId, me.id);
                    n.groupId = g.id;
                    n.commentId = noteId;
                    n.content = r.q("comment");
                    n.type = 1;
                }
            }
            return new ImNoticeGroupApplyResponse().flag(true);
        });
        s.put("v2/im/notice/group/apply/update", r -> {
            Store.User me = r.me();
            String noteId = r.need("groupNoteId");
            int type = r.i("type", 0);
            List<Store.Notice> apply = Store.filter(r.store.notices, n -> "group".equals(n.kind) && noteId.equals(n.commentId));
            if (apply.isEmpty()) {
                throw new Server.Fail(5, "申请不存在");
            }
            Store.Group g = r.store.groups.get(apply.get(0).groupId);
            if (g == null) {
                throw new Server.Fail(5, "圈子已解散");
            }
            if (!SchoolRoutes.isAdmin(g, me)) {
                throw new Server.Fail(7, "无权处理");
            }
            if (apply.get(0).status != 0) {
                throw new Server.Fail(6, "其他管理员已处理");
            }
            if (type < 1 || type > 3) {
                throw new Server.Fail(3, "type must be 1 (agree), 2 (refuse) or 3 (refuse for good)");
            }
            if (type == 3) {
                g.refused.add(apply.get(0).fromUserId);
            }
            String applicant = apply.get(0).fromUserId;
            for (Store.Notice n : apply) {
                n.status = type;
            }
            if (type == 1 && !g.members.containsKey(applicant)) {
                if (g.members.size() >= MAX_MEMBERS) {
                    throw new Server.Fail(8, "圈子人数已满");
                }
                g.members.put(applicant, new Store.Member(applicant));
            }
            Store.Notice n = r.store.notice("system", applicant, me.id);
            n.title = type == 1 ? "入圈申请已通过" : "入圈申请未通过";
            n.content = (type == 1 ? "你已加入圈子「" : "管理员拒绝了你加入圈子「") + g.name + "」";
            return new ImNoticeGroupApplyUpdateResponse().flag(true);
        });
    }

    private static void chats(Server s) {
        s.post("v2/im/chat", r -> {
            Store.User me = r.me(), other = r.user("toUserId");
            if (other.blacks.contains(me.id)) {
                throw new Server.Fail(7, "对方已将你拉黑");
            }
            String text = r.q("text") == null ? "" : r.q("text");
            long now = System.currentTimeMillis();
            for (Store.Chat c : new Store.Chat[]{r.store.chat(me.id, other.id), r.store.chat(other.id, me.id)}) {
                c.text = text;
                c.at = now;
                c.hidden = false;
                c.read = c.owner.equals(me.id);
            }
            return new ImChatResponse().flag(true);
        });
        s.post("v2/im/groupChat", r -> {
            Store.User me = r.me();
            Store.Group g = SchoolRoutes.group(r);
            if (!g.members.containsKey(me.id)) {
                throw new Server.Fail(7, "你不是圈子成员");
            }
            g.lastText = r.q("text");
            g.lastFrom = me.id;
            g.lastAt = System.currentTimeMillis();
            for (Store.Member m : g.members.values()) {
                m.chatHidden = false;
                m.read = m.userId.equals(me.id);
            }
            return new ImGroupChatResponse().flag(true);
        });
        s.post("v2/im/batchMsg", r -> {
            Store.User me = r.me();
            Store.Group g = SchoolRoutes.group(r);
            long now = System.currentTimeMillis();
            for (String id : r.body(ImSendBatchMsgRequest.class).getBatchUserIds()) {
                if (!r.store.users.containsKey(id) || r.store.users.get(id).blacks.contains(me.id)) {
                    continue;
                }
                for (Store.Chat c : new Store.Chat[]{r.store.chat(me.id, id), r.store.chat(id, me.id)}) {
                    c.text = "邀请你加入圈子「" + g.name + "」";
                    c.at = now;
                    c.hidden = false;
                    c.read = c.owner.equals(me.id);
                }
            }
            return new ImSendBatchMsgResponse().flag(true);
        });
        s.post("v2/im/chat/top", r -> new ImChatTopResponse().flag(r.me().chatTop.add(r.user("toUserId").id) || true));
        s.delete("v2/im/chat/untop", r -> new ImChatUnTopResponse().flag(r.me().chatTop.remove(r.need("toUserId")) || true));
        s.post("v2/im/chat/tip", r -> new ImChatTipResponse().flag(r.me().chatTip.add(r.user("toUserId").id) || true));
        s.delete("v2/im/chat/untip", r -> new ImChatUnTipResponse().flag(r.me().chatTip.remove(r.need("toUserId")) || true));
        s.put("v2/im/chat/update", r -> {
            chatById(r).read = true;
            return new UpdateImChatResponse().flag(true);
        });
        s.delete("v2/im/chat/delete", r -> {
            chatById(r).hidden = true;
            return new ImChatDeleteResponse().flag(true);
        });
        s.put("v2/im/groupChat/update", r -> {
            memberOf(r).read = true;
            return new UpdateImGroupChatResponse().flag(true);
        });
        s.delete("v2/im/group/listAll/delete", r -> {
            memberOf(r).chatHidden = true;
            return new ImGroupChatDeleteResponse().flag(true);
        });
        s.get("v2/im/note/list", r -> {
            List<Store.Chat> all = notes(r);
            List<ChatItem> out = new ArrayList<>();
            for (Store.Chat c : r.page(all)) {
                out.add(chatItem(r, c));
            }
            return new ListImNoteResponse().total(all.size()).notices(out);
        });
        s.delete("v2/im/note/deleteAll", r -> {
            for (Store.Chat c : notes(r)) {
                c.hidden = true;
            }
            return new ImNoteDeleteAllResponse().flag(true);
        });
        s.delete("v2/im/note/delete", r -> {
            for (Store.Chat c : notes(r)) {
                c.hidden = true;
            }
            return new ImNoteDeleteResponse();
        });
        s.post("v2/im/top", r -> {
            r.me().topTypes.add(r.i("type", 0));
            return new ImTopResponse();
        });
        s.delete("v2/im/untop", r -> {
            r.me().topTypes.remove(r.i("type", 0));
            return new ImUnTopResponse();
        });
        s.post("v2/im/tip", r -> new ImTipResponse().flag(r.me().tipTypes.add(r.i("type", 0)) || true));
        s.delete("v2/im/untip", r -> new ImUnTipResponse().flag(r.me().tipTypes.remove(r.i("type", 0)) || true));
    }

    private static void notices(Server s) {
        s.get("v2/im/interactive/list", r -> {
            List<ListInteractiveItem> all = interactions(r, r.me());
            for (Store.Notice n : mine(r, "interactive")) {
                n.read = true;
            }
            return new ListImInteractiveResponse().total(all.size()).notices(r.page(all));
        });
        s.get("v2/im/interactive/upvote/listUser", r -> {
            Store.User me = r.me();
            String id = r.need("id");
            List<ImInteractiveInfo> all = new ArrayList<>();
            for (Store.Notice n : mine(r, "interactive")) {
                if (n.type == 2 && id.equals(n.commentId != null && r.i("type", 0) == 5 ? n.commentId : n.postId)
                        && r.store.users.containsKey(n.fromUserId)) {
                    all.add(r.store.as(r.store.userView(r.store.users.get(n.fromUserId), me), ImInteractiveInfo.class)
                            .showTime(Store.time(n.createdAt)));
                }
            }
            return new ListUserImInteractiveUpvoteResponse().total(all.size()).infos(r.page(all));
        });
        s.delete("v2/im/interactive/clear", r -> new ImInteractiveDeleteAllResponse().flag(r.store.notices.removeAll(mine(r, "interactive")) || true));
        s.delete("v2/im/interactive/delete", r -> {
            r.store.notices.removeAll(mine(r, "interactive"));
            return new ImInteractiveDeleteResponse();
        });
        s.get("v2/im/notice/system/list", r -> {
            List<SystemItem> out = new ArrayList<>();
            for (Store.Notice n : r.page(mine(r, "system"))) {
                out.add(new SystemItem().title(n.title).content(n.content).readFlag(n.read).showTime(Store.time(n.createdAt)));
                n.read = true;
            }
            return new ListImNoticeSystemResponse().notices(out);
        });
        s.delete("v2/im/notice/system/delete", r -> {
            r.store.notices.removeAll(mine(r, "system"));
            return new ImNoticeSystemDeleteResponse();
        });
        s.get("v2/im/notice/group/list", r -> {
            List<Store.Notice> all = mine(r, "group");
            List<GroupNoticeItem> out = new ArrayList<>();
            for (Store.Notice n : r.page(all)) {
                out.add(groupNotice(r, n));
                n.read = true;
            }
            return new ListImNoticeGroupResponse().total(all.size()).notices(out);
        });
        s.delete("v2/im/notice/group/deleteAll", r -> new ImNoticeGroupDeleteAllResponse().flag(r.store.notices.removeAll(mine(r, "group")) || true));
        s.delete("v2/im/notice/group/delete", r -> {
            r.store.notices.removeAll(mine(r, "group"));
            return new ImNoticeGroupDeleteResponse();
        });
        s.get("v2/im/notice/listAll", r -> {
            Store.User me = r.me();
            List<JsonObject> all = new ArrayList<>();
            List<ListInteractiveItem> inter = interactions(r, me);
            if (!inter.isEmpty()) {
                ListInteractiveItem i = inter.get(0);
                JsonObject item = item(null, i.getTitle(), i.getContent(), i.getShowTime(), unread(r, "interactive") == 0);
                item.add("userInfo", r.store.userView(r.store.users.get(i.getUserInfos().get(0).getId()), me));
                all.add(entry(me, 1, "互动", unread(r, "interactive"), i.getShowTime(), item));
            }
            List<Store.Chat> notes = notes(r);
            if (!notes.isEmpty()) {
                Store.Chat c = notes.get(0);
                JsonObject item = item(c.id, "小纸条", c.text, Store.time(c.at), c.read);
                item.add("userInfo", r.store.userView(r.store.users.get(c.other), me));
                all.add(entry(me, 2, "小纸条", Store.filter(notes, x -> !x.read).size(), Store.time(c.at), item));
            }
            for (Store.Chat c : Store.filter(r.store.chats.values(), c -> c.owner.equals(me.id) && !c.hidden && friends(r, c))) {
                JsonObject item = item(c.id, null, c.text, Store.time(c.at), c.read);
                item.add("userInfo", r.store.userView(r.store.users.get(c.other), me));
                JsonObject e = entry(me, 3, r.store.users.get(c.other).nickname, c.read ? 0 : 1, Store.time(c.at), item);
                e.addProperty("msgTopFlag", me.chatTop.contains(c.other));
                e.addProperty("noDisFlag", me.chatTip.contains(c.other));
                all.add(e);
            }
            List<Store.Notice> sys = mine(r, "system");
            if (!sys.isEmpty()) {
                Store.Notice n = sys.get(0);
                all.add(entry(me, 4, "系统消息", unread(r, "system"), Store.time(n.createdAt),
                        item(n.id, n.title, n.content, Store.time(n.createdAt), n.read)));
            }
            for (Store.Group g : myGroups(r.store, me)) {
                Store.Member m = g.members.get(me.id);
                if (g.lastAt > 0 && !m.chatHidden) {
                    JsonObject item = item(g.id, g.name, g.lastText, Store.time(g.lastAt), m.read);
                    item.add("groupInfo", r.store.groupView(g, me));
                    JsonObject e = entry(me, 5, g.name, m.read ? 0 : 1, Store.time(g.lastAt), item);
                    e.addProperty("logo", g.icon);
                    e.addProperty("msgTopFlag", m.top);
                    e.addProperty("noDisFlag", m.tip);
                    all.add(e);
                }
            }
            List<Store.Notice> group = mine(r, "group");
            if (!group.isEmpty()) {
                GroupNoticeItem gn = groupNotice(r, group.get(0));
                all.add(entry(me, 6, "圈子通知", unread(r, "group"), gn.getShowTime(),
                        item(gn.getGroupNoteId(), gn.getTname(), gn.getShowText(), gn.getShowTime(), group.get(0).read)));
            }
            all.sort(Comparator.comparing((JsonObject o) -> !o.get("msgTopFlag").getAsBoolean())
                    .thenComparing(o -> o.get("sortTime").getAsString(), Comparator.reverseOrder()));
            JsonObject out = new JsonObject();
            out.add("notices", Server.GSON.toJsonTree(r.page(all)));
            return r.store.as(out, ListAllImNoticeResponse.class);
        });
    }

    // ---- helpers

    static List<Store.Group> myGroups(Store store, Store.User u) {
        return Store.filter(store.groups.values(), g -> g.members.containsKey(u.id));
    }

    /** The open join requests of the users to the group. */
    private static List<Store.Notice> pending(Req r, Store.Group g, List<String> userIds) {
        return Store.filter(r.store.notices, n -> "group".equals(n.kind) && n.type == 1 && n.status == 0
                && g.id.equals(n.groupId) && userIds.contains(n.fromUserId));
    }

    private static Store.Group optGroup(Req r) {
        String id = r.q("groupId");
        return id == null || id.isEmpty() ? null : r.store.groups.get(id);
    }

    private static List<ImUserInfo> imUsers(Req r, List<Store.User> users, Store.Group g) {
        List<ImUserInfo> out = new ArrayList<>();
        for (Store.User u : users) {
            out.add(r.store.as(r.store.userView(u, r.viewer()), ImUserInfo.class).inGroupFlag(g != null && g.members.containsKey(u.id)));
        }
        return out;
    }

    private static <T> List<T> as(Req r, List<Store.Group> groups, Class<T> c) {
        List<T> out = new ArrayList<>();
        for (Store.Group g : groups) {
            out.add(r.store.as(r.store.groupView(g, r.viewer()), c));
        }
        return out;
    }

    private static List<ImFeed> lastFeeds(Req r, Store.Group g, int max) {
        List<Store.Post> posts = r.store.groupPosts(g, r.viewer());
        posts.sort(Comparator.comparing((Store.Post p) -> -p.createdAt));
        List<ImFeed> out = new ArrayList<>();
        for (Store.Post p : posts.subList(0, Math.min(max, posts.size()))) {
            out.add(r.store.as(r.store.postView(p, r.viewer()), ImFeed.class));
        }
        return out;
    }

    private static GroupMemberInfo member(Req r, Store.Group g, Store.Member m) {
        Store.User u = r.store.users.get(m.userId);
        JsonObject v = r.store.userView(u, r.viewer());
        if (m.nick != null && !m.nick.isEmpty()) {
            v.addProperty("nick", m.nick);
        }
        return r.store.as(v, GroupMemberInfo.class).ownerFlag(Store.role(g, u))
                .joinTime(Store.time(m.joinedAt)).showFlagInUcenter(!m.hidden);
    }

    private static Store.Member memberOf(Req r) {
        Store.User me = r.me();
        Store.Member m = SchoolRoutes.group(r).members.get(me.id);
        if (m == null) {
            throw new Server.Fail(7, "你不是圈子成员");
        }
        return m;
    }

    private static Store.Group admin(Req r) {
        Store.Group g = SchoolRoutes.group(r);
        if (!SchoolRoutes.isAdmin(g, r.me())) {
            throw new Server.Fail(7, "仅群主和管理员可操作");
        }
        return g;
    }

    private static Store.Group owner(Req r) {
        Store.Group g = SchoolRoutes.group(r);
        if (!g.ownerId.equals(r.me().id)) {
            throw new Server.Fail(7, "仅群主可操作");
        }
        return g;
    }

    private static Store.Chat chatById(Req r) {
        Store.User me = r.me();
        String id = r.need("chatId");
        for (Store.Chat c : r.store.chats.values()) {
            if (c.owner.equals(me.id) && (id.equals(c.id) || id.equals(c.other))) {
                return c;
            }
        }
        throw new Server.Fail(5, "会话不存在");
    }

    private static boolean friends(Req r, Store.Chat c) {
        Store.User a = r.store.users.get(c.owner), b = r.store.users.get(c.other);
        return r.store.follows(a, b) && r.store.follows(b, a);
    }

    /** Notes: the chats from people who are not the user's friends. */
    private static List<Store.Chat> notes(Req r) {
        Store.User me = r.me();
        List<Store.Chat> all = Store.filter(r.store.chats.values(), c -> c.owner.equals(me.id) && !c.hidden && !friends(r, c));
        all.sort(Comparator.comparing((Store.Chat c) -> -c.at));
        return all;
    }

    private static ChatItem chatItem(Req r, Store.Chat c) {
        return new ChatItem().id(c.id).readFlag(c.read).showTime(Store.time(c.at)).showText(c.text)
                .userInfo(r.store.as(r.store.userView(r.store.users.get(c.other), r.me()), ImUserInfo.class));
    }

    /** The user's notices of a kind, newest first. */
    private static List<Store.Notice> mine(Req r, String kind) {
        Store.User me = r.me();
        List<Store.Notice> all = Store.filter(r.store.notices, n -> kind.equals(n.kind) && me.id.equals(n.toUserId));
        all.sort(Comparator.comparing((Store.Notice n) -> -n.createdAt).thenComparing(n -> -Long.parseLong(n.id)));
        return all;
    }

    private static int unread(Req r, String kind) {
        return Store.filter(mine(r, kind), n -> !n.read).size();
    }

    private static GroupNoticeItem groupNotice(Req r, Store.Notice n) {
        Store.User from = r.store.users.get(n.fromUserId);
        Store.Group g = r.store.groups.get(n.groupId);
        return new GroupNoticeItem().type(n.type).showTime(Store.time(n.createdAt)).groupNoteId(n.commentId).status(n.status)
                .avatarUrl(from.avatarUrl).nickname(from.nickname).groupId(n.groupId).tname(g == null ? null : g.name)
                .comment(n.content).userId(from.id).showText(from.nickname + " 申请加入 " + (g == null ? "" : g.name));
    }

    /**
     * The user's interactions: follows (type 1) in one item, likes (type 2) one item per liked post or comment,
     * comments and replies (type 4) each on its own; newest first.
     */
    private static List<ListInteractiveItem> interactions(Req r, Store.User me) {
        Map<String, List<Store.Notice>> grouped = new LinkedHashMap<>();
        for (Store.Notice n : mine(r, "interactive")) {
            String key = n.type == 1 ? "follow" : n.type == 2 ? "like:" + n.postId + ":" + n.commentId : "n" + n.id;
            grouped.computeIfAbsent(key, k -> new ArrayList<>()).add(n);
        }
        List<ListInteractiveItem> out = new ArrayList<>();
        for (List<Store.Notice> ns : grouped.values()) {
            Store.Notice n = ns.get(0);
            List<ImUserInfo> users = new ArrayList<>();
            for (Store.Notice x : ns) {
                Store.User u = r.store.users.get(x.fromUserId);
                if (u != null && Store.filter(users, y -> y.getId().equals(u.id)).isEmpty()) {
                    users.add(r.store.as(r.store.userView(u, me), ImUserInfo.class));
                }
            }
            if (users.isEmpty()) {
                continue;
            }
            ListInteractiveItem item = new ListInteractiveItem().type(n.type).showTime(Store.time(n.createdAt))
                    .userCount(users.size()).userInfos(users).title(n.title).content(n.content).commentId(n.commentId);
            Store.Post p = n.postId == null ? null : r.store.posts.get(n.postId);
            if (p != null) {
                JsonObject v = r.store.postView(p, me);
                if (p.type == 1) {
                    item.videoInfo(r.store.as(v, ImVideoInfo.class));
                } else {
                    item.imageInfo(r.store.as(v, ImImageInfo.class));
                }
                item.thumbUpType(n.type == 2 && n.commentId != null ? 5 : p.type);
            }
            Store.Comment c = n.commentId == null ? null : r.store.comments.get(n.commentId);
            item.commentDeleteFlag(n.commentId != null && (c == null || c.deleted));
            out.add(item);
        }
        return out;
    }

    private static JsonObject item(String id, String title, String text, String time, boolean read) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("content", text);
        o.addProperty("showText", text);
        o.addProperty("showTime", time);
        o.addProperty("hasRead", read);
        return o;
    }

    private static JsonObject entry(Store.User me, int type, String name, int unread, String sortTime, JsonObject item) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("unreadNum", unread);
        o.addProperty("showFlag", true);
        o.addProperty("msgTopFlag", me.topTypes.contains(type));
        o.addProperty("noDisFlag", me.tipTypes.contains(type));
        o.addProperty("sortTime", sortTime);
        JsonArray items = new JsonArray();
        items.add(item);
        o.add("items", items);
        return o;
    }
}
