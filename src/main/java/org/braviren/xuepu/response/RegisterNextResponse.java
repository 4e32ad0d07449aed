/*
 * Extends BaseResponse1 with an Info field of the nested InfoEntity type. That type holds five
 * lists: RegType, Employer, Workplace and AgetType of ReTypeEntity, and Industry of
 * ReTypeTwoEntity. Each list is null until its setter runs, and the getters return the stored
 * lists, not copies.
 */
package org.braviren.xuepu.response;

import java.util.List;

import org.braviren.xuepu.model.ReTypeEntity;
import org.braviren.xuepu.model.ReTypeTwoEntity;

public class RegisterNextResponse extends BaseResponse1 {
    private InfoEntity Info;

    public void setInfo(InfoEntity info) {
        this.Info = info;
    }

    public InfoEntity getInfo() {
        return Info;
    }

    /**
     * An inner class, not a static one, so each InfoEntity holds a reference to an enclosing
     * RegisterNextResponse and can only be created through one, as in outer.new InfoEntity().
     */
    public class InfoEntity {
        private List<ReTypeEntity> RegType;
        private List<ReTypeTwoEntity> Industry;
        private List<ReTypeEntity> Employer;
        private List<ReTypeEntity> Workplace;
        private List<ReTypeEntity> AgetType;

        public List<ReTypeEntity> getRegType() {
            return RegType;
        }

        public void setRegType(List<ReTypeEntity> RegType) {
            this.RegType = RegType;
        }

        public List<ReTypeTwoEntity> getIndustry() {
            return Industry;
        }

        public void setIndustry(List<ReTypeTwoEntity> Industry) {
            this.Industry = Industry;
        }

        public List<ReTypeEntity> getEmployer() {
            return Employer;
        }

        public void setEmployer(List<ReTypeEntity> Employer) {
            this.Employer = Employer;
        }

        public List<ReTypeEntity> getWorkplace() {
            return Workplace;
        }

        public void setWorkplace(List<ReTypeEntity> Workplace) {
            this.Workplace = Workplace;
        }

        public List<ReTypeEntity> getAgetType() {
            return AgetType;
        }

        public void setAgetType(List<ReTypeEntity> AgetType) {
            this.AgetType = AgetType;
        }
    }
}
