/*
 * Checks that CustomAttachParser turns each custom IM attachment's JSON back into the same
 * attachment class. roundTrip is the shared path: it packs an attachment with toJson(false),
 * parses the result, compares classes and the repacked JSON, then writes the parsed object through
 * Java serialization, which throws if any reachable field is not serializable. Snap messages start
 * from literal JSON instead, and the last test shows that malformed or untyped input gives null
 * rather than an exception.
 */
package net.pellara.pm.im.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import net.pellara.pm.entity.PmBusinessCardEntity;
import net.pellara.pm.entity.PmGroupBusinessCardEntity;
import net.pellara.pm.entity.PmImGroupCreateEntity;
import net.pellara.pm.entity.PmImGroupPostEntity;
import net.pellara.pm.entity.PmMusicShareEntity;
import net.pellara.pm.entity.PmTopicEntity;

import org.junit.Test;

public class CustomAttachParserTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets its own
     * parser.
     */
    private final CustomAttachParser parser = new CustomAttachParser();

    /**
     * Parses the attachment's JSON back, checks the class, that it packs to the same JSON, and that it serializes
     * (a message travels in an Intent when it is forwarded).
     */
    @SuppressWarnings("unchecked")
    private <T extends MsgAttachment> T roundTrip(T attachment) throws IOException {
        String json = attachment.toJson(false);
        MsgAttachment parsed = parser.parse(json);
        assertEquals(attachment.getClass(), parsed.getClass());
        // The repacked JSON uses toJson(true) yet must equal the toJson(false) text, so for every
        // type tested here the flag leaves the output unchanged.
        assertEquals(json, parsed.toJson(true));
        // The stream writes into a discarded buffer; only the absence of a
        // NotSerializableException matters.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(parsed);
        // The cast holds because the classes were asserted equal above, and @SuppressWarnings
        // covers the unchecked warning.
        return (T) parsed;
    }

    @Test
    public void cardsRoundTrip() throws IOException {
        PmBusinessCardEntity card = new PmBusinessCardEntity();
        card.userID = "1001";
        // A Chinese nickname checks that non-ASCII text comes back unchanged through the JSON.
        card.userNikeName = "小明";
        card.imageUrl = "http://img/a.png";
        card.userSex = 2;
        BusinessCardAttachment attachment = new BusinessCardAttachment();
        attachment.setContent(card);
        BusinessCardAttachment parsed = roundTrip(attachment);
        assertEquals("1001", parsed.entity.userID);
        assertEquals("小明", parsed.entity.userNikeName);
        assertEquals(2, parsed.entity.userSex);

        GroupBusinessCardAttachment group = new GroupBusinessCardAttachment();
        group.entity = new PmGroupBusinessCardEntity();
        group.entity.tid = "t1";
        group.entity.group_id = "g1";
        group.entity.group_name = "圈子";
        GroupBusinessCardAttachment parsedGroup = roundTrip(group);
        assertEquals("t1", parsedGroup.entity.tid);
        assertEquals("g1", parsedGroup.entity.group_id);
        assertEquals("圈子", parsedGroup.entity.group_name);
    }

    @Test
    public void sharesRoundTrip() throws IOException {
        StationShareAttachment station = new StationShareAttachment();
        station.setContentID("c9");
        station.setImageUrl("http://img/v.jpg");
        station.setMessageTitle("分享@小明的碰面");
        station.setMessageType("feed");
        StationShareAttachment parsedStation = roundTrip(station);
        assertEquals("c9", parsedStation.getContentID());
        assertEquals("http://img/v.jpg", parsedStation.getImageUrl());
        assertEquals("分享@小明的碰面", parsedStation.getMessageTitle());
        assertEquals("feed", parsedStation.getMessageType());

        MusicShareAttachment music = new MusicShareAttachment();
        music.entity = new PmMusicShareEntity();
        music.entity.musicId = "m1";
        // Names with @ and # marks check that these characters come back unchanged, and useCount
        // stays a string such as "1.2w" rather than a number.
        music.entity.musicName = "@歌";
        music.entity.useCount = "1.2w";
        MusicShareAttachment parsedMusic = roundTrip(music);
        assertEquals("m1", parsedMusic.entity.musicId);
        assertEquals("@歌", parsedMusic.entity.musicName);
        assertEquals("1.2w", parsedMusic.entity.useCount);

        TopicShareAttachment topic = new TopicShareAttachment();
        topic.entity = new PmTopicEntity();
        topic.entity.topIcId = "tp1";
        topic.entity.topIcName = "#话题#";
        topic.entity.schoolId = "s1";
        TopicShareAttachment parsedTopic = roundTrip(topic);
        assertEquals("tp1", parsedTopic.entity.topIcId);
        assertEquals("#话题#", parsedTopic.entity.topIcName);
        assertEquals("s1", parsedTopic.entity.schoolId);
    }

    @Test
    public void groupMessagesRoundTrip() throws IOException {
        PmImGroupCreateEntity create = new PmImGroupCreateEntity();
        create.msg_type = 1;
        create.msg_group_id = "g2";
        create.msg_group_tid = "t2";
        create.msg_group_member_count = 12;
        GroupCreateAttachment createAttachment = new GroupCreateAttachment();
        createAttachment.setEntity(create);
        PmImGroupCreateEntity parsedCreate = roundTrip(createAttachment).getEntity();
        assertEquals(1, parsedCreate.msg_type);
        assertEquals("g2", parsedCreate.msg_group_id);
        assertEquals("t2", parsedCreate.msg_group_tid);
        assertEquals(12, parsedCreate.msg_group_member_count);

        PmImGroupPostEntity post = new PmImGroupPostEntity();
        post.msg_type = 1;
        post.post_id = 77L;
        post.post_user_id = 5L;
        // The URL lists are compared with list equality, so both order and count must survive.
        post.urls = Arrays.asList("http://img/1.jpg", "http://img/2.jpg");
        post.type = 2;
        GroupPostAttachment postAttachment = new GroupPostAttachment();
        postAttachment.setEntity(post);
        PmImGroupPostEntity parsedPost = roundTrip(postAttachment).getEntity();
        assertEquals(77L, parsedPost.post_id);
        assertEquals(5L, parsedPost.post_user_id);
        assertEquals(post.urls, parsedPost.urls);
        assertEquals(2, parsedPost.type);
    }

    @Test
    public void stickerAndReceiveOnlyTypesRoundTrip() throws IOException {
        StickerAttachment parsedSticker = roundTrip(new StickerAttachment("ajmd", "ajmd001"));
        assertEquals("ajmd", parsedSticker.getCatalog());
        assertEquals("ajmd001", parsedSticker.getChartlet());

        // The snap attachment is built from literal JSON rather than from an object, and parsing
        // then packing must give back exactly the same text.
        String snap = "{\"type\":2,\"data\":{\"url\":\"http://f/x\",\"md5\":\"ab\"}}";
        MsgAttachment parsedSnap = parser.parse(snap);
        assertTrue(parsedSnap instanceof SnapChatAttachment);
        assertEquals(snap, parsedSnap.toJson(false));
        // RTS and red-packet attachments round-trip from their empty defaults, so only their class
        // and serializability are checked.
        assertTrue(roundTrip(new RTSAttachment()) instanceof RTSAttachment);
        assertTrue(roundTrip(new RedPacketAttachment()) instanceof RedPacketAttachment);
    }

    @Test
    public void unknownTypeOrBadJsonGivesNull() {
        // Null comes back for a type the parser has no class for, for text that is not JSON, and
        // for JSON with no type field.
        assertNull(parser.parse("{\"type\":99,\"data\":{}}"));
        assertNull(parser.parse("not json"));
        assertNull(parser.parse("{\"data\":{}}"));
    }
}
