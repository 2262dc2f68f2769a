/*
 * Converts between server account, background, department and block-list messages and the app's
 * local entities, and builds an UpdateAccountInfoRequest from a local UserInfo. Several methods
 * read UserManager's cached user or token to fill fields the server message lacks, such as mobile,
 * parent_id and wxFlag, so those conversions assume a user is already cached. copyUserInfo makes a
 * field-for-field duplicate of a UserInfo.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PSchoolDepartmentEntity;
import net.pellara.pm.entity.PmBackgroundEntity;
import net.pellara.pm.entity.ShieldListEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.entity.dto.PmShieldListEntity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.AccountInfo;
import net.pellara.proto.entity.AccountUserInfo;
import net.pellara.proto.entity.BgImgCateInfo;
import net.pellara.proto.entity.BgImgInfo;
import net.pellara.proto.entity.ListAccountBlockResponse;
import net.pellara.proto.entity.ListUniversityDepartment;
import net.pellara.proto.entity.UpdateAccountInfoRequest;

public class EntityMapper {
    public static PSchoolDepartmentEntity.SchoolDepartmentEntity toSchoolDepartmentEntity(ListUniversityDepartment department) {
        return new PSchoolDepartmentEntity.SchoolDepartmentEntity(
                department.getId(), department.getUniversityId(), department.getDepartmentName());
    }

    /**
     * Builds a background category together with its image items. Items keep server order, and a
     * null item list becomes an empty list, never null.
     */
    public static PmBackgroundEntity.DataBean toBackgroundEntity(BgImgCateInfo info) {
        PmBackgroundEntity.DataBean bean = new PmBackgroundEntity.DataBean();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id. The
        // exception is printed and bean.id keeps whatever value the bean was created with, so
        // mapping continues.
        try {
            bean.id = Integer.parseInt(info.getId());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        bean.name = info.getName();
        ArrayList<PmBackgroundEntity.ItemsBean> list = new ArrayList<>();
        if (info.getItems() != null) {
            for (BgImgInfo item : info.getItems()) {
                list.add(toBackgroundItemEntity(item));
            }
        }
        bean.items = list;
        return bean;
    }

    /**
     * Uses the same id parsing as the category: a non-numeric id is printed and left unassigned,
     * while url is always copied.
     */
    public static PmBackgroundEntity.ItemsBean toBackgroundItemEntity(BgImgInfo info) {
        PmBackgroundEntity.ItemsBean bean = new PmBackgroundEntity.ItemsBean();
        try {
            bean.id = Integer.parseInt(info.getId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bean.url = info.getUrl();
        return bean;
    }

    public static UserCenterInfoEntity toUserCenterInfoEntity(AccountInfo info) {
        // the mobile number is taken from the locally cached user
        final PLoginEntity.UserInfo currentUser = UserManager.getInstance().getUserInfo();
        final String mobile = currentUser.mobile;
        // The mutual-follow argument is fans AND focus; for example, focus=true with fans=false
        // passes false. focus and fans are also passed on separately as given.
        UserCenterInfoEntity entity = new UserCenterInfoEntity(info.getId(), info.getNickname(), info.getAvatarUrl(),
                info.getSign(), info.getBgimg(),
                info.getSex(),
                info.isFansFlag() && info.isFocusFlag(), info.isFocusFlag(), info.isFansFlag(),
                info.isTopFlag(),
                mobile, info.getRemark(),
                info.getUniversityName(), info.getUniversityId(),
                info.isBlockFlag(), info.isBlockOtherFlag());
        return entity;
    }

    /**
     * commentNick is passed in the sixth slot, the one the other mappers fill with a remark.
     */
    public static PmContactsUserInfoResultEntity toContactsUserInfoResult(UserCenterInfoEntity entity) {
        return new PmContactsUserInfoResultEntity(entity.id, entity.nickname, entity.avatarUrl,
                entity.focusFlag,
                entity.fansFlag, entity.commentNick);
    }

    /**
     * A null response is tolerated: total stays unassigned and data becomes an empty list. The
     * same empty list results when userInfos is null.
     */
    public static PmShieldListEntity toShieldListResult(ListAccountBlockResponse response) {
        PmShieldListEntity entity = new PmShieldListEntity();
        if (response != null) {
            entity.total = response.getTotal();
        }

        List<ShieldListEntity> list = new ArrayList<>();
        if (response != null && response.getUserInfos() != null) {
            for (AccountUserInfo info : response.getUserInfos()) {
                list.add(new ShieldListEntity(
                        info.getId(), info.getNickname(),
                        info.getAvatarUrl(), info.getSign(),
                        info.getSex()
                ));
            }
        }
        entity.data = list;
        return entity;
    }


    /**
     * Builds the request with chained setters. University and department ids go through
     * zeroIfEmpty, and enroll_at is passed through DateUtils.timestampToMillis and sent as its
     * decimal string.
     */
    public static UpdateAccountInfoRequest toUpdateAccountInfoRequest(PLoginEntity.UserInfo info) {
        return new UpdateAccountInfoRequest()
                .userId(info.id)
                .avatarUrl(info.avatar_url)
                .nickname(info.nickname)
                .universityId(StringUtils.zeroIfEmpty(info.university_id))
                .departmentId(StringUtils.zeroIfEmpty(info.department_id))
                .enrollAt(String.valueOf(DateUtils.timestampToMillis(info.enroll_at)))
                .sign(info.sign)
                .sex(info.sex);
    }

    /**
     * Pairs the given user with the token UserManager currently holds. The passed UserInfo object
     * itself is stored, not a copy.
     */
    public static PLoginEntity.LoginInfo toLoginInfo(PLoginEntity.UserInfo info) {
        PLoginEntity.LoginInfo loginInfo = new PLoginEntity.LoginInfo();
        loginInfo.token = UserManager.getInstance().getToken();
        loginInfo.info = info;
        return loginInfo;
    }

    /**
     * Profile fields come from the server AccountInfo, while mobile, parent_id and wxFlag come
     * from the cached user. A cached user must therefore exist, or the currentUser.mobile read
     * throws.
     */
    public static PLoginEntity.LoginInfo accountToLoginInfo(AccountInfo info) {
        // mobile, parent id and wx flag are taken from the locally cached user
        PLoginEntity.UserInfo currentUser = UserManager.getInstance().getUserInfo();

        PLoginEntity.LoginInfo loginInfo = new PLoginEntity.LoginInfo();
        loginInfo.token = UserManager.getInstance().getToken();
        loginInfo.info = new PLoginEntity.UserInfo(
                info.getNickname(),
                info.getId(),
                info.getAvatarUrl(),
                info.getSign(),
                info.getBgimg(),
                info.getSex(),
                currentUser.mobile,
                currentUser.parent_id,
                info.getUniversityName(),
                info.getUniversityId(),
                info.getDepartmentId(),
                info.getDepartmentName(),
                info.getEnrollAt(),
                currentUser.wxFlag);
        return loginInfo;
    }

    /**
     * Null input returns null; otherwise a new UserInfo is built from the same field values,
     * passed in constructor order.
     */
    public static PLoginEntity.UserInfo copyUserInfo(PLoginEntity.UserInfo info) {
        if (info == null) return null;
        return new PLoginEntity.UserInfo(
                info.nickname,
                info.id,
                info.avatar_url,
                info.sign,
                info.bgimg,
                info.sex,
                info.mobile,
                info.parent_id,
                info.university_name,
                info.university_id,
                info.department_id,
                info.department_name,
                info.enroll_at,
                info.wxFlag);
    }
}
