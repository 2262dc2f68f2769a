/*
 * Holds three independent tests. One feeds edge inputs to StringUtils. One builds members through
 * member(ownerFlag) and group details through the long PmGroupDetailEntity constructor, then
 * checks what RoleChecker derives from them. One round-trips a string and an object through the
 * CacheManager singleton. The role test changes the same normal member step by step, so the order
 * of its assertions matters.
 */
package net.pellara.pm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.utils.convert.RoleChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The text rules the forms and requests rest on (StringUtils), the circle roles that gate the management
 * screens (RoleChecker), and the key/value cache the feeds and circles are shown from before they load.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAndRoleRulesTest {

    /**
     * Builds a member with only its owner flag set; the tests read 2 as owner, 1 as admin and 0 as
     * a normal member.
     */
    private static PmGroupMemberEntity member(int ownerFlag) {
        PmGroupMemberEntity member = new PmGroupMemberEntity();
        member.ownerFlag = ownerFlag;
        return member;
    }

    @Test
    public void stringRules() {
        // Eleven digits starting with 13 pass, while a 12 prefix or only ten digits fail, and null
        // is rejected rather than throwing.
        assertTrue(StringUtils.isPhoneNumber("13812345678"));
        assertFalse(StringUtils.isPhoneNumber("12812345678"));
        assertFalse(StringUtils.isPhoneNumber("1381234567"));
        assertFalse(StringUtils.isPhoneNumber(null));

        // The literal text "null" counts as empty, while "0" is a real value here, unlike in the
        // id checks below.
        assertTrue(StringUtils.isEmptyOrNull("null"));
        assertTrue(StringUtils.isEmptyOrNull(""));
        assertFalse(StringUtils.isEmptyOrNull("0"));

        // ids: "0" and empty mean none; requests send "0" for none
        assertFalse(StringUtils.isNotEmptyAndNotZero("0"));
        assertFalse(StringUtils.isNotEmptyAndNotZero(null));
        assertTrue(StringUtils.isNotEmptyAndNotZero("12"));
        assertEquals("0", StringUtils.zeroIfEmpty(null));
        assertEquals("0", StringUtils.zeroIfEmpty(""));
        assertEquals("12", StringUtils.zeroIfEmpty("12"));

        // Matching ignores case: "PELL" hits "Pell" at 0 and "pell" at 8, after the seven letters
        // of the first word and the space, so there are two spans in text order.
        SpannableString text = StringUtils.highlightMatches(0xFFFF2853, "Pellara pellara", "PELL");
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(8, text.getSpanStart(spans[1]));
    }

    @Test
    public void circleRoles() {
        Application app = RuntimeEnvironment.getApplication();
        PmGroupMemberEntity owner = member(2);
        PmGroupMemberEntity admin = member(1);
        PmGroupMemberEntity normal = member(0);

        assertTrue(RoleChecker.isStaff(owner) && RoleChecker.isStaff(admin));
        assertFalse(RoleChecker.isStaff(normal) || RoleChecker.isStaff(null));
        assertTrue(RoleChecker.isOwner(owner));
        assertFalse(RoleChecker.isOwner(admin));
        assertTrue(RoleChecker.isNormalMember(normal));
        assertEquals("圈主", RoleChecker.roleLabel(owner));
        assertEquals("管理员", RoleChecker.roleLabel(admin));

        // The visitor and joined details differ only in the ninth argument (false vs true) and the
        // twelfth (no member vs the normal member), which flips isMember and moves the public flag
        // from 0 to 1.
        PmGroupDetailEntity visitor = new PmGroupDetailEntity("1", "t1", "圈子", null, null, false, 0, 0,
                false, 0, owner, null, null, null, null, null, null);
        assertFalse(RoleChecker.isMember(visitor));
        assertEquals(0, RoleChecker.toPublicFlag(visitor));
        PmGroupDetailEntity joined = new PmGroupDetailEntity("1", "t1", "圈子", null, null, false, 0, 0,
                true, 0, owner, normal, null, null, null, null, null);
        assertTrue(RoleChecker.isMember(joined));
        assertEquals(1, RoleChecker.toPublicFlag(joined));

        // The remark set next overrides the nickname, and a member with neither falls back to 用户名
        // followed by its user id.
        normal.nickname = "小明";
        assertEquals("小明", RoleChecker.displayName(normal));
        normal.remark = "同桌";
        assertEquals("同桌", RoleChecker.displayName(normal));
        PmGroupMemberEntity unnamed = member(0);
        unnamed.userId = "7";
        assertEquals("用户名7", RoleChecker.displayName(unnamed));

        // formatIntro appends the label to a non-empty intro and turns an empty one into the
        // default sentence, which filterDefaultIntro maps back to empty.
        assertEquals("读书会 (圈子简介)", RoleChecker.formatIntro("读书会"));
        assertEquals("这个圈主很懒，什么都没留下～", RoleChecker.formatIntro(""));
        assertEquals("", RoleChecker.filterDefaultIntro("这个圈主很懒，什么都没留下～"));
        assertEquals("允许任何人加入", RoleChecker.joinModeText(app, 0));
        assertEquals("需要验证才能加入", RoleChecker.joinModeText(app, 1));

        // An empty map yields null, not an empty list, and ids come from the values' id field
        // rather than from the map keys.
        Map<String, PmImUserInfoEntity> checked = new LinkedHashMap<>();
        assertNull(RoleChecker.extractImUserIds(checked));
        PmImUserInfoEntity user = new PmImUserInfoEntity();
        user.id = "9";
        checked.put("a", user);
        assertEquals(Arrays.asList("9"), RoleChecker.extractImUserIds(checked));
        assertEquals(Arrays.asList("7"), RoleChecker.extractUserIds(Arrays.asList(unnamed)));
    }

    @Test
    public void cacheKeepsStringsAndObjects() {
        CacheManager cache = CacheManager.getInstance();
        // The key must be absent at the start for the empty default to come back; the one-argument
        // getString then reads the stored JSON text unchanged.
        assertEquals("", cache.getString("feed_cache", ""));
        cache.putString("feed_cache", "[{\"id\":\"1\"}]");
        assertEquals("[{\"id\":\"1\"}]", cache.getString("feed_cache"));

        PmGroupMemberEntity saved = member(1);
        saved.userId = "5";
        cache.put("saved_member", saved);
        // getObject returns the stored member with its fields intact, and null for a key that was
        // never put.
        PmGroupMemberEntity read = (PmGroupMemberEntity) cache.getObject("saved_member");
        assertEquals("5", read.userId);
        assertEquals(1, read.ownerFlag);
        assertNull(cache.getObject("missing"));
    }
}
