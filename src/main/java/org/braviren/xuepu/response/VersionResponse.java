/*
 * Extends BaseResponse with a two-level nested payload: Info is an InfoEntity, which wraps a list
 * of VersionInfoEntity records, each giving an int Version, a Path, a Remark and an
 * AndroidForceUpdate flag. Reaching a record takes getInfo().getInfo() followed by a list lookup,
 * and each level is null until its setter runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class VersionResponse extends BaseResponse implements Serializable {

    private InfoEntity Info;


    public InfoEntity getInfo() {
        return Info;
    }

    public void setInfo(InfoEntity Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so an InfoEntity can be created without a VersionResponse.
     */
    public static class InfoEntity {
        private List<VersionInfoEntity> info;

        public List<VersionInfoEntity> getInfo() {
            return info;
        }

        public void setInfo(List<VersionInfoEntity> info) {
            this.info = info;
        }

        public static class VersionInfoEntity {

            private int Version;
            private String Path;
            private String Remark;
            /**
             * False unless set, so a record without the flag reads as not forcing an update.
             */
            private boolean AndroidForceUpdate;

            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public boolean isAndroidForceUpdate() {
                return AndroidForceUpdate;
            }

            public void setAndroidForceUpdate(boolean AndroidForceUpdate) {
                this.AndroidForceUpdate = AndroidForceUpdate;
            }
        }
    }

}
