/*
 * Sectioned list entry: either a header row with a title, or a row wrapping one group member.
 */
package net.pellara.pm.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import net.pellara.pm.entity.dto.PmGroupMemberEntity;

public class GroupSectionEntity extends SectionEntity<PmGroupMemberEntity> {
    public GroupSectionEntity(PmGroupMemberEntity groupEntity) {
        super(groupEntity);
    }

    /**
     * isHeader and the header text go straight to SectionEntity.
     */
    public GroupSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
