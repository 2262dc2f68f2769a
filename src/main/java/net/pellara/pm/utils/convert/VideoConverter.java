/*
 * Converts video, sticker and greeting responses into app entities. Three entry points build a
 * VideoEntity from different sources: a PVideoEntity read through public fields, a ranked video
 * and a plain video info. All three follow the same steps. Each first maps optional author, music
 * and group parts, leaving a part null when its source is absent, then assembles the entity.
 * Sticker groups are mapped along with their nested effect lists through the private toEffectList.
 * No state is shared between calls.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.entity.PmGreetEntity;
import net.pellara.pm.entity.PmStickerListEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.Greet;
import net.pellara.proto.entity.ImListGreetResponse;
import net.pellara.proto.entity.ListVideoSticker;
import net.pellara.proto.entity.RankVideoInfo;
import net.pellara.proto.entity.SubVideoSticker;
import net.pellara.proto.entity.VideoInfo;

/**
 * 视频、贴纸与招呼语相关的实体转换
 *
 */
public class VideoConverter {
    /**
     * Null or empty input returns null, not an empty list. Each sticker's effects go through
     * toEffectList, which also returns null when there are none.
     */
    public static List<PmStickerListEntity> toStickerList(List<ListVideoSticker> pb) {
        if (pb == null || pb.isEmpty()) {
            return null;
        }
        List<PmStickerListEntity> ret = new ArrayList<>(pb.size());
        for (ListVideoSticker sticker : pb) {
            PmStickerListEntity e = new PmStickerListEntity(
                    sticker.getId(),
                    sticker.getName(),
                    sticker.getShowName(),
                    sticker.getStatus(),
                    sticker.getCreateTime(),
                    sticker.getUpdateTime(),
                    toEffectList(sticker.getStickers())
            );
            ret.add(e);
        }
        return ret;
    }

    /**
     * A null greet list is replaced with an empty one, so message.greets is never null in the
     * result; pb itself must be non-null.
     */
    public static PmGreetEntity toGreetEntity(ImListGreetResponse pb) {
        List<Greet> greets = pb.getGreets();
        if (greets == null) {
            greets = new ArrayList<>();
        }
        PmGreetEntity e = new PmGreetEntity();
        PmGreetEntity.GreetListEntity message = new PmGreetEntity.GreetListEntity();
        e.message = message;
        List<PmGreetEntity.GreetEntity> result = new ArrayList<>();
        for (Greet greet : greets) {
            PmGreetEntity.GreetEntity greetEntity = new PmGreetEntity.GreetEntity();
            greetEntity.id = greet.getId();
            // The greeting's content is stored in the name field.
            greetEntity.name = greet.getContent();
            result.add(greetEntity);
        }
        message.greets = result;
        // The total comes from the response rather than being counted from the list.
        message.total = pb.getTotal();
        return e;
    }

    public static VideoEntity toVideoEntity(PVideoEntity pb) {
        if (pb == null) {
            return null;
        }
        VideoEntity.AuthorInfo authorInfo = null;
        if (pb.user_info != null) {
            // The author counts as followed when either the video-level is_focus or the user-level
            // is_focus is true.
            authorInfo = new VideoEntity.AuthorInfo(
                    pb.user_info.id,
                    pb.user_info.nickname,
                    pb.user_info.avatar_url,
                    pb.user_info.sex,
                    pb.is_focus || (pb.user_info.is_focus),
                    pb.user_info.is_fans,
                    pb.user_info.comment_nick
            );
        }
        VideoEntity.MusicInfo musicInfo = null;
        // Music info needs only a non-null source, with no id check, whereas group info also
        // requires a valid id.
        if (pb.get_music_info != null) {
            musicInfo = new VideoEntity.MusicInfo(pb.get_music_info.id,
                    pb.get_music_info.name,
                    pb.get_music_info.cover,
                    pb.get_music_info.status);
        }
        VideoEntity.GroupInfo groupInfo = null;
        if (pb.group != null) {
            // The group is kept only when its id passes isNotEmptyAndNotZero, the same rule the
            // other two builders use; otherwise it stays null.
            if (StringUtils.isNotEmptyAndNotZero(pb.group.id)) {
                groupInfo = new VideoEntity.GroupInfo(pb.group.id, pb.group.tid,
                        pb.group.tname, pb.group.isDelete());
            }
        }

        // id and user_id are turned into text with String.valueOf, while the rank and info
        // builders pass their ids straight through.
        return new VideoEntity(
                String.valueOf(pb.id),
                pb.title,
                pb.url,
                pb.img_url,
                pb.content,
                pb.like_count,
                pb.lon,
                pb.lat,
                String.valueOf(pb.user_id),
                pb.watch_count,
                pb.location,
                pb.is_original,
                pb.img_url_key,
                pb.is_like,
                pb.v_status,
                authorInfo,
                musicInfo,
                groupInfo
        );
    }

