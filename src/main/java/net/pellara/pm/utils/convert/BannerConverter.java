/*
 * Turns a banner list response into a list of result entities, one per banner in response order,
 * copying id, group id, university id and image URL.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.dto.PBannerResultEntity;
import net.pellara.proto.entity.ListBannerResponse;
import net.pellara.proto.entity.OtherListBanner;

public class BannerConverter {
    public static List<PBannerResultEntity> toBannerList(ListBannerResponse pb) {
        List<PBannerResultEntity> result = new ArrayList<>();
        // A null response returns null rather than an empty list, so callers must handle both; an
        // empty banner list gives an empty result.
        if (pb == null) {
            return null;
        }
        for (OtherListBanner banner : pb.getBanners()) {
            PBannerResultEntity bannerResultEntity = new PBannerResultEntity(
                    banner.getId(),
                    banner.getGroupId(),
                    banner.getUniversityId(),
                    banner.getImageUrl()
            );
            result.add(bannerResultEntity);
        }
        return result;
    }
}
