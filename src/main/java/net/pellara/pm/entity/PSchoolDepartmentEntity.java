/*
 * Response listing a school's departments; each one has its own id, university id and name.
 */
package net.pellara.pm.entity;

import java.util.List;

public class PSchoolDepartmentEntity extends BaseEntity {
    public List<SchoolDepartmentEntity> message;

    public static class SchoolDepartmentEntity {
        public String id;
        public String university_id;
        public String department_name;

        /**
         * The no-arg form leaves all three fields null.
         */
        public SchoolDepartmentEntity() {

        }

        public SchoolDepartmentEntity(String id, String university_id, String department_name) {
            this.id = id;
            this.university_id = university_id;
            this.department_name = department_name;
        }
    }
}