    public static VideoEntity toVideoEntityFromRank(RankVideoInfo pb) {
        if (pb == null) {
            return null;
        }
        VideoEntity.AuthorInfo authorInfo = null;
        if (pb.getUserInfo() != null) {
            // The comment nickname is always empty for rank results, so getAuthorDisplayName falls
            // back to the nickname.
            authorInfo = new VideoEntity.AuthorInfo(
                    pb.getUserInfo().getId(),
                    pb.getUserInfo().getNickname(),
                    pb.getUserInfo().getAvatarUrl(),
                    pb.getUserInfo().getSex(),
                    pb.getUserInfo().isFocusFlag(),
                    pb.getUserInfo().isFansFlag(),
                    ""
            );
        }
        VideoEntity.MusicInfo musicInfo = null;
        if (pb.getMusicInfo() != null) {
            musicInfo = new VideoEntity.MusicInfo(
                    pb.getMusicInfo().getId(),
                    pb.getMusicInfo().getName(),
                    pb.getMusicInfo().getCover(),
                    pb.getMusicInfo().getStatus()
            );
        }
        VideoEntity.GroupInfo groupInfo = null;
        if (pb.getGroup() != null) {
            if (StringUtils.isNotEmptyAndNotZero(pb.getGroup().getId())) {
                groupInfo = new VideoEntity.GroupInfo(
                        pb.getGroup().getId(),
                        pb.getGroup().getTid(),
                        pb.getGroup().getName(),
                        pb.getGroup().isDeleteFlag());
            }
        }
        // The original flag is passed as null and the status comes from the rank info, whereas
        // toVideoEntityFromInfo always passes status 1.
        return new VideoEntity(
                pb.getId(),
                pb.getTitle(),
                pb.getUrl(),
                pb.getImgUrl(),
                pb.getContent(),
                pb.getLikeCount(),
                pb.getLon(),
                pb.getLat(),
                pb.getUserId(),
                pb.getWatchCount(),
                pb.getLocation(),
                null,
                pb.getImgUrlKey(),
                pb.isLikeFlag(),
                pb.getStatus(),
                authorInfo,
                musicInfo,
                groupInfo
        );
    }

    public static VideoEntity toVideoEntityFromInfo(VideoInfo pb) {
        if (pb == null) {
            return null;
        }
        VideoEntity.AuthorInfo authorInfo = null;
        if (pb.getUserInfo() != null) {
            authorInfo = new VideoEntity.AuthorInfo(
                    pb.getUserInfo().getId(),
                    pb.getUserInfo().getNickname(),
                    pb.getUserInfo().getAvatarUrl(),
                    pb.getUserInfo().getSex(),
                    pb.getUserInfo().isFocusFlag(),
                    pb.getUserInfo().isFansFlag(),
                    ""
            );
        }
        VideoEntity.MusicInfo musicInfo = null;
        if (pb.getMusicInfo() != null) {
            // The cover here comes from getCoverUrl, not getCover as in the rank builder.
            musicInfo = new VideoEntity.MusicInfo(
                    pb.getMusicInfo().getId(),
                    pb.getMusicInfo().getName(),
                    pb.getMusicInfo().getCoverUrl(),
                    pb.getMusicInfo().getStatus()
            );
        }
        VideoEntity.GroupInfo groupInfo = null;
        if (pb.getGroup() != null) {
            if (StringUtils.isNotEmptyAndNotZero(pb.getGroup().getId())) {
                groupInfo = new VideoEntity.GroupInfo(
                        pb.getGroup().getId(),
                        pb.getGroup().getTid(),
                        pb.getGroup().getName(),
                        pb.getGroup().isDeleteFlag());
            }
        }
        return new VideoEntity(
                pb.getId(),
                pb.getTitle(),
                pb.getUrl(),
                pb.getImgUrl(),
                pb.getContent(),
                pb.getLikeCount(),
                pb.getLon(),
                pb.getLat(),
                pb.getUserId(),
                pb.getWatchCount(),
                pb.getLocation(),
                pb.getOriginalFlag(),
                pb.getImgUrlKey(),
                pb.isLikeFlag(),
                1,
                authorInfo,
                musicInfo,
                groupInfo
        );
    }

    /**
     * Mirrors toStickerList: null or empty input gives null, otherwise ten fields per effect are
     * copied in order, ending with max face.
     */
    private static List<PmEffectEntity> toEffectList(List<SubVideoSticker> pb) {
        if (pb == null || pb.isEmpty()) {
            return null;
        }
        List<PmEffectEntity> ret = new ArrayList<>(pb.size());
        for (SubVideoSticker sticker : pb) {
            PmEffectEntity e = new PmEffectEntity(
                    sticker.getId(),
                    sticker.getParentId(),
                    sticker.getName(),
                    sticker.getUrl(),
                    sticker.getTips(),
                    sticker.getBundleUrl(),
                    sticker.getBundleName(),
                    sticker.getCreateTime(),
                    sticker.getUpdateTime(),
                    sticker.getMaxFace()
            );
            ret.add(e);
        }
        return ret;
    }
}
